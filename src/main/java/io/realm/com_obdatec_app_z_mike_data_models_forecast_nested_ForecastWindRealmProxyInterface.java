/*
 * Realm reads and writes wind values through these pairs.
 */
package io.realm;

/**
 * Accessors for wind: speeds in whole mph, direction in degrees and a compass label.
 */
public interface com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxyInterface {
    /**
     * The numeric fields are primitive and read 0 when unset. compass is the only field that can
     * be null.
     */
    public int realmGet$min_mph();
    public void realmSet$min_mph(int value);
    public int realmGet$max_mph();
    public void realmSet$max_mph(int value);
    public int realmGet$mph();
    public void realmSet$mph(int value);
    public int realmGet$degree();
    public void realmSet$degree(int value);
    public String realmGet$compass();
    public void realmSet$compass(String value);
    public int realmGet$gust_mph();
    public void realmSet$gust_mph(int value);
}
