/*
 * One listing photo stored by Realm and filled by Gson; sort_num and property_id are kept as
 * Doubles, but only url has a getter, which the image adapter reads.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PropertyPhoto extends RealmObject implements Serializable {

    @SerializedName("sort_num") private Double sortNum;
    @SerializedName("property_id") private Double propertyId;
    @SerializedName("url") private String url;

    public PropertyPhoto() {}

    public String getUrl() {
        return url;
    }
}
