/*
 * Gson fills availabilityContent from "data"; when that key is missing the getter returns null, so
 * a caller has to check it before reading the user.
 */
package com.obdatec.app.data.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the email and username availability check; only its "data" is read.
 */
public class SportsmanAvailability {
    @SerializedName("data")
    @Expose
    private AvailabilityContent availabilityContent;

    public AvailabilityContent getAvailabilityContent() {
        return availabilityContent;
    }
}
