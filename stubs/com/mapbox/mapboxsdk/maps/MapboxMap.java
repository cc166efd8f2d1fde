// Stands in for the Mapbox Maps SDK (a native renderer, not served): keeps the camera, zoom limits,
// style and listeners as state; camera moves and animations apply at once; a rendered-feature
// query finds the GeoJSON polygons of the style's fill layers.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MapboxMap {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final Projection mProjection;
    private final LocationComponent mLocationComponent = new LocationComponent();
    private final List<OnMapClickListener> mMapClickListeners = new ArrayList<>();
    private CameraPosition mCameraPosition = CameraPosition.DEFAULT;
    private double mMinZoom = 0;
    private double mMaxZoom = 25.5;
    private Style mStyle;
    private Style mLoadingStyle;

    MapboxMap(MapView mapView) {
        mProjection = new Projection(this, mapView);
    }

    @NonNull
    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    @NonNull
    public Projection getProjection() {
        return mProjection;
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return mLocationComponent;
    }

    public void setStyle(String url, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUrl(url), callback);
    }

    /** The style loads on the main looper; until then getStyle() answers null. */
    public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
        final Style style = new Style(builder.getUrl());
        mStyle = null;
        mLoadingStyle = style;
        mHandler.post(() -> {
            if (mLoadingStyle != style) {
                return;
            }
            mLoadingStyle = null;
            mStyle = style;
            if (callback != null) {
                callback.onStyleLoaded(style);
            }
        });
    }

    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        CameraPosition current = mCameraPosition;
        double zoom = cameraPosition.zoom == -1 ? current.zoom : cameraPosition.zoom;
        mCameraPosition = new CameraPosition.Builder()
                .target(cameraPosition.target == null ? current.target : cameraPosition.target)
                .zoom(Math.max(mMinZoom, Math.min(mMaxZoom, zoom)))
                .build();
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void animateCamera(@NonNull CameraUpdate update, int durationMs) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void setMinZoomPreference(double minZoom) {
        mMinZoom = minZoom;
        setCameraPosition(mCameraPosition);
    }

    public void setMaxZoomPreference(double maxZoom) {
        mMaxZoom = maxZoom;
        setCameraPosition(mCameraPosition);
    }

    /**
     * The features of the visible fill layers (of the given ids, if any) whose polygons hold the
     * point, topmost layer first.
     */
    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (mStyle == null) {
            return found;
        }
        LatLng at = mProjection.fromScreenLocation(coordinates);
        List<Layer> layers = mStyle.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!(layer instanceof FillLayer) || "none".equals(layer.getVisibility().getValue())
                    || (layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId()))) {
                continue;
            }
            Source source = mStyle.getSource(((FillLayer) layer).getSourceId());
            if (source instanceof GeoJsonSource) {
                for (Feature feature : ((GeoJsonSource) source).querySourceFeatures()) {
                    // A MultiPolygon feature never matches in this stub, unlike the SDK, which
                    // finds a rendered multipolygon fill just as it finds a polygon.
                    if (feature.geometry() instanceof Polygon && contains((Polygon) feature.geometry(), at)) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    // Even-odd rule over the outer ring.
    private static boolean contains(Polygon polygon, LatLng at) {
        // The inner rings are not tested, so a point inside a hole still matches here, while the
        // SDK's rendered-feature query leaves the hole out.
        List<Point> ring = polygon.coordinates().get(0);
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            Point a = ring.get(i);
            Point b = ring.get(j);
            if ((a.latitude() > at.getLatitude()) != (b.latitude() > at.getLatitude())
                    && at.getLongitude() < (b.longitude() - a.longitude()) * (at.getLatitude() - a.latitude())
                    / (b.latitude() - a.latitude()) + a.longitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    // No pinch reaches the plain MapView, so no scale gesture is reported.
    public void addOnScaleListener(@NonNull OnScaleListener listener) {
    }

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        mMapClickListeners.add(listener);
    }

    // A tap on the MapView; the first listener that answers true consumes it.
    void onTap(PointF point) {
        LatLng latLng = mProjection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mMapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnScaleListener {
        void onScaleBegin(@NonNull StandardScaleGestureDetector detector);

        void onScale(@NonNull StandardScaleGestureDetector detector);

        void onScaleEnd(@NonNull StandardScaleGestureDetector detector);
    }
}
