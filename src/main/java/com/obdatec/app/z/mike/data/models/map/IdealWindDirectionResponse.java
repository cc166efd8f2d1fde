/*
 * Gson target for the pin_directions array; getDirections returns that same list, or null when the
 * key is absent.
 */
package com.obdatec.app.z.mike.data.models.map;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.maps.post.IdealWindDirection;

import java.util.ArrayList;

public class IdealWindDirectionResponse {

    @SerializedName("pin_directions")
    private ArrayList<IdealWindDirection> directions;

    public ArrayList<IdealWindDirection> getDirections(){
        return directions;
    }

}
