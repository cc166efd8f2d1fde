/*
 * Stores a media item in Realm and maps it to and from JSON with Gson: an id and a file URL, with
 * the file_url key landing in the field named filename. Getters and setters go through the
 * realmGet$/realmSet$ pairs so that the overrides of a Realm proxy apply. The constructor injects
 * the Realm context only for a proxy.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_MediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Media extends RealmObject implements Serializable,
        com_obdatec_app_models_MediaRealmProxyInterface {

    @SerializedName("user_media_id")
    private String userMediaId;
    /**
     * Holds the file_url value, so getFilename returns that URL string and not a local file name.
     */
    @SerializedName("file_url")
    private String filename;

    public Media() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFilename() {
        return (realmGet$filename());
    }

    public void setFilename(String filename) {
        realmSet$filename(filename);
    }

    public String getUserMediaId() {
        return (realmGet$userMediaId());
    }

    public void setUserMediaId(String userMediaId) {
        realmSet$userMediaId(userMediaId);
    }

    @Override
    public String realmGet$filename() {
        return filename;
    }

    @Override
    public void realmSet$filename(String filename) {
        this.filename = filename;
    }

    @Override
    public String realmGet$userMediaId() {
        return userMediaId;
    }

    @Override
    public void realmSet$userMediaId(String userMediaId) {
        this.userMediaId = userMediaId;
    }
}
