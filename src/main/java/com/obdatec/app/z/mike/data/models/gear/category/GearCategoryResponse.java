/*
 * Top-level reply of the categories request. The list has no default, so it is null when
 * "categories" is missing.
 */
package com.obdatec.app.z.mike.data.models.gear.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GearCategoryResponse {

    @Expose
    @SerializedName("categories")
    private List<GearCategoryModel> gearCategories;

    public List<GearCategoryModel> getGearCategories() {
        return gearCategories;
    }
}
