/*
 * Holds the JSON is_blocked flag Gson reads; a missing flag stays false.
 */
package com.obdatec.app.profile;

import com.google.gson.annotations.SerializedName;

public class BlockUserResponse {

    @SerializedName("is_blocked")
    private boolean isBlocked;

    public boolean isBlocked() {
        return isBlocked;
    }

}
