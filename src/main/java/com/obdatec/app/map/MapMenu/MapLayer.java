/*
 * Plain Gson model that pairs a layer name with a list of regions; only the region list has a
 * getter.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapLayer {

    @SerializedName("name")
    private String name;

    @SerializedName("regions")
    private ArrayList<MapLayerRegion> mapLayerRegions;

    public ArrayList<MapLayerRegion> getMapLayerRegions() {
        return mapLayerRegions;
    }
}
