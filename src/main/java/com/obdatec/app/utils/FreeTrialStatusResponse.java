/*
 * Gson model for a free-trial status reply; the JSON key "isActive" fills isFreeTrialActive, and a
 * missing key leaves false.
 */
package com.obdatec.app.utils;

import com.google.gson.annotations.SerializedName;

public class FreeTrialStatusResponse
{
    @SerializedName("hasDoneFreeTrialOrPro")
    private boolean hasDoneFreeTrialOrPro;

    @SerializedName("isActive")
    private boolean isFreeTrialActive;

    public boolean hasDoneFreeTrialOrPro()
    {
        return hasDoneFreeTrialOrPro;
    }

    public boolean isFreeTrialActive()
    {
        return isFreeTrialActive;
    }
}
