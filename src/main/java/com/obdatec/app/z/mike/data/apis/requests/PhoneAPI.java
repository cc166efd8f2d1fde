/*
 * Looks up phone records through an external HTTP service using its own Retrofit client, separate
 * from the SMTAPI classes. The constructor builds the client with a Gson converter and keeps the
 * caller's Retrofit Callback. Each searchPhoneRecord enqueues an asynchronous GET, and its decoded
 * DataFinderResponse or error goes straight to that callback with no parsing or error handling
 * here.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.obdatec.app.z.mike.data.models.DataFinderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PhoneAPI {

    private static final String PHONE_URL = "https://api.datafinder.com/";

    private Callback<DataFinderResponse> delegate;
    private DataFinderCalls mCalls;

    /**
     * Each instance builds its own Retrofit client, and the base URL is first passed through
     * ServerSetting.url.
     */
    public PhoneAPI(Callback<DataFinderResponse> delegate) {
        Log.d("PhoneAPI", "PhoneAPI: creating PhoneAPI object");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.obdatec.app.api.ServerSetting.url(PHONE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.delegate = delegate;
        mCalls = retrofit.create(DataFinderCalls.class);
        Log.d("PhoneAPI", "PhoneAPI: created PhoneAPI object");
    }

    /**
     * enqueue returns at once, so the result arrives later on the delegate. The record is matched
     * on name and address fields sent as query parameters.
     */
    public void searchPhoneRecord(String firstName, String lastName, String fullAddress, String city, String state, String zip) {
        Log.d("PhoneAPI", "searchPhoneRecord: searching Phone Records");
        mCalls.getPhoneNumber(firstName, lastName, fullAddress, city, state, zip).enqueue(delegate);
        Log.d("PhoneAPI", "searchPhoneRecord: call enqueued");
    }

    /**
     * Retrofit generates the implementation. Each argument becomes the named query parameter and
     * is appended after the fixed ones in the path.
     */
    public interface DataFinderCalls {
        @GET("qdf.php?service=phone&k2=YOUR_API_KEY")
        Call<DataFinderResponse> getPhoneNumber(@Query("d_first") String firstName,
                                                @Query("d_last") String lastName,
                                                @Query("d_fulladdr") String fullAddress,
                                                @Query("d_city") String city,
                                                @Query("d_state") String state,
                                                @Query("d_zip") String zip);
    }

}
