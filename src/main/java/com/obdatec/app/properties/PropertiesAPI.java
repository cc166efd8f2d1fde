/*
 * Wraps the property endpoints of the shared API client: each method builds a request through
 * getCalls() and hands it to the inherited call() with an anonymous SMTAPICallbacks, and most then
 * turn the ModelResponse into a result for the caller's APICallback. Data responses are parsed
 * from response.getData() with a new Gson instance into a response class, while the favorite and
 * information requests pass the raw response on. The one piece of state is the set of location
 * ids, which getPropertiesForSale fills across calls on the same instance so repeated searches
 * deliver only locations not seen before.
 */
package com.obdatec.app.properties;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PropertiesAPI extends SMTAPI {

    private static final String TAG = "PropertiesAPI";
    /**
     * Locations already delivered by this instance, so each page only returns new ones. Entries
     * are never cleared, so a new instance is needed to get a full result set again; a location
     * is known by its object id.
     */
    private int limit;
    // Ids of the locations already delivered, so each page only returns new ones
    private Set<String> locations = new HashSet<String>();

    /**
     * Delivers only the first parsed property, and an empty list is reported as a failure. Because
     * the catch also wraps the caller's onSuccess, an exception thrown from that callback leads to
     * onFailure being called on the same callback as well.
     */
    public void getPropertyDetails(final APICallback<Property> onGetPropertyCallback, String id, boolean pull) {
        call(getCalls().getPropertyDetails(id, pull), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PropertyResponse propertyResponse = new Gson().fromJson(response.getData(), PropertyResponse.class);

                    // A null property list makes size() throw, which the catch below turns into
                    // onFailure.
                    if (propertyResponse.getProperties().size() > 0) {
                        onGetPropertyCallback.onSuccess(propertyResponse.getProperties().get(0));
                    } else {
                        onGetPropertyCallback.onFailure(new Throwable("PropertiesAPI: failed to retrieve propertyDetails"));
                    }

                }catch (Throwable e){
                    onGetPropertyCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                onGetPropertyCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Same flow as getPropertyDetails; only the request differs: the id argument is sent to the
     * slug lookup, and the first property found is delivered.
     */
    public void getPropertyDetailsWithSlug(final APICallback<Property> onGetPropertyCallback, String id, boolean pull) {
        call(getCalls().getPropertyDetailsWithSlug(id, pull), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PropertyResponse propertyResponse = new Gson().fromJson(response.getData(), PropertyResponse.class);

                    if (propertyResponse.getProperties().size() > 0) {
                        onGetPropertyCallback.onSuccess(propertyResponse.getProperties().get(0));
                    } else {
                        onGetPropertyCallback.onFailure(new Throwable("PropertiesAPI: failed to retrieve propertyDetails"));
                    }

                }catch (Throwable e){
                    onGetPropertyCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                onGetPropertyCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Any throwable during parsing, and a network failure, are passed to the caller's onFailure.
     */
    public void getRecommendedProperties(final APICallback<Object> onGetRecommendedPropertiesCallback, String id, int base, boolean pull, boolean recommend) {
        // Unlike the detail lookups, the whole parsed list is delivered, and an empty list still
        // counts as a failure.
        call(getCalls().getRecommendedProperties(id, base, pull, recommend), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    RecommendedPropertyResponse propertyResponse = new Gson().fromJson(response.getData(), RecommendedPropertyResponse.class);

                    if (propertyResponse.getProperties().size() > 0) {
                        onGetRecommendedPropertiesCallback.onSuccess(propertyResponse.getProperties());
                    } else {
                        onGetRecommendedPropertiesCallback.onFailure(new Throwable("PropertiesAPI: failed to retrieve recommended properties"));
                    }

                }catch (Throwable e){
                    Log.e(TAG, "failed: "+e );
                    onGetRecommendedPropertiesCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.i(TAG, "onFailure: getRecommendedProperties");
                onGetRecommendedPropertiesCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Sends the id to the favorites endpoint and passes the raw ModelResponse to the caller
     * without parsing it.
     */
    public void postPropertyToFavorites(final APICallback<Object> onPostFavoritePropertiesCallback, String id) {
        call(getCalls().postPropertyToFavorites(id), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {

                Log.i(TAG, "onSuccess: "+response.toString());
                // The caller is notified before the analytics event, so an exception thrown by the
                // callback stops the property_add_favorite event from being sent.
                onPostFavoritePropertiesCallback.onSuccess((response));

                //log EVENT
                EventBuilder.createAnalyticsEvent("property_add_favorite")
                        .addParameter("property_id", id)
                        .sendEvent();


            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.i(TAG, "onFailure: "+throwable.getLocalizedMessage());
                onPostFavoritePropertiesCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Mirror of postPropertyToFavorites, but no analytics event is sent on success.
     */
    public void deletePropertyFromFavorites(final APICallback<Object> onDeleteFavoritePropertiesCallback, String id) {
        call(getCalls().deletePropertyFromFavorites(id), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i(TAG, "onSuccess: "+response.toString());
                onDeleteFavoritePropertiesCallback.onSuccess((response));
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.i(TAG, "onFailure: "+throwable.getMessage());
                onDeleteFavoritePropertiesCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Repeated calls on one instance act as paging by exclusion: each success passes on only
     * locations whose object id was not seen in any earlier response. For example, if the first
     * response holds ids A and B and the second holds A and C, the second call delivers only C.
     */
    public void getPropertiesForSale(final APICallback<ArrayList<LocationModel>> getPropertiesForSaleCallback, double latitude, double longitude, int radius, boolean include_sold, boolean details, int page) {
        call(getCalls().getPropertiesForSale(latitude, longitude, radius, include_sold, details, 10), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {

                // This parse is outside any try, so a malformed payload throws out of onSuccess
                // instead of reaching the callback's onFailure.
                PropertiesForSaleResponse propertiesForSaleResponse = new Gson().fromJson(response.getData(), PropertiesForSaleResponse.class);

                ArrayList<LocationModel> returningLocations = new ArrayList<>();

                // A missing or empty locations list is not a failure: the caller gets an empty
                // list through onSuccess.
                if(propertiesForSaleResponse.getLocations() != null && propertiesForSaleResponse.getLocations().size() > 0) {
                    for (LocationModel location : propertiesForSaleResponse.getLocations()) {
                        // Adding to a set only grows it for an id not already present, so
                        // comparing sizes tells new ids from repeated ones. This also drops a
                        // duplicate within the same response, and since a HashSet holds one null,
                        // only the first location with a null id gets through.
                        int currentSize = locations.size();
                        locations.add(location.getObjectId());
                        if (locations.size() > currentSize) {
                            returningLocations.add(location);
                        }
                    }
                }
                getPropertiesForSaleCallback.onSuccess(returningLocations);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getPropertiesForSaleCallback.onFailure(throwable);
                Log.d(TAG, "onFailure: " + throwable.getLocalizedMessage());

            }
        });
    }

    /**
     * Asks for favorites with the fixed arguments true, 10000 and true, passing only details from
     * the caller. An account with no favorites gets onFailure with a message, not an empty list,
     * so an empty result never reaches onSuccess.
     */
    public void getFavoriteProperties(final APICallback<ArrayList<RecommendedProperty>> listener, boolean details) {
        call(getCalls().getFavoriteProperties(true, 10000, true, details), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    RecommendedPropertyResponse propertyResponse = new Gson().fromJson(response.getData(), RecommendedPropertyResponse.class);

                    if (propertyResponse.getProperties().size() > 0) {
                        listener.onSuccess(propertyResponse.getProperties());
                    } else {
                        listener.onFailure(new Throwable("PropertiesAPI: failed to retrieve favorite properties"));
                    }

                }catch (Throwable e){
                    listener.onFailure(e);
                    Log.e(TAG, "failed: "+e );
                }
            }

            // Network failures are logged and passed to the listener.
            @Override
            public void onFailure(Throwable throwable) {
                Log.i(TAG, "onFailure: getFavoriteProperties");
                listener.onFailure(throwable);
            }
        });
    }

    /**
     * An empty phone number is sent as "0", while a null one makes isEmpty throw before any
     * request is made. The last argument is always "email".
     */
    public void postRequestPropertyInformation(final APICallback<Object> onPostRequestInfoCallback, String id, String name, String phoneNumber, String message, String request_type) {
        if(phoneNumber.isEmpty()) {
            phoneNumber = "0";
        }
        call(getCalls().postRequestPropertyInformation(id, name, phoneNumber, message, request_type, "email"), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                onPostRequestInfoCallback.onSuccess((response));
            }

            @Override
            public void onFailure(Throwable throwable) {
                onPostRequestInfoCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Fire-and-forget: there is no caller callback, the outcome is only logged, and "phone" is
     * always sent as the last argument.
     */
    public void postPhoneCallAttempted(String id, String agent_id, String phone) {
        call(getCalls().postPhoneCallAttempted(id, agent_id, phone, "phone"), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.d(TAG, "onSuccess: call posted successfully");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d(TAG, "onFailure: call post failed");
            }
        });
    }

}
