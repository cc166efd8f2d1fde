package com.obdatec.app.data.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

/**
 * Response envelope for the email and username availability check: "meta" plus the "data"
 * content.
 */
public class SportsmanAvailability {

    @SerializedName("meta")
    @Expose
    private Meta meta;

    @SerializedName("data")
    @Expose
    private AvailabilityContent availabilityContent;

    public AvailabilityContent getAvailabilityContent() {
        return availabilityContent;
    }
}
