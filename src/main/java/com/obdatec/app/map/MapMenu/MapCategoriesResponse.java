/*
 * Realm-stored root of a categories payload: Gson fills the JSON "categories" array into a
 * RealmList of MapLayerCategory, which getMapCategories returns.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MapCategoriesResponse extends RealmObject {

    @SerializedName("categories")
    private RealmList<MapLayerCategory> mapLayers;

    public MapCategoriesResponse() {
    }

    public RealmList<MapLayerCategory> getMapCategories() {
        return mapLayers;
    }
}
