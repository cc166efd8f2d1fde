/*
 * Declares getter and setter pairs for a stored forecast condition: a String id, a name and two
 * icon URLs, plus precipitation_percent as a primitive double that cannot be null.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
    public String realmGet$icon_small_url();
    public void realmSet$icon_small_url(String value);
    public double realmGet$precipitation_percent();
    public void realmSet$precipitation_percent(double value);
}
