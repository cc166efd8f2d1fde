package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Activity rating of a forecast day or hour; the keys are those of ForecastRating.
 */
public class Rating {

    @SerializedName("percent")
    @Expose
    private Double percent;

    @SerializedName("min_percent")
    @Expose
    private Double minPercent;

    @SerializedName("max_percent")
    @Expose
    private Double maxPercent;

    @SerializedName("best_hour_index")
    @Expose
    private Integer bestHourIndex;
}
