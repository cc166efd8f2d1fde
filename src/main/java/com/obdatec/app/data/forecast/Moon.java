/*
 * Gson-mapped bundle of rise and set time strings, an illuminated percent, a Phase object, an age
 * and a next-full count, each read and written through plain accessors.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Moon {

    /**
     * Both times stay as unparsed strings, under the same keys and with the same types that Sun
     * uses.
     */
    @SerializedName("rise_military")
    @Expose
    private String riseMilitary;
    @SerializedName("set_military")
    @Expose
    private String setMilitary;
    /**
     * Boxed Double and Integer types let a missing or null JSON key come through as null, so
     * callers must null-check before unboxing.
     */
    @SerializedName("illuminated_percent")
    @Expose
    private Double illuminatedPercent;
    @SerializedName("phase")
    @Expose
    private Phase phase;
    @SerializedName("age")
    @Expose
    private Double age;
    /**
     * Integer, so a JSON value with a fractional part makes Gson throw rather than round it.
     */
    @SerializedName("next_full")
    @Expose
    private Integer nextFull;

    public String getRiseMilitary() {
        return riseMilitary;
    }

    public void setRiseMilitary(String riseMilitary) {
        this.riseMilitary = riseMilitary;
    }

    public String getSetMilitary() {
        return setMilitary;
    }

    public void setSetMilitary(String setMilitary) {
        this.setMilitary = setMilitary;
    }

    public Double getIlluminatedPercent() {
        return illuminatedPercent;
    }

    public void setIlluminatedPercent(Double illuminatedPercent) {
        this.illuminatedPercent = illuminatedPercent;
    }

    public Phase getPhase() {
        return phase;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }

    public Double getAge() {
        return age;
    }

    public void setAge(Double age) {
        this.age = age;
    }

    public Integer getNextFull() {
        return nextFull;
    }

    public void setNextFull(Integer nextFull) {
        this.nextFull = nextFull;
    }

}
