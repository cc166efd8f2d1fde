/*
 * Gson model for a pin post response: a meta object plus a data object read as PinPostContent,
 * each reachable through a getter and setter.
 */
package com.obdatec.app.data.maps.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanPinPosted
{
    @SerializedName("meta")
    @Expose
    private Meta meta ;

    /**
     * The JSON key data maps to the pin content.
     */
    @SerializedName("data")
    @Expose
    private PinPostContent pinPostContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public PinPostContent getPinPostContent()
    {
        return pinPostContent;
    }

    public void setPinPostContent( PinPostContent pinPostContent )
    {
        this.pinPostContent = pinPostContent;
    }
}
