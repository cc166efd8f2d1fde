/*
 * Gson model for a species response, mapping meta to Meta and data to SpeciesContent, each exposed
 * through a getter and setter.
 */
package com.obdatec.app.data.species;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanSpecies
{
    @SerializedName("meta")
    @Expose
    private Meta meta ;

    /**
     * The JSON key data holds the species payload.
     */
    @SerializedName("data")
    @Expose
    private SpeciesContent speciesContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public SpeciesContent getSpeciesContent()
    {
        return speciesContent;
    }

    public void setSpeciesContent( SpeciesContent speciesContent )
    {
        this.speciesContent = speciesContent;
    }
}
