package com.obdatec.app.data.maps.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload under "data" of the pins response, the same "pins" member PinResponse reads.
 */
public class PinsGetContent {

    @SerializedName("pins")
    @Expose
    private List<Pin> pins;
}
