package com.obdatec.app.z.mike.data.models.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.maps.get.Pin;

import java.util.ArrayList;

//this is used to deserialize Json
//to data model

public class PinResponse {

    @Expose
    @SerializedName("pins")
    private ArrayList<Pin> pins;

    /**
     * Returns a raw ArrayList, so callers have to cast the elements to Pin themselves.
     */
    public ArrayList getPins(){
        return pins;
    }
}
