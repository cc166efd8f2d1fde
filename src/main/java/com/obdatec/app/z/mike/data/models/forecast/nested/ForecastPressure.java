/*
 * Stores three pressure values for a forecast as a Realm-persisted, serializable record: a current
 * reading and its max and min.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastPressure extends RealmObject implements Serializable {

    private double inhg;
    private double max_inhg;
    private double min_inhg;


    public double getMinInhg() {
        return min_inhg;
    }

    public void setMinInhg(double minInhg) {
        this.min_inhg = minInhg;
    }

    public double getMaxInhg() {
        return max_inhg;
    }

    public void setMaxInhg(double maxInhg) {
        this.max_inhg = maxInhg;
    }

    public float getInhg() {
        // Narrows the stored double to float, keeping about seven significant digits, while the
        // min and max getters return full doubles.
        return (float) inhg;
    }

    public void setInhg(double inhg) {
        this.inhg = inhg;
    }
}
