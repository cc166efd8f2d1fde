/*
 * Gson model for a password reset response, mapping meta to Meta and data to ResetContent, each
 * exposed through a getter and setter.
 */
package com.obdatec.app.data.passwordreset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanReset
{

    @SerializedName( "meta" )
    @Expose
    private Meta meta;

    /**
     * The JSON key data holds the reset payload.
     */
    @SerializedName( "data" )
    @Expose
    private ResetContent resetContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public ResetContent getResetContent()
    {
        return resetContent;
    }

    public void setResetContent( ResetContent resetContent )
    {
        this.resetContent = resetContent;
    }
}
