/*
 * Asks the server whether an app update exists and passes the decoded Update, or the error, to the
 * listener given at construction.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdatec.app.data.update.Update;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

public class UpdateAPI extends SMTAPI {

    private OnGetUpdateCallbacks callbacks;

    public UpdateAPI(OnGetUpdateCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface OnGetUpdateCallbacks {
        void onSuccess(Update update);
        void onFailure(Throwable throwable);
    }

    public void checkForUpdate() {
        call(getCalls().getUpdate(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
            try {
                Gson gson = new Gson();
                // Parsing takes two steps: the data becomes a JsonObject, then only its update
                // member is mapped. If that member is absent, get returns null, Gson maps null to
                // null, and onSuccess receives null.
                JsonObject jsonObject = gson.fromJson(response.getData(), JsonObject.class);
                Update update = gson.fromJson(jsonObject.get("update"), Update.class);
                callbacks.onSuccess(update);
            } catch (Throwable t) {
                callbacks.onFailure(t);
            }
            }

            @Override
            public void onFailure(Throwable e) {
                callbacks.onFailure(e);
            }
        });
    }



}
