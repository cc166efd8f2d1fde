/*
 * Holds one media entry of a merchant offer, its type and URL, as decoded from JSON by Gson and
 * stored by Realm; GearMerchants reads these URLs for its images.
 */
package com.obdatec.app.z.mike.data.models.gear.merchant;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class GearMedia extends RealmObject implements Serializable {

    @SerializedName("gear_media_id")
    private String gearMediaId;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("media_url")
    private String mediaUrl;

    public GearMedia() {
    }

    public String getType() {
        return mediaType;
    }

    public String getUrl() {
        return mediaUrl;
    }
}
