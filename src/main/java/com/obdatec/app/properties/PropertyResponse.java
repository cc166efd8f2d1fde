/*
 * Holds the list of properties parsed by Gson from the "properties" key of a response;
 * getProperties returns null when that key is absent.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PropertyResponse {
    @SerializedName("properties")
    private ArrayList<Property> properties;

    public ArrayList<Property> getProperties() {
        return properties;
    }

    public void setActivityLogs(ArrayList<Property> properties) {
        this.properties = properties;
    }
}
