// Stands in for the Mapbox Maps SDK (a native renderer, not served): a snapshot is a plain bitmap
// of the requested size, handed back on the main looper.
package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapSnapshotter {
    private static final int LAND_COLOR = Color.rgb(0xD8, 0xE0, 0xC8);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Options options;

    public MapSnapshotter(@NonNull Context context, @NonNull Options options) {
        this.options = options;
    }

    public void start(@NonNull final SnapshotReadyCallback callback) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(LAND_COLOR);
            callback.onSnapshotReady(new MapSnapshot(bitmap));
        });
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public static class Options {
        private final int width;
        private final int height;

        public Options(int width, int height) {
            if (width == 0 || height == 0) {
                throw new IllegalArgumentException("Unable to create a snapshot with width or height set to 0");
            }
            this.width = width;
            this.height = height;
        }

        /**
         * The camera, style and logo options are ignored here and the snapshot stays a single fill
         * colour, while the SDK renders the styled map from that camera, with a logo unless it is
         * turned off.
         */
        public Options withCameraPosition(CameraPosition cameraPosition) {
            return this;
        }

        public Options withStyle(String url) {
            return this;
        }

        public Options withLogo(boolean showLogo) {
            return this;
        }
    }
}
