// Stands in for the Mapbox Maps SDK (a native renderer, not served): a style source keeps its id.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;

public abstract class Source {
    private final String mId;

    protected Source(String id) {
        mId = id;
    }

    @NonNull
    public String getId() {
        return mId;
    }
}
