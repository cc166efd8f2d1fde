/*
 * Non-Realm group of MapLayerItem entries under a region name. Gson fills it from the "region" and
 * "layers" keys, or the constructor sets it directly, storing the given list reference as is.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapLayerRegion {

    @SerializedName("region")
    private String regionName;

    @SerializedName("layers")
    private ArrayList<MapLayerItem> mapLayerItems;

    public MapLayerRegion(String regionName, ArrayList<MapLayerItem> mapLayerItems) {
        this.regionName = regionName;
        this.mapLayerItems = mapLayerItems;
    }

    public String getRegionName() {
        return regionName;
    }

    public ArrayList<MapLayerItem> getMapLayerItems() {
        return mapLayerItems;
    }
}
