/*
 * Broker record with contact, website and logo fields, each read by Gson from the JSON key in its
 * annotation, storable by Realm, and returned unchanged by a getter; nothing here sets a field
 * after parsing.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Broker extends RealmObject implements Serializable {
    @SerializedName("property_broker_id")
    private Double propertyBrokerId;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("website")
    private String website;
    @SerializedName("logo_url")
    private String logoUrl;

    /**
     * Held as a Double like the broker id, and stays null when the JSON omits the key.
     */
    @SerializedName("property_office_id")
    private Double propertyOfficeId;

    public Double getPropertyBrokerId() {
        return propertyBrokerId;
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

    public String getWebsite() {
        return website;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Double getPropertyOfficeId() {
        return propertyOfficeId;
    }
}
