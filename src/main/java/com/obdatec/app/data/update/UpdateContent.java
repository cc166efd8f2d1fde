package com.obdatec.app.data.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload under "data" of the update check, the same "update" member UpdateAPI reads.
 */
public class UpdateContent {

    @SerializedName("update")
    @Expose
    private Update update;
}
