/*
 * Runs the two network steps of finishing a password reset through the shared APIService client:
 * checking a reset token, and submitting a new password with that token. Both methods only enqueue
 * their call and report the outcome through ServiceCallback, so they return before the server
 * answers. The callback gets separate signals for success, an expired token, other token errors
 * and password change errors.
 */
package com.obdatec.app.api.predeprecation;

import com.obdatec.app.data.passwordreset.SportsmanReset;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordResetPerformService {
    private static final String TAG = "PasswordResetPerformService";
    private APIService apiService;
    private ServiceCallback serviceCallback;

    public PasswordResetPerformService(APIService apiService, final ServiceCallback serviceCallback) {
        this.apiService = apiService;
        this.serviceCallback = serviceCallback;
    }

    /**
     * Any non-2xx status, including a rejected token, is reported as one generic
     * passwordChangeError.
     */
    public void changePassword(String token, String password) {
        Call<ModelResponse> call = apiService.getApi().resetPasswordSubmit(token,password);
        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<com.obdatec.app.z.mike.data.models.ModelResponse> call, Response<com.obdatec.app.z.mike.data.models.ModelResponse> response) {
                if (response.isSuccessful()) {
                    serviceCallback.passwordChangeSuccess();
                } else {
                    serviceCallback.passwordChangeError(new Throwable("Error requesting password change"));
                }
            }

            @Override
            public void onFailure(Call<com.obdatec.app.z.mike.data.models.ModelResponse> call, Throwable t) {
                serviceCallback.passwordChangeError(t);
            }
        });
    }

    public void retrieveEmail(final String token) {
        Call<SportsmanReset> call = apiService.getApi().checkResetPasswordTokenStatus(token);
        call.enqueue(new Callback<SportsmanReset>() {
            @Override
            public void onResponse(Call<SportsmanReset> call, Response<SportsmanReset> response) {
                if (response.isSuccessful()) {
                    // The whole Response is handed over, so the callback reads the decoded
                    // SportsmanReset itself.
                    serviceCallback.tokenSuccess(response);
                } else {
                    // Status 410 is singled out as an expired token; any other non-2xx status
                    // becomes tokenError.
                    if (response.raw().code() == 410) {
                        serviceCallback.tokenExpired();
                    } else {
                        serviceCallback.tokenError(new Throwable("Error "));
                    }
                }
            }

            @Override
            public void onFailure(Call<SportsmanReset> call, Throwable t) {
                // Network or conversion failures of the token check arrive at passwordChangeError,
                // not at tokenError.
                serviceCallback.passwordChangeError(t);
            }
        });
    }

    public interface ServiceCallback {
        void passwordChangeSuccess();
        void passwordChangeError(Throwable t);
        void tokenSuccess(Response<SportsmanReset> response);
        void tokenError(Throwable t);
        void tokenExpired();
    }

}
