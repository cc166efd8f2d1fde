package com.obdatec.app.map.MapMenu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class sMapMenu {

    private static final String STYLE_SATELLITE = "mapbox://styles/example-user/cjnqgo6g611cd2ro81w6qm1ly";
    private static final String STYLE_TERRAIN = "mapbox://styles/example-user/cjpm086jo081o2sou10rcvjjj";

    private static final String STYLE_SATELLITE_DEBUG = "mapbox://styles/example-user/cjrqg5kkw6i1h2snue2dazprn";
    private static final String STYLE_TERRAIN_DEBUG = "mapbox://styles/example-user/cjrqgtcpb3sei2smw75dmtfe0";

    // Layer ids that are never initialized as active
    public static final int PARCEL_MAP = 249;
    public static final int LAND_FOR_SALE = 256;

    private static sMapMenu sMapMenu;

    private ArrayList<MapLayerItem> mapLayers;
    private ArrayList<PinGroup> pinGroups = new ArrayList<>();

    private RealmList<MapLayerCategory> mapCategories;
    private List<MapLayerItem> activeMapLayers = new ArrayList<>();
    private List<MapLayerItem> favoriteMapLayers = new ArrayList<>();
    private List<Layer> visibleMapLayers = new ArrayList<>();
    private boolean isRetrievingLayers = false;
    private boolean isLandForSaleActive = false;
    private boolean categoriesReceived = false;

    private MapLayersApi mapLayersApi = new MapLayersApi();

    /**
     * Lazy creation without locking, so the single instance is only guaranteed when every call is
     * on one thread.
     */
    public static sMapMenu getInstance() {
        if(sMapMenu == null) {
            sMapMenu = new sMapMenu();
        }
        return sMapMenu;
    }
    private sMapMenu() {}


    /**
     * Appends rather than replaces, so repeated calls build up the list with any repeats.
     */
    public void setPinGroups(ArrayList<PinGroup> pinGroups) {
        this.pinGroups.addAll(pinGroups);
    }

    public ArrayList<PinGroup> getPinGroups() {
        return pinGroups;
    }

    public void setMapCategories(RealmList<MapLayerCategory> mapCategories) {
        this.mapCategories = mapCategories;
        setupActiveAndFavoriteMapLayers(mapCategories);
    }

    public List<MapLayerCategory> getMapCategories() {
        return mapCategories;
    }
    public MapLayerCategory getMapCategory(double categoryId) {
        // Returns a new, empty category when no id matches, never null. mapCategories must be set
        // before this is called, or the loop throws.
        MapLayerCategory category = new MapLayerCategory();
        for ( MapLayerCategory cat : mapCategories) {
            if ( cat.getCategoryId() == categoryId ) {
                category = cat;
                break;
            }
        }
        return category;
    }

    /**
     *  Adds/removes layers from the active layers list
      * @param item MapLayerItem object
      * @param isOn -- Boolean value that is "on" meaning the layer is visible
     */
    public void setActiveMapLayer(MapLayerItem item, boolean isOn) {
        // A layer already in the active list is left as is, so turning it on twice never adds a
        // duplicate or repeats the server call.
        if (isOn && !layerSetAsActive(item)) {
            item.setIsOn(true);
            // Update map layer isOn/isOff settings on server
            mapLayersApi.updateMapLayerSettings(item.getLayerId(), item.realmGet$isExpanded(), true, item.isSaved());
            // The item is added only when no active layer has the item's parent id; if the parent
            // is already active the item is switched on and sent to the server but not listed.
            // getParentLayerId() must not be null here, or intValue() throws.
            if ( !layerSetAsActive(item.getParentLayerId().intValue()) ) {
                activeMapLayers.add(item);
            }
        } else if (!isOn ) {
            item.setIsOn(false);
            mapLayersApi.updateMapLayerSettings(item.getLayerId(), item.realmGet$isExpanded(), false, item.isSaved());
            if ( layerSetAsActive(item) ) {
                removeActiveMapLayer(item);
            }
        }
    }

    /**
     * Removes a layer item object from the active map list
     * @param layerToRemove layer to remove
     */
    private void removeActiveMapLayer(MapLayerItem layerToRemove) {
        // The loop breaks right after remove(); continuing to iterate after a structural change
        // would throw ConcurrentModificationException.
        for ( MapLayerItem item : activeMapLayers ) {
            if ( item != null && item.getLayerId().intValue() == layerToRemove.getLayerId().intValue()) {
                activeMapLayers.remove(item);
                break;
            }
        }
    }


    /**
     * Checks if a layer is already set as active in the activeMapLayers list
     * @param layerItem layer to look for
     */
    public boolean layerSetAsActive(MapLayerItem layerItem) {
        for( MapLayerItem item : activeMapLayers ) {
            if ( item.getLayerId().intValue() == layerItem.getLayerId().intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if a layer is already set as active in the activeMapLayers list
     * @param layerId id of the layer to look for
     */
    private boolean layerSetAsActive(int layerId) {
        for( MapLayerItem item : activeMapLayers ) {
            // Compares a boxed Integer to an int, so the Integer is unboxed and compared by value;
            // a null layer id here would throw.
            if ( item.getLayerId() == layerId) {
                return true;
            }
        }
        return false;
    }
    /**
     * Builds the active and favorite lists by appending without clearing, so calling
     * setMapCategories twice with the same data lists each layer twice.
     */
    private void setupActiveAndFavoriteMapLayers(RealmList<MapLayerCategory> mapCategories) {
        for ( MapLayerCategory category : mapCategories ) {
            for ( MapLayerItem item : category.getMapLayerItems() ) {
                if (item.isOn()) {

                    // PARCEL_MAP and LAND_FOR_SALE are switched off instead of being initialized as active
                    switch ( item.getLayerId() ) {
                        case PARCEL_MAP:
                        case LAND_FOR_SALE:
                            item.setIsOn(false);
                            break;
                        default:
                            activeMapLayers.add(item);
                    }
                }
                // Check if user can see/add favorite layer based on if the layer doesnt require pro
                // or if the user is pro
                if ( item.isSaved() && (!item.isProRequired() || UserDefaultsController.getCurrentUser().isPro())) {
                    favoriteMapLayers.add(item);
                }
            }
        }
    }

    /*
       ACTIVE MAP LAYERS
      */

    /**
     * Return list of all active layers
     */
    public List<MapLayerItem> getActiveMapLayers() {
        return activeMapLayers;
    }


    // region Map Layers
    /**
     * Add a map source layer to the visible layers list
     * @param layer layer to add
     */
    public void addVisibleMapLayer(Layer layer) {
        visibleMapLayers.add(layer);
    }

    /**
     * Hide visible layers
     * @param item layer item whose layers are hidden
     */
    public void hideLayers(MapLayerItem item) {
        List<Layer> layers = new ArrayList<>();
        // Layers with sublayers are hidden through the sublayers of the matching item; other
        // layers are matched on their own id.
        if ( item.hasSublayers() ) {
            layers = getVisibleSublayers(item.getLayerId());
        } else {
            layers = getVisibleMapLayers(item.getLayerId());
        }

        for ( Layer layer : layers ) {
            layer.setProperties(
                    PropertyFactory.visibility("none")
            );
        }
    }

    private ArrayList<Layer> getVisibleMapLayers(int layerId) {
        ArrayList<Layer> layers = new ArrayList<>();
        for ( Layer layer : visibleMapLayers ) {
            // Only the part of the id before the first "-" is kept, but an int's decimal form has
            // no "-" unless negative, so the full number is used. It must be a whole "-"-separated
            // part of the layer id, so id 24 matches "wma-24" but not "wma-249" or "1240".
            String strId = String.valueOf(layerId).split("-")[0];
            // Null layers and null ids are skipped so a stale entry in visibleMapLayers cannot
            // throw while hiding.
            if ( layer != null && layer.getId() != null && Arrays.asList(layer.getId().split("-")).contains(strId) ) {
                layers.add(layer);
            }
        }

        return layers;
    }

    private ArrayList<Layer> getVisibleSublayers(int layerId) {
        ArrayList<Layer> layers = new ArrayList<>();
        // getParentLayer returns null when no category holds layerId, and the next line would then
        // throw.
        MapLayerItem parentLayer = getParentLayer(layerId);
        List<MapLayerItem> sublayers = parentLayer.getSublayers();
        for ( MapLayerItem l : sublayers ) {
            String strId = String.valueOf(l.getLayerId()).split("-")[0];
            // A visible layer whose id matches several sublayers is added once for each match, so
            // the result can hold duplicates.
            for ( int i = 0; i < visibleMapLayers.size(); i++) {
                Layer layer = visibleMapLayers.get(i);
                if ( layer != null && layer.getId() != null && Arrays.asList(layer.getId().split("-")).contains(strId)) {
                    layers.add(layer);
                }
            }
        }
        return layers;
    }
    //endregion


    /*
       FAVORITE MAP LAYERS
     */
    public List<MapLayerItem> getFavoriteMapLayers() {
        return favoriteMapLayers;
    }

    /**
     * Boolean value of if a user has favorite map layers available to show
     */
    public boolean hasFavoriteMapLayers() {
        return favoriteMapLayers.size() > 0;
    }

    /**
     * Add the clicked map layer to favorites and update the realm entry for favoriteMapLayer entry
     * @param item - item chosen
     */
    public void addFavoriteMapLayer(MapLayerItem item) {
        // No duplicate check, so adding the same item twice lists it twice in favorites.
        favoriteMapLayers.add(item);
        // Update item in realm to saved = true
        updateMapFavorite(item, true);
        // Update settings on server (saved = true)
        mapLayersApi.updateMapLayerSettings(item.getLayerId(), item.isExpanded(), item.isOn(), true);
    }

    /**
     * Removes the item from the favorite list.
     * Updates saved to false
     * @param item layer item
     */
    public void removeFavoriteMapLayer(MapLayerItem item) {
        // List.remove(Object) uses equals, so the item must be the same instance, or equal to the
        // one added, for it to be removed.
        favoriteMapLayers.remove(item);
        // Update realm entry
        updateMapFavorite(item, false);
        // Update settings on server (saved = false)
        mapLayersApi.updateMapLayerSettings(item.getLayerId(), item.isExpanded(), item.isOn(), false);
    }


    /**
     * Update the saved state in realm
     * @param item     MapLayerItem
     * @param saveItem - saved item boolean value
     */
    private void updateMapFavorite(MapLayerItem item, boolean saveItem) {
        for(MapLayerCategory category : mapCategories) {
            List<MapLayerItem> layers = category.getMapLayerItems();
            for(MapLayerItem i : layers ) {
                // The break ends only the inner loop; every category is still scanned, so a layer
                // id found in several categories is updated in each.
                if ( i.getLayerId().intValue() == item.getLayerId().intValue() ) {
                    i.realmSet$isSaved(saveItem);
                    break;
                }
            }
        }
    }

    public boolean isLandForSaleActive() {
        return isLandForSaleActive;
    }


    /**
     * Get parent layer from the list of available map layers
     * @param layerId id of the parent layer
     */
    private MapLayerItem getParentLayer(Integer layerId) {
        MapLayerItem parentItem = null;
        boolean foundItem = false;
        // foundItem lets the outer loop stop once the inner loop has found a match.
        for ( MapLayerCategory category : mapCategories ) {
            for ( MapLayerItem item : category.getMapLayerItems() ) {
                if ( item.getLayerId().intValue() == layerId.intValue()) {
                    parentItem = item;
                    foundItem = true;
                    break;
                }
            }
            if (foundItem) {
                break;
            }
        }
        return parentItem;
    }

    public void setLandForSaleActive(boolean landForSaleActive) {
        isLandForSaleActive = landForSaleActive;
    }

    /**
     * Returns an array of the visible map layer ids
     * @return array of string layer ids
     */
    public String[] getVisibleMapLayerIds() {

        ArrayList<String> layerIds = new ArrayList<>();

        // Null entries are skipped, but a layer whose getId() is null still adds a null string to
        // the array.
        for ( int i = 0; i < visibleMapLayers.size(); i++ ) {
            if ( visibleMapLayers.get(i) != null ) {
                layerIds.add(visibleMapLayers.get(i).getId());
            }
        }

        String[] convertedLayerIds = layerIds.toArray(new String[layerIds.size()]);
        return convertedLayerIds;
    }

    /**
     * Gets a map layer item from the query
     * @param layerId -- Layer id to search for
     * @return MapLayerItem returned or blank map layer item if not found
     */
    public MapLayerItem getActiveMapLayerItem(int layerId) {
        // Starts with an empty MapLayerItem so callers get a blank item instead of null when
        // nothing matches.
        MapLayerItem returnedItem = new MapLayerItem();

        for ( MapLayerItem item : activeMapLayers ) {
            // Matches on the item itself first; otherwise its sublayers are searched. The inner
            // break leaves only the sublayer loop, so the outer loop goes on and a later match can
            // replace the result.
            if ( item.getLayerId() == layerId ) {
                returnedItem = item;
                break;
            } else if ( item.hasSublayers() ){
                List<MapLayerItem> subLayers = item.getSublayers();
                for ( MapLayerItem sub : subLayers) {
                    if ( sub.getLayerId() == layerId ) {
                        returnedItem = sub;
                        break;
                    }
                }
            }
        }
        return returnedItem;
    }

    public void getAvailableMapCategories(MapLayersListener listener) {
        isRetrievingLayers = true;
        mapLayersApi.getAvailableMapCategories(listener);
    }
    public void getAvailableMapCategories(GetMapLayerCategoriesListener listener) {
        isRetrievingLayers = true;
        mapLayersApi.getAvailableMapCategories(listener);
    }

    public boolean isRetrievingLayers() {
        return isRetrievingLayers;
    }

    public void setRetrievingLayers(boolean retrievingLayers) {
        isRetrievingLayers = retrievingLayers;
    }

    public void setCategoriesReceived(boolean b) {
        this.categoriesReceived = b;
    }

    public boolean isCategoriesReceived() {
        return categoriesReceived;
    }

    public void setIsRetrievingLayers(boolean b) {
        isRetrievingLayers = b;
    }

    public List<FeatureProperty> parseFeatures(List<Feature> features) {
        // Only the first feature is read; an empty list throws. A missing "properties" key gives
        // an empty result.
        JsonObject jsonProps = features.get(0).properties();
        JsonParser parser = new JsonParser();

        List<FeatureProperty> featureProperties = new ArrayList<>();

        if ( jsonProps.get("properties") != null ) {
            // The "properties" value holds a JSON object encoded as a string
            String propertiesString = jsonProps.get("properties").getAsJsonPrimitive().getAsString();
            // parse throws if the string is not valid JSON, and getAsJsonObject throws if it is
            // valid JSON but not an object.
            JsonObject innerObject = parser.parse(propertiesString).getAsJsonObject();
            JsonObject o = innerObject.getAsJsonObject();

            Set<Map.Entry<String, JsonElement>> entrySet = o.entrySet();

            for(Map.Entry<String, JsonElement> entry : entrySet) {
                String key = entry.getKey();
                JsonElement e = entry.getValue();
                // toString gives JSON text, so every double quote is replaced with a space and the
                // ends trimmed: "\"Oak Hill\"" becomes "Oak Hill". Quotes inside a value become
                // spaces, and nested objects stay as JSON text.
                String val = e.toString().replace('"', ' ').trim();
                featureProperties.add(new FeatureProperty(key, val));
            }

        }

        return featureProperties;
    }

    /**
     * Get the thumbnail color state list for the selected layer
     * @param item item selected
     */
    public ColorStateList getThumbnailColorStateList(MapLayerItem item) {
        // getColor() must hold hex digits without "#", such as "FF8800"; parseColor throws
        // IllegalArgumentException on anything else.
        int color = Color.parseColor("#" + item.getColor());

        // The enabled state comes first because ColorStateList uses the first state set that
        // matches.
        int[][] state = new int[][] {
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
        };

        int[] colors = new int[] {
                color,
                Color.DKGRAY
        };
       return new ColorStateList(state, colors);
    }

    public ColorStateList getTrackColorStateList() {
        // Every entry maps to DKGRAY, so the track looks the same in every state no matter how the
        // sets are ordered.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
                new int[] {-android.R.attr.state_checked}, // unchecked
                new int[] { android.R.attr.state_pressed}  // pressed

        };

        int[] colors = new int[]{
                Color.DKGRAY,
                Color.DKGRAY,
                Color.DKGRAY,
                Color.DKGRAY
        };

        return new ColorStateList(states, colors);
    }

    // region Manage map styles

    public class FeatureProperty {
        private String propertyName;
        private String propertyValue;

        public FeatureProperty(String propertyName, String propertyValue) {
            this.propertyName = propertyName;
            this.propertyValue = propertyValue;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }
    }


    public String getSatelliteMapStyle() {
        return STYLE_SATELLITE;
    }
    public String getTerrainMapStyle() {
        return STYLE_TERRAIN;
    }
    public static class MapStyleItem {
        private Drawable image;
        private String title;
        private String url;

        public MapStyleItem(Drawable image, String title, String url) {
            this.image = image;
            this.title = title;
            this.url = url;
        }

        public Drawable getImage() {
            return image;
        }
        public String getTitle() {
            return title;
        }
        public String getUrl() {
            return url;
        }
    }
    // endregion
    public interface GetMapLayerCategoriesListener {
        void onMapLayersCategoriesReceived(RealmList<MapLayerCategory> mapCategories);
        void onMapLayersCategoriesFailed();
    }
}
