/*
 * Realm reads and writes a log's species entry through these pairs, one per stored field.
 */
package io.realm;

import com.obdatec.app.models.Species;

/**
 * Accessors for one species entry of a log. The counts are boxed and may be null; ratingPercent
 * is primitive, so an unset rating reads as 0.0.
 */
public interface com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface {
    public String realmGet$activityLogSpeciesId();
    public void realmSet$activityLogSpeciesId(String value);
    public Integer realmGet$seenNum();
    public void realmSet$seenNum(Integer value);
    public Integer realmGet$harvestedNum();
    public void realmSet$harvestedNum(Integer value);
    public double realmGet$ratingPercent();
    public void realmSet$ratingPercent(double value);
    /**
     * Links a single Species object; null means no species is linked.
     */
    public Species realmGet$species();
    public void realmSet$species(Species value);
}
