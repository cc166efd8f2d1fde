/*
 * Realm reads and writes a forecast rating through these pairs.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor;

/**
 * Accessors for a forecast rating: percentages as doubles, the index of the best hour, and the
 * factors the rating is made of.
 */
public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxyInterface {
    /**
     * The values are primitive, so unset ones read 0. A rating the server never sent cannot be
     * told apart from a zero rating.
     */
    public double realmGet$percent();
    public void realmSet$percent(double value);
    public double realmGet$min_percent();
    public void realmSet$min_percent(double value);
    public double realmGet$max_percent();
    public void realmSet$max_percent(double value);
    public int realmGet$best_hour_index();
    public void realmSet$best_hour_index(int value);
    public double realmGet$hourPercent();
    public void realmSet$hourPercent(double value);
    /**
     * A to-many link: the rating's factors live as separate ForecastFactor objects in Realm.
     */
    public RealmList<ForecastFactor> realmGet$factors();
    public void realmSet$factors(RealmList<ForecastFactor> value);
}
