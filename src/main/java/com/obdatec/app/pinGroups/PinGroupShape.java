/*
 * Gson model of a shape that holds its type and its coordinates as one raw string; it declares no
 * accessors.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

public class PinGroupShape {

    private static final String TAG = "PinGroupShape";

    @SerializedName("type")
    private String type;

    @SerializedName("coordinates")
    private String coordinates;

}
