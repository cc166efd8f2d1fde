/*
 * Gson-mapped single reading: an Integer "f" with "feels_f", "heat_index_f", "windchill_f" and
 * "dewpoint_f" companions, plus a Double "humidity_percent"; every field is boxed and reached only
 * through its getter and setter.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Temp_ {

    /**
     * Each value is stored as delivered; nothing here derives feels_f from the heat index or wind
     * chill, or otherwise relates the fields to one another.
     */
    @SerializedName("f")
    @Expose
    private Integer f;
    @SerializedName("feels_f")
    @Expose
    private Integer feelsF;
    @SerializedName("heat_index_f")
    @Expose
    private Integer heatIndexF;
    @SerializedName("windchill_f")
    @Expose
    private Integer windchillF;
    @SerializedName("dewpoint_f")
    @Expose
    private Integer dewpointF;
    /**
     * The only Double in the class, so a fractional value such as 55.5 survives here, while the
     * same value in any Integer field would make Gson throw.
     */
    @SerializedName("humidity_percent")
    @Expose
    private Double humidityPercent;

    public Integer getF() {
        return f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public Integer getFeelsF() {
        return feelsF;
    }

    public void setFeelsF(Integer feelsF) {
        this.feelsF = feelsF;
    }

    public Integer getHeatIndexF() {
        return heatIndexF;
    }

    public void setHeatIndexF(Integer heatIndexF) {
        this.heatIndexF = heatIndexF;
    }

    public Integer getWindchillF() {
        return windchillF;
    }

    public void setWindchillF(Integer windchillF) {
        this.windchillF = windchillF;
    }

    public Integer getDewpointF() {
        return dewpointF;
    }

    public void setDewpointF(Integer dewpointF) {
        this.dewpointF = dewpointF;
    }

    public Double getHumidityPercent() {
        return humidityPercent;
    }

    public void setHumidityPercent(Double humidityPercent) {
        this.humidityPercent = humidityPercent;
    }

}
