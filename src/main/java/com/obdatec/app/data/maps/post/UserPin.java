package com.obdatec.app.data.maps.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pin as saved by the server, under "user_pin"; the keys are those of Pin.
 */
public class UserPin {

    @SerializedName("user_pin_id")
    @Expose
    private String userPinId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;
}
