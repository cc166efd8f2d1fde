// Stands in for the Mapbox Maps SDK (a native renderer, not served): offline regions kept in
// memory for the process; answers come on the main looper.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OfflineManager {
    private static OfflineManager sInstance;
    private static final List<OfflineRegion> sRegions = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OfflineManager() {
    }

    /**
     * The context is ignored in this stub, while the SDK uses it to reach its file source.
     */
    public static synchronized OfflineManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new OfflineManager();
        }
        return sInstance;
    }

    public void listOfflineRegions(@NonNull final ListOfflineRegionsCallback callback) {
        handler.post(() -> callback.onList(sRegions.toArray(new OfflineRegion[0])));
    }

    /**
     * The creation always succeeds in this stub and onError is never called, while the SDK reports
     * a failed creation through onError.
     */
    public void createOfflineRegion(@NonNull final OfflineRegionDefinition definition, final byte[] metadata,
                                    @NonNull final CreateOfflineRegionCallback callback) {
        handler.post(() -> {
            OfflineRegion region = new OfflineRegion(definition, metadata);
            sRegions.add(region);
            callback.onCreate(region);
        });
    }

    static void remove(OfflineRegion region) {
        sRegions.remove(region);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }
}
