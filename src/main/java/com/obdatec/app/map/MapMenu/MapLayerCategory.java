/*
 * Realm-stored, Gson-parsed map layer category. It holds header text, an image URL, an active
 * flag, a numeric id kept as a double, a name, a region id and the category's layers. Every field
 * is read-only through getters. The RealmList of MapLayerItem returned by getMapLayerItems is the
 * list that MapLayerCategoryRecyclerAdapter counts and binds row by row.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MapLayerCategory extends RealmObject {

    @SerializedName("header_text")
    private String headerText;

    @SerializedName("image_url")
    private String image;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("map_layer_category_id")
    private double categoryId;

    @SerializedName("name")
    private String categoryName;

    @SerializedName("layers")
    private RealmList<MapLayerItem> layers;

    @SerializedName("region_id")
    private String regionId;

    public MapLayerCategory() {

    }

    public double getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getImage() {
        return image;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getHeaderText() {
        return headerText;
    }

    public RealmList<MapLayerItem> getMapLayerItems() {
        return layers;
    }
}
