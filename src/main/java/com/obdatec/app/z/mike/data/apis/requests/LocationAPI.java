/*
 * Requests map locations from the server and delivers them through one listener held in a field,
 * not passed per call. Two entry points fix most query parameters for zoomed-in and zoomed-out map
 * views, while getLocation exposes all of them. All three decode the data into LocationResponse
 * and merge its addresses ahead of its locations. setOnGetLocationCallbacks must be called before
 * any request, because every success and failure path calls the stored listener directly.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.location.LocationResponse;

import java.util.List;

public class LocationAPI extends SMTAPI {
    private static final String TAG = "LocationAPI";

    /**
     * Caps passed as the final limit argument of getLocation: the zoomed-out view asks for up to
     * 200 results, the zoomed-in view up to 40.
     */
    private static final int MAP_LOCATION_LIMIT_ZOOMED_OUT = 200;
    private static final int MAP_LOCATION_LIMIT_ZOOMED_IN = 40;

    /**
     * Single shared listener, read when each response arrives. A later setOnGetLocationCallbacks
     * replaces it, so responses still pending are delivered to the newest listener.
     */
    private OnGetLocationCallbacks mOnGetLocationCallbacks;

    /**
     * Success receives the merged list. Failure receives the network error or any throwable from
     * decoding or from the success handler itself.
     */
    public interface OnGetLocationCallbacks {
        void onGetLocationSuccess(List<LocationModel> locations);
        void onGetLocationFailure(Throwable t);
    }

    public void setOnGetLocationCallbacks(OnGetLocationCallbacks onGetLocationCallbacks) {
        mOnGetLocationCallbacks = onGetLocationCallbacks;
    }

    /**
     * Sends the map center with radius true, markerLimit in the distance slot and forStores in the
     * type slot, and caps results at 40.
     */
    public void getMapLocationsZoomedIn(LatLng center, boolean forStores, int markerLimit) {

        call(getCalls().getLocation(
                null,
                center.getLatitude(),
                center.getLongitude(),
                markerLimit,
                true,
                null,
                null,
                forStores,
                null,
                null,
                MAP_LOCATION_LIMIT_ZOOMED_IN), new SMTAPICallbacks() {

            @Override
            public void onSuccess(ModelResponse response) {

                // As in getLocation, a parse error is routed to onGetLocationFailure.
                try {
                    LocationResponse locationResponse = new Gson().fromJson(response.getData(), LocationResponse.class);

                    List<LocationModel> locations = locationResponse.getLocations();
                    // Addresses are inserted at index 0, ahead of the locations. Example:
                    // locations [A, B] and addresses [X] give [X, A, B]. The list returned by
                    // getLocations is modified in place.
                    if (!locationResponse.getAddresses().isEmpty()) {
                        locations.addAll(0, locationResponse.getAddresses());
                    }

                    mOnGetLocationCallbacks.onGetLocationSuccess(locations);
                } catch (Throwable t) {
                    mOnGetLocationCallbacks.onGetLocationFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mOnGetLocationCallbacks.onGetLocationFailure(t);
            }
        });
    }

    /**
     * Zoomed-out variant: only the center and radius true are sent, with no distance or type
     * filter, and up to 200 results.
     */
    public void getMapLocationsZoomedOut(LatLng center) {

        call(getCalls().getLocation(
                null,
                center.getLatitude(),
                center.getLongitude(),
                null,
                true,
                null,
                null,
                null,
                null,
                null,
                MAP_LOCATION_LIMIT_ZOOMED_OUT), new SMTAPICallbacks() {

            @Override
            public void onSuccess(ModelResponse response) {

                try {
                    LocationResponse locationResponse = new Gson().fromJson(response.getData(), LocationResponse.class);

                    List<LocationModel> locations = locationResponse.getLocations();
                    if (!locationResponse.getAddresses().isEmpty()) {
                        locations.addAll(0, locationResponse.getAddresses());
                    }

                    mOnGetLocationCallbacks.onGetLocationSuccess(locations);
                } catch (Throwable t) {
                    mOnGetLocationCallbacks.onGetLocationFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mOnGetLocationCallbacks.onGetLocationFailure(t);
            }
        });
    }

    /**
     * Forwards every query parameter as given, and any of the boxed arguments may be null. Results
     * go to the same stored listener as the map methods.
     */
    public void getLocation(String query, Double latitude, Double longitude, Integer distance, Boolean radius, Boolean level, Boolean attributes, Boolean type, Boolean userOnly, Integer page, Integer limit) {

        call(getCalls().getLocation(query, latitude, longitude, distance, radius, level, attributes, type, userOnly, page, limit), new SMTAPICallbacks() {

            @Override
            public void onSuccess(ModelResponse response) {

                try {
                    LocationResponse locationResponse = new Gson().fromJson(response.getData(), LocationResponse.class);

                    List<LocationModel> locations = locationResponse.getLocations();
                    if (!locationResponse.getAddresses().isEmpty()) {
                        locations.addAll(0, locationResponse.getAddresses());
                    }

                    mOnGetLocationCallbacks.onGetLocationSuccess(locations);
                } catch (Throwable t) {
                    mOnGetLocationCallbacks.onGetLocationFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mOnGetLocationCallbacks.onGetLocationFailure(t);
            }
        });
    }
}
