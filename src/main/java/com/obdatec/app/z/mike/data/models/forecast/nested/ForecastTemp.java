/*
 * Holds temperature data for one forecast entry as Realm-persisted fields: seven whole-number
 * readings with an _f suffix (min, max, f itself, feels, heat index, windchill, dewpoint) and a
 * humidity percent held as a double. Each public getter and setter is a one-line pass-through to
 * its realmGet$/realmSet$ accessor. A Realm proxy overriding those accessors therefore reads and
 * writes the stored row, while an unmanaged instance uses the fields directly. Nothing here
 * derives or checks any value.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ForecastTemp extends RealmObject implements Serializable,
        com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxyInterface {

    /**
     * No order is enforced between min_f, max_f and f; each setter stores its argument as given.
     */
    private int min_f;
    private int max_f;
    private int f;
    private int feels_f;
    private int heat_index_f;
    private int windchill_f;
    private int dewpoint_f;
    /**
     * The only fractional field; this class does not fix whether it runs 0 to 1 or 0 to 100, so
     * readers must match whatever the writer used.
     */
    private double humidity_percent;

    public ForecastTemp() {
        // Attaches the Realm object context only when this is a proxy; a plain new instance keeps
        // every field at 0.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /*
              Getters and Setters
        --------------------------------------
     */


    public int getMinF() {
        // Reads through the accessor rather than the field so a proxy's override supplies the
        // stored value; every getter here follows this rule.
        return realmGet$min_f();
    }

    public void setMinF(int minF) {
        // Writes through the accessor, so on a managed object the change goes to Realm and must
        // happen inside a write transaction.
        realmSet$min_f(minF);
    }

    public int getMaxF() {
        return realmGet$max_f();
    }

    public void setMaxF(int maxF) {
        realmSet$max_f(maxF);
    }

    public int getF() {
        return realmGet$f();
    }

    public void setF(int f) {
        realmSet$f(f);
    }

    public int getFeelsF() {
        return realmGet$feels_f();
    }

    public void setFeelsF(int feelsF) {
        realmSet$feels_f(feelsF);
    }

    public int getHeatIndexF() {
        return realmGet$heat_index_f();
    }

    public void setHeatIndexF(int heatIndexF) {
        realmSet$heat_index_f(heatIndexF);
    }

    public int getWindchillF() {
        return realmGet$windchill_f();
    }

    public void setWindchillF(int windchillF) {
        realmSet$windchill_f(windchillF);
    }

    public int getDewpointF() {
        return realmGet$dewpoint_f();
    }

    public void setDewpointF(int dewpointF) {
        realmSet$dewpoint_f(dewpointF);
    }

    public double getHumidityPercent() {
        return realmGet$humidity_percent();
    }

    public void setHumidityPercent(double humidityPercent) {
        realmSet$humidity_percent(humidityPercent);
    }

    @Override
    public int realmGet$dewpoint_f() {
        return dewpoint_f;
    }

    @Override
    public int realmGet$f() {
        return f;
    }

    @Override
    public int realmGet$feels_f() {
        return feels_f;
    }

    @Override
    public int realmGet$heat_index_f() {
        return heat_index_f;
    }

    @Override
    public double realmGet$humidity_percent() {
        return humidity_percent;
    }

    @Override
    public int realmGet$max_f() {
        return max_f;
    }

    @Override
    public int realmGet$min_f() {
        return min_f;
    }

    @Override
    public int realmGet$windchill_f() {
        return windchill_f;
    }

    @Override
    public void realmSet$dewpoint_f(int dewpoint_f) {
        this.dewpoint_f = dewpoint_f;
    }

    @Override
    public void realmSet$f(int f) {
        this.f = f;
    }

    @Override
    public void realmSet$feels_f(int feels_f) {
        this.feels_f = feels_f;
    }

    @Override
    public void realmSet$heat_index_f(int heat_index_f) {
        this.heat_index_f = heat_index_f;
    }

    @Override
    public void realmSet$humidity_percent(double humidity_percent) {
        this.humidity_percent = humidity_percent;
    }

    @Override
    public void realmSet$max_f(int max_f) {
        this.max_f = max_f;
    }

    @Override
    public void realmSet$min_f(int min_f) {
        this.min_f = min_f;
    }

    @Override
    public void realmSet$windchill_f(int windchill_f) {
        this.windchill_f = windchill_f;
    }
}
