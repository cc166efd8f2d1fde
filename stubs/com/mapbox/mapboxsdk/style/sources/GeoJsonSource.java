// Stands in for the Mapbox Maps SDK (a native renderer, not served): a GeoJSON source keeps its
// features, which the map's rendered-feature query searches.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private final List<Feature> mFeatures = new ArrayList<>();

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        if (features.features() != null) {
            mFeatures.addAll(features.features());
        }
    }

    @NonNull
    public List<Feature> querySourceFeatures() {
        // Every feature passed in comes back unfiltered, while the SDK's query takes a filter
        // expression.
        return new ArrayList<>(mFeatures);
    }
}
