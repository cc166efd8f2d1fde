/*
 * Gson-mapped record that joins a "time_military" string with nested Temp_, Wind_, Condition,
 * Pressure_ and Rating objects; Gson fills each field from JSON by its key, and each is read back
 * through its getter.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hour {

    /**
     * Kept as the raw string from JSON; nothing here parses or validates it.
     */
    @SerializedName("time_military")
    @Expose
    private String timeMilitary;
    /**
     * Uses the single-value Temp_ and Wind_ shapes rather than the min/max Temp and Wind classes
     * in this package.
     */
    @SerializedName("temp")
    @Expose
    private Temp_ temp;
    @SerializedName("wind")
    @Expose
    private Wind_ wind;
    @SerializedName("condition")
    @Expose
    private Condition condition;
    /**
     * Pressure_ holds one inhg value, unlike the min/max pair held by Pressure.
     */
    @SerializedName("pressure")
    @Expose
    private Pressure_ pressure;
    @SerializedName("rating")
    @Expose
    private Rating rating;

    public String getTimeMilitary() {
        return timeMilitary;
    }

    public void setTimeMilitary(String timeMilitary) {
        this.timeMilitary = timeMilitary;
    }

    public Temp_ getTemp() {
        return temp;
    }

    public void setTemp(Temp_ temp) {
        this.temp = temp;
    }

    public Wind_ getWind() {
        return wind;
    }

    public void setWind(Wind_ wind) {
        this.wind = wind;
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public Pressure_ getPressure() {
        return pressure;
    }

    public void setPressure(Pressure_ pressure) {
        this.pressure = pressure;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

}
