// Stands in for the Mapbox Maps SDK (a native renderer, not served): the view's top-left corner
// and its bounds.
package com.mapbox.mapboxsdk.geometry;

/**
 * Only the far-left corner is kept, while the SDK's VisibleRegion also has farRight, nearLeft and
 * nearRight.
 */
public class VisibleRegion {
    public final LatLng farLeft;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.latLngBounds = latLngBounds;
    }
}
