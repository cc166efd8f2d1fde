/*
 * Requests a page of species from the server using the given filter, sort and paging arguments.
 * The decoded list, or the error, goes to the listener registered with setOnGetSpeciesCallbacks.
 * That listener must be set before getSpecies is called, because both handlers use it without a
 * null check.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesResponse;

import java.util.List;

public class SpeciesAPI extends SMTAPI {

    private OnGetSpeciesCallbacks mOnGetSpeciesCallbacks;

    public void setOnGetSpeciesCallbacks(OnGetSpeciesCallbacks callback) {
        this.mOnGetSpeciesCallbacks = callback;
    }

    public interface OnGetSpeciesCallbacks {
        void onGetSpeciesSuccess(List<SpeciesModel> speciesResponses);
        void onGetSpeciesFailure(Throwable throwable);
    }


    /**
     * Each argument is passed unchanged, in this order, to the request built by getCalls; none of
     * them is checked or defaulted here.
     */
    public void getSpecies(String filter,
                           String orderBy,
                           String orderDirection,
                           Boolean isDeleted,
                           Integer page,
                           Boolean hidden,
                           Boolean isResident,
                           Integer perPage,
                           Integer state_id) {

        Log.i("SpeciesAPI", "getSpecies: called");
        call(getCalls().getSpecies(filter, orderBy, orderDirection, isDeleted, page, hidden, isResident, perPage, state_id), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
               try {
                   Gson gson = new Gson();
                   // Any throwable from decoding or from reading the species list, such as a null
                   // parse result, is routed to onGetSpeciesFailure instead of escaping the
                   // callback.
                   SpeciesResponse speciesResponse = gson.fromJson(response.getData(), SpeciesResponse.class);
                   List<SpeciesModel> modelList = speciesResponse.getSpecies();
                   mOnGetSpeciesCallbacks.onGetSpeciesSuccess(modelList);
               } catch (Throwable t) {
                   mOnGetSpeciesCallbacks.onGetSpeciesFailure(t);
               }
            }

            @Override
            public void onFailure(Throwable t) {
                mOnGetSpeciesCallbacks.onGetSpeciesFailure(t);
            }
        });

    }

}
