/*
 * Declares accessors for a stored forecast: a RealmList of ForecastDay entries, a primitive int
 * best_day_index that cannot be null, and a single link to a SpeciesModel.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;

public interface com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxyInterface {
    public RealmList<ForecastDay> realmGet$forecast();
    public void realmSet$forecast(RealmList<ForecastDay> value);
    public int realmGet$best_day_index();
    public void realmSet$best_day_index(int value);
    public SpeciesModel realmGet$species();
    public void realmSet$species(SpeciesModel value);
}
