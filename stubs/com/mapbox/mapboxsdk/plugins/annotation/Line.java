// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Line extends Annotation {
    private final List<LatLng> mLatLngs;
    private final String mLineColor;
    private final Float mLineWidth;

    Line(long id, List<LatLng> latLngs, String lineColor, Float lineWidth) {
        super(id);
        mLatLngs = latLngs;
        mLineColor = lineColor;
        mLineWidth = lineWidth;
    }

    @NonNull
    public List<LatLng> getLatLngs() {
        return mLatLngs;
    }

    public String getLineColor() {
        return mLineColor;
    }

    public Float getLineWidth() {
        return mLineWidth;
    }
}
