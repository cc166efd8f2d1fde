/*
 * Gson builds the category tree from the reply: each node carries its display type, header image,
 * sample gear and child categories. Both lists start empty, so a leaf or a gearless category reads
 * as an empty list instead of null. Because the class is Serializable, writing a category also
 * writes its gear and its whole subtree, and each of those objects must then be serializable too.
 */
package com.obdatec.app.z.mike.data.models.gear.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.gear.Gear;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A gear shop category. The shop lays each one out by display type ("single", "featured",
 * "banner" or "license"); a category with children is browsed into before its gear is listed.
 */
public class GearCategoryModel implements Serializable {

    /**
     * Stays 0 when "category_id" is missing, since the field is a primitive int.
     */
    @Expose
    @SerializedName("category_id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("header_url")
    private String headerUrl;

    /**
     * Compared as a plain string. Casing or spelling must match the server exactly.
     */
    @Expose
    @SerializedName("display_type")
    private String displayType;

    /**
     * Sample gear shown in the category's row; filled only when the request asks to include gear.
     */
    @Expose
    @SerializedName("gear")
    private List<Gear> gear = new ArrayList<>();

    /**
     * Holds the same type again, so categories nest to any depth. A category with an empty list is
     * a leaf whose gear is listed directly.
     */
    @Expose
    @SerializedName("child_categories")
    private List<GearCategoryModel> childCategories = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getDisplayType() {
        return displayType;
    }

    public List<Gear> getGear() {
        return gear;
    }

    public List<GearCategoryModel> getChildCategories() {
        return childCategories;
    }
}
