package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_PoiRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A point of interest the forecast and logs can be tied to (poi_id).
 */
public class Poi extends RealmObject implements Serializable, com_obdatec_app_models_PoiRealmProxyInterface {

    @Expose
    @SerializedName("poi_id")
    private String poiId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public Poi() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$poiId() {
        return poiId;
    }

    @Override
    public void realmSet$poiId(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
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

}
