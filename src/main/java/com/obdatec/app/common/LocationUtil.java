/*
 * Location helpers built on the Google Play services GoogleApiClient APIs. newLocationClient
 * builds a client tied to one listener, which supplies both the context and the connection
 * callbacks. getLocation reads the fused last known position as a Mapbox LatLng, but only when
 * fine location permission is granted. showEnableGpsRequestDialog asks the settings API whether a
 * high-accuracy request can be met. Its callback can pass a resolvable Status to
 * startGpsResolution, whose outcome returns with LOCATION_ACTION_REQUIRED.
 */
package com.obdatec.app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class LocationUtil {
    public static final int LOCATION_ACTION_REQUIRED = 1000;

    public static boolean checkFineLocationPermission(Context context) {
        int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    public static LatLng getLocation(GoogleApiClient client) {
        final Context context = client.getContext();

        // Without fine location permission this returns null instead of calling getLastLocation,
        // which would throw SecurityException.
        if (!checkFineLocationPermission(context)) return null;

        Location location = LocationServices.FusedLocationApi.getLastLocation(client);

        // getLastLocation returns null when no fix is available, and the caller then gets null
        // too.
        if (location == null) return null;

        return new LatLng( location.getLatitude(), location.getLongitude() );
    }

    public static GoogleApiClient newLocationClient(ApiClientListener listener) {
        return new GoogleApiClient.Builder(listener.getContext())
                .addConnectionCallbacks(listener)
                .addOnConnectionFailedListener(listener)
                .addApi(LocationServices.API)
                .build();
    }

    public static void startGpsResolution(Activity activity, Status status) {
        try {
            // Shows the system resolution dialog. The activity receives the outcome in
            // onActivityResult under code 1000. If sending fails, the exception is swallowed and
            // no dialog appears.
            status.startResolutionForResult(activity, LOCATION_ACTION_REQUIRED);
        } catch (IntentSender.SendIntentException ignored) {

        }
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, so a device with network location alone counts as
        // disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void showEnableGpsRequestDialog(GoogleApiClient client, ResultCallback<LocationSettingsResult> resultListener) {
        final LocationRequest locationRequest = LocationRequest.create();

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 30 s interval and 5 s fastest interval only describe needs to the settings check; no
        // location updates are requested here.
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);

        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow(true) makes the dialog appear every time, without a "never" option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                client, builder.build()
        );

        result.setResultCallback(resultListener);
    }

    public interface ApiClientListener extends GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        Context getContext();
    }
}
