/*
 * Interpolates linearly between two map coordinates for Android property animators, moving
 * latitude and longitude by the same fraction.
 */
package com.obdatec.app.map;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {

    /**
     * One instance is reused and returned by every evaluate call, so callers must copy it before
     * keeping it. At fraction 0.25 from latitude 10 to 20 it holds 12.5.
     */
    private LatLng latLng = new LatLng();

    public LatLngEvaluator() {
    }

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        latLng.setLatitude(startValue.getLatitude()
                + ((endValue.getLatitude() - startValue.getLatitude()) * fraction));
        latLng.setLongitude(startValue.getLongitude()
                + ((endValue.getLongitude() - startValue.getLongitude()) * fraction));
        return latLng;
    }
}
