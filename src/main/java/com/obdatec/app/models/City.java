/*
 * Stores a city in Realm and maps it to and from JSON with Gson, with its Region, its coordinates
 * and a UTC offset kept as text. Each public getter and setter forwards to the matching
 * realmGet$/realmSet$ method, which a managed Realm proxy overrides, so callers work through one
 * path whether or not the object is managed. Every field carries @Expose, so a Gson instance that
 * honours that annotation still serialises all six of them.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_CityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Class: City
 */
public class City extends RealmObject implements Serializable, com_obdatec_app_models_CityRealmProxyInterface {

    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * The region is held as a reference to another model object, not as an id string.
     */
    @Expose
    @SerializedName("region")
    private Region region;
    /**
     * Latitude and longitude are boxed Doubles, so a city without coordinates holds null, and a
     * caller that unboxes the getter result would throw.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    /**
     * The offset is kept as the raw JSON string and is not parsed into a number.
     */
    @Expose
    @SerializedName("utc_offset")
    private String utcOffset;

    /**
     * The context injection runs only for a Realm-generated proxy; a City created with new skips
     * it.
     */
    public City() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCityId() {
        return (realmGet$cityId());
    }

    public void setCityId(String cityId) {
        realmSet$cityId(cityId);
    }

    public String getCity() {
        return (realmGet$city());
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public Region getRegion() {
        return (realmGet$region());
    }

    public void setRegion(Region region) {
        realmSet$region(region);
    }

    public Double getLatitude() {
        return (realmGet$latitude());
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return (realmGet$longitude());
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public String getUtcOffset() {
        return (realmGet$utcOffset());
    }

    public void setUtcOffset(String utcOffset) {
        realmSet$utcOffset(utcOffset);
    }

    /**
     * These accessors implement the generated proxy interface and are the only direct access to
     * the fields.
     */
    @Override
    public String realmGet$cityId() { return cityId; }

    @Override
    public void realmSet$cityId(String cityId) { this.cityId = cityId; }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public Region realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$region(Region region) {
        this.region = region;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$utcOffset() {
        return utcOffset;
    }

    @Override
    public void realmSet$utcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }

}
