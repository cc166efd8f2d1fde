/*
 * Gson wrapper that reads the user_pin_group JSON member into a PinGroup and returns it through
 * getPinGroup.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

public class PinGroupResponse {

    @SerializedName("user_pin_group")
    private PinGroup pinGroup;

    public PinGroup getPinGroup() {
        return pinGroup;
    }
}
