package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sky condition of a forecast day or hour; the keys are those of ForecastCondition.
 */
public class Condition {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon_url")
    @Expose
    private String iconUrl;

    @SerializedName("precipitation_percent")
    @Expose
    private Double precipitationPercent;
}
