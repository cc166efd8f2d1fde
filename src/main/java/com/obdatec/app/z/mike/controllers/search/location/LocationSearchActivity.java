/*
 * Hosts the location search fragment and owns the LocationAPI that the fragment and its adapter
 * call through. It receives every API result and forwards it to the fragment. Picking a location
 * ends the activity and returns the chosen LocationModel to the caller as a RESULT_OK extra under
 * LOCATION_SELECTION_IDENTIFIER.
 */
package com.obdatec.app.z.mike.controllers.search.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.apis.requests.LocationAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.util.List;

public class LocationSearchActivity extends SMTActivity implements LocationAPI.OnGetLocationCallbacks {

    public static final String LOCATION_SELECTION_IDENTIFIER    = "LOCATION_SELECTION_IDENTIFIER";
    public static final int SEARCH_ACTIVITY_RESULT              = 0;

    /**
     * Page size sent with every location request, both for the user's own locations and for search
     * results.
     */
    protected static final int PAGINATION_LIMIT                 = 22;

    private static final String TAG                             = "LocationSearchActivity";

    protected LocationAPI locationAPI = new LocationAPI();

    protected LocationSearchFragment mLocationSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Routes every response of the shared LocationAPI back into this activity's two callbacks.
        locationAPI.setOnGetLocationCallbacks(this);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the existing fragment, so
        // a new one is added only when none is found in the container.
        mLocationSearchFragment = (LocationSearchFragment) supportFragmentManager.findFragmentById(R.id.fragment_container);
        if (mLocationSearchFragment == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            mLocationSearchFragment = new LocationSearchFragment();
            fragmentTransaction.add(R.id.fragment_container, mLocationSearchFragment);
            fragmentTransaction.commit();
        }
    }

    public void onLocationSelected(LocationModel location) {
        Intent returnIntent = new Intent();
        // Passing the model as an extra requires LocationModel to be storable in an Intent, either
        // Parcelable or Serializable.
        returnIntent.putExtra(LOCATION_SELECTION_IDENTIFIER, location);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onGetLocationSuccess(List<LocationModel> locations) {
        Log.d(TAG, "getLocationSuccess");

        // The fragment picks which adapter gets the page, based on whether a search is active.
        mLocationSearchFragment.locationsReceived(locations);
    }

    @Override
    public void onGetLocationFailure(Throwable t) {
        Log.d("getLocationFailure", t.toString());

        mLocationSearchFragment.locationsFailed();
    }
}
