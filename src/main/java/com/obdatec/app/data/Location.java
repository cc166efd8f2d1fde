/*
 * Gson maps this place to and from JSON keys, and the setters fill it when a log is built.
 * Coordinates can arrive as strings, as boxed doubles or as a LatLng; the last two go through
 * String.valueOf, so every stored coordinate is text. The four type checks compare the object type
 * with LocationModel's constants.
 */
package com.obdatec.app.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

/**
 * The place a log is tied to. Coordinates are kept as strings, the way the log upload reads them;
 * the object type and id say which kind of place it is (user pin, POI, city or county).
 */
public class Location {

    @SerializedName("object_id")
    @Expose
    private String objectId;

    /**
     * Has no getter; it is read only through the four type checks below.
     */
    @SerializedName("object_type")
    @Expose
    private String objectType;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subtext")
    @Expose
    private String subtext;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Stores the strings as given, with no parsing or format check.
     */
    public void setCoordinates(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A null coordinate stays null.
     */
    public void setCoordinates(Double latitude, Double longitude) {
        // For example 44.9778 becomes "44.9778"; a null stays null rather than becoming the text
        // "null".
        this.latitude = latitude != null ? String.valueOf(latitude) : null;
        this.longitude = longitude != null ? String.valueOf(longitude) : null;
    }

    public void setLatLng(LatLng latLng) {
        // The LatLng's primitive doubles box into the Double overload, so they are formatted the
        // same way.
        setCoordinates(latLng.getLatitude(), latLng.getLongitude());
    }

    public boolean isPOI() {
        // The constant is the receiver, so a null object type makes every check return false
        // instead of throwing.
        return LocationModel.POI_OBJECT_TYPE.equals(objectType);
    }

    public boolean isUserPin() {
        return LocationModel.USER_PIN_OBJECT_TYPE.equals(objectType);
    }

    public boolean isCounty() {
        return LocationModel.COUNTY_OBJECT_TYPE.equals(objectType);
    }

    public boolean isCity() {
        return LocationModel.CITY_OBJECT_TYPE.equals(objectType);
    }
}
