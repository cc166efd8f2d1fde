/*
 * Franchise record shaped like the broker record but without an office id; Gson fills every field
 * from the JSON key in its annotation, Realm can store it, and getters only read the fields back.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Franchise extends RealmObject implements Serializable {
    /**
     * A Double, so a whole-number id in the JSON reads back with a fractional part, for example 7
     * as 7.0.
     */
    @SerializedName("property_franchise_id")
    private Double propertyFranchiseId;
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

    public Double getPropertyFranchiseId() {
        return propertyFranchiseId;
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
}
