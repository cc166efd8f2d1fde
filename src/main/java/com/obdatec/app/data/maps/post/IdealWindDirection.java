/*
 * Gson model wrapping one wind direction; its enum maps the JSON labels N through NW to constants
 * that each carry a rotation value.
 */
package com.obdatec.app.data.maps.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdealWindDirection
{
    @SerializedName("direction")
    @Expose
    private WindDirection direction;


    public IdealWindDirection(){}

    public IdealWindDirection( WindDirection direction )
    {
        this.direction = direction;
    }

    public WindDirection getDirection()
    {
        return direction;
    }

    


    /**
     * Rotations step by 45 clockwise from 180 at N and wrap to 0 at S, so each value is its
     * label's compass bearing plus 180, modulo 360: E is 90 plus 180, giving 270.
     */
    public enum WindDirection
    {
        @SerializedName("N")
        n( 180 ),

        @SerializedName("NE")
        ne( 225 ),

        @SerializedName("E")
        e( 270 ),

        @SerializedName("SE")
        se( 315 ),

        @SerializedName("S")
        s( 00 ),

        @SerializedName("SW")
        sw( 45 ),

        @SerializedName("W")
        w( 90 ),

        @SerializedName("NW")
        nw( 135 )
        ;

        private int rotation;

        WindDirection( int rotation )
        {
            this.rotation = rotation;
        }

        public int getRotation()
        {
            return rotation;
        }
    }

}
