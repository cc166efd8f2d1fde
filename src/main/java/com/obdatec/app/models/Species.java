/*
 * Holds a species' id, display name and icon URL as Gson reads them and Realm stores them. The
 * public getters go through the realmGet$ accessors rather than the fields, so a Realm-managed
 * copy, whose proxy overrides those accessors, returns its stored values through the same calls.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_SpeciesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A species as the server names it inside logs, harvests and land listings.
 */
public class Species extends RealmObject implements Serializable, com_obdatec_app_models_SpeciesRealmProxyInterface {

    @Expose
    @SerializedName("species_id")
    private String speciesId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * Only a Realm proxy instance needs its object context injected; a plain instance skips this.
     */
    public Species() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor, not the field, so managed and unmanaged copies answer the same
     * way.
     */
    public String getSpeciesId() {
        return realmGet$speciesId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    @Override
    public String realmGet$speciesId() {
        return speciesId;
    }

    @Override
    public void realmSet$speciesId(String speciesId) {
        this.speciesId = speciesId;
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
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
