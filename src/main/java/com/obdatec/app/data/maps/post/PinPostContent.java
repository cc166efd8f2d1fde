/*
 * Gson model holding the user_pin object of a pin post response, with a plain getter and setter.
 */
package com.obdatec.app.data.maps.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinPostContent
{
    @SerializedName("user_pin")
    @Expose
    private UserPin userPin;


    public UserPin getUserPin() { return userPin; }

    public void setUserPin( UserPin userPin ) { this.userPin = userPin; }
}
