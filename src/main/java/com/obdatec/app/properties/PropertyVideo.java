/*
 * Stores one video entry of a property, filled from JSON by Gson and persisted through Realm,
 * which needs the public no-argument constructor.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PropertyVideo extends RealmObject implements Serializable {
    @SerializedName("property_video_id")
    private String videoId;
    @SerializedName("property_id")
    private String propertyId;
    @SerializedName("youtube_video_id")
    private String youtubeVideoId;
    @SerializedName("sort_num")
    private String sortNumber;

    public PropertyVideo() {

    }

    public String getVideoId() {
        return videoId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    /**
     * The sort number is kept as text and parsed on each call; "2" gives 2.0, and text that is not
     * a number throws NumberFormatException.
     */
    public Double getSortNumber() {
        return Double.valueOf(sortNumber);
    }
}
