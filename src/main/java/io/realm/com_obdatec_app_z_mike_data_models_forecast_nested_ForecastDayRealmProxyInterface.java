/*
 * Declares accessors for one stored forecast day: a date_ts String, single links to condition,
 * temp, sun, moon, wind, rating and pressure objects, and a RealmList of ForecastHour entries.
 * Each nested value is its own stored object type, so reading a day's wind or hours goes through
 * further accessors on those types.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind;

public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxyInterface {
    /**
     * date_ts is stored as a String, so callers parse it before any date arithmetic or sorting.
     */
    public String realmGet$date_ts();
    public void realmSet$date_ts(String value);
    public ForecastCondition realmGet$condition();
    public void realmSet$condition(ForecastCondition value);
    public ForecastTemp realmGet$temp();
    public void realmSet$temp(ForecastTemp value);
    public ForecastSun realmGet$sun();
    public void realmSet$sun(ForecastSun value);
    public ForecastMoon realmGet$moon();
    public void realmSet$moon(ForecastMoon value);
    public ForecastWind realmGet$wind();
    public void realmSet$wind(ForecastWind value);
    public ForecastRating realmGet$rating();
    public void realmSet$rating(ForecastRating value);
    public ForecastPressure realmGet$pressure();
    public void realmSet$pressure(ForecastPressure value);
    /**
     * A RealmList keeps entries in the order they were added, so the hour order is whatever order
     * the writer used.
     */
    public RealmList<ForecastHour> realmGet$hours();
    public void realmSet$hours(RealmList<ForecastHour> value);
}
