/*
 * Sends pin and wind-preference requests to the backend and hands each result back through the
 * listener interfaces declared at the end of the class. Callers get the one shared instance from
 * getPinAPI and register listeners with the setters before calling a request method, because each
 * response handler reads the listener field when the reply arrives, not when the request is made.
 * Some requests are enqueued on a separate SMTAPI instance and kept in the call field so
 * cancelCall can stop the latest one. Others go through the inherited call helper. Replies carry a
 * JSON data payload that Gson turns into model objects.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.data.maps.post.IdealWind;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.map.OnPinSharedListener;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.map.IdealWindDirectionResponse;
import com.obdatec.app.z.mike.data.models.map.PinResponse;
import com.obdatec.app.z.mike.data.models.map.PinTypeResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends SMTAPI for its call helper and getCalls. It also keeps its own SMTAPI in api for the
 * requests it enqueues directly.
 */
public class sPinAPI extends SMTAPI {

    /**
     * Each listener slot holds one receiver. A later setter call replaces the earlier one, and
     * handlers use whatever is set when the response comes back.
     */
    private OnPostPinCallbacks onPostPinCallbacks;
    /**
     * Holds the most recent request from the methods that enqueue directly. Each of them
     * overwrites it, and cancelCall reads it.
     */
    private Call<ModelResponse> call;
    private SMTAPI api;
    private static final String TAG = "PinAPI";
    /**
     * Default receiver for wind posting, wind comparison and direction results.
     */
    private IdealWindDirectionsDelegate windDirectionsDelegate;
    /**
     * When non-null, receives direction results in place of windDirectionsDelegate; see
     * getIdealWindDirections.
     */
    private IdealWindDirectionsReceivedDelegate windReceivedDelegate;
    private OnDeletePinCallbacks onDeletePinCallbacks;
    private OnPinSharedListener pinSharedListener;
    private OnPinTypesReceivedCallbacks pinTypesCallbacks;

    private sPinAPI() {
        api = new SMTAPI();
    }

    /**
     * Lazily created shared instance. The constructor is private, so getPinAPI is the only way to
     * obtain one.
     */
    private static sPinAPI sPinAPI;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so listeners set
     * by one caller stay in place for the next.
     */
    public static sPinAPI getPinAPI() {
        if (sPinAPI == null)
            sPinAPI = new sPinAPI();
        return sPinAPI;
    }



    public void setOnPostPinListener(OnPostPinCallbacks callbacks) {
        this.onPostPinCallbacks = callbacks;
    }

    public void setOnDeletePinCallbacks(OnDeletePinCallbacks deletePinCallbacks) {
        this.onDeletePinCallbacks = deletePinCallbacks;
    }

    public void setPinSharedListener(OnPinSharedListener pinSharedListener) {
        this.pinSharedListener = pinSharedListener;
    }

    public void setIdealWindDirectionsDelegate(IdealWindDirectionsDelegate delegate) {
        windDirectionsDelegate = delegate;
    }

    public void setIdealWindReceivedDelegate(IdealWindDirectionsReceivedDelegate delegate) {
        windReceivedDelegate = delegate;
    }

    /**
     * Clears the override so direction results go back to windDirectionsDelegate.
     */
    public void removeIdealWindReceivedDelegate() {
        windReceivedDelegate = null;
    }

    public void setPinTypesCallbacks(OnPinTypesReceivedCallbacks callbacks) {
        pinTypesCallbacks = callbacks;
    }

    /**
     * Unpacks the model. The object id is sent only when the location is a user pin; otherwise
     * null goes in its place.
     */
    public void postPin(LocationModel pin) {
        postPin(
                pin.getName(),
                pin.getLatitude(),
                pin.getLongitude(),
                pin.isUserPin() ? pin.getObjectId() : null,
                pin.getPinType().getUserPinTypeID()
        );
    }

    /**
     * Enqueues the request asynchronously and stores it in call so cancelCall can stop it.
     */
    public void postPin(String name, Double lat, Double lng, String object_id, String typeID) {
        call = api
                .getCalls()
                .postPin(
                        name,
                        lat,
                        lng,
                        object_id,
                        typeID
                );

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                // With no listener registered, the reply is dropped without parsing.
                if (onPostPinCallbacks == null)
                    return;
                // Any failure while parsing is caught and reported as onPostPinFailure. Examples
                // are a null body on an error response, or a missing user_pin member, which makes
                // the parsed pin null.
                try {
                    Gson gson = new Gson();

                    JsonObject data = gson.fromJson(response.body().getData(), JsonObject.class);

                    LocationModel pin = gson.fromJson(data.get("user_pin"), LocationModel.class);
                    // Tags the parsed pin as a user pin before it reaches the listener.
                    pin.setObjectType("user_pin");
                    Log.i(TAG, "onResponse: success");

                    onPostPinCallbacks.onPostPinSuccess(pin);
                } catch (Throwable e) {
                    Log.i(TAG, "onResponse: failed");
                    onPostPinCallbacks.onPostPinFailure();
                }
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                // Called for network or conversion failures. The null check matches the one in
                // onResponse.
                if (onPostPinCallbacks != null) {
                    Log.i(TAG, "onResponse: failed");

                    onPostPinCallbacks.onPostPinFailure();
                }
            }
        });
    }

    /**
     * Unlike postPin, this sends the object id whether or not the location is a user pin.
     */
    public void postPinToPinGroup(LocationModel locationModel, String group_id) {
        postPinToPinGroup(
                locationModel.getName(),
                locationModel.getLatitude(),
                locationModel.getLongitude(),
                locationModel.getObjectId(),
                locationModel.getPinType().getUserPinTypeID(),
                group_id
        );
    }

    /**
     * Handles the response the same way as postPin and reports to the same onPostPinCallbacks
     * listener, but without logging.
     */
    public void postPinToPinGroup(String name, Double lat, Double lng, String object_id, String typeID, String group_id) {
        call = api
                .getCalls()
                .postPinToPinGroup(
                        name,
                        lat,
                        lng,
                        object_id,
                        typeID,
                        group_id
                );

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                if (onPostPinCallbacks == null)
                    return;
                try {
                    Gson gson = new Gson();

                    JsonObject data = gson.fromJson(response.body().getData(), JsonObject.class);

                    LocationModel pin = gson.fromJson(data.get("user_pin"), LocationModel.class);
                    pin.setObjectType("user_pin");

                    onPostPinCallbacks.onPostPinSuccess(pin);
                } catch (Throwable e) {
                    onPostPinCallbacks.onPostPinFailure();
                }
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                if (onPostPinCallbacks != null)
                    onPostPinCallbacks.onPostPinFailure();
            }
        });
    }

    /**
     * Removes the pin identified by its object id.
     */
    public void deletePin(LocationModel pin) {
        call = api.getCalls().deletePin(pin.getObjectId());
        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                // Success here only means the server answered; the status code and body are not
                // inspected.
                onDeletePinCallbacks.onDeletePinSuccess();
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                onDeletePinCallbacks.onDeletePinFailure();
            }
        });
    }

    /**
     * Cancels whichever request the enqueuing methods stored last, then tells the post-pin
     * listener it was cancelled. If no request has been stored yet, it does nothing.
     */
    @Override
    public void cancelCall() {
        if (call != null) {
            call.cancel();
            onPostPinCallbacks.onPostPinCanceled();
        }
    }

    /**
     * Fetches one pin by id through the inherited call helper and passes it to pinSharedListener
     * as a user-pin LocationModel.
     */
    public void getDeeplinkedLocation(String id) {
        Log.i(TAG, "getDeeplinkedLocation: called");
        call(getCalls().getPin(id),
                new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response) {

                        Log.i(TAG, "getDeeplinkedLocation: onSuccess");
                        Gson gson = new Gson();

                        PinResponse pinResponse = gson.fromJson(response.getData(), PinResponse.class);

                        // An empty pin list reports nothing. When several pins come back, only the
                        // first is used.
                        if(pinResponse.getPins().size() > 0) {

                            Pin pin = (Pin) pinResponse.getPins().get(0);

                            // Builds a user pin from the fetched coordinates and type id, then
                            // copies the name across.
                            LocationModel loc = LocationModel.createUserPin(
                                    pin.getLatLng(),
                                    pin.getPinType().getUserPinTypeID()
                            );
                            loc.setName(pin.getName());

                            pinSharedListener.onPinShared(loc);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure is only logged; pinSharedListener is not notified.
                        Log.i(TAG, "getDeeplinkedLocation: onFailure");
                    }
                });
    }

    /**
     * Loads the available pin types and passes the parsed list to pinTypesCallbacks.
     */
    public void getPinTypes() {
        call(getCalls().getPinTypes(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {

                Gson gson = new Gson();

                PinTypeResponse pinTypeResponse
                        = gson.fromJson(response.getData(), PinTypeResponse.class);

                pinTypesCallbacks.onPinTypeReceived(pinTypeResponse.getPinsTypes());
            }

            @Override
            public void onFailure(Throwable t) {
                // Failure is only logged here.
                Log.i(TAG, "onFailure: ");
            }
        });
    }

    /**
     * Posts a pin received through sharing with the object id always set to null, so it is sent
     * without an existing id.
     */
    public void postSharedPin(LocationModel pin) {
        call = api
                .getCalls()
                .postPin(
                        pin.getName(),
                        pin.getLatitude(),
                        pin.getLongitude(),
                        null,
                        pin.getPinType().getUserPinTypeID()
                );

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                // Retrofit leaves the body null for unsuccessful responses. That case is reported
                // as an upload failure before any parsing is attempted.
                if (response.body() == null) {
                    pinSharedListener.onSharedPinUploadFailure();
                    return;
                }

                Gson gson = new Gson();

                JsonObject data = gson.fromJson(response.body().getData(), JsonObject.class);

                // Parses the returned user_pin and tags it as in postPin. The listener is then
                // notified with no arguments.
                LocationModel pin = gson.fromJson(data.get("user_pin"), LocationModel.class);
                pin.setObjectType("user_pin");
                pinSharedListener.onSharedPinUploaded();
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) { pinSharedListener.onSharedPinUploadFailure(); }
        });
    }

    /**
     * Serializes the direction list to a JSON string and sends it with the user pin id in a single
     * request.
     */
    public void postIdealWind(IdealWind wind) {

        Gson gson = new Gson();
        String json = gson.toJson(wind.idealWindDirections);

        call = api
                .getCalls()
                .postIdealWind(
                        wind.getUserPinId(),
                        json
                );

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                // Any HTTP response counts as posted; the body is not read.
                windDirectionsDelegate.onIdealWindPosted();
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                Log.d(TAG, "postIdealWind onFailure: "+ t.getLocalizedMessage());
                windDirectionsDelegate.onPostIdealWindFailed();
            }
        });
    }

    /**
     * Sends the location's object id together with its current type id, so the caller must set the
     * new type on the location before calling.
     */
    public void postUpdatedType(LocationModel location) {
        call = api.getCalls().postUpdatedPinType(
                location.getObjectId(),
                location.getPinType().getUserPinTypeID()
        );

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                Log.d(TAG, "postUpdatedType onSuccess ");
                // Returns the same object that was passed in, not a parsed reply.
                pinTypesCallbacks.onPinTypeChanged(location);
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                Log.d(TAG, "postUpdatedType onFailure: "+ t.getLocalizedMessage());
                pinTypesCallbacks.onPinTypeChangeFailed();
            }
        });
    }


    /**
     * Fetches the stored directions for the given user pin id.
     */
    public void getIdealWindDirections(long user_pin) {
        call(getCalls().getIdealWindDirections(user_pin), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {

                Gson gson = new Gson();

                IdealWindDirectionResponse res =
                        gson.fromJson(response.getData(), IdealWindDirectionResponse.class);

                // Routes the result to windReceivedDelegate when one is set, otherwise to
                // windDirectionsDelegate. Failures in onFailure follow the same choice.
                if (windReceivedDelegate != null)
                    windReceivedDelegate.onIdealWindDirectionsReceived(res.getDirections());
                else
                    windDirectionsDelegate.onIdealWindDirectionsReceived(res.getDirections());
            }

            @Override
            public void onFailure(Throwable t) {
                if (windReceivedDelegate != null)
                    windReceivedDelegate.onIdealWindDirectionsFailed();
                else
                    windDirectionsDelegate.onIdealWindDirectionsFailed();
            }
        });
    }

    /**
     * Asks the server to compare wind for the given dates, which are sent as one JSON array
     * string.
     */
    public void getWindComparison(ArrayList<String> dates) {

        Gson gson = new Gson();
        String json = gson.toJson(dates);

        call(getCalls().getWindComparison(json), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i(TAG, "onSuccess: ");
                Gson gson = new Gson();

                ForecastModel f = gson.fromJson(response.getData(), ForecastModel.class);

                // Stores the forecast in the sWindComparison singleton instead of passing it on.
                // Receivers of onWindCompared must read it from there.
                sWindComparison.getWindComparison().setForecast(f);

                windDirectionsDelegate.onWindCompared();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "onFailure: ");
                windDirectionsDelegate.onWindCompareFailure();
            }
        });
    }

    /**
     * Results of postPin and postPinToPinGroup; onPostPinCanceled is triggered by cancelCall.
     */
    public interface OnPostPinCallbacks {
        void onPostPinSuccess(LocationModel location);

        void onPostPinFailure();

        void onPostPinCanceled();
    }

    /**
     * Results of deletePin.
     */
    public interface OnDeletePinCallbacks {
        void onDeletePinSuccess();

        void onDeletePinFailure();
    }

    /**
     * Receives results of postIdealWind and getWindComparison, and of getIdealWindDirections when
     * no received-delegate is set.
     */
    public interface IdealWindDirectionsDelegate {
        void onIdealWindPosted();

        void onPostIdealWindFailed();

        void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> directions);

        void onIdealWindDirectionsFailed();

        void onWindCompared();

        void onWindCompareFailure();
    }

    /**
     * Narrower receiver for direction results only, registered with setIdealWindReceivedDelegate
     * and taking priority while set.
     */
    public interface IdealWindDirectionsReceivedDelegate {
        void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> directions);

        void onIdealWindDirectionsFailed();
    }


    /**
     * Results of getPinTypes and postUpdatedType.
     */
    public interface OnPinTypesReceivedCallbacks {
        void onPinTypeChanged(LocationModel location);

        void onPinTypeChangeFailed();

        void onPinTypeReceived(ArrayList<PinType> pinTypes);

        void onPinTypeFailure();
    }
}
