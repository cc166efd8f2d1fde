// Stands in for the Mapbox Maps SDK (a native renderer, not served).
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
    private final Context mContext;
    private final Style mStyle;

    private LocationComponentActivationOptions(Context context, Style style) {
        mContext = context;
        mStyle = style;
    }

    @NonNull
    public static Builder builder(@NonNull Context context, @NonNull Style fullyLoadedMapStyle) {
        return new Builder(context, fullyLoadedMapStyle);
    }

    public static class Builder {
        private final Context mContext;
        private final Style mStyle;

        Builder(Context context, Style style) {
            mContext = context;
            mStyle = style;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(mContext, mStyle);
        }
    }
}
