/*
 * Gson fills items from the reply's "searches" array. The list has no default, so it is null when
 * that key is missing.
 */
package com.obdatec.app.z.mike.data.models.gear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search terms suggested for a query, from the user's search history.
 */
public class SearchItemArray {

    @Expose
    @SerializedName("searches")
    private List<SearchItem> items;

    public List<SearchItem> getItems() {
        return items;
    }
}
