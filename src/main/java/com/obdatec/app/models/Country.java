/*
 * Stores a country in Realm and maps it to and from JSON with Gson: an id and a name, both marked
 * @Expose. Getters and setters forward to the realmGet$/realmSet$ pair of each field so that a
 * Realm proxy can supply managed values. The constructor injects the Realm context only for such a
 * proxy.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_CountryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Class: Country
 */
public class Country extends RealmObject implements Serializable,
        com_obdatec_app_models_CountryRealmProxyInterface {

    @Expose
    @SerializedName("country_id")
    private String countryId;

    @Expose
    @SerializedName("country")
    private String country;

    public Country() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCountryId() {
        return (realmGet$countryId());
    }

    public void setCountryId(String countryId) {
        realmSet$countryId(countryId);
    }

    public String getCountry() {
        return (realmGet$country());
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    /**
     * These accessor pairs implement the generated proxy interface and are the only direct readers
     * and writers of the two fields.
     */
    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public String realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(String countryId) {
        this.countryId = countryId;
    }

}
