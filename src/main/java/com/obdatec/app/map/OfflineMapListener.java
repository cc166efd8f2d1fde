/*
 * Callbacks for offline map events: listing stored regions, selecting one, download start,
 * progress and completion, and deletion. Regions are identified by their list position.
 */
package com.obdatec.app.map;

import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.ArrayList;

public interface OfflineMapListener {
    void onListOfflineRegions(ArrayList<OfflineRegion> offlineRegions);
    void onOfflineMapSelected(int verticalPosition);
    void onDownloadStarted();
    void onStatusChanged(int verticalPosition, long progress);
    void onDownloadComplete(int verticalPosition);
    void onOfflineMapDeleted(int verticalPosition);
}
