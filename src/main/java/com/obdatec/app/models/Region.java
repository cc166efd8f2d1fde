/*
 * Holds a region's id and display name as Gson reads them from server JSON and Realm stores them.
 * The fields are read and written through the realmGet$/realmSet$ pairs, so a Realm-managed copy's
 * proxy subclass can supply stored values in place of the plain fields.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_RegionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A state or province, as the server sends it with cities and logs.
 */
public class Region extends RealmObject implements Serializable, com_obdatec_app_models_RegionRealmProxyInterface {

    @Expose
    @SerializedName("region_id")
    private String regionId;
    @Expose
    @SerializedName("region")
    private String region;

    /**
     * When Realm creates its proxy subclass, this hands the proxy its object context before any
     * field is touched; a plain `new Region()` skips the step.
     */
    public Region() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$regionId() {
        return regionId;
    }

    @Override
    public void realmSet$regionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

}
