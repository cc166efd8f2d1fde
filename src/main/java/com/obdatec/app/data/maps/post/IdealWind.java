/*
 * Gson model pairing a user pin id with a list of wind directions, written under the keys
 * user_pin_id and directions.
 */
package com.obdatec.app.data.maps.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IdealWind
{
    @SerializedName( "user_pin_id" )
    @Expose
    private Long userPinId;


    /**
     * Starts as an empty list rather than null, so a fresh instance serializes an empty directions
     * array.
     */
    @SerializedName( "directions" )
    @Expose
    public ArrayList<IdealWindDirection> idealWindDirections = new ArrayList<>();



    public IdealWind( Long userPinId )
    {
        this.userPinId = userPinId;
    }

    public Long getUserPinId()
    {
        return userPinId;
    }


}
