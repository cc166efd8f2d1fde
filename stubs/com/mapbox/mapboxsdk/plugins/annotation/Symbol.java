// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol extends Annotation {
    private final LatLng mLatLng;
    private String mIconImage;
    private final Float mIconSize;
    private final Integer mZIndex;

    Symbol(long id, LatLng latLng, String iconImage, Float iconSize, Integer zIndex) {
        super(id);
        mLatLng = latLng;
        mIconImage = iconImage;
        mIconSize = iconSize;
        mZIndex = zIndex;
    }

    @NonNull
    public LatLng getLatLng() {
        return mLatLng;
    }

    public String getIconImage() {
        return mIconImage;
    }

    /**
     * Only the icon image is settable here; the plugin's Symbol can also change position and size.
     */
    public void setIconImage(String iconImage) {
        mIconImage = iconImage;
    }

    public Float getIconSize() {
        return mIconSize;
    }

    public Integer getZIndex() {
        return mZIndex;
    }
}
