/*
 * Gson-mapped holder that pairs a list of Forecast entries under the "forecast" key with a loosely
 * typed "best_day_index" value.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastContent {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token, and callers must
     * check that type before casting.
     */
    @SerializedName("best_day_index")
    @Expose
    private Object bestDayIndex;
    @SerializedName("forecast")
    @Expose
    private List<Forecast> forecast;


    public List<Forecast> getForecasts() {
        return forecast;
    }

    public void setForecast(List<Forecast> forecast) {
        this.forecast = forecast;
    }

    public Object getBestDayIndex() {
        return bestDayIndex;
    }

    public void setBestDayIndex(Object bestDayIndex) {
        this.bestDayIndex = bestDayIndex;
    }
}
