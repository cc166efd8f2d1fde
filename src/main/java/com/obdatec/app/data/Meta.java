/*
 * Gson reads the envelope's "meta" object into these two fields, and Realm can store it. There are
 * no public getters; both fields are reached only through the realmGet$ and realmSet$ accessors.
 */
package com.obdatec.app.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_data_MetaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The "meta" block of the legacy response envelopes: status code and message.
 */
public class Meta extends RealmObject implements Serializable, com_obdatec_app_data_MetaRealmProxyInterface {

    /**
     * Stays 0 when the "code" key is absent, since it is a primitive int.
     */
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Injects Realm's object context only when this instance is a Realm proxy.
     */
    public Meta() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

}
