/*
 * Declares accessors for one stored forecast hour, plus a time_military String. It mirrors the day
 * type's condition, temp, wind, rating and pressure links, but has no sun or moon. It adds a
 * RealmList of IdealWindRank entries.
 */
package io.realm;

import com.obdatec.app.compareWind.IdealWindRank;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind;

public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxyInterface {
    public String realmGet$time_military();
    public void realmSet$time_military(String value);
    public ForecastCondition realmGet$condition();
    public void realmSet$condition(ForecastCondition value);
    public ForecastTemp realmGet$temp();
    public void realmSet$temp(ForecastTemp value);
    public ForecastWind realmGet$wind();
    public void realmSet$wind(ForecastWind value);
    public ForecastRating realmGet$rating();
    public void realmSet$rating(ForecastRating value);
    public ForecastPressure realmGet$pressure();
    public void realmSet$pressure(ForecastPressure value);
    /**
     * The ranks list holds IdealWindRank objects from the compareWind package. It is the only
     * collection on an hour, and the day type has no such list.
     */
    public RealmList<IdealWindRank> realmGet$ranks();
    public void realmSet$ranks(RealmList<IdealWindRank> value);
}
