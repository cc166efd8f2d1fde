/*
 * Static helper that sends the device's current Firebase instance token, with the API's token
 * type, to the server through one shared APIService.
 */
package com.obdatec.app.launcher;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obdatec.app.api.predeprecation.APIService;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class FirebaseSyncRegistrationService {

    private static APIService apiService = new APIService();


    /**
     * Private constructor blocks instances; the static method is the entry point.
     */
    private FirebaseSyncRegistrationService() {}

    static void syncRegistrationToken( Callback<JSONObject> callback ) {

        // The launcher calls this only after checking the token is non-null; enqueue runs the call
        // asynchronously and reports to the given callback.
        Call<JSONObject> tokenCall = apiService.getApi().updateToken( APIService.getTokenType(), FirebaseInstanceId.getInstance().getToken() );
        tokenCall.enqueue( callback );
    }

}
