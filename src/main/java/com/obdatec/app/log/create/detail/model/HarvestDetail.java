/*
 * Records one species with counts seen and harvested for a log entry; the three annotated fields
 * are the ones mapped for Gson, and isDefault marks a placeholder built without a species.
 * Equality and hashing go by species id, so two details for the same species with a non-null id
 * compare equal whatever their counts.
 */
package com.obdatec.app.log.create.detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.models.Species;

public class HarvestDetail implements Detail {

    @SerializedName("species")
    @Expose
    private Species species;

    @SerializedName("seen")
    @Expose
    private Integer seen;

    @SerializedName("harvested")
    @Expose
    private Integer harvested;

    /**
     * Not annotated for Gson; it is true only when the no-arg constructor is used, and no setter
     * clears it.
     */
    private boolean isDefault;

    /**
     * Placeholder with no species and null counts; it stays invalid even after setSpecies, because
     * isDefault remains true.
     */
    public HarvestDetail() {
        species = null;
        isDefault = true;
    }

    public HarvestDetail(Species species) {
        // Counts start at zero here, not null.
        this.species = species;
        isDefault = false;
        seen = 0;
        harvested = 0;
    }

    public Species getSpecies() {
        return species;
    }

    @Override
    public boolean isValidEntry() {
        // Needs both a species and construction through the species constructor.
        return species != null && !isDefault;
    }

    public Integer getHarvested() {
        return harvested;
    }

    public void setHarvested(Integer harvested) {
        this.harvested = harvested;
    }

    public Integer getSeen() {
        return seen;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public void setSpecies(Species species) {
        this.species = species;
    }

    /**
     * Both details must hold a species, since getSpecies() is dereferenced on each side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HarvestDetail that = (HarvestDetail) o;

        if (getSpecies().getSpeciesId() != null)
            return getSpecies().getSpeciesId().equals(that.getSpecies().getSpeciesId());
        else
            return !(that.seen != null);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal non-null ids give equal hashes, and a null id hashes to 0.
        return getSpecies().getSpeciesId() != null ? getSpecies().getSpeciesId().hashCode() : 0;
    }

    @Override
    public int getDetailType() {
        return HARVEST_SECTION_TYPE;
    }
}
