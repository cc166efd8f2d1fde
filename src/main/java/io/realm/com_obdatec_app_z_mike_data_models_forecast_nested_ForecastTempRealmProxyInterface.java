/*
 * Realm reads and writes a forecast's temperatures through these pairs.
 */
package io.realm;

/**
 * Accessors for temperatures in whole degrees Fahrenheit, plus humidity as a double.
 */
public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxyInterface {
    /**
     * All fields are primitive, so a missing value reads 0. That cannot be told apart from a real
     * zero degrees or zero humidity.
     */
    public int realmGet$min_f();
    public void realmSet$min_f(int value);
    public int realmGet$max_f();
    public void realmSet$max_f(int value);
    public int realmGet$f();
    public void realmSet$f(int value);
    public int realmGet$feels_f();
    public void realmSet$feels_f(int value);
    public int realmGet$heat_index_f();
    public void realmSet$heat_index_f(int value);
    public int realmGet$windchill_f();
    public void realmSet$windchill_f(int value);
    public int realmGet$dewpoint_f();
    public void realmSet$dewpoint_f(int value);
    public double realmGet$humidity_percent();
    public void realmSet$humidity_percent(double value);
}
