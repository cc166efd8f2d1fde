/*
 * Gson reads only the "user" key and drops any other keys in the reply. user stays null when that
 * key is missing.
 */
package com.obdatec.app.z.mike.data.models.pro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * Answer to a posted purchase receipt: the user as the server now sees them, pro or not.
 */
public class SyncReceiptModel {

    @Expose
    @SerializedName("user")
    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
