// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    void onAnnotationClick(Symbol symbol);
}
