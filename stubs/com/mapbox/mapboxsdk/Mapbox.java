// Stands in for the Mapbox Maps SDK (a native renderer, not served): keeps the access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static final Mapbox sInstance = new Mapbox();
    private static String sAccessToken;

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        sAccessToken = accessToken;
        return sInstance;
    }

    public static synchronized String getAccessToken() {
        return sAccessToken;
    }
}
