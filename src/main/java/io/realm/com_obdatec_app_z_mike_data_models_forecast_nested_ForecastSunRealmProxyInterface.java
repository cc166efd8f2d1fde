/*
 * Realm's accessor pairs for the two sun times. Both are strings and may be null.
 */
package io.realm;

/**
 * Accessors for sunrise and sunset, kept as military-time strings.
 */
public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxyInterface {
    public String realmGet$rise_military();
    public void realmSet$rise_military(String value);
    public String realmGet$set_military();
    public void realmSet$set_military(String value);
}
