package com.obdatec.app.z.mike.data.models.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.maps.get.PinType;

import java.util.ArrayList;

public class PinTypeResponse {

    @Expose
    @SerializedName("pin_types")
    private ArrayList<PinType> pinsTypes;

    /**
     * Returns a raw type, so the compiler does not check the casts back to PinType.
     */
    public ArrayList getPinsTypes(){
        return pinsTypes;
    }
}
