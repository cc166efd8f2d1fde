// Stands in for the Mapbox Maps SDK (a native renderer, not served).
package com.mapbox.mapboxsdk.offline;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class OfflineTilePyramidRegionDefinition implements OfflineRegionDefinition {
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;

    /**
     * styleURL and pixelRatio are ignored here, while the SDK keeps both for the download.
     */
    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public LatLngBounds getBounds() {
        return bounds;
    }

    @Override
    public double getMinZoom() {
        return minZoom;
    }

    @Override
    public double getMaxZoom() {
        return maxZoom;
    }
}
