// Stands in for the Mapbox Maps SDK (a native renderer, not served): a region of the in-memory
// offline store. Set active, it "downloads" its tile pyramid on the main looper: one progress
// status, then a complete one.
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OfflineRegionDefinition definition;
    private final byte[] metadata;
    private final long requiredResourceCount;
    private OfflineRegionObserver observer;
    private int downloadState = STATE_INACTIVE;
    private long completedResourceCount;

    OfflineRegion(OfflineRegionDefinition definition, byte[] metadata) {
        this.definition = definition;
        this.metadata = metadata;
        // Only tiles count as required resources here, while the SDK's count also takes in the
        // style, sprite and glyph resources a region needs.
        requiredResourceCount = countTiles(definition);
    }

    // Tiles of the pyramid that cover the bounds, one 512 px tile grid per whole zoom level.
    private static long countTiles(OfflineRegionDefinition definition) {
        LatLngBounds bounds = definition.getBounds();
        long count = 0;
        for (int zoom = (int) Math.floor(definition.getMinZoom()); zoom <= (int) Math.ceil(definition.getMaxZoom()); zoom++) {
            double tiles = Math.pow(2, zoom);
            long west = tile((bounds.getLonWest() + 180) / 360, tiles);
            long east = tile((bounds.getLonEast() + 180) / 360, tiles);
            long north = tile(mercatorY(bounds.getLatNorth()), tiles);
            long south = tile(mercatorY(bounds.getLatSouth()), tiles);
            long columns = east >= west ? east - west + 1 : (long) tiles - west + east + 1;
            count += columns * (south - north + 1);
        }
        return count;
    }

    private static long tile(double fraction, double tiles) {
        return (long) Math.min(tiles - 1, Math.max(0, Math.floor(fraction * tiles)));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public OfflineRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    /**
     * onError and mapboxTileCountLimitExceeded are never called in this stub, while the SDK calls
     * them for failed resources and for the tile count limit.
     */
    public void setDownloadState(int state) {
        downloadState = state;
        if (state == STATE_ACTIVE && completedResourceCount < requiredResourceCount) {
            handler.post(() -> report(Math.max(completedResourceCount, requiredResourceCount / 2)));
            handler.post(() -> report(requiredResourceCount));
        }
    }

    private void report(long completed) {
        if (downloadState != STATE_ACTIVE) {
            return;
        }
        completedResourceCount = completed;
        if (observer != null) {
            observer.onStatusChanged(new OfflineRegionStatus(completedResourceCount, requiredResourceCount));
        }
    }

    public void delete(@NonNull final OfflineRegionDeleteCallback callback) {
        downloadState = STATE_INACTIVE;
        OfflineManager.remove(this);
        handler.post(callback::onDelete);
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }
}
