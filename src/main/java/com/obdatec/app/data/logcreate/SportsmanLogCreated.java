package com.obdatec.app.data.logcreate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

/**
 * Response envelope for a created log; only the HTTP status is read, so only "meta" is mapped.
 */
public class SportsmanLogCreated {

    @SerializedName("meta")
    @Expose
    private Meta meta;
}
