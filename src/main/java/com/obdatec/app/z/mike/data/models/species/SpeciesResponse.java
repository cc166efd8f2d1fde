/*
 * Gson maps each element of the array into a SpeciesModel. getSpecies returns that list itself, so
 * every caller shares one instance.
 */
package com.obdatec.app.z.mike.data.models.species;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response holding the "species" array; the list is null if the key is absent.
 */
public class SpeciesResponse {

    @Expose
    @SerializedName("species")
    private List<SpeciesModel> species;

    public List<SpeciesModel> getSpecies() {
        return species;
    }
}
