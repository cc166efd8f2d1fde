/*
 * Pin type record that is at once a Realm object, a Gson-mapped JSON type and Serializable,
 * carrying a name, pin and icon URLs, an id string, a pin image string, prediction and wind flags,
 * and two Double values. Only the id and the wind flag have setters; the other fields are filled
 * by Gson or Realm and read through getters.
 */
package com.obdatec.app.data.maps.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PinType extends RealmObject implements Serializable{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pin_url")
    @Expose
    private String pinURL;
    @SerializedName("icon_url")
    @Expose
    private String iconURL;
    @SerializedName("user_pin_type_id")
    @Expose
    private String userPinTypeID;
    @SerializedName("pin_image")
    @Expose
    private String pinImage;
    /**
     * Primitive boolean, so a missing key leaves false rather than null.
     */
    @SerializedName("is_predictable")
    @Expose
    private boolean isPredictable;
    /**
     * Boxed Doubles, so they are null when absent, and JSON integers also arrive here as Double.
     */
    @SerializedName("sport_type_id")
    @Expose
    private Double sportTypeId;
    @SerializedName("pin_type_count")
    @Expose
    private Double pinTypeCount;
    @SerializedName("allows_wind")
    @Expose
    private boolean allowsWind;


    /**
     * Gson uses a no-argument constructor when one exists, so JSON that lacks "user_pin_type_id"
     * keeps "1", and JSON that lacks "allows_wind" keeps false.
     */
    public PinType() {
        this.userPinTypeID = "1";
        this.allowsWind = false;
    }

    public Double getPinTypeCount() {
        return pinTypeCount;
    }


    public String getUserPinTypeID() {
        return userPinTypeID;
    }

    public void setUserPinTypeID(String userPinTypeID) {
        this.userPinTypeID = userPinTypeID;
    }

    public String getName() {
        return name;
    }

    public String getPinImage() {
        return pinImage;
    }

    public boolean isPredictable() {
        return isPredictable;
    }

    public Double getSportTypeId() {
        return sportTypeId;
    }

    public String getPinURL() {
        return pinURL;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setAllowsWind(boolean allowsWind) {
        this.allowsWind = allowsWind;
    }

    public boolean allowsWind(){
        return allowsWind;
    }
}
