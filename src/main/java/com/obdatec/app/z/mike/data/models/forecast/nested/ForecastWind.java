/*
 * Holds wind data for one forecast entry as Realm-persisted fields: speeds in whole mph (min, max,
 * mph and gust), a degree value and a compass string. Getters and setters pass through the
 * realmGet$/realmSet$ accessors so a Realm proxy can supply and store the values. getWindSpeed is
 * the only derived value, a display string built from mph.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ForecastWind extends RealmObject implements Serializable,
        com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxyInterface {

    private int min_mph;
    private int max_mph;
    private int mph;
    /**
     * Stored as given; nothing here keeps it within a range or ties it to the compass string.
     */
    private int degree;
    /**
     * The only field that can be null; getCompass returns it unchanged, so an unset compass comes
     * back as null.
     */
    private String compass;
    private int gust_mph;

    public ForecastWind() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /*
              Getters and Setters
        --------------------------------------
     */


    public int getMinMph() {
        return realmGet$min_mph();
    }

    public void setMinMph(int minMph) {
        realmSet$min_mph(minMph);
    }

    public int getMaxMph() {
        return realmGet$max_mph();
    }

    public void setMaxMph(int maxMph) {
        realmSet$max_mph(maxMph);
    }

    public String getWindSpeed() {
        // Appends the unit directly after the integer, with no space and no decimals: mph 12 gives
        // "12mph", and an unset mph gives "0mph".
        return realmGet$mph()+"mph";
    }

    public int getMph() {
        return realmGet$mph();
    }

    public void setMph(int mph) {
        realmSet$mph(mph);
    }

    public int getDegree() {
        return realmGet$degree();
    }

    public void setDegree(int degree) {
        realmSet$degree(degree);
    }

    public String getCompass() {
        return realmGet$compass();
    }

    public void setCompass(String compass) {
        realmSet$compass(compass);
    }

    public int getGustMph() {
        return realmGet$gust_mph();
    }

    public void setGustMph(int gustMph) {
        realmSet$gust_mph(gustMph);
    }

    @Override
    public String realmGet$compass() {
        return compass;
    }

    @Override
    public int realmGet$degree() {
        return degree;
    }

    @Override
    public int realmGet$gust_mph() {
        return gust_mph;
    }

    @Override
    public int realmGet$max_mph() {
        return max_mph;
    }

    @Override
    public int realmGet$min_mph() {
        return min_mph;
    }

    @Override
    public int realmGet$mph() {
        return mph;
    }

    @Override
    public void realmSet$compass(String compass) {
        this.compass = compass;
    }

    @Override
    public void realmSet$degree(int degree) {
        this.degree = degree;
    }

    @Override
    public void realmSet$gust_mph(int gust_mph) {
        this.gust_mph = gust_mph;
    }

    @Override
    public void realmSet$max_mph(int max_mph) {
        this.max_mph = max_mph;
    }

    @Override
    public void realmSet$min_mph(int min_mph) {
        this.min_mph = min_mph;
    }

    @Override
    public void realmSet$mph(int mph) {
        this.mph = mph;
    }
}
