/*
 * Slim copy of a PinGroup that can be stored in Realm and passed as Serializable: its ID, owner
 * ID, name, sport type ID and the center of its bounds. Gson fills the fields by their serialized
 * names when the object is parsed from JSON. Otherwise the PinGroup constructor copies the values
 * from a full group, and plain getters and setters expose each field.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PinGroupSummary extends RealmObject implements Serializable {
    @SerializedName("user_pin_group_id")
    private String userPinGroupId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("center_latitude")
    private double centerLatitude;
    @SerializedName("center_longitude")
    private double centerLongitude;
    @SerializedName("sport_type_id")
    private String sportTypeId;

    /**
     * Realm needs a public no-argument constructor to create its managed instances.
     */
    public PinGroupSummary() {
    }

    /**
     * The group's bounds must be non-null, or reading the center point throws
     * NullPointerException.
     */
    public PinGroupSummary(PinGroup _pinGroup) {
        userPinGroupId = _pinGroup.getUserPinGroupId();
        userId = _pinGroup.getUserId();
        name = _pinGroup.getName();
        // The center point is flattened into two primitive doubles, so no nested coordinate object
        // is stored.
        centerLatitude = _pinGroup.getBounds().getCenterPointCoordinates().getLatitude();
        centerLongitude =_pinGroup.getBounds().getCenterPointCoordinates().getLongitude();
        sportTypeId = _pinGroup.getSportTypeId();
    }

    public double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public String getUserPinGroupId() {
        return userPinGroupId;
    }

    public void setUserPinGroupId(String userPinGroupId) {
        this.userPinGroupId = userPinGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }
}
