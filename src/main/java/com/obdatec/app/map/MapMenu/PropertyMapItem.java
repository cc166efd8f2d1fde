/*
 * Realm-stored model whose two strings Gson fills from the JSON keys name and field.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PropertyMapItem extends RealmObject {

    @SerializedName("name")
    String name;

    @SerializedName(value = "field")
    String field;
}
