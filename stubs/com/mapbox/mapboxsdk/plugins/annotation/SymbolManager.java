// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served):
// keeps symbols as state; a map tap on a symbol's icon (topmost by z-index) reaches the click
// listeners.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions> {
    private static final float DEFAULT_ICON_DP = 48;

    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        super(mapView, mapboxMap, style);
        mapboxMap.addOnMapClickListener(this::onMapClick);
    }

    // Symbols are not laid out here, so overlap does not hide any.
    public void setIconAllowOverlap(Boolean value) {
    }

    public void addClickListener(@NonNull OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    private boolean onMapClick(@NonNull LatLng point) {
        if (clickListeners.isEmpty()) {
            return false;
        }
        Projection projection = mapboxMap.getProjection();
        PointF tap = projection.toScreenLocation(point);
        // A symbol whose image is not in the style still gets a 48 dp box here, while the plugin
        // draws no icon for it, so no tap hits it.
        float defaultSize = DEFAULT_ICON_DP * mapView.getResources().getDisplayMetrics().density;
        Symbol hit = null;
        for (int i = 0; i < annotations.size(); i++) {
            Symbol symbol = annotations.valueAt(i);
            PointF at = projection.toScreenLocation(symbol.getLatLng());
            Bitmap image = symbol.getIconImage() == null ? null : style.getImage(symbol.getIconImage());
            float scale = symbol.getIconSize() == null ? 1f : symbol.getIconSize();
            float halfWidth = (image != null ? image.getWidth() : defaultSize) * scale / 2;
            float halfHeight = (image != null ? image.getHeight() : defaultSize) * scale / 2;
            if (Math.abs(tap.x - at.x) <= halfWidth && Math.abs(tap.y - at.y) <= halfHeight
                    && (hit == null || symbol.getZIndex() >= hit.getZIndex())) {
                hit = symbol;
            }
        }
        if (hit == null) {
            return false;
        }
        for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onAnnotationClick(hit);
        }
        return true;
    }
}
