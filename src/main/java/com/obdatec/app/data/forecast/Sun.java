/*
 * Gson-mapped pair of "rise_military" and "set_military" strings, kept exactly as received.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sun {

    /**
     * No parsing or format check happens here, and a getter returns null when its key was missing
     * from the JSON.
     */
    @SerializedName("rise_military")
    @Expose
    private String riseMilitary;
    @SerializedName("set_military")
    @Expose
    private String setMilitary;

    public String getRiseMilitary() {
        return riseMilitary;
    }

    public void setRiseMilitary(String riseMilitary) {
        this.riseMilitary = riseMilitary;
    }

    public String getSetMilitary() {
        return setMilitary;
    }

    public void setSetMilitary(String setMilitary) {
        this.setMilitary = setMilitary;
    }

}
