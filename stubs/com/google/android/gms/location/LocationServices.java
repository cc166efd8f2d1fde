// Stand-in for Google Play services location (play-services-location): the fused location
// provider is a device service that the JVM host lacks; these APIs hand on to Android's
// LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {}
}
