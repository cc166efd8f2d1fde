// Stands in for the Mapbox Maps SDK (a native renderer, not served).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull MapboxMap mapboxMap);
}
