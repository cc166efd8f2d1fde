package com.obdatec.app.map.MapMenu;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Listener used to notify the layer menu when the layers and/or categories network calls
 * finish with either a payload of data, or an error
 */
public interface MapLayersListener {

    /**
     * on the event that the layer network call succeeds
     *
     * @param layers retrieved layers from call
     */
    void onMapLayersReceived(ArrayList<MapLayerItem> layers);

    /**
     * on the event that the layer network call fails for any reason
     */
    void onMapLayersFailed();

    /**
     * on the event that the map layers categories network call succeeds
     *
     * @param categories retrieved layer categories from call
     */
    void onMapCategoriesReceived(RealmList<MapLayerCategory> categories);

    /**
     * on the event that the map categories network call fails for any reason
     */
    void onMapCategoriesFailed();

    /**
     * method that any listener can react to
     * when an item in any of the lists in the
     * menu has been selected, and now needs to appear
     * on the map
     *
     * @param mapLayerItem map layer item that has been selected
     */
    void onMapLayerSelected(MapLayerItem mapLayerItem);

    /**
     * when an item in the active layer map has been selected, and it should be removed
     * from the map
     *
     * @param mapLayerItem map layer item that has been removed/deselected
     */
    void onMapLayerDeselected(MapLayerItem mapLayerItem);

    /**
     * Called after a layer has been taken off the active list.
     */
    void onActiveMapLayerRemoved(MapLayerItem mapLayerItem);

    /**
     * Called when the active list has just become empty.
     */
    void onActiveMapLayersEmpty();

    void onLayerAddedToFavorites(MapLayerItem mapLayerItem);

    /**
     * Called after a layer has been removed from favorites.
     */
    void onLayerRemovedFromFavorites(MapLayerItem mapLayerItem);

    /**
     * Called when the favorites list has just become empty.
     */
    void onFavoriteMapLayersEmpty();
}
