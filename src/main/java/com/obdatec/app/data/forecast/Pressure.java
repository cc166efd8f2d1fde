/*
 * Gson-mapped pair of "min_inhg" and "max_inhg" Doubles; nothing here checks that min does not
 * exceed max.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pressure {

    /**
     * Boxed, so either bound is null when its key is absent from the JSON.
     */
    @SerializedName("min_inhg")
    @Expose
    private Double minInhg;
    @SerializedName("max_inhg")
    @Expose
    private Double maxInhg;

    public Double getMinInhg() {
        return minInhg;
    }

    public void setMinInhg(Double minInhg) {
        this.minInhg = minInhg;
    }

    public Double getMaxInhg() {
        return maxInhg;
    }

    public void setMaxInhg(Double maxInhg) {
        this.maxInhg = maxInhg;
    }

}
