// Stands in for the Mapbox Maps SDK (a native renderer, not served): keeps the user-location
// component's activation, enabled flag and modes as state.
package com.mapbox.mapboxsdk.location;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;

public final class LocationComponent {
    private LocationComponentActivationOptions mActivationOptions;
    private boolean mEnabled;
    private int mCameraMode = CameraMode.NONE;
    private int mRenderMode = RenderMode.NORMAL;

    public LocationComponent() {
    }

    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        mActivationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return mActivationOptions != null;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        mEnabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return mEnabled;
    }

    public void setCameraMode(@CameraMode.Mode int cameraMode) {
        mCameraMode = cameraMode;
    }

    public int getCameraMode() {
        return mCameraMode;
    }

    public void setRenderMode(@RenderMode.Mode int renderMode) {
        mRenderMode = renderMode;
    }

    public int getRenderMode() {
        return mRenderMode;
    }
}
