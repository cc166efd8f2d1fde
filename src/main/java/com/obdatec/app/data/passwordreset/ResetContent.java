/*
 * Gson fills the one email field from the "email" key; the getter returns it unchanged, or null
 * when the key is missing.
 */
package com.obdatec.app.data.passwordreset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload under "data" of the reset-token check: the email address the token belongs to.
 */
public class ResetContent {

    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }
}
