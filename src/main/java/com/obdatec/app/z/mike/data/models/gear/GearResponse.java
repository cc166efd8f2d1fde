/*
 * Gson target for a gear result: a list of gear items, the filters offered and a total count.
 * Fields are null or 0 when the JSON omits them.
 */
package com.obdatec.app.z.mike.data.models.gear;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GearResponse {

    @SerializedName("gear_items")
    private List<Gear> gear;
    @SerializedName("filters")
    private List<Filter> filters;
    @SerializedName("total_results")
    private int totalResults;

    public List<Gear> getGear() {
        return gear;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    /**
     * Returns total_results as received, not the size of the gear list.
     */
    public int getCount() {
        return totalResults;
    }
}
