/*
 * Stores moon data for a forecast day as a Realm-persisted, serializable record: rise and set
 * times as military-time strings, a nested phase, next_full, an illuminated percentage and an age.
 * Two helpers format the rise and set times through DateUtils.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import com.obdatec.app.common.DateUtils;

import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastMoon extends RealmObject implements Serializable {


    /**
     * Either time string may be null. The formatting getters then return "" instead of calling
     * DateUtils.
     */
    private String rise_military;
    private String set_military;
    private ForecastMoonPhase phase;
    /**
     * Stored and returned unchanged as an int; no method here derives it.
     */
    private int next_full;
    private double illuminated_percent;
    private double age;

    public String getRiseMilitary() {
        return rise_military;
    }

    public void setRiseMilitary(String riseMilitary) {
        this.rise_military = riseMilitary;
    }

    public String getRiseTime() {
        // Non-null input is converted by DateUtils and then lowercased with the default locale.
        return (rise_military != null) ? (DateUtils.convertMilitaryToStandardTimeJoda(rise_military).toLowerCase()) : "";
    }

    public String getSetMilitary() {
        return set_military;
    }

    public void setSetMilitary(String setMilitary) {
        this.set_military = setMilitary;
    }

    public String getSetTime() {
        // Follows the same null rule and lowercasing as getRiseTime.
        return (set_military != null) ? (DateUtils.convertMilitaryToStandardTimeJoda(set_military).toLowerCase()) : "";
    }

    public double getIlluminatedPercent() {
        return illuminated_percent;
    }

    public void setIlluminatedPercent(double illuminatedPercent) {
        this.illuminated_percent = illuminatedPercent;
    }

    public ForecastMoonPhase getPhase() {
        return phase;
    }

    public void setPhase(ForecastMoonPhase phase) {
        this.phase = phase;
    }

    public double getAge() {
        return age;
    }

    public void setAge(double age) {
        this.age = age;
    }



    public int getNextFull() {
        return next_full;
    }
    public void setNextFull(int next_full) {
        this.next_full = next_full;
    }
}
