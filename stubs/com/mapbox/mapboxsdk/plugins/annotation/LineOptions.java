// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class LineOptions extends Options<Line> {

    /**
     * These setters ignore their argument here, while the plugin's LineOptions stores each one.
     */
    public LineOptions withLatLngs(List<LatLng> latLngs) {
        return this;
    }

    public LineOptions withLineColor(String lineColor) {
        return this;
    }

    public LineOptions withLineWidth(Float lineWidth) {
        return this;
    }

    @Override
    Line build(long id) {
        return new Line(id);
    }
}
