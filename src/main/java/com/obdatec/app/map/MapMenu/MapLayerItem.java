/*
 * Realm-stored, Gson-parsed description of one map layer. It carries display data (name, images,
 * info) and styling (colors, widths, opacity, font size, dash width, pattern, marker icon). It
 * also holds query and source details and the on, saved and expanded flags. Layers nest, since
 * sublayers holds child items of this same type. Fields are package-private, so classes in this
 * package, such as the row adapter that flips isSaved, can write them directly. Other code reads
 * them through getters, two of which substitute defaults for missing colors.
 */
package com.obdatec.app.map.MapMenu;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class MapLayerItem extends RealmObject {

    @SerializedName("image")
    String image;

    @SerializedName("image_url")
    String imageURL;

    /**
     * Held as a String, unlike the boolean is_active of MapLayerCategory, so the JSON value is
     * kept as text.
     */
    @SerializedName("is_active")
    String isActive;

    @SerializedName("is_on")
    boolean is_on;

    @SerializedName("is_saved")
    boolean isSaved;

    @SerializedName("is_expanded")
    boolean isExpanded;

    /**
     * Boxed, so a payload without layer_id leaves it null rather than zero.
     */
    @SerializedName("layer_id")
    Integer layerId;

    @SerializedName("map_layer_category_id")
    double mapLayerCategoryId;

    @SerializedName("name")
    String name;

    @SerializedName("pattern")
    String pattern;

    @SerializedName("region_id")
    String regionId;

    @SerializedName("requires_pro")
    boolean isProRequired;

    @SerializedName("default_name")
    String defaultName;

    @SerializedName("info")
    String info;

    @SerializedName("color")
    String color;

    @SerializedName("type")
    int type;

    @SerializedName("dash_width")
    double dashWidth;

    @SerializedName("font_size")
    float fontSize;

    @SerializedName("line_color")
    String lineColor;

    @SerializedName("line_width")
    double lineWidth;

    @SerializedName("opacity")
    double opacity;

    @SerializedName("sort_num")
    double sortNum;

    @SerializedName("where_clause")
    String whereClause;

    @SerializedName("custom_layer_names")
    String customLayerNames;

    @SerializedName("custom_layer_type")
    double customLayerType;

    @SerializedName("sublayer_status")
    double sublayerStatus;

    // layerId of the parent this sublayer belongs to
    @SerializedName("parent_layer_id")
    int parentLayerId;

    @SerializedName("sublayer_radio")
    boolean sublayerRadio;

    /**
     * Child layers of this same type; the list may be null or empty, which hasSublayers checks
     * for.
     */
    @SerializedName("sublayers")
    RealmList<MapLayerItem> sublayers;

    @SerializedName("marker_icon")
    String markerIcon;

    @SerializedName("map_layer_source")
    MapLayerSource mapLayerSource;

    public MapLayerItem() {

    }

    public String getRegionId() {
        return regionId;
    }

    public Integer getLayerId() {
        return layerId;
    }

    public String getName() {
        return name;
    }

    public boolean isProRequired() {
        return isProRequired;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Falls back to black, "#000000", when the payload gave no color; getLineColor does the same
     * for lineColor.
     */
    public String getColor() {
        if (color != null){
            return color;
        } else {
            return "#000000";
        }
    }

    public String getPattern() {
        return pattern;
    }

    public String getMarkerIcon() {
        return markerIcon;
    }

    public int getType() {
        return type;
    }

    public double getOpacity() {
        return opacity;
    }

    public double getDashWidth() {
        return dashWidth;
    }

    public double getMapLayerCategoryId() {
        return mapLayerCategoryId;
    }

    public double getCustomLayerType() {
        return customLayerType;
    }

    public double getSublayerStatus() {
        return sublayerStatus;
    }

    public double getSortNum() {
        return sortNum;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * Stored as a double but narrowed to float here, while dashWidth and opacity are returned as
     * doubles.
     */
    public float getLineWidth() {
        return (float) lineWidth;
    }

    public boolean isSublayerRadio() {
        return sublayerRadio;
    }

    public String getWhereClause() {
        return whereClause;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when parent_layer_id was
     * absent.
     */
    public Integer getParentLayerId() {
        return parentLayerId;
    }

    public MapLayerSource getMapLayerSource() {
        return mapLayerSource;
    }

    /**
     * Returns a List view covering every sublayer, from index 0 to size, backed by the RealmList.
     */
    public List<MapLayerItem> getSublayers() {
        return sublayers.subList(0, sublayers.size());
    }

    public boolean isOn() {
        return is_on;
    }

    /**
     * The only setter for the on flag; isOn reads it back when rows decide their selected state.
     */
    public void setIsOn(boolean on){
        this.is_on = on;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isSaved() {
        return isSaved;
    }

    /**
     * Reads the same field as isExpanded(), and realmSet$isSaved below writes the field that
     * isSaved() returns.
     */
    public boolean realmGet$isExpanded() {
        return isExpanded;
    }

    public void realmSet$isSaved(boolean value) {
        isSaved = value;
    }

    public String getLineColor() {
        if (lineColor != null){
            return lineColor;
        } else {
            return "#000000";
        }
    }

    public float getFontSize() {
        return fontSize;
    }

    /**
     * False both when the list is null and when it is empty; for example, a layer parsed without
     * "sublayers" gives false.
     */
    public boolean hasSublayers() {
        return (this.sublayers != null) && (this.sublayers.size() > 0);
    }

    /**
     * Splits the comma-separated names, so "roads,rivers" gives two entries; String.split drops
     * trailing empty strings, so "roads," gives one.
     */
    public String[] getCustomLayerNames() {
        return customLayerNames.split(",");
    }

    /**
     * Overloads rather than overrides Object.equals, so collections and equals(Object) calls never
     * use it; it compares layerId with the given number.
     */
    public boolean equals(int id) {
        return this.layerId == id;
    }
}
