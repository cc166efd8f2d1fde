package com.obdatec.app.z.mike.data.utils.controllers;

import android.content.Context;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Manages the retrieval of the users location as well as the conversion of the LatLng to a
 * human readable address.
 */

public class UserLocationController implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private SMTActivity mActivity;

    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;
    private Geocoder mGeoCoder;
    private OnUserLocationChangeListener mUserLocationChangeListener;
    private Boolean didPresentEnableGpsDialog = null;

    // Handles no callback as timeout
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    private static final long timeoutInterval = 30000L; // 30 Sec


    /**
     * Must set the associated fragment and listener to retrieve the client.
     * Note: Automatically connects google api
     *
     * @param listener    A context object used to listen for changes in the geolocation retrieval
     */
    public void setUserLocationChangeListener(OnUserLocationChangeListener listener) {
        // The listener must be an SMTFragment, or this cast throws ClassCastException; the
        // fragment's parent activity supplies the Context for the geocoder, location manager and
        // API client.
        mActivity = ((SMTFragment) listener).getParentActivity();
        // Single-update requests register this object, so stopUpdatingUserLocation can remove them
        // with removeUpdates(this).
        this.mLocationListener = this;
        mUserLocationChangeListener = listener;
        mGeoCoder = new Geocoder(mActivity, Locale.getDefault());
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        // The Handler binds to the calling thread's looper, so this setter must run on a thread
        // that has one, normally the main thread.
        timeoutHandler = new Handler();
        // The timeout fires only if no stop call cancels it first; it stops updates and then
        // reports a timeout.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                stopUpdatingUserLocation();
                mUserLocationChangeListener.onUserLocationTimeout();
            }
        };

        // Calling this setter again keeps the existing client and does not reconnect it, but the
        // activity, listener, geocoder and timeout runnable are still replaced.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            mGoogleApiClient.connect();
        }
    }

    /**
     * Stops updates and disconnects the API client, for the listener's fragment to call when it is
     * destroyed.
     */
    public void disconnect() {
        stopUpdatingUserLocation();
        mGoogleApiClient.disconnect();
    }

    /**
     * Starts client updates.
     */

    public void startUpdatingUserLocation() {
        // Each call posts another timeout without removing earlier ones, so repeated starts can
        // produce more than one timeout callback unless stop runs between them.
        timeoutHandler.postDelayed(timeoutRunnable, timeoutInterval);
        mUserLocationChangeListener.onUserLocationSearching();
        requestLocationUpdates();
    }

    /**
     * GPS and network updates are both requested, so onLocationChanged can run twice per search,
     * once per provider.
     */
    private void requestLocationUpdates() {

        try {

            // A null Looper means the callback is delivered on the calling thread's looper.
            mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mLocationListener, null);

            mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null);

        } catch (SecurityException e) {
            // Without location permission the request is only logged, so the caller still waits
            // and the timeout becomes the only result.
            Log.d("SecurityException", e.toString());
        }

    }

    public void stopUpdatingUserLocation() {
        // Cancel the pending timeout before removing updates, so a stopped search never reports a
        // timeout.
        timeoutHandler.removeCallbacks(timeoutRunnable);

        try {
            mLocationManager.removeUpdates(this);
        } catch (SecurityException e) {
            Log.d("SecurityException", e.toString());
        }
    }

    /**
     * Interface of callbacks used to get retrieved user location data
     */
    public interface OnUserLocationChangeListener {
        void onUserLocationSearching();

        void onUserLocationFound(Location location);

        void onLocationGeocodeSuccess(Location location, String address);

        void onLocationGeocodeFailure(Location location);

        void onUserLocationTimeout();

        void onUserLocationDisabled();
    }

    /**
     * Connection listener method for GoogleApiClient.
     *
     * @param bundle
     */
    @Override
    public void onConnected(Bundle bundle) {

        //With Google Services..we only want to run this check after they allow for the GPS Permission.
        if (Permissions.grantedAccessTo(0, mActivity))
            if( isGPSEnabled() )
                startUpdatingUserLocation();

    }

    /**
     * Interrupt listener method for GoogleApiClient.
     *
     * @param i
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.d("UserLocationController", "onConnectionSuspended");
    }

    /**
     * Failed listener method for GoogleApiClient.
     *
     * @param connectionResult
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("UserLocationController", "onConnectionFailed");
    }

    /**
     * Location listener method for LocationManager.
     *
     * @param location
     */
    @Override
    public void onLocationChanged(Location location) {
        // The timeout is not cancelled here; the listener must call stopUpdatingUserLocation or
        // the timeout still fires after a fix.
        mUserLocationChangeListener.onUserLocationFound(location);
    }

    /**
     * Status listener method for Location provider.
     *
     * @param s
     * @param i
     * @param bundle
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    /**
     * Status listener method for GPS provider.
     *
     * @param s
     */
    @Override
    public void onProviderEnabled(String s) {
        //Now that the GPS is Enabled..notify that the search is running.
        if(Boolean.TRUE.equals(didPresentEnableGpsDialog)) {
            // Reset the flag so only the first enable after the dialog reports searching again;
            // enables not caused by the dialog are ignored.
            didPresentEnableGpsDialog = false;
            mUserLocationChangeListener.onUserLocationSearching();
        }
    }

    /**
     * Status listener method for GPS provider.
     *
     * @param s
     */
    @Override
    public void onProviderDisabled(String s) {
        // This runs for any provider that is turned off, not only GPS.
        mUserLocationChangeListener.onUserLocationDisabled();
    }

    /**
     * Returns whether the GPS provider is enabled.
     *
     */
    public boolean isGPSEnabled(){
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * This method presents a dialog against the activity to turn on the gps
     *
     */
    public void presentEnableGpsDialog() {
        // Set before the settings check so the onProviderEnabled that follows knows the dialog
        // caused the change.
        didPresentEnableGpsDialog = true;
        LocationRequest req = LocationRequest.create();
        req.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 30 second timeout is reused as the request interval. This request only describes the
        // needed settings to the settings check and is never used for updates.
        req.setInterval(timeoutInterval);
        req.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(req);

        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> locationSettingsRequest = LocationServices
                .SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        locationSettingsRequest.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Settings already allow location, so request single updates directly.
                        // These requests do not post a timeout.
                        requestLocationUpdates();
                        break;
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The Dialog is displayed. Everything will be handled by the system.
                            requestLocationUpdates();

                            // The activity receives the dialog outcome in onActivityResult with
                            // request code 1000.
                            status.startResolutionForResult(mActivity, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Retrieves a human readable address from a latlng
     *
     * @param location    Location contains accurate lat, lng coords
     */
    public void getGeoInformation(Location location) {

        List<Address> addresses = null;

        try {
            if(mGeoCoder != null)
                addresses = mGeoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            else {
                mGeoCoder = new Geocoder(mActivity, Locale.getDefault());
                addresses = mGeoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mUserLocationChangeListener.onLocationGeocodeFailure(location);
            return;
        }

        // Null and empty results are handled the same way, as a failed geocode.
        if (addresses == null || addresses.isEmpty()) {
            mUserLocationChangeListener.onLocationGeocodeFailure(location);
        } else {

            try {
                String city = addresses.get(0).getLocality();
                String state = getStateCode(addresses.get(0));
                String postalCode = addresses.get(0).getPostalCode();
                // Any missing part prints as "null". For example, Denver, state "CO" and postal
                // code 80202 give "Denver, CO 80202".
                String geoName = city + ", " + state + " " + postalCode;
                mUserLocationChangeListener.onLocationGeocodeSuccess(location, geoName);
            } catch (Exception e) {
                e.printStackTrace();
                mUserLocationChangeListener.onLocationGeocodeFailure(location);
            }

        }
    }

    private String getStateCode(Address address) {

        String geoName = "";
        // getMaxAddressLineIndex is the last valid index, hence <=; it returns -1 when there are
        // no lines, so the loop does not run.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if(address.getAddressLine(i) != null)
                geoName += " " + address.getAddressLine(i);
        }

        String state = null;
        // The leading and trailing spaces require a two-letter token standing alone between
        // spaces.
        Pattern pattern = Pattern.compile(" [A-Z]{2} ");
        // Only text before the first "USA" is searched; indexOf returns -1 when it is absent, and
        // substring then throws.
        Matcher matcher = pattern.matcher(geoName.toUpperCase().substring(0, geoName.toUpperCase().indexOf("USA")));
        // The loop keeps the last match, the two-letter token closest to the country. It returns
        // null if nothing matches.
        while (matcher.find())
            state = matcher.group().trim();
        return state;
    }

}
