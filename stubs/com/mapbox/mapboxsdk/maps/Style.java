// Stands in for the Mapbox Maps SDK (a native renderer, not served): a style's url and its images.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final String mUrl;
    private final Map<String, Bitmap> mImages = new HashMap<>();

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

    /** No style document is loaded from the url, so the style holds no layers of its own. */
    @NonNull
    public List<Layer> getLayers() {
        return new ArrayList<>();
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
