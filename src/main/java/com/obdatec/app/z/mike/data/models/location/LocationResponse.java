/*
 * Gson fills the two lists independently from one search reply. Both hold LocationModel, so a
 * caller can show places and addresses with the same code. The getters return the lists
 * themselves, not copies.
 */
package com.obdatec.app.z.mike.data.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Location search results: places (pins, cities, counties, water, POIs) and street addresses.
 * Both lists start empty, so a reply without a key gives an empty list.
 */
public class LocationResponse {

    @Expose
    @SerializedName("locations")
    private List<LocationModel> locations = new ArrayList<>();

    /**
     * A reply can carry either key alone. The other list then keeps its empty default.
     */
    @Expose
    @SerializedName("addresses")
    private List<LocationModel> addresses = new ArrayList<>();

    public List<LocationModel> getLocations() {
        return locations;
    }

    public List<LocationModel> getAddresses() {
        return addresses;
    }
}
