/*
 * Agent record that Gson fills from the JSON keys named in its annotations and Realm can store;
 * the private fields are set by Gson and only read back through getters.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Agent extends RealmObject implements Serializable {
    /**
     * The id is held as a Double, so a JSON number such as 42 reads back as 42.0.
     */
    @SerializedName("property_agent_id")
    private Double propertyAgentId;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_url")
    private String photoUrl;


    public Double getPropertyAgentId() {
        return propertyAgentId;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
