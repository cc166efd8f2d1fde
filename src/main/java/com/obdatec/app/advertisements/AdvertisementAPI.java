/*
 * Reports ad impressions and clicks to the backend through the shared SMTAPI call helper, passing
 * the ad id as a String.
 */
package com.obdatec.app.advertisements;

import android.util.Log;

import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

public class AdvertisementAPI extends SMTAPI {

    private static final String TAG = "AdvertisementAPI";

    /**
     * Results are only logged: neither callback touches Advertisement.impressionPosted or retries,
     * so a failed post leaves nothing behind but the log line.
     */
    public void postImpression(String adID) {
        call(getCalls().postAdImpression(adID), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i(TAG, "onSuccess: impression posted");
            }

            @Override
            public void onFailure(Throwable error) {
                Log.i(TAG, "onFailure: impression failed");
            }
        });
    }

    /**
     * Follows the same flow as postImpression, but uses the click endpoint.
     */
    public void postClick(String adID) {
        call(getCalls().postAdClick(adID), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i(TAG, "onSuccess: click posted");
            }

            @Override
            public void onFailure(Throwable error) {
                Log.i(TAG, "onFailure: click failed");
            }
        });
    }

}
