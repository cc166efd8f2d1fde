/*
 * Holds one forecast rating as Realm-persisted data: an overall percent with its min and max, a
 * best-hour index, an hour percent and a list of contributing ForecastFactor objects. Every public
 * getter and setter goes through the realmGet$/realmSet$ accessors rather than the fields. A Realm
 * proxy subclass that overrides those accessors therefore reads and writes its stored row, while
 * an unmanaged instance simply uses the Java fields. The two formatting helpers derive display
 * values from percent, and getPercentAsString treats it as a fraction by scaling it by 100.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ForecastRating extends RealmObject implements Serializable,
        com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxyInterface {

    private double percent;
    private double min_percent;
    private double max_percent;
    /**
     * Stored exactly as given; nothing in this class checks it against any range.
     */
    private int best_hour_index;
    private double hourPercent;
    /**
     * Null on an unmanaged instance until setFactors is called; getFactors hands back this list
     * itself.
     */
    private RealmList<ForecastFactor> factors;

    public ForecastRating() {
        // A Realm proxy must have its object context attached before use; for a plain new instance
        // the check is false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPercentAsString() {
        // Multiplies by 100 and casts to int, which truncates toward zero instead of rounding:
        // 0.756 becomes 75.6, then 75, then "75%".
        return ((int) (realmGet$percent() * 100)) + "%";
    }

    public float getPercentAsFloat() {
        // Narrows the stored value to float with no scaling, so 0.75 stays 0.75 rather than
        // becoming 75.
        return (float) realmGet$percent();
    }

    /*
              Getters and Setters
        --------------------------------------
     */


    public double getPercent() {
        return realmGet$percent();
    }

    public void setPercent(double percent) {
        realmSet$percent(percent);
    }

    public double getMinPercent() {
        return realmGet$min_percent();
    }

    public void setMinPercent(double minPercent) {
        realmSet$min_percent(minPercent);
    }

    public double getMaxPercent() {
        return realmGet$max_percent();
    }

    public void setMaxPercent(double maxPercent) {
        realmSet$max_percent(maxPercent);
    }

    public int getBestHourIndex() {
        return realmGet$best_hour_index();
    }

    public void setBestHourIndex(int bestHourIndex) {
        realmSet$best_hour_index(bestHourIndex);
    }

    public double getHourPercent() {
        return realmGet$hourPercent();
    }

    public void setHourPercent(double hourPercent) {
        realmSet$hourPercent(hourPercent);
    }

    public RealmList<ForecastFactor> getFactors() {
        return realmGet$factors();
    }

    public void setFactors(RealmList<ForecastFactor> factors) {
        realmSet$factors(factors);
    }

    @Override
    public int realmGet$best_hour_index() {
        return best_hour_index;
    }

    @Override
    public RealmList realmGet$factors() {
        return factors;
    }

    @Override
    public double realmGet$hourPercent() {
        return hourPercent;
    }

    @Override
    public double realmGet$max_percent() {
        return max_percent;
    }

    @Override
    public double realmGet$min_percent() {
        return min_percent;
    }

    @Override
    public double realmGet$percent() {
        return percent;
    }

    @Override
    public void realmSet$best_hour_index(int best_hour_index) {
        this.best_hour_index = best_hour_index;
    }

    @Override
    public void realmSet$factors(RealmList factors) {
        this.factors = factors;
    }

    @Override
    public void realmSet$hourPercent(double hourPercent) {
        this.hourPercent = hourPercent;
    }

    @Override
    public void realmSet$max_percent(double max_percent) {
        this.max_percent = max_percent;
    }

    @Override
    public void realmSet$min_percent(double min_percent) {
        this.min_percent = min_percent;
    }

    @Override
    public void realmSet$percent(double percent) {
        this.percent = percent;
    }
}
