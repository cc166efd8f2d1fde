// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions extends Options<Symbol> {
    private LatLng latLng;
    private String iconImage;
    private Float iconSize = 1f;
    private Integer zIndex = 0;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withZIndex(Integer zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Takes the id alone; the plugin's build also takes the owning manager.
     */
    @Override
    Symbol build(long id) {
        if (latLng == null) {
            throw new RuntimeException("latLng is required");
        }
        return new Symbol(id, latLng, iconImage, iconSize, zIndex);
    }
}
