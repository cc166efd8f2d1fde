// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

public abstract class Annotation {
    private final long mId;

    Annotation(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }
}
