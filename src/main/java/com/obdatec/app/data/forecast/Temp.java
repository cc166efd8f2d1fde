/*
 * Gson-mapped "min_f"/"max_f" pair of Integers, with no ordering check between them.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Temp {

    /**
     * Integer fields make Gson reject fractional JSON numbers for these keys rather than round
     * them.
     */
    @SerializedName("min_f")
    @Expose
    private Integer minF;
    @SerializedName("max_f")
    @Expose
    private Integer maxF;

    public Integer getMinF() {
        return minF;
    }

    public void setMinF(Integer minF) {
        this.minF = minF;
    }

    public Integer getMaxF() {
        return maxF;
    }

    public void setMaxF(Integer maxF) {
        this.maxF = maxF;
    }

}
