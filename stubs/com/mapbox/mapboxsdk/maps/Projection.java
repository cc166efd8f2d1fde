// Stands in for the Mapbox Maps SDK (a native renderer, not served): a north-up Web-Mercator
// mapping between the camera and the view's pixels (512 px tiles at the screen density).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {
    private static final double TILE_SIZE = 512;

    private final MapboxMap mMapboxMap;
    private final View mView;

    Projection(MapboxMap mapboxMap, View view) {
        mMapboxMap = mapboxMap;
        mView = view;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, mMapboxMap.getCameraPosition().zoom)
                * mView.getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @NonNull
    public PointF toScreenLocation(@NonNull LatLng location) {
        // Only the camera's target and zoom count here. Mapbox's native projection also applies
        // bearing, tilt and padding, so under a rotated or tilted camera it places points
        // differently.
        CameraPosition camera = mMapboxMap.getCameraPosition();
        double world = worldSize();
        double x = mView.getWidth() / 2.0 + (mercatorX(location.getLongitude()) - mercatorX(camera.target.getLongitude())) * world;
        double y = mView.getHeight() / 2.0 + (mercatorY(location.getLatitude()) - mercatorY(camera.target.getLatitude())) * world;
        return new PointF((float) x, (float) y);
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull PointF point) {
        CameraPosition camera = mMapboxMap.getCameraPosition();
        double world = worldSize();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - mView.getWidth() / 2.0) / world;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - mView.getHeight() / 2.0) / world;
        y = Math.max(0, Math.min(1, y));
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        float width = mView.getWidth();
        float height = mView.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        double west = farLeft.getLongitude();
        double east = farRight.getLongitude();
        if (east - west >= 360) {
            west = -180;
            east = 180;
        } else {
            west = wrap(west);
            east = wrap(east);
        }
        return new VisibleRegion(farLeft,
                LatLngBounds.from(farLeft.getLatitude(), east, nearLeft.getLatitude(), west));
    }

    private static double wrap(double longitude) {
        while (longitude > 180) {
            longitude -= 360;
        }
        while (longitude < -180) {
            longitude += 360;
        }
        return longitude;
    }
}
