/*
 * Gson-mapped "min_mph"/"max_mph" Integer pair, each null when its key is missing, with no check
 * that min stays at or below max.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wind {

    @SerializedName("min_mph")
    @Expose
    private Integer minMph;
    @SerializedName("max_mph")
    @Expose
    private Integer maxMph;

    public Integer getMinMph() {
        return minMph;
    }

    public void setMinMph(Integer minMph) {
        this.minMph = minMph;
    }

    public Integer getMaxMph() {
        return maxMph;
    }

    public void setMaxMph(Integer maxMph) {
        this.maxMph = maxMph;
    }

}
