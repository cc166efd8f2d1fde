package com.obdatec.app.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_obdatec_app_data_CurrentUserDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Legacy cache of the signed-in user's id and session token, one row per user.
 */
public class CurrentUserData extends RealmObject implements Serializable, com_obdatec_app_data_CurrentUserDataRealmProxyInterface {

    @PrimaryKey
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("token")
    private String token;

    public CurrentUserData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

}
