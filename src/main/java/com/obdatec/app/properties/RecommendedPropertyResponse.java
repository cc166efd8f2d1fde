/*
 * Wraps the "properties" array of a recommendations response, parsed by Gson into
 * RecommendedProperty items; getProperties returns null when the key is missing.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendedPropertyResponse {
    @SerializedName("properties")
    private ArrayList<RecommendedProperty> properties;

    public ArrayList<RecommendedProperty> getProperties() {
        return properties;
    }

    /**
     * Replaces the whole list.
     */
    public void setActivityLogs(ArrayList<RecommendedProperty> properties) {
        this.properties = properties;
    }
}
