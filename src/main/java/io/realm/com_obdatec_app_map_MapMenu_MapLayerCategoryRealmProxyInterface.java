/*
 * Declares a getter and setter pair for each stored field of a map layer category, so every field
 * is read and written through a realmGet$ or realmSet$ call with a matching type.
 */
package io.realm;

import com.obdatec.app.map.MapMenu.MapLayerItem;

public interface com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxyInterface {
    public double realmGet$categoryId();
    public void realmSet$categoryId(double value);
    public String realmGet$headerText();
    public void realmSet$headerText(String value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    /**
     * The category holds its layers as a list of MapLayerItem objects, not as layer ids.
     */
    public RealmList<MapLayerItem> realmGet$layers();
    public void realmSet$layers(RealmList<MapLayerItem> value);
    public String realmGet$regionId();
    public void realmSet$regionId(String value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
