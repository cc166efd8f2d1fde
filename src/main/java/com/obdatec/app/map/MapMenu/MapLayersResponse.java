/*
 * Gson target for a layers response; the JSON "layers" array fills mapLayers, which stays null if
 * that key is absent.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapLayersResponse {
    @SerializedName(value = "layers")
    private ArrayList<MapLayerItem> mapLayers;

    public ArrayList<MapLayerItem> getMapLayerItems() {
        return mapLayers;
    }
}
