/*
 * Asks a checkout service to prepare a cart and returns the checkout URL it replies with. A
 * Retrofit client with Gson conversion is built once for each instance, with its base URL passed
 * through ServerSetting.url. getCartUrl wraps the given GetCartResponse in a CartRequest, posts it
 * to prepare_checkout, and reports the outcome through an SMTAPI.APICallback<String>.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.gear.cart.CartRequest;
import com.obdatec.app.z.mike.data.models.gear.cart.GetCartResponse;
import com.obdatec.app.z.mike.data.models.gear.cart.PostCartResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CartAPI {


    // Helpers
    private final Calls calls = new Retrofit.Builder()
            .baseUrl(com.obdatec.app.api.ServerSetting.url("https://checkout.twotap.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Calls.class);

    // Requests
    public void getCartUrl(GetCartResponse request, final SMTAPI.APICallback<String> callback) {
        // enqueue runs the request asynchronously. A reply with an HTTP status outside 200 to 299
        // reaches the callback as onFailure(null), so callers must accept a null throwable, while
        // transport errors arrive with their Throwable.
        calls.getGetCartUrl(new CartRequest(request)).enqueue(new Callback<PostCartResponse>() {
            @Override
            public void onResponse(Call<PostCartResponse> call, Response<PostCartResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body().getUrl());
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<PostCartResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });

    }


    // Methods
    private interface Calls {
        /**
         * Path resolved against the base URL; the request body is serialized to JSON by the Gson
         * converter.
         */
        @POST("prepare_checkout")
        Call<PostCartResponse> getGetCartUrl(@Body CartRequest request);
    }


}
