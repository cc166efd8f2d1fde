package com.obdatec.app.data.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload under "data" of the users response.
 */
public class UserContent {

    @SerializedName("users")
    @Expose
    private List<User> users;
}
