// Stands in for the Mapbox Maps SDK (a native renderer, not served): a fill layer draws the
// polygons of its source.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

public class FillLayer extends Layer {
    private final String mSourceId;

    public FillLayer(String layerId, String sourceId) {
        super(layerId);
        mSourceId = sourceId;
    }

    @NonNull
    public String getSourceId() {
        return mSourceId;
    }
}
