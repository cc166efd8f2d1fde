/*
 * Stores one species entry of an activity log in Realm and maps it to and from JSON with Gson: the
 * counts of animals seen and harvested, a rating percentage and the linked Species. The public
 * getters and setters never touch the fields directly; they go through the realmGet$/realmSet$
 * pairs, so when Realm supplies a managed proxy subclass, its overrides of those accessors are
 * used. The constructor injects the Realm object context only when the instance is such a proxy.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Class: ActivityLogSpecies
 */
public class ActivityLogSpecies extends RealmObject implements Serializable,
        com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface {

    /**
     * Snake-case JSON keys map onto camel-case fields. The counts are boxed Integers, so a missing
     * key leaves them null, while ratingPercent is a primitive and defaults to 0.0.
     */
    @SerializedName("activitylog_species_id")
    private String activityLogSpeciesId;

    @SerializedName("seen_num")
    private Integer seenNum;

    @SerializedName("harvested_num")
    private Integer harvestedNum;

    @SerializedName("rating_percent")
    private double ratingPercent;

    @SerializedName("species")
    private Species species;

    /**
     * Constructor: ActivityLogSpecies
     *
     */
    public ActivityLogSpecies() {
        // An object created with new is not a proxy, so this branch runs only for instances that
        // Realm generates.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getactivityLogSpeciesId() {
        return realmGet$activityLogSpeciesId();
    }

    public void setactivityLogSpeciesId(String activityLogSpeciesId) {
        realmSet$activityLogSpeciesId(activityLogSpeciesId);
    }

    public Integer getSeenNum() {
        return (realmGet$seenNum());
    }

    public void setSeenNum(Integer seenNum) {
        realmSet$seenNum(seenNum);
    }

    public Integer getHarvestedNum() {
        return (realmGet$harvestedNum());
    }

    public void setHarvestedNum(Integer harvestedNum) {
        realmSet$harvestedNum(harvestedNum);
    }

    public double getRatingPercent() {
        return (realmGet$ratingPercent());
    }

    /**
     * The boxed Double is unboxed when it is passed to the primitive accessor, so passing null
     * throws a NullPointerException.
     */
    public void setRatingPercent(Double ratingPercent) {
        realmSet$ratingPercent(ratingPercent);
    }

    public Species getSpecies() {
        return (realmGet$species());
    }

    public void setSpecies(Species species) {
        realmSet$species(species);
    }

    /**
     * These accessor pairs implement the generated proxy interface, and they are the only code
     * that reads or writes the backing fields.
     */
    @Override
    public String realmGet$activityLogSpeciesId() {
        return activityLogSpeciesId;
    }

    @Override
    public void realmSet$activityLogSpeciesId(String activityLogSpeciesId) {
        this.activityLogSpeciesId = activityLogSpeciesId;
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
    public double realmGet$ratingPercent() {
        return ratingPercent;
    }

    @Override
    public void realmSet$ratingPercent(double ratingPercent) {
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
