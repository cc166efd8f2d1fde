/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a map layer item, with the
 * setter taking the same type the getter returns. Items can nest through the sublayers list and
 * can point to one MapLayerSource. They also carry a numeric category id whose double type matches
 * the categoryId of the category interface. Any new field needs both methods added here with
 * matching types.
 */
package io.realm;

import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.map.MapMenu.MapLayerSource;

public interface com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface {
    public double realmGet$sortNum();
    public void realmSet$sortNum(double value);
    /**
     * The id is a double, the same type as categoryId on the category interface, so the two can be
     * compared directly.
     */
    public double realmGet$mapLayerCategoryId();
    public void realmSet$mapLayerCategoryId(double value);
    public boolean realmGet$isExpanded();
    public void realmSet$isExpanded(boolean value);
    /**
     * The boxed Integer lets layerId hold null, unlike the primitive int used for parentLayerId.
     */
    public Integer realmGet$layerId();
    public void realmSet$layerId(Integer value);
    public String realmGet$whereClause();
    public void realmSet$whereClause(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$defaultName();
    public void realmSet$defaultName(String value);
    public boolean realmGet$is_on();
    public void realmSet$is_on(boolean value);
    public boolean realmGet$sublayerRadio();
    public void realmSet$sublayerRadio(boolean value);
    public double realmGet$sublayerStatus();
    public void realmSet$sublayerStatus(double value);
    /**
     * Each element is itself a MapLayerItem, so items can form a tree of any depth, with sublayers
     * of sublayers.
     */
    public RealmList<MapLayerItem> realmGet$sublayers();
    public void realmSet$sublayers(RealmList<MapLayerItem> value);
    public String realmGet$markerIcon();
    public void realmSet$markerIcon(String value);
    public String realmGet$lineColor();
    public void realmSet$lineColor(String value);
    public double realmGet$lineWidth();
    public void realmSet$lineWidth(double value);
    public double realmGet$dashWidth();
    public void realmSet$dashWidth(double value);
    public String realmGet$regionId();
    public void realmSet$regionId(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * This is a primitive int, so it can't be null. A missing parent has to be shown by some
     * agreed value, not by null.
     */
    public int realmGet$parentLayerId();
    public void realmSet$parentLayerId(int value);
    /**
     * This is a link to a single MapLayerSource object, not a list.
     */
    public MapLayerSource realmGet$mapLayerSource();
    public void realmSet$mapLayerSource(MapLayerSource value);
    public String realmGet$info();
    public void realmSet$info(String value);
    public double realmGet$opacity();
    public void realmSet$opacity(double value);
    public String realmGet$imageURL();
    public void realmSet$imageURL(String value);
    public String realmGet$customLayerNames();
    public void realmSet$customLayerNames(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pattern();
    public void realmSet$pattern(String value);
    /**
     * Here isActive is a String, while the category interface declares isActive as a boolean. Code
     * that handles both types must read each one with its own type.
     */
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public double realmGet$customLayerType();
    public void realmSet$customLayerType(double value);
    public boolean realmGet$isProRequired();
    public void realmSet$isProRequired(boolean value);
    public boolean realmGet$isSaved();
    public void realmSet$isSaved(boolean value);
    /**
     * fontSize is a float, while the other numeric style values such as lineWidth and opacity are
     * doubles.
     */
    public float realmGet$fontSize();
    public void realmSet$fontSize(float value);
}
