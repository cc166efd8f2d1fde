/*
 * Declares getter and setter pairs for a stored forecast factor: String name, icon and subtext,
 * and percent and pressure as primitive doubles that cannot be null.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$subtext();
    public void realmSet$subtext(String value);
    public double realmGet$percent();
    public void realmSet$percent(double value);
    public double realmGet$pressure();
    public void realmSet$pressure(double value);
}
