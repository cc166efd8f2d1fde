/*
 * Gson target for the locations array; the @Expose mark has no effect under the plain new Gson()
 * used in PropertiesAPI.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.util.ArrayList;

public class PropertiesForSaleResponse {
    @Expose
    @SerializedName("locations")
    private ArrayList<LocationModel> locations;


    public ArrayList<LocationModel> getLocations() {
        return locations;
    }
}
