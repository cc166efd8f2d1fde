package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One forecast day; the keys are those of ForecastDay.
 */
public class Forecast {

    @SerializedName("date_ts")
    @Expose
    private String dateTs;

    @SerializedName("condition")
    @Expose
    private Condition condition;

    @SerializedName("moon")
    @Expose
    private Moon moon;

    @SerializedName("pressure")
    @Expose
    private Pressure pressure;

    @SerializedName("rating")
    @Expose
    private Rating rating;

    @SerializedName("sun")
    @Expose
    private Sun sun;

    @SerializedName("temp")
    @Expose
    private Temp temp;

    @SerializedName("wind")
    @Expose
    private Wind wind;

    @SerializedName("hours")
    @Expose
    private List<Hour> hours;
}
