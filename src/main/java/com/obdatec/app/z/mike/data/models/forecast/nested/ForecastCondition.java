/*
 * Stores one forecast weather condition as a Realm-persisted, serializable record: an id, a name,
 * two icon URLs and a precipitation value. One helper turns that value into display text.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastCondition extends RealmObject implements Serializable {

    private String id;
    private String name;
    private String icon_url;
    private String icon_small_url;
    /**
     * Treated as a fraction by getPrecipitationPercentAsString, which multiplies it by 100.
     */
    private double precipitation_percent;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String iconUrl) {
        this.icon_url = iconUrl;
    }

    public String getIconSmallUrl() {
        return icon_small_url;
    }

    public void setIconSmallUrl(String iconSmallUrl) {
        this.icon_small_url = iconSmallUrl;
    }

    public double getPrecipitationPercent() {
        return precipitation_percent;
    }

    public void setPrecipitationPercent(double precipitationPercent) {
        this.precipitation_percent = precipitationPercent;
    }

    public String getPrecipitationPercentAsString(int cutoff) {
        // The cast truncates rather than rounds: 0.376 becomes 37, and 0.999 becomes 99.
        int percentagexPrecip = (int) (precipitation_percent * 100);
        // Returns an empty string below the cutoff. With a value of 37, a cutoff of 40 gives ""
        // and a cutoff of 30 gives "37%".
        return (percentagexPrecip >= cutoff) ? String.valueOf(percentagexPrecip + "%") : "";
    }

}
