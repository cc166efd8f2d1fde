package com.obdatec.app.tracking;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obdatec.app.api.predeprecation.APIService;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks to see if the {@link com.google.firebase.iid.FirebaseInstanceId} has changed. If it has this
 * means that the current Firebase InstanceToken has either expired or has been update.
 */
public class SMTFirebaseInstanceIdService extends FirebaseMessagingService {
    /**
     * Handles token refresh by pushing the new token to the app's API.
     */
    private APIService apiService = new APIService();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // The parameter s is not passed on; the sync reads the token from FirebaseInstanceId.
        syncRegistrationToken();
    }

    public void syncRegistrationToken() {
        Call<JSONObject> call = apiService.getApi().updateToken(APIService.getTokenType(),
                FirebaseInstanceId.getInstance().getToken());

        // Both callbacks are empty, so a failed update is not retried or reported.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
}
