// Stands in for the Mapbox Maps SDK (a native renderer, not served): keeps the access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox sInstance;
    private final Context mContext;
    private String mAccessToken;

    private Mapbox(Context context, String accessToken) {
        mContext = context;
        mAccessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (sInstance == null) {
            sInstance = new Mapbox(context.getApplicationContext(), accessToken);
        } else {
            sInstance.mAccessToken = accessToken;
        }
        return sInstance;
    }

    public static String getAccessToken() {
        return sInstance == null ? null : sInstance.mAccessToken;
    }
}
