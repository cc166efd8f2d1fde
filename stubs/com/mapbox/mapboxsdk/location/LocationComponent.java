// Stands in for the Mapbox Maps SDK (a native renderer, not served): keeps whether the
// user-location component is enabled; it draws no puck and moves no camera.
package com.mapbox.mapboxsdk.location;

import androidx.annotation.NonNull;

public final class LocationComponent {
    private boolean mEnabled;

    public LocationComponent() {
    }

    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
    }

    /**
     * No activation check here, while the SDK throws if the component is enabled before
     * activateLocationComponent.
     */
    public void setLocationComponentEnabled(boolean isEnabled) {
        mEnabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return mEnabled;
    }

    public void setCameraMode(int cameraMode) {
    }

    public void setRenderMode(int renderMode) {
    }
}
