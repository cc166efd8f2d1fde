/*
 * Gson model for a user response, mapping meta to Meta and data to UserContent, each exposed
 * through a getter and setter.
 */
package com.obdatec.app.data.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanUser
{
    @SerializedName("meta")
    @Expose
    private Meta meta ;

    /**
     * The JSON key data holds the user payload.
     */
    @SerializedName("data")
    @Expose
    private UserContent userContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public UserContent getUserContent()
    {
        return userContent;
    }

    public void setUserContent( UserContent userContent )
    {
        this.userContent = userContent;
    }
}
