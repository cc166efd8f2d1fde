/*
 * Gson fills a ranked pin's fields from the JSON keys, and Realm stores the same object. The
 * public getters go through the realmGet$ accessors, so a managed proxy reads its database row and
 * a plain instance reads the field.
 */
package com.obdatec.app.compareWind;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_obdatec_app_compareWind_IdealWindRankRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One pin ranked for an hour of the wind comparison. The server sends every scalar as a string,
 * so callers parse percent, latitude and longitude themselves.
 */
public class IdealWindRank extends RealmObject implements Serializable, com_obdatec_app_compareWind_IdealWindRankRealmProxyInterface {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Read and written only through the Realm accessors; there is no public getter for it.
     */
    @Expose
    @SerializedName("rank")
    private String rank;
    /**
     * Null when the pin has no ideal wind to rate.
     */
    @Expose
    @SerializedName("percent")
    private String percent;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Each ideal direction is its own IdealWind object; the list stays null on a plain instance
     * when the key is absent.
     */
    @Expose
    @SerializedName("ideal_winds")
    private RealmList<IdealWind> idealWinds;

    /**
     * Same proxy context injection as IdealWind: only a Realm-created proxy needs it.
     */
    public IdealWindRank() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns the string as sent, so a null percent reaches the caller unchanged.
     */
    public String getPercent() {
        return realmGet$percent();
    }

    /**
     * Also text, for example "44.9778"; nothing here checks that it parses.
     */
    public String getLatitude() {
        return realmGet$latitude();
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public RealmList<IdealWind> getIdealWinds() {
        return realmGet$idealWinds();
    }

    /**
     * The realmGet$ and realmSet$ pairs are what a Realm proxy overrides; here they only read and
     * write the fields.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$rank() {
        return rank;
    }

    @Override
    public void realmSet$rank(String rank) {
        this.rank = rank;
    }

    @Override
    public String realmGet$percent() {
        return percent;
    }

    @Override
    public void realmSet$percent(String percent) {
        this.percent = percent;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public RealmList<IdealWind> realmGet$idealWinds() {
        return idealWinds;
    }

    @Override
    public void realmSet$idealWinds(RealmList<IdealWind> idealWinds) {
        this.idealWinds = idealWinds;
    }

}
