package com.obdatec.app.data.welcome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.users.User;

/**
 * Payload under "data" of the email login, the same members UserLoginResponse reads.
 */
public class WelcomeContent {

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("jwt")
    @Expose
    private String jwt;

    @SerializedName("is_new")
    @Expose
    private boolean isNew;
}
