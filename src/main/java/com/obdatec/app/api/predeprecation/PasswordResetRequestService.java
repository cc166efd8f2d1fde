/*
 * Sends a password reset request for an email through the shared APIService client and reports
 * success or failure asynchronously through ServiceCallback; no response body is read.
 */
package com.obdatec.app.api.predeprecation;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordResetRequestService {
    private static final String TAG = "PasswordResetRequestService";
    private APIService apiService;
    private ServiceCallback serviceCallback;

    public PasswordResetRequestService(APIService apiService, ServiceCallback serviceCallback) {
        this.apiService = apiService;
        this.serviceCallback = serviceCallback;
    }

    public void resetPasswordRequest(String email) {
        Call<JSONObject> passwordResetRequest = apiService.getApi().resetPasswordRequest(email);
        passwordResetRequest.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<org.json.JSONObject> call, Response<org.json.JSONObject> response) {
                // Success means only a 2xx status; the body, declared as JSONObject, is ignored.
                if (response.raw().isSuccessful()) {
                    serviceCallback.passwordResetRequestSuccess();
                } else {
                    serviceCallback.passwordResetRequestError(new Throwable("Error creating log"));
                }
            }
            @Override
            public void onFailure(Call<org.json.JSONObject> call, Throwable t) {
                // Network or conversion failures pass their own Throwable through, while HTTP
                // error statuses get a newly made one.
                serviceCallback.passwordResetRequestError(t);
            }
        });
    }

    public interface ServiceCallback {
        void passwordResetRequestSuccess();
        void passwordResetRequestError(Throwable t);
    }

}
