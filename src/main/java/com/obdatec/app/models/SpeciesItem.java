/*
 * Stores one species' line on a log: how many were seen and harvested, a rating percentage and the
 * species itself. Gson maps it from server JSON and Realm keeps it. The setters route through
 * realmSet$ so that writes on a managed copy reach the database through its proxy. The counts and
 * the rating are boxed, so they stay null when the server omits them.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_SpeciesItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One species on a log with its seen and harvested counts.
 */
public class SpeciesItem extends RealmObject implements Serializable, com_obdatec_app_models_SpeciesItemRealmProxyInterface {

    @Expose
    @SerializedName("activitylog_species_id")
    private String activitylogSpeciesId;
    /**
     * A boxed Integer, so null means no count was sent, which is distinct from a count of zero.
     */
    @Expose
    @SerializedName("seen_num")
    private Integer seenNum;
    @Expose
    @SerializedName("harvested_num")
    private Integer harvestedNum;
    /**
     * Kept as the server sends it; nothing here computes or bounds the value.
     */
    @Expose
    @SerializedName("rating_percent")
    private Double ratingPercent;
    /**
     * A nested RealmObject, so Realm stores it as a link to a Species row rather than as copied
     * fields.
     */
    @Expose
    @SerializedName("species")
    private Species species;

    public SpeciesItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes through realmSet$. On a managed object this must run inside a Realm write
     * transaction.
     */
    public void setSeenNum(Integer seenNum) {
        realmSet$seenNum(seenNum);
    }

    public void setHarvestedNum(Integer harvestedNum) {
        realmSet$harvestedNum(harvestedNum);
    }

    public void setSpecies(Species species) {
        realmSet$species(species);
    }

    @Override
    public String realmGet$activitylogSpeciesId() {
        return activitylogSpeciesId;
    }

    @Override
    public void realmSet$activitylogSpeciesId(String activitylogSpeciesId) {
        this.activitylogSpeciesId = activitylogSpeciesId;
    }

    @Override
    public Integer realmGet$seenNum() {
        return seenNum;
    }

    @Override
    public void realmSet$seenNum(Integer seenNum) {
        this.seenNum = seenNum;
    }

    @Override
    public Integer realmGet$harvestedNum() {
        return harvestedNum;
    }

    @Override
    public void realmSet$harvestedNum(Integer harvestedNum) {
        this.harvestedNum = harvestedNum;
    }

    @Override
    public Double realmGet$ratingPercent() {
        return ratingPercent;
    }

    @Override
    public void realmSet$ratingPercent(Double ratingPercent) {
        this.ratingPercent = ratingPercent;
    }

    @Override
    public Species realmGet$species() {
        return species;
    }

    @Override
    public void realmSet$species(Species species) {
        this.species = species;
    }

}
