/*
 * Gson-mapped wrapper for a single "inhg" Double, which is null when the key is absent from the
 * JSON.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pressure_ {

    @SerializedName("inhg")
    @Expose
    private Double inhg;

    public Double getInhg() {
        return inhg;
    }

    public void setInhg(Double inhg) {
        this.inhg = inhg;
    }

}
