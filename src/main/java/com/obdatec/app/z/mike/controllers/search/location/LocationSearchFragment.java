/*
 * Drives the location search screen, made of a toolbar text field, a RecyclerView and loading,
 * empty and error views, with one of these shown at a time. Two LocationAdapter instances share
 * the RecyclerView: mPinsAdapter lists the user's own locations under a current-location header,
 * and mLocationAdapter lists search results. isUserSearching is set from the text field, decides
 * which adapter is attached, and is also read by both adapters to lay out their rows. Typing
 * cancels the pending request and schedules a search 333 ms later, and results return through
 * locationsReceived. Device location callbacks fill the header and supply coordinates for
 * searches.
 */
package com.obdatec.app.z.mike.controllers.search.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.data.utils.controllers.UserLocationController;
import com.obdatec.app.z.mike.views.edittext.AppFontEditText;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.List;

public class LocationSearchFragment extends SMTFragment implements TextWatcher, LocationAdapter.ListItemClickListener, SMTActivity.OnPermissionChangeListener, UserLocationController.OnUserLocationChangeListener {
    /**
     * Set in onViewLoad, and it also holds the shared LocationAPI.
     */
    protected LocationSearchActivity mLocationSearchActivity;

    private AppFontEditText mToolbarEditText;
    private ImageView mClearSearchButton;

    private RelativeLayout mLoadingView;
    private AppFontTextView mEmptyView;
    private AppFontTextView mErrorView;

    protected RecyclerView mRecyclerView;
    protected LocationAdapter mLocationAdapter;
    protected LocationAdapter mPinsAdapter;

    /**
     * Together these delay searching while typing. Each text change removes the pending runnable
     * before a new one is posted.
     */
    private Handler handler;
    private Runnable searchDelayRunnable;

    /**
     * True while the text field is not empty. Both adapters read it for row layout, so it must be
     * updated before either is notified or swapped in.
     */
    protected boolean isUserSearching = false;
    /**
     * The latest device fix, null until onUserLocationFound runs. While it is null, searches are
     * sent without coordinates.
     */
    private Location mLocation;

    public LocationSearchFragment() {
        // Required empty public constructor
    }

    public static LocationSearchFragment newInstance() {
        LocationSearchFragment fragment = new LocationSearchFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        mLocationSearchActivity = (LocationSearchActivity) getActivity();
        // Both listeners are registered before any location request starts, so permission and
        // location events reach this fragment.
        mLocationSearchActivity.setSearchPermissionChangeListener(this);
        setUserLocationChangeListener(this);

        handler = new Handler();
        searchDelayRunnable = new Runnable() {
            @Override
            public void run() {
                // Always requests the first page. Later pages come from the adapter's loading
                // footer.
                getSearchLocations(0);
            }
        };

        setContentView(R.layout.fragment_location_search);

        ObdaTecToolbar toolbar = (ObdaTecToolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationSearchActivity.onBackPressed();
            }
        });

        mToolbarEditText = (AppFontEditText) findViewById(R.id.toolbar_edit_text);
        mToolbarEditText.addTextChangedListener(this);

        mClearSearchButton = (ImageView) findViewById(R.id.close_image_view);
        mClearSearchButton.setColorFilter(ContextCompat.getColor(mLocationSearchActivity, R.color.white_smt));
        mClearSearchButton.setVisibility(View.GONE);
        mClearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToolbarEditText.setText(null);
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLoadingView = (RelativeLayout) findViewById(R.id.loading_view);
        mEmptyView = (AppFontTextView) findViewById(R.id.empty_view);
        mErrorView = (AppFontTextView) findViewById(R.id.error_view);

        // Loads the first page of the user's locations while the loading view covers the list.
        getUserLocations(0);
        showLoadingView();

        // One adapter for the user's own locations, another for search results
        mPinsAdapter = new LocationAdapter(this);
        mLocationAdapter = new LocationAdapter(this);

        // The pins list is attached first because the text field starts empty.
        mRecyclerView.setAdapter(mPinsAdapter);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hides the list on every change. The empty-text branch below shows it again straight
        // away, while a search keeps the loading view until results arrive.
        showLoadingView();

        // Cancels the in-flight request and any scheduled search, so results for older text are
        // not added to the list.
        mLocationSearchActivity.locationAPI.cancelCall();
        handler.removeCallbacks(searchDelayRunnable);

        isUserSearching = (mToolbarEditText.getText().length() > 0);

        mRecyclerView.scrollToPosition(0);

        if (!isUserSearching) {
            mClearSearchButton.setVisibility(View.GONE);
            mPinsAdapter.setAdapterIfNeeded();
            showContentView();
        } else {
            // Empties the search list and resets its pagination flag before new pages arrive.
            mLocationAdapter.clearData();
            mLocationAdapter.setAdapterIfNeeded();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUserSearching) {
            // Runs the search 333 ms after the latest edit. Another keystroke within that time
            // removes it in onTextChanged, so only the final text is sent.
            handler.postDelayed(searchDelayRunnable, 333);
            mClearSearchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContentView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void getSearchLocations(int offset) {
        // Only offset 0 marks the first page, so later pages from the footer send false.
        boolean hasFirstPage = (offset == 0);
        Double latitude = null;
        Double longitude = null;

        if(mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
        }

        mLocationSearchActivity.locationAPI.getLocation(mToolbarEditText.getText().toString(),
                latitude, longitude, null, true,
                true, true, true, hasFirstPage,
                offset, LocationSearchActivity.PAGINATION_LIMIT);
    }

    /**
     * Sends no query text or coordinates, only paging values, to fetch the user's own locations.
     */
    public void getUserLocations(int offset) {
        mLocationSearchActivity.locationAPI.getLocation(null,
                null, null, null, true, null,
                null, null, null, offset,
                LocationSearchActivity.PAGINATION_LIMIT);
    }

    public void locationsReceived(List<LocationModel> locationPins) {
        // Sends the page to whichever list matches the current mode and makes sure that adapter is
        // attached.
        if (isUserSearching) {
            mLocationAdapter.reloadData(locationPins);
            mLocationAdapter.setAdapterIfNeeded();
            return;
        }

        mPinsAdapter.reloadData(locationPins);
        mPinsAdapter.setAdapterIfNeeded();
    }

    public void locationsFailed() {
        // A failure during a search leaves the current view unchanged. Only the user's list
        // switches to the error view.
        if (!isUserSearching) {
            showErrorView();
        }
    }

    @Override
    public void onItemClick(int clickedItemIndex, LocationModel locationTapped) {
        // Stops location updates before the activity finishes with the chosen location.
        getUserLocationController().stopUpdatingUserLocation();
        mLocationSearchActivity.onLocationSelected(locationTapped);
    }

    @Override
    public void onUserLocationDisabled() {
        // Clearing the fix makes the header fall back to searching or GPS-off text, depending on
        // GPS state.
        mPinsAdapter.setCurrentLocation(null);
    }

    @Override
    public void onUserLocationSearching() {
        mPinsAdapter.setCurrentLocation(null);
    }

    @Override
    public void onUserLocationTimeout() {
        mPinsAdapter.setCurrentLocation(null);
    }

    @Override
    public void onUserLocationFound(Location location) {
        // The fix is kept for search coordinates. Updates stop after this first fix, and reverse
        // geocoding then fills the header through one of the two callbacks below.
        mLocation = location;
        getUserLocationController().stopUpdatingUserLocation();
        getUserLocationController().getGeoInformation(location);
    }

    @Override
    public void onLocationGeocodeSuccess(Location location, String address) {
        try {
            // Any exception while building the model leaves the header without a fix instead of
            // escaping the callback.
            mPinsAdapter.setCurrentLocation(LocationModel.createYourLocation(getContext(), location, address));
        } catch (Exception e) {
            e.printStackTrace();
            mPinsAdapter.setCurrentLocation(null);
        }
    }

    @Override
    public void onLocationGeocodeFailure(Location location) {
        try {
            // Without an address, the header model is built from the location alone.
            mPinsAdapter.setCurrentLocation(LocationModel.createCurrentLocation(getContext(), location));
        } catch (Exception e) {
            e.printStackTrace();
            mPinsAdapter.setCurrentLocation(null);
        }
    }

    @Override
    public void onLocationPermissionChange(boolean granted) {
        // Decides from the current permission state. With access, updates start when GPS is on,
        // and otherwise the enable-GPS dialog is shown.
        if(Permissions.grantedAccessTo(5, mLocationSearchActivity)) {
            if(getUserLocationController().isGPSEnabled()) {
                getUserLocationController().startUpdatingUserLocation();
            } else {
                getUserLocationController().presentEnableGpsDialog();
            }
        }
    }
}
