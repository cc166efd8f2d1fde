/*
 * Fetches the licenses and regulations for one region and turns the raw response into a list of
 * categories for the caller. The response data is parsed with Gson into RegulationResponse, and
 * any error in the request or in parsing reaches the caller's onFailure.
 */
package com.obdatec.app.profile;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import java.util.List;

public class LicensesAPI extends SMTAPI {

    public void getLicensesAndRegulations(final APICallback<List<RegulationCategory>> callback, String regionId) {
        call(getCalls().getLicensesAndRegulations(regionId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    RegulationResponse regulationResponse = new Gson().fromJson(response.getData(), RegulationResponse.class);
                    callback.onSuccess(regulationResponse.getCategories());
                }catch (Throwable t){
                    callback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
