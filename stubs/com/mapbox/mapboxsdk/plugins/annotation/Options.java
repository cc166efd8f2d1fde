// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
package com.mapbox.mapboxsdk.plugins.annotation;

public abstract class Options<T extends Annotation> {

    abstract T build(long id);
}
