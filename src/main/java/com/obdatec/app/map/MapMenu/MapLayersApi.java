package com.obdatec.app.map.MapMenu;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import javax.annotation.Nullable;

/**
 * Calls pertaining to the map layers menu
 */
public class MapLayersApi extends SMTAPI {

    /**
     * Log tag for the update calls below.
     */
    private static final String TAG = "MapLayersAPI";

    /**
     * Requests the categories of map layers available from the API
     *
     * @param mapLayersListener listener to notify the menu when the network call finishes returning
     */
    public void getAvailableMapCategories(@Nullable final MapLayersListener mapLayersListener) {
        // The categories are passed on only when the parsed response holds a non-null list; a
        // success with no list notifies neither callback.
        call(getCalls().getAvailableMapCategories(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Parse out response to get category data
                MapCategoriesResponse mapCategoriesResponse = new Gson().fromJson(response.getData(), MapCategoriesResponse.class);

                if (mapCategoriesResponse.getMapCategories() != null) {
                    if (mapLayersListener != null)
                        mapLayersListener.onMapCategoriesReceived(mapCategoriesResponse.getMapCategories());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                if (mapLayersListener != null)
                    mapLayersListener.onMapCategoriesFailed();
            }
        });
    }

    /**
     * Same request as the overload above, reporting to the sMapMenu categories listener instead of
     * a MapLayersListener.
     */
    public void getAvailableMapCategories(@Nullable final sMapMenu.GetMapLayerCategoriesListener mapLayerCategoriesListener) {
        call(getCalls().getAvailableMapCategories(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Parse out response to get category data
                MapCategoriesResponse mapCategoriesResponse = new Gson().fromJson(response.getData(), MapCategoriesResponse.class);

                if (mapCategoriesResponse.getMapCategories() != null) {
                    if (mapLayerCategoriesListener != null)
                        mapLayerCategoriesListener.onMapLayersCategoriesReceived(mapCategoriesResponse.getMapCategories());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                if (mapLayerCategoriesListener != null)
                    mapLayerCategoriesListener.onMapLayersCategoriesFailed();
            }
        });
    }

    /**
     * Makes call to API to update a layer's settings.
     *
     * @param layerId layer id
     * @param isOn whether layer is on or not
     * @param isFavorite whether layer is favorite or not
     * @param managed whether layer is managed or not
     */
    public void updateMapLayerSettings(int layerId, boolean isOn, boolean isFavorite, boolean managed) {
        // Fire and forget: the outcome is only logged, so callers get no notice of success or
        // failure and local state is not rolled back.
        call(getCalls().updateMapLayerSettings(layerId, isOn, isFavorite, managed), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i(TAG, "onSuccess: LAYER UPDATED");
            }

            @Override
            public void onFailure(Throwable e) {
                Log.i(TAG, "onFailure: LAYER UPDATE FAILED");
            }
        });
    }
}
