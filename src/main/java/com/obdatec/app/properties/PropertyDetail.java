/*
 * One name and value line of a listing's details, stored by Realm and read from JSON by Gson;
 * Expose marks both fields for Gson setups that serialize only exposed fields.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PropertyDetail extends RealmObject implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public PropertyDetail() {}

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
