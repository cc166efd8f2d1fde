/*
 * Represents one hour of a forecast as a Realm-persisted, serializable record. It holds a
 * military-time string and that hour's wind, temperature, pressure, condition and rating objects,
 * plus a list of IdealWindRank entries. Two helpers render the time through DateUtils.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import com.obdatec.app.common.DateUtils;
import com.obdatec.app.compareWind.IdealWindRank;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastHour extends RealmObject implements Serializable {

    /**
     * Passed unchanged to DateUtils.convertMilitaryToHourTimeJoda by both time helpers.
     */
    private String time_military;
    private ForecastWind wind;
    private ForecastTemp temp;
    private ForecastPressure pressure;
    private ForecastCondition condition;
    private ForecastRating rating;
    private RealmList<IdealWindRank> ranks;


    public String getTimeAsHourAMPM() {
        return DateUtils.convertMilitaryToHourTimeJoda(time_military);
    }

    /**
     * Returns the same text as getTimeAsHourAMPM, lowercased with the default locale.
     */
    public String getTimeAsHourampm() {
        return DateUtils.convertMilitaryToHourTimeJoda(time_military).toLowerCase();
    }


    public String getTimeMilitary() {
        return time_military;
    }

    public void setTimeMilitary(String time_military) {
        this.time_military = time_military;
    }

    public ForecastTemp getTemp() {
        return temp;
    }

    public void setTemp(ForecastTemp temp) {
        this.temp = temp;
    }

    public ForecastWind getWind() {
        return wind;
    }

    public void setWind(ForecastWind wind) {
        this.wind = wind;
    }

    public ForecastCondition getCondition() {
        return condition;
    }

    public void setCondition(ForecastCondition condition) {
        this.condition = condition;
    }

    public ForecastPressure getPressure() {
        return pressure;
    }

    public void setPressure(ForecastPressure pressure) {
        this.pressure = pressure;
    }

    public ForecastRating getRating() {
        return rating;
    }

    public void setRating(ForecastRating rating) {
        this.rating = rating;
    }

    /**
     * Returns the stored list itself, so changes made by a caller go to this object's list. The
     * class offers no setter for it.
     */
    public RealmList<IdealWindRank> getRanks() {
        return ranks;
    }

}
