// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served):
// keeps a manager's annotations by id, ids counting up from 0.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;

public abstract class AnnotationManager<T extends Annotation, S extends Options<T>> {
    protected final MapView mapView;
    protected final MapboxMap mapboxMap;
    protected final Style style;
    protected final LongSparseArray<T> annotations = new LongSparseArray<>();
    private long currentId;

    AnnotationManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        this.style = style;
    }

    public T create(S options) {
        T annotation = options.build(currentId++);
        annotations.put(annotation.getId(), annotation);
        return annotation;
    }

    /**
     * The plugin updates only an annotation it already holds and logs any other; this stub also
     * adds one it never created.
     */
    public void update(T annotation) {
        annotations.put(annotation.getId(), annotation);
    }

    public void delete(T annotation) {
        annotations.remove(annotation.getId());
    }

    public void delete(List<T> annotationList) {
        for (T annotation : annotationList) {
            delete(annotation);
        }
    }

    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }
}
