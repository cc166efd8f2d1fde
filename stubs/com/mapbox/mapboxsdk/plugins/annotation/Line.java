// Stands in for the Mapbox annotation plugin (drawn by the native Maps SDK renderer, not served).
// Nothing reads a line's geometry or paint here, so a line is its id.
package com.mapbox.mapboxsdk.plugins.annotation;

public class Line extends Annotation {

    Line(long id) {
        super(id);
    }
}
