/*
 * Gson model for an update response, mapping meta to Meta and data to UpdateContent, each exposed
 * through a getter and setter.
 */
package com.obdatec.app.data.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanUpdate {

    @SerializedName( "meta" )
    @Expose
    private Meta meta;

    /**
     * The JSON key data holds the update payload.
     */
    @SerializedName( "data" )
    @Expose
    private UpdateContent updateContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public UpdateContent getUpdateContent()
    {
        return updateContent;
    }

    public void setUpdateContent( UpdateContent updateContent )
    {
        this.updateContent = updateContent;
    }
}
