// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineOptions extends Options<Line> {
    private List<LatLng> latLngs;
    private String lineColor = "#000000";
    private Float lineWidth = 1f;

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        this.latLngs = new ArrayList<>(latLngs);
        return this;
    }

    public LineOptions withLineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public LineOptions withLineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    @Override
    Line build(long id) {
        if (latLngs == null) {
            throw new RuntimeException("geometry field is required");
        }
        return new Line(id, latLngs, lineColor, lineWidth);
    }
}
