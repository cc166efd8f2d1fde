/*
 * Gson fills the four sign-in values from one reply. The user and the two strings are null when
 * their keys are missing.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sign-in result: the user, the session token for the API headers and the JWT for Firebase.
 */
public class UserLoginResponse {

    @Expose
    @SerializedName("user")
    private UserModel user;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("jwt")
    private String jwt;

    /**
     * True when this sign-in created the account.
     */
    @Expose
    @SerializedName("is_new")
    private boolean isNew;

    public UserModel getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getJwt() {
        return jwt;
    }

    /**
     * Reads false when "is_new" is absent, since the field is a primitive boolean. A reply without
     * the key therefore counts as an existing account.
     */
    public boolean isIsNew() {
        return isNew;
    }
}
