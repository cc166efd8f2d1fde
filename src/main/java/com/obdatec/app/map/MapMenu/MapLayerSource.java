/*
 * Realm-stored record of where a layer's data comes from, parsed by Gson into a string id, a slug
 * and a source string. Each field is exposed only through a getter.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MapLayerSource extends RealmObject {

    @SerializedName("map_layer_source_id")
    String mapLayerSourceId;

    @SerializedName("slug")
    String slug;

    @SerializedName("source")
    String source;

    public MapLayerSource() {
    }

    public String getMapLayerSourceId() {
        return mapLayerSourceId;
    }

    public String getSource() {
        return source;
    }

    public String getSlug() {
        return slug;
    }
}
