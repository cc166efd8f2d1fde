// Stands in for the Mapbox Maps SDK (a native renderer, not served): a style layer keeps its id
// and the properties set on it.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String mId;
    private final Map<String, PropertyValue<?>> mProperties = new HashMap<>();

    protected Layer(String id) {
        mId = id;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    public void setProperties(@NonNull PropertyValue<?>... properties) {
        for (PropertyValue<?> property : properties) {
            mProperties.put(property.name, property);
        }
    }

    /** "visible" until set otherwise. */
    @SuppressWarnings("unchecked")
    @NonNull
    public PropertyValue<String> getVisibility() {
        PropertyValue<?> visibility = mProperties.get("visibility");
        return visibility != null ? (PropertyValue<String>) visibility : new PropertyValue<>("visibility", "visible");
    }
}
