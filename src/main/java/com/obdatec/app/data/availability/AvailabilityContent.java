/*
 * Gson fills the single user field from the "user" key, and getUser returns it as is, so a missing
 * key also reads as null.
 */
package com.obdatec.app.data.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.users.User;

/**
 * Payload under "data" of the availability check: the user who already holds the email or
 * username, or null when it is free.
 */
public class AvailabilityContent {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
