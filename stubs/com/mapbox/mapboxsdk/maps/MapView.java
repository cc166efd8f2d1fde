// Stands in for the Mapbox Maps SDK (a native renderer, not served): a plain FrameLayout that
// hands over its MapboxMap on the main looper, keeps the camera across saved state and turns a
// tap into a map click.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA_POSITION = "mapbox_cameraPosition";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MapboxMap mMapboxMap;
    private float mDownX;
    private float mDownY;
    private boolean mDestroyed;

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMapboxMap = new MapboxMap(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CameraPosition cameraPosition = savedInstanceState.getParcelable(STATE_CAMERA_POSITION);
            if (cameraPosition != null) {
                mMapboxMap.setCameraPosition(cameraPosition);
            }
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(STATE_CAMERA_POSITION, mMapboxMap.getCameraPosition());
    }

    /**
     * Only onCreate, onSaveInstanceState and onDestroy act here; the SDK's MapView drives its
     * renderer from these lifecycle calls too.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void getMapAsync(final @NonNull OnMapReadyCallback callback) {
        mHandler.post(() -> {
            if (!mDestroyed) {
                callback.onMapReady(mMapboxMap);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mMapboxMap.onTap(new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
