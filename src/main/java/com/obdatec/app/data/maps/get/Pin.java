/*
 * Serializable map pin that Gson fills from JSON or that is built from explicit values or a
 * LocationModel. Coordinates are held twice, as latitude/longitude Doubles and as a LatLng; when
 * no constructor supplied the LatLng, getLatLng builds it from the Doubles on first use and keeps
 * it. The pin's type comes as a nested PinType under "user_pin_type".
 */
package com.obdatec.app.data.maps.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.io.Serializable;

public class Pin implements Serializable{

    @SerializedName("user_pin_id")
    @Expose
    private String userPinId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("created_ts")
    @Expose
    private String createdTs;
    @SerializedName("sport_type_id")
    @Expose
    private String sportTypeId;
    @SerializedName("sport_type_name")
    @Expose
    private String sportTypeName;
    @Expose
    @SerializedName("species")
    private transient Object species;
    @Expose
    @SerializedName("user_pin_type")
    private PinType pinType;
    private LatLng latLng;

    /**
     * Sets neither pinType nor species; latLng may be passed as null and is then derived later by
     * getLatLng.
     */
    public Pin(LatLng latLng, String userPinId, String name, Double latitude, Double longitude, String createdTs, String sportTypeId, String sportTypeName) {
        this.latLng = latLng;
        this.userPinId = userPinId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createdTs = createdTs;
        this.sportTypeId = sportTypeId;
        this.sportTypeName = sportTypeName;
    }

    /**
     * Copies coordinates, id, name and pin type; createdTs, sportTypeId, sportTypeName and species
     * stay null.
     */
    public Pin(LocationModel locationModel){
        this.latLng = locationModel.getCoordinates();
        this.userPinId = locationModel.getObjectId();
        this.name = locationModel.getName();
        this.latitude = locationModel.getLatitude();
        this.longitude = locationModel.getLongitude();
        this.pinType = locationModel.getPinType();
    }

    public String getUserPinId() {
        return userPinId;
    }

    public void setUserPinId(String userPinId) {
        this.userPinId = userPinId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLatLng() {
        // Unboxing throws NullPointerException if latitude or longitude is null; for example, 40.5
        // and -74.0 give a LatLng that later calls reuse.
        if (latLng == null){
            this.latLng = new LatLng(this.latitude, this.longitude);
        }
        return latLng;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public Object getSpecies() {
        return species;
    }

    public void setSpecies(Object species) {
        this.species = species;
    }

    public PinType getPinType() {
        return pinType;
    }

}
