// Stands in for the Mapbox Maps SDK (a native renderer, not served): a style's url, its images, and
// the sources and layers added to it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final String mUrl;
    private final Map<String, Bitmap> mImages = new HashMap<>();
    private final Map<String, Source> mSources = new HashMap<>();
    private final List<Layer> mLayers = new ArrayList<>();

    Style(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        mImages.put(name, image);
    }

    public Bitmap getImage(@NonNull String id) {
        return mImages.get(id);
    }

    /**
     * A source whose id is already in the style replaces the old one in this stub, unlike the SDK,
     * which throws CannotAddSourceException.
     */
    public void addSource(@NonNull Source source) {
        mSources.put(source.getId(), source);
    }

    public Source getSource(@NonNull String id) {
        return mSources.get(id);
    }

    /** Added on top of the layers before it. */
    public void addLayer(@NonNull Layer layer) {
        // A layer whose id is already in the style is added a second time here, while the SDK
        // throws CannotAddLayerException.
        mLayers.add(layer);
    }

    public Layer getLayer(@NonNull String id) {
        for (Layer layer : mLayers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    /** No style document is loaded from the url, so the style holds only the layers added to it. */
    @NonNull
    public List<Layer> getLayers() {
        return new ArrayList<>(mLayers);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    public static class Builder {
        private String mUrl;

        public Builder fromUrl(@NonNull String url) {
            mUrl = url;
            return this;
        }

        String getUrl() {
            return mUrl;
        }
    }
}
