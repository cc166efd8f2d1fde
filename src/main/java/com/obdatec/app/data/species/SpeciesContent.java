package com.obdatec.app.data.species;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.models.Species;

import java.util.List;

/**
 * Payload under "data" of the species response.
 */
public class SpeciesContent {

    @SerializedName("species")
    @Expose
    private List<Species> species;
}
