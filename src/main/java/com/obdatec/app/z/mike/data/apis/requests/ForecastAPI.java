/*
 * Requests a forecast for a coordinate and hands the parsed ForecastModel to a
 * ForecastAPICallbacks listener, together with the queried position as a LatLng. The listener can
 * be supplied through the constructor or the setter. getForecast sends every argument unchanged
 * through getCalls() and the inherited call(), and it uses the listener without a null check, so
 * one must be set before the reply arrives.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.util.Log;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;

import java.util.Date;

public class ForecastAPI extends SMTAPI {
    private ForecastAPICallbacks forecastAPICallbacks;
    /**
     * Leaves the listener null; setForecastAPICallbacks must then be called before any getForecast
     * reply arrives.
     */
    public ForecastAPI() {
    }

    public ForecastAPI(ForecastAPICallbacks forecastAPICallbacks) {
        this.forecastAPICallbacks = forecastAPICallbacks;
    }

    public interface ForecastAPICallbacks {
        void getForecastSuccess     (ForecastModel forecastModels, LatLng location);
        void getForecastFailure     (Throwable throwable);
    }

    public void setForecastAPICallbacks(ForecastAPICallbacks forecastAPICallbacks) {
        this.forecastAPICallbacks = forecastAPICallbacks;
    }


    public void getForecast(String sports, Date dt, Integer duration, Double latitude, Double longitude,   String units, 
                            String timezone, String lang, String key, String fieldSet, String format, String output, String location) {
        Log.i("ForecastAPI", "getForecast: called");
        // latitude and longitude are captured by the callback, so the success path rebuilds the
        // location from the request arguments rather than from the response.
        call(getCalls().getForecast(sports, dt, duration, latitude,longitude, units, timezone, lang, key, fieldSet, format, output, location), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    // A parse failure, or an exception from building the LatLng or from
                    // getForecastSuccess, is caught below and reported through getForecastFailure.
                    // Unboxing a null latitude or longitude into LatLng's double parameters throws
                    // a NullPointerException, which ends up there too.
                    ForecastModel forecastModels = new Gson()
                            .fromJson(
                                    response.getData(),
                                    ForecastModel.class
                            );
                    LatLng location = new LatLng(
                                        latitude,
                                                longitude
                                        );
                    forecastAPICallbacks.getForecastSuccess(forecastModels, location);
                } catch (Throwable throwable) {
                    forecastAPICallbacks.getForecastFailure(throwable);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                forecastAPICallbacks.getForecastFailure(throwable);
            }
        });
    }

}
