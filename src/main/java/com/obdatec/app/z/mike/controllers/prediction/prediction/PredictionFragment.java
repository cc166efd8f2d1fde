/*
 * Drives a forecast screen that picks a location and a species, fetches a forecast for them and
 * hands the result to a week view. Loading runs as a chain of callbacks. The predictable species
 * list is fetched, a forecast species is chosen and stored through sRealmController, its icon is
 * loaded with Glide, and only then is the forecast requested, either for a temporary location
 * passed in the arguments or for the stored forecast location. A successful forecast yields the
 * highest-rated hour of the week and a PredictionWeekFragment shown in the inner container, while
 * failures switch to the error view with a retry. When no location is known, the empty view drives
 * permission requests, GPS prompts and user-location updates, whose geocoded result is saved as
 * the forecast location unless it matches the temporary one.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.prediction.species.SpeciesMenuAdapter;
import com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.requests.ForecastAPI;
import com.obdatec.app.z.mike.data.apis.requests.SpeciesAPI;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.UserLocationController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ClickableTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.view.SMTRatingView;
import com.obdatec.app.z.mike.views.view.SMTSliderView;

import java.util.List;

/**
 * Listens for permission changes, toolbar clicks, species and forecast API responses, user
 * location updates and species menu picks, so every asynchronous step of the loading chain returns
 * to a method of this class.
 */
public class PredictionFragment extends SMTFragment implements SMTActivity.OnPermissionChangeListener,
        SMTToolbar.OnToolbarListener, SpeciesAPI.OnGetSpeciesCallbacks,
        ForecastAPI.ForecastAPICallbacks, UserLocationController.OnUserLocationChangeListener,
        SpeciesMenuAdapter.SpeciesListener {

    private static final String TAG = "PredictionFragment";
    public PredictionDayFragment predictionDayFragment;
    private SpeciesAPI mSpeciesAPI = new SpeciesAPI();
    private ForecastAPI mForecastAPI = new ForecastAPI();
    /**
     * Holds the stored forecast species and forecast location that onViewLoad, updateTitle and the
     * loading chain consult.
     */
    private sRealmController mRealmController = sRealmController.getInstance();
    public SMTToolbar mToolbar;
    private SMTSliderView mSliderView;

    private double lat = 0;
    private double lng = 0;
    /**
     * Becomes true after the first species response, so later view loads skip straight to the icon
     * and forecast, and a found user location does not fetch the species again.
     */
    private boolean isPredictableSpeciesRetrieved = false;
    /**
     * Last species list from the API, passed to the week fragment together with each forecast.
     */
    private List<SpeciesModel> mPredictableSpecies;
    /**
     * Filled by setPeakKillTime on each successful forecast with the highest-rated hour, its index
     * within its day, and that day.
     */
    public sPeakKillTimeOfWeek peakKillTimeOfWeek;

    /**
     * Set from the arguments only for instances built through getTemporaryInstance. A non-null
     * tempLocation takes priority over the stored forecast location for the forecast, the title
     * and the left toolbar action.
     */
    public boolean isTemporary;
    public LocationModel tempLocation;
    /**
     * Location the last forecast request used, chosen by setLocationModel; null until getForecast
     * first runs.
     */
    private LocationModel mLocationModel;
    /**
     * Raw species icon from the last Glide load, later drawn in the tip rating view.
     */
    public Bitmap mSpeciesBitmap;
    /**
     * Read from the arguments in onCreate; when true, the left toolbar button finishes the host
     * activity instead of searching or popping.
     */
    public boolean isPinGroup;

    private static final String IS_PIN_GROUP = "is_pin_group";
    private static final String IS_TEMPORARY = "is_temporary";
    private static final String LOCATION_MODEL = "location_model";

    // region 1.0 | Overrides
    /**
     * Create an instance of the PredictionFragment as opposed to instantiating a new PredictionFragment()
     *
     * @param locationModel - to use in the forecast call
     * @return a reference to the PredictionFragment
     */
    public static PredictionFragment getTemporaryInstance(LocationModel locationModel, boolean isPinGroup) {
        // The location travels as a Serializable argument, so LocationModel must be serializable;
        // checkIfTemporaryInstance reads it back under the same key.
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(IS_TEMPORARY, true);
        mBundle.putSerializable(LOCATION_MODEL, locationModel);
        mBundle.putBoolean(IS_PIN_GROUP, isPinGroup);
        PredictionFragment mPredictionFragment = new PredictionFragment();
        mPredictionFragment.setArguments(mBundle);
        return mPredictionFragment;
    }

    /**
     * Reads the arguments, sets up the APIs and the permission listener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is created with the plain constructor, which
        // leaves isPinGroup false.
        if (getArguments() != null) {
            isPinGroup = getArguments().getBoolean(IS_PIN_GROUP, false);
        }

        // Fills isTemporary and tempLocation, which setUpToolbar, onViewLoad and updateTitle read.
        checkIfTemporaryInstance();
        // Without these callbacks, species and forecast responses would not reach this fragment.
        setUpApis();
        setPermissionChangeListener(this);

    }

    /**
     * Sets the views and toolbar.
     * Gets the predictable species list when a forecast location exists.
     */
    @Override
    public void onViewLoad() {
        super.onViewLoad();
        setViews();
        setUpToolbar();

        // With neither a temporary nor a stored forecast location, nothing can be predicted, so the
        // empty view asks for location access or a search.
        if (!mRealmController.hasForecastLocation() && tempLocation == null) {
            showEmptyView();
        } else {
            showLoadingView();
            // When offline, the error view offers a retry. When species are already loaded, only
            // the icon and forecast are loaded again.
            if (!NetworkConnection.isConnected(getContext())) {
                showErrorView();
            } else if (!isPredictableSpeciesRetrieved) {
                getPredictableSpecies();
            } else {
                downloadSpeciesIcon();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the tab-switching flag that MainActivity keeps once this screen resumes.
        MainActivity.getMainActivity().isSwitchingTabs = false;
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        getParentActivity()
                .disableDrawer();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Refresh only scrolls the week list, so it returns early when there is no inner
        // navigation or no current fragment.
        if (getInnerNavController() == null) return;
        if (getInnerNavController().getCurrentFrag() == null) return;
        // When another fragment is current, the cast throws ClassCastException, which is caught
        // and logged instead of scrolling.
        try {
            PredictionWeekFragment weekFrag = (PredictionWeekFragment) getInnerNavController().getCurrentFrag();
            if (weekFrag != null) {
                ((PredictionWeekFragment) getInnerNavController().getCurrentFrag())
                        .mRecyclerView.scrollToTop(true);
            }
        } catch (Exception e) {
            Log.i(TAG, "refresh: not on week tab");
        }
    }
    // endregion

    // region 1.1 | Views & Errors
    private void checkIfTemporaryInstance() {
        // The location is read only when the temporary flag is true; otherwise tempLocation stays
        // null and the stored forecast location is used.
        if (getArguments() != null) {
            isTemporary = getArguments().getBoolean(IS_TEMPORARY, false);
            if (isTemporary) {
                tempLocation = (LocationModel) getArguments().getSerializable(LOCATION_MODEL);
            }
        }
    }

    /**
     * Load the views to be displayed and assign callbacks
     * to be received where necessary.
     */
    private void setViews() {

        // Must precede setUpToolbar, which finds the toolbar inside this content view.
        setContentView(R.layout.prediction_content_view);
        setLoadingView(R.layout.generic_loading_view);
        setErrorView(R.layout.generic_error_view);
        setEmptyView(R.layout.prediction_empty_view);
        mSliderView = (SMTSliderView) findViewById(R.id.slider_view);

    }

    /**
     * Set properties of toolbar title, left and right icon.
     */
    private void setUpToolbar() {
        mToolbar = (SMTToolbar) findViewById(getContentView(),
                R.id.toolbar);
        mToolbar.setTintColor(R.color.white_smt);

        // No right icon is set, yet the show methods still toggle its button, and
        // onRightToolbarItemClick does nothing.
        mToolbar.setRightIcon(null, this);
        // Temporary instances get a back icon because onLeftToolbarItemClick pops them; other
        // instances get location search.
        if (!isTemporary) {
            mToolbar.setLeftIcon(R.drawable.icon_location_search, this);
        } else {
            mToolbar.setLeftIcon(R.drawable.md_nav_back, this);
        }
    }

    /**
     * Configure the APIs with callbacks.
     */
    private void setUpApis() {
        mSpeciesAPI.setOnGetSpeciesCallbacks(this);
        mForecastAPI.setForecastAPICallbacks(this);
    }
    // endregion

    // region 1.2 | Views & Errors - Overrides
    /**
     * Shows the content view.
     */
    @Override
    public void showContentView() {
        super.showContentView();
        // The title is refreshed here because mLocationModel is only set once a forecast has been
        // requested.
        updateTitle();
        mToolbar
                .enableRightIconButton();
    }

    /**
     * Shows the loading view.
     */
    @Override
    public void showLoadingView() {
        super.showLoadingView();
        // The right button is disabled in every non-content state and re-enabled only by
        // showContentView.
        mToolbar.disableRightIconButton();
        ((AppFontTextView) getLoadingView()
                .findViewById(R.id.generic_loading_text_view))
                .setText(R.string.loading_prediction);
    }

    /**
     * Shows a generic error view.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        updateTitle();
        mToolbar.disableRightIconButton();
        // Title
        AppFontTextView mErrorTitle = (AppFontTextView) getErrorView().findViewById(R.id.generic_error_title);
        // Description
        AppFontTextView mErrorSubTitle = (AppFontTextView) getErrorView().findViewById(R.id.generic_error_subtitle);
        mErrorTitle.setText(R.string.oops);
        mErrorSubTitle.setText(R.string.error_prediction);
        // Retry reloads the predictable species
        AppFontButton mRetryBtn = (AppFontButton) getErrorView().findViewById(R.id.retry_button);
        mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                getPredictableSpecies();
            }
        });
    }

    /**
     * Shows the GPS view if permission 0 is granted,
     * otherwise the location services view.
     */
    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Falls back to the generic prediction name because no location is available.
        mToolbar.setTitle(R.string.prediction_name);
        mToolbar.disableRightIconButton();
        if (Permissions.grantedAccessTo(0, getParentActivity())) {
            showEnableGPSView();
        } else {
            showEnableLocationServicesView();
        }
    }
    // endregion

    // region 1.3 | Empty views & title
    /**
     * Shows the location services view.
     * Its buttons request location permission, get the user location or open location search.
     */
    private void showEnableLocationServicesView() {
        // Only one of the two panels inside the empty view is visible at a time; showEnableGPSView
        // toggles them the opposite way.
        getEmptyView()
                .findViewById(R.id.enable_gps_view)
                .setVisibility(View.GONE);
        getEmptyView()
                .findViewById(R.id.location_services_view)
                .setVisibility(View.VISIBLE);
        // Location button
        AppFontButton mLocationBtn = (AppFontButton) getEmptyView().findViewById(R.id.location_button);
        mLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked again at click time because it may have changed since the
                // view was shown. A later grant reaches onLocationPermissionChange, which calls
                // getUserLocation.
                if (Permissions.grantedAccessTo(0, getParentActivity())) {
                    getUserLocation();
                } else {
                    Permissions.requestPermission(0,
                            getParentActivity());
                }
            }
        });
        // Search button
        ClickableTextView mSearchLocationBtn = (ClickableTextView)
                getEmptyView().findViewById(R.id.search_button_location_service);
        mSearchLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission granted this acts like the toolbar's left button; otherwise it
                // requests with a different code than the location button uses.
                if (Permissions.grantedAccessTo(0, getParentActivity())) {
                    onLeftToolbarItemClick();
                } else {
                    Permissions.requestPermission(5,
                            getParentActivity());
                }
            }
        });
    }

    /**
     * Shows our GPS view.
     * The GPS button prompts to enable GPS or starts updating the user location.
     * The search button opens location search.
     */
    private void showEnableGPSView() {
        getEmptyView()
                .findViewById(R.id.enable_gps_view)
                .setVisibility(View.VISIBLE);
        getEmptyView()
                .findViewById(R.id.location_services_view)
                .setVisibility(View.GONE);
        // GPS button
        AppFontButton mGPSBtn = (AppFontButton) getEmptyView().findViewById(R.id.turn_on_gps_button);
        mGPSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers this fragment as the location listener first when no controller is
                // available; the calls below rely on a controller existing after that.
                if (getUserLocationController() == null) {
                    setUserLocationChangeListener(PredictionFragment.this);
                }
                // Expand GPS dialog or begin updating user location
                if (!getUserLocationController().isGPSEnabled()) {
                    getUserLocationController().presentEnableGpsDialog();
                } else {
                    getUserLocationController().startUpdatingUserLocation();
                }
            }
        });
        // Search button
        ClickableTextView mSearchLocationBtn = (ClickableTextView)
                getEmptyView().findViewById(R.id.search_button_gps);
        mSearchLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as the left toolbar button, so a temporary or pin-group instance
                // pops or finishes instead of searching.
                onLeftToolbarItemClick();
            }
        });
    }

    /**
     * Sets the title to the temporary or forecast location name.
     * Otherwise displays the prediction name.
     */
    private void updateTitle() {
        // A temporary instance never shows the stored location's name. Its title waits for
        // mLocationModel, which setLocationModel fills in getForecast and geocoding may rename,
        // and stays unchanged while that model is null.
        if (tempLocation != null) {
            if (mLocationModel != null && mLocationModel.getName() != null) {
                mToolbar.setTitle(mLocationModel.getName());
            }
        } else {
            if (mRealmController.hasForecastLocation()) {
                mToolbar.setTitle(mRealmController.getForecastLocation().getName());
            } else {
                mToolbar.setTitle(R.string.prediction_name);
            }
        }
    }
    // endregion

    // region 1.4 | Location services
    /**
     * Prompts to enable GPS if it is off, otherwise starts
     * updating the user location.
     */
    private void getUserLocation() {
        // Registers this fragment on every call so the location callbacks reach it.
        setUserLocationChangeListener(this);
        // Expand GPS dialog or begin updating user location
        if (!getUserLocationController().isGPSEnabled()) {
            getUserLocationController().presentEnableGpsDialog();
            // Keeps the GPS panel showing while the dialog is presented; starting updates instead
            // switches to loading until a location callback arrives.
            showEnableGPSView();
        } else {
            getUserLocationController().startUpdatingUserLocation();
            showLoadingView();
        }
    }

    /**
     * Gets a list of species that have prediction data available.
     */
    private void getPredictableSpecies() {
        // The response arrives in onGetSpeciesSuccess or onGetSpeciesFailure through the callbacks
        // set in setUpApis.
        mSpeciesAPI.getSpecies(null, null, null, false, null, true,
                false, null, null);
    }
    // endregion

    // region 1.5 | Species callbacks
    @Override
    public void onGetSpeciesSuccess(List<SpeciesModel> predictableSpecies) {
        mPredictableSpecies = predictableSpecies;
        // We'll either get the forecast_species
        // from realm or the first from this list
        boolean validSpecies = false;
        // Check if the current forecast species exists in predictable species
        for (SpeciesModel model : mPredictableSpecies) {
            if (mRealmController.hasForecastSpecies() &&
                    model.getSpeciesId().equals(mRealmController.getForecastSpecies().getSpeciesId())) {
                validSpecies = true;
            }
        }
        // Stores the first predictable species when no species is stored or the stored one is not
        // in the list; for example, a stored id absent from a list [A, B] makes A the forecast
        // species. This path requires a non-empty list.
        if ((!validSpecies) || (!mRealmController.hasForecastSpecies())) {
            mRealmController.setForecastSpecies(predictableSpecies.get(0));
        }
        // The icon load continues the chain into getForecast. The flag is set right after it
        // because Glide completes the load asynchronously.
        downloadSpeciesIcon();
        isPredictableSpeciesRetrieved = true;
    }

    @Override
    public void onGetSpeciesFailure(Throwable t) {
        showErrorView();
        print(t.toString());
    }
    // endregion

    // region 1.6 | Species icon & forecast
    public void downloadSpeciesIcon() {
        // Without a stored forecast species nothing is loaded, and the current view stays as it
        // is.
        if (mRealmController.hasForecastSpecies()) {
            // The forecast is requested only after Glide delivers the bitmap, so a failed icon
            // load shows the error view and no forecast is fetched.
            Glide.with(getContext())
                    .asBitmap()
                    .load(mRealmController.getForecastSpecies().getIconUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable mSpeciesIcon = new BitmapDrawable(getResources(), resource);
                            mSpeciesIcon.setColorFilter(ContextCompat.getColor(getParentActivity(), R.color.white_smt), PorterDuff.Mode.SRC_ATOP);
                            mSpeciesBitmap = resource;

                            // Rechecks that a temporary or stored location exists, and shows the
                            // empty view when there is none.
                            if (tempLocation != null || mRealmController.hasForecastLocation()) {
                                getForecast();
                            } else {
                                showEmptyView();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            showErrorView();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    private void getForecast() {
        // Retrieve species_id from realm

        String species_id = mRealmController.getForecastSpecies().getSpeciesId();
        // Must run before mLocationModel is read below; it picks the temporary location over the
        // stored one.
        setLocationModel();
        // Load forecast information from SMT
        Double lat = null, lng = null;
        String objectId = null;
        String object_id = null;
        String objectType = null;
        String user_pind_id = null;
        String user_pin_object_id = null;
        String poi_id = null;
        String poi_object_id = null;
        String city_id = null;
        String city_object_id = null;
        String county_id = null;
        String county_object_id = null;
        // Without a location model, lat, lng and every id stay null in the request.
        if (mLocationModel != null) {
            lat = mLocationModel.getLatitude();
            lng = mLocationModel.getLongitude();
        }
        if (mLocationModel != null) {
            objectId = mLocationModel.getObjectId(); // this will be the same as the other object ids
            object_id = mLocationModel.getObjectId();
            objectType = mLocationModel.getObjectType();
        }
        // Only these four types fill an id pair. Any other type, such as the current_location type
        // written by saveCurrentLocation, sends only coordinates. For a city with object id X,
        // city_id and city_object_id are both X and every other id is null.
        if (objectType != null) {
            switch (objectType) {
                case "user_pin": // user pin
                    user_pind_id = objectId;
                    user_pin_object_id = object_id;
                    break;
                case "city":
                    city_id = objectId;
                    city_object_id = object_id;
                    break;
                case "county":
                    county_id = objectId;
                    county_object_id = object_id;
                    break;
                case "poi": // poi
                    poi_id = objectId;
                    poi_object_id = object_id;
                    break;
            }
        }
        // The response comes back in getForecastSuccess or getForecastFailure.
        mForecastAPI.getForecast(species_id, null, null, lat,
                lng, user_pind_id, user_pin_object_id, poi_id,
                poi_object_id, city_id, city_object_id, county_id,
                county_object_id);
    }
    // endregion

    // region 1.7 | Forecast callbacks
    @Override
    public void getForecastSuccess(ForecastModel forecast, LatLng coordinates) {
        LocationModel location = new LocationModel();
        location.setCoordinates(coordinates);

        // Computed before the week fragment is built; the week fragment receives this fragment and
        // can reach the public peakKillTimeOfWeek through it.
        setPeakKillTime(forecast);

        // Each successful forecast puts a new week fragment in the inner navigation. The field
        // keeps it for the subscription dialog.
        predictionWeekFragment = new PredictionWeekFragment();
        predictionWeekFragment.setDependencies(this, forecast, mPredictableSpecies);
        setInnerNavController(R.id.content_container, predictionWeekFragment);

        showContentView();

        // The tip keeps appearing until its button sets this preference to false in showTipView.
        if (UserDefaultsController.getShouldShowPredictionTip()) {
            showTipView();
        }
    }

    private PredictionWeekFragment predictionWeekFragment;

    @Override
    public void getForecastFailure(Throwable t) {
        showErrorView();
        print(t.toString());
    }
    // endregion

    // region 1.8 | Forecast location
    private void setLocationModel() {
        // The temporary location wins whenever it is set; otherwise the stored forecast location
        // is used.
        if (tempLocation != null) {
            mLocationModel = tempLocation;
        } else {
            mLocationModel = mRealmController.getForecastLocation();
        }
    }
    // endregion

    // region 1.9 | Slider view getter & permissions
    public SMTSliderView getSliderView() {
        return mSliderView;
    }

    @Override
    public void onLocationPermissionChange(boolean granted) {
        // A denial leaves the current view unchanged; a grant starts the same GPS check the
        // location button uses.
        if (!granted) return;
        getUserLocation();
    }
    // endregion

    // region 2.0 | User location callbacks
    @Override
    public void onUserLocationDisabled() {
        showEnableGPSView();
    }

    @Override
    public void onUserLocationSearching() {
        showLoadingView();
        // Shows progress while searching; updateTitle replaces it once the content or error view
        // is shown.
        mToolbar.setTitle(R.string.finding_your_location);
    }

    @Override
    public void onUserLocationTimeout() {
        showErrorView();
    }

    @Override
    public void onUserLocationFound(Location location) {
        // Stop updating user location
        getUserLocationController().stopUpdatingUserLocation();
        // Get display information
        getUserLocationController().getGeoInformation(location);
        // Species are fetched only on the first load, and that chain continues through the icon
        // load into the forecast request.
        if (!isPredictableSpeciesRetrieved) {
            getPredictableSpecies();
        }
    }
    // endregion

    // region 2.1 | Geocode callbacks & location saving
    @Override
    public void onLocationGeocodeSuccess(Location location, String address) {
        Log.i(TAG, "onLocationGeocodeSuccess: called");
        // Coordinates equal to the temporary location only rename the in-memory model; any other
        // location is stored as the forecast location, named with the geocoded address.
        if (!isTemporaryLocation(location)) {
            saveCurrentLocation(location, address);
        } else {
            mLocationModel.setName(address);
        }

    }

    @Override
    public void onLocationGeocodeFailure(Location location) {
        if (!isTemporaryLocation(location)) {
            saveCurrentLocation(location, null);
        }
        // The title is set directly here, for both temporary and stored locations.
        mToolbar.setTitle("Current Location");
    }

    private void saveCurrentLocation(Location location, String address) {
        // Each save stores a new model typed current_location. getForecast's switch does not match
        // that type, so only its coordinates are sent.
        LocationModel forecastLocation = new LocationModel();
        forecastLocation.setCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
        forecastLocation.setObjectType("current_location");
        if (address != null) {
            forecastLocation.setName(address);
        } else {
            // Without an address, the name falls back to the current_location string resource.
            forecastLocation.setName(getString(R.string.current_location));
        }
        mRealmController.setForecastLocation(forecastLocation);
    }
    // endregion

    // region 2.2 | Left toolbar item
    @Override
    public void onLeftToolbarItemClick() {
        // Pin-group instances finish the host activity, temporary ones pop back, and only the
        // default instance opens location search.
        if (!isPinGroup) {
            if (tempLocation == null) {
                launchActivity(LocationSearchActivity.class);
            } else {
                pop();
            }
        } else {
            getParentActivity().finish();
        }

    }
    // endregion

    // region 2.3 | Right toolbar item
    @Override
    public void onRightToolbarItemClick() {

    }
    // endregion

    // region 2.4 | Forecast location selection
    public void onForecastLocationSelection(LocationModel forecastLocation) {
        // Stores the selection before retitling so updateTitle reads the new name. With a species
        // already stored, the chain starts at the icon load; otherwise it starts at the species
        // request.
        showLoadingView();
        mRealmController.setForecastLocation(forecastLocation);
        updateTitle();
        if (mRealmController.hasForecastSpecies()) {
            downloadSpeciesIcon();
        } else {
            getPredictableSpecies();
        }
    }
    // endregion

    // region 2.5 | Peak kill time
    private void setPeakKillTime(ForecastModel forecast) {
        List<ForecastDay> forecastDays = forecast.getForecast();
        // Each forecast refills the object from getPeakKillTimeOfWeek with the highest hour found.
        peakKillTimeOfWeek = sPeakKillTimeOfWeek.getPeakKillTimeOfWeek();
        double percent = 0;
        for (ForecastDay forecastDay : forecastDays) {
            for (ForecastHour forecastHour : forecastDay.getHours()) {
                // Strictly greater keeps the earliest hour on ties, and because the threshold
                // starts at 0, hours rated 0 or below are never picked. For day 1 percents [20,
                // 60] and day 2 [60, 80]: 20 is taken, then 60 at day 1 index 1, then day 2's 60
                // is skipped, and 80 at day 2 index 1 wins.
                if (forecastHour.getRating().getPercent() > percent) {
                    percent = forecastHour.getRating().getPercent();
                    peakKillTimeOfWeek.setForecastHour(forecastHour);
                    // indexOf returns the first equal element, so the index is the hour's position
                    // within its own day.
                    peakKillTimeOfWeek.setPeakHourIndex(forecastDay.getHours().indexOf(forecastHour));
                    peakKillTimeOfWeek.setForecastDay(forecastDay);
                }
            }
        }
    }
    // endregion

    // region 2.6 | Temporary location check
    private boolean isTemporaryLocation(Location location) {
        // Uses exact double equality, so only a location whose latitude and longitude both match
        // tempLocation exactly counts; with no tempLocation the result is false.
        if ((tempLocation != null) && ((location.getLatitude() == tempLocation.getLatitude()) && (location.getLongitude() == tempLocation.getLongitude()))) {
            return true;
        } else {
            return false;
        }
    }
    // endregion

    // region 2.7 | Species selection
    @Override
    public void onSpeciesSelected(SpeciesModel species) {
        // Picking the current species again does nothing; the comparison assumes a stored forecast
        // species exists.
        if (species.getSpeciesId().equals(mRealmController.getForecastSpecies().getSpeciesId())) {
            return;
        }

        showLoadingView();

        // Storing the species first lets downloadSpeciesIcon load its icon and then request a
        // forecast for it.
        mRealmController.setForecastSpecies(species);

        downloadSpeciesIcon();
    }

    @Override
    public void onLockedSpeciesSelected(String speciesId) {
        // A locked species only logs an analytics event and opens the subscription dialog; the
        // forecast species is not changed.
        EventBuilder.createAnalyticsEvent("pro_view")
                .addParameter("species_selected", speciesId)
                .addParameter("source_view", "prediction")
                .sendEvent();
        SubscriptionDialog.newInstance(predictionWeekFragment).show(getChildFragmentManager(), "subscription_dialog");
    }
    // endregion

    // region 2.8 | Tip view & day fragment
    private void showTipView() {
        final RelativeLayout mTipView = (RelativeLayout) findViewById(R.id.prediction_tip_view);
        AppFontButton mButton = (AppFontButton) findViewById(R.id.awesome_button);
        SMTRatingView mRatingView = (SMTRatingView) findViewById(R.id.tip_rating_view);

        AppFontTextView mThumbsTxt = (AppFontTextView) findViewById(R.id.equals_thumb_text_view);
        // Shows an equals sign followed by the character built from the code point.
        mThumbsTxt.setText("= " + new String(Character.toChars(0x1F44D)));

        // Uses the bitmap from downloadSpeciesIcon, which is set before the forecast that leads
        // here is requested.
        mRatingView.setRating(mSpeciesBitmap, 5);


        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the animation starts, so the tip will not show on later forecasts.
                UserDefaultsController.setShouldShowPredictionTip(false);
                Animation mAnim = AnimationUtils.loadAnimation(getParentActivity(), R.anim.fade_out);
                // The view is hidden only when the fade ends; hiding it at once would cut off the
                // fade-out.
                mAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTipView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mTipView.startAnimation(mAnim);
            }
        });

        // Made visible before the fade-in starts, so the animation has a visible view to run on.
        mTipView.setVisibility(View.VISIBLE);
        mTipView.startAnimation(AnimationUtils.loadAnimation(getParentActivity(), R.anim.fade_in));

    }

    public void setPredictionDayFragment(PredictionDayFragment predictionDayFragment) {
        this.predictionDayFragment = predictionDayFragment;
    }
    // endregion
}
