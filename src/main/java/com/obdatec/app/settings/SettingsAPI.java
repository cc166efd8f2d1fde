/*
 * Sends settings requests through the shared SMTAPI call helper and discards the result.
 */
package com.obdatec.app.settings;

import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

/**
 * Settings requests made without waiting for the answer.
 */
public class SettingsAPI extends SMTAPI {

    /**
     * Asks the server to email a password-reset link; the outcome is not reported.
     */
    public void resetPasswordRequest(String email) {
        // Both callbacks are empty, so success and failure look the same to the caller, and
        // nothing is retried or shown.
        call(getCalls().resetPasswordRequest(email), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
