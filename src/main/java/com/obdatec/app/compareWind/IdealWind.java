/*
 * Maps one direction string between Gson and Realm; the getter reads through the Realm accessor,
 * so a managed copy returns the stored value.
 */
package com.obdatec.app.compareWind;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_compareWind_IdealWindRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One ideal wind direction of a ranked pin, as a compass point ("N", "NE", ... "NW").
 */
public class IdealWind extends RealmObject implements Serializable, com_obdatec_app_compareWind_IdealWindRealmProxyInterface {

    @Expose
    @SerializedName("direction")
    private String direction;

    /**
     * When Realm creates this object as a proxy, its context is injected here so the proxy's
     * accessors can reach its row; a plain new instance skips this.
     */
    public IdealWind() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDirection() {
        return realmGet$direction();
    }

    @Override
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

}
