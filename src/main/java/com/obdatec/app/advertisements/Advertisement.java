/*
 * Holds one advertisement record that Gson fills from JSON keys and that Realm can store, since
 * the class extends RealmObject and is Serializable. Every serialized field has a getter and none
 * has a setter, so their values come from deserialization or storage rather than from app code.
 * The one writable piece of state is impressionPosted, a public flag starting at false with its
 * own read and write accessors.
 */
package com.obdatec.app.advertisements;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.RealmObject;

import java.io.Serializable;

public class Advertisement extends RealmObject implements Serializable {
    /**
     * Eight distinct int codes, 1 through 8; this class itself never compares them with type.
     */
    public static final int EXTERNAL_LINK = 1;
    public static final int GEAR = 2;
    public static final int DEEP_LINK = 3;
    public static final int VIDEO = 4;
    public static final int EXISTING_LOG = 5;
    public static final int PROPERTY = 6;
    public static final int CHROME = 7;
    public static final int GEAR_ALT = 8;

    /**
     * id is an int while the user, property and gear ids are Strings; AdvertisementAPI takes the
     * ad id as a String, so a caller turns id 42 into "42" before posting.
     */
    @SerializedName("ad_id")
    private int id;

    @SerializedName("ad_endpoint")
    private String endpoint;

    @SerializedName("ad_button_text")
    private String buttonText;

    @SerializedName("ad_type")
    private int type;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("frequency")
    private int frequency;

    @SerializedName("devices")
    private int devices;

    @SerializedName("app")
    private int app;

    @SerializedName("primary_text")
    private String primaryText;

    @SerializedName("secondary_text")
    private String secondaryText;

    @SerializedName("youtube_video_id")
    private String youtubeVideoId;

    @SerializedName("user_id")
    private String userID;

    @SerializedName("property_id")
    private String propertyId;

    @SerializedName("gear_id")
    private String gearId;

    @SerializedName("gear")
    private Gear gear;

    @SerializedName("user")
    private UserModel user;

    /**
     * It has no SerializedName, so Gson maps it under its own field name; it stays false until
     * realmSet$impressionPosted or a direct assignment changes it.
     */
    public boolean impressionPosted = false;

    /**
     * Realm requires this public no-argument constructor to create instances.
     */
    public Advertisement() { }

    public boolean realmGet$impressionPosted() {
        return impressionPosted;
    }

    public void realmSet$impressionPosted(boolean value) {
        impressionPosted = value;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getDevices() {
        return devices;
    }

    public int getApp() {
        return app;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getUserID() {
        return userID;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public String getGearId() {
        return gearId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isActive() {
        return isActive;
    }

    public Gear getGear() {
        return gear;
    }

    public UserModel getUser() {
        return user;
    }

    public String getPropertyId() { return propertyId; }

    public String getButtonText() {
        return buttonText;
    }
}
