/*
 * Holds one named factor as a Realm-persisted, serializable record, with subtext, an icon and a
 * percent value for display.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastFactor extends RealmObject implements Serializable {


    /**
     * Name, subtext, icon and percent each have public accessors and are stored exactly as given.
     */
    private String name;
    private String subtext;
    private String icon;
    private double percent;
    private double pressure;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    private void setPressure(double pressure) {
        this.pressure = pressure;
    }

    private double getPressure() {
        return pressure;
    }

    public void ForecastFactor() {
    }
}
