package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Moon phase; the keys are those of ForecastMoonPhase.
 */
public class Phase {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("percent")
    @Expose
    private Double percent;

    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
}
