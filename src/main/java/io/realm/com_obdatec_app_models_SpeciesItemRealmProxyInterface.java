/*
 * Accessors for a species item. Unlike the ActivityLogSpecies accessors, ratingPercent is boxed
 * here and can read as null, and the id is spelled activitylogSpeciesId.
 */
package io.realm;

import com.obdatec.app.models.Species;

public interface com_obdatec_app_models_SpeciesItemRealmProxyInterface {
    public String realmGet$activitylogSpeciesId();
    public void realmSet$activitylogSpeciesId(String value);
    public Integer realmGet$seenNum();
    public void realmSet$seenNum(Integer value);
    public Integer realmGet$harvestedNum();
    public void realmSet$harvestedNum(Integer value);
    public Double realmGet$ratingPercent();
    public void realmSet$ratingPercent(Double value);
    /**
     * Links one Species object; null means none is linked.
     */
    public Species realmGet$species();
    public void realmSet$species(Species value);
}
