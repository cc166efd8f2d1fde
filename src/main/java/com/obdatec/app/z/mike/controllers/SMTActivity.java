/*
 * Runs a bottom-navigation screen with five tabs, routes permission and activity results to
 * whichever fragment or listener is registered, and builds the map-layers drawer with its layers,
 * favorites and active sections. Tab taps flow from the BottomNavigationView listener into
 * switchTabPositionWithId, which switches the FragNavController and persists the index that
 * setNavigation later reads back as the launch tab. The drawer sections need setUpDrawerLayout and
 * then setUpMapLayersSections to have run, because the switch methods use the buttons, frame
 * layout and fragments those calls assign. Layer callbacks from every section end in
 * selectMapLayer, which toggles the layer on the map fragment. A Pro purchase receipt is stored
 * and posted again on each creation until a success marks it delivered.
 */
package com.obdatec.app.z.mike.controllers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.ncapdevi.fragnav.FragNavController;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.log.feed.LogFeedFragment;
import com.obdatec.app.map.MapFragment;
import com.obdatec.app.map.MapMenu.MapLayerCategory;
import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.map.MapMenu.MapLayersListener;
import com.obdatec.app.map.MapMenu.MapMenuActiveFragment;
import com.obdatec.app.map.MapMenu.MapMenuEmptySectionFragment;
import com.obdatec.app.map.MapMenu.MapMenuFavoritesFragment;
import com.obdatec.app.map.MapMenu.MapMenuLayersFragment;
import com.obdatec.app.map.MapMenu.MapStyleAdapter;
import com.obdatec.app.map.MapMenu.MapSublayerAdapter;
import com.obdatec.app.map.MapMenu.sMapMenu;
import com.obdatec.app.map.sOfflineMapManager;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupMenuListAdapter;
import com.obdatec.app.pinGroups.PinGroupSummaryListener;
import com.obdatec.app.pinGroups.sPinGroupsManager;
import com.obdatec.app.utils.BottomNavigationViewHelper;
import com.obdatec.app.views.AppCheckBox;
import com.obdatec.app.z.mike.controllers.prediction.prediction.PredictionFragment;
import com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.ProAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.pro.SubscriptionModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.helpers.Print;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.button.MembershipButton;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

import io.realm.RealmList;

import java.util.ArrayList;

public class SMTActivity extends AppCompatActivity {
    public static final String TAG = "SMTActivity";

    /**
     * Tab indices used by FragNavController and persisted as the last bottom-bar index;
     * getMenuPositionId maps 0 to 4 onto the logs, gear, prediction, map and me items.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;

    public static final String JSON_CHARSET = "UTF-8";
    public static final String REGION_NAME = "selectedRegionName";

    /**
     * Tab that back navigation returns to before leaving; setNavigation fills it from the
     * persisted last bottom-bar index, and onBackPressed compares it with the selected item.
     */
    private int mLaunchTab = 0;

    public FragNavController mNavController;

    public static final int RATING_REQUEST = 1;

    public DrawerLayout mDrawerLayout;
    private Bundle mSavedInstanceState;
    /**
     * Called from the reselect branch of the item-selected listener, so it has to be set before a
     * bottom item can be tapped twice.
     */
    private OnBottomBarTabSelectionListener mBottomBarTabSelectionListener;

    private BottomNavigationView mBottomNavigationView;

    /**
     * True until the first offline-region listing succeeds, so that first listing does not open
     * the drawer while later ones do.
     */
    private boolean isFragmentCreation = true;

    public interface OnPermissionChangeListener {
        void onLocationPermissionChange(boolean isPermitted);
    }

    public MembershipButton mMembershipButton;

    private OnPermissionChangeListener permissionChangeListener;
    private OnPermissionChangeListener mapPermissionChangeListener;
    private OnPermissionChangeListener searchPermissionChangeListener;

    private PermissionsListener locationPermissionChangeListener;

    private sOfflineMapManager offlineMapManager;
    private MapFragment mapFragment;
    private FrameLayout menuSectionFrameLayout;

    public AppCheckBox landOwnershipCheckbox;
    public AppCheckBox landForSaleCheckbox;

    private RecyclerView pinGroupsRecyclerView;
    public PinGroupMenuListAdapter pinGroupsMenuAdapter;

    private SMTRecyclerView offlineMapRecyclerView;

    private FragmentManager fragmentManager;

    private MapMenuLayersFragment mapMenuLayersFragment;
    private MapMenuFavoritesFragment mapMenuFavoritesFragment;
    private MapMenuActiveFragment mapMenuActiveFragment;

    private AppFontButton favoriteLayersButton;
    private AppFontButton activeLayersButton;
    private AppFontButton layersButton;

    /**
     * Read by both tab-switch methods; while it is true, further switch requests are ignored.
     */
    public boolean isSwitchingTabs = false;
    public static final String FORECAST_TAB_SOURCE = "forecast";
    public static final String MAP_TAB_SOURCE = "map";
    public static final String GEAR_TAB_SOURCE = "gear";
    public static final String LOGS_TAB_SOURCE = "logs";
    public static final String ME_TAB_SOURCE = "me";
    public static final String TAB_SOURCE = "tab_source";

    private boolean isLayerFavorites = false;
    private boolean isLayersActive = false;

    public static final int LAYERS_FRAGMENT = 101;
    public static final int FAVORITE_LAYERS_FRAGMENT = 102;
    public static final int ACTIVE_LAYERS_FRAGMENT = 103;
    /**
     * Holds 0 until a drawer section has been shown, then LAYERS_FRAGMENT,
     * FAVORITE_LAYERS_FRAGMENT or ACTIVE_LAYERS_FRAGMENT. openDrawer treats 0 as the cue to show
     * the layers section, and each section button compares against it to skip a swap to the
     * section already shown.
     */
    private int mapLayerFragmentIndex = 0;


    protected void setBottomBarTabSelectionListener(OnBottomBarTabSelectionListener bottomBarTabSelectionListener) {
        this.mBottomBarTabSelectionListener = bottomBarTabSelectionListener;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        // Runs on every creation, but posts only when a stored receipt exists and has not been
        // marked delivered.
        resendProReceipt();
    }

    public void openLocationSearchActivity(){
        Intent intent = new Intent(this, LocationSearchActivity.class);
        // The result returns to onActivityResult under SEARCH_ACTIVITY_RESULT, where the chosen
        // location goes to the current tab's root fragment.
        startActivityForResult(intent, SEARCH_ACTIVITY_RESULT);
    }

    /**
     * Request code 0 is shared by openLocationSearchActivity and launchActivity, so an OK result
     * from either is read as a location selection.
     */
    public static final int SEARCH_ACTIVITY_RESULT = 0;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the result array is empty, no listener is told anything.
        if(grantResults.length > 0){
            boolean isPermitted = false;

            // Only the first entry is checked, so a request for several permissions is reported as
            // granted whenever the first one was granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermitted = true;
            }

            switch(requestCode){
                // Code 0 reaches at most one listener, in priority order: the Mapbox
                // PermissionsListener, then the general listener, then the search listener. For
                // example, with both the general and the search listener set, only the general one
                // hears the result.
                case 0:
                    if(locationPermissionChangeListener != null){
                        locationPermissionChangeListener.onPermissionResult(isPermitted);
                    }
                    else if(permissionChangeListener != null){
                        permissionChangeListener.onLocationPermissionChange(isPermitted);
                    }
                    else if(searchPermissionChangeListener != null) {
                        searchPermissionChangeListener.onLocationPermissionChange(isPermitted);
                    }
                    break;
                // Code 4 goes only to the map listener and code 5 only to the search listener; any
                // other code is logged and dropped.
                case 4:
                    if(mapPermissionChangeListener != null){
                        mapPermissionChangeListener.onLocationPermissionChange(isPermitted);
                    }
                    break;
                case 5:
                    if(searchPermissionChangeListener != null) {
                        searchPermissionChangeListener.onLocationPermissionChange(isPermitted);
                    }
                    break;
                default:
                    Log.d("onRequestPermission", "Permission not supported yet");

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled results are ignored for every request code.
        if(resultCode == Activity.RESULT_OK) {
            // Looked up once before the switch; it is the root of the current tab's stack, or null
            // when the main activity has no nav controller.
            Object fragment = getCurrentFragment();
            switch (requestCode) {
                case SEARCH_ACTIVITY_RESULT:
                    // The selection reaches the fragment only if the root fragment is a
                    // PredictionFragment or a MapFragment; with any other root it is dropped.
                    LocationModel location = (LocationModel) data.getSerializableExtra("LOCATION_SELECTION_IDENTIFIER");

                    if (fragment != null) {
                        if (fragment instanceof PredictionFragment) {
                            ((PredictionFragment) fragment).onForecastLocationSelection(location);
                        }
                        if (fragment instanceof MapFragment) {
                            ((MapFragment) fragment).showPinOnSearchResult(location);
                        }

                    }
                    break;
                // In-app purchase result
                case 101:

                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                    // The purchase data is inserted as raw JSON while the signature is quoted. For
                    // example, data {"a":1} and signature xyz give
                    // {"data":{"a":1},"signature":"xyz"}.
                    String receipt = "{\"data\":" + purchaseData + ",\"signature\":\"" + dataSignature + "\"}";

                    // Stored before posting, so resendProReceipt can post it again on a later
                    // creation for as long as it is not marked delivered.
                    UserDefaultsController.setProReceipt(receipt);
                    ProAPI.getInstance().postProSubscription(receipt);
                    break;
            }
        }
    }

    /**
     * Reads the controller of MainActivity.getMainActivity() rather than this activity's own
     * field, and returns index 0 of the current stack, which is the tab's root fragment rather
     * than the topmost one.
     */
    private Object getCurrentFragment(){
        if(MainActivity.getMainActivity().mNavController == null){
            return null;
        }
        return MainActivity.getMainActivity().mNavController.getCurrentStack().get(ZERO);
    }

    public void setNavigation(int launchTab) {
        // The launch tab comes from the persisted index, not from the launchTab argument; the
        // argument only chooses the item selected now.
        mLaunchTab = UserDefaultsController.getLastBottomBarIndex();

        mBottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
        // The listener is installed before the selection below, so setSelectedItemId already runs
        // through onNavigationItemSelected and switches the tab.
        mBottomNavigationView.setOnNavigationItemSelectedListener(getOnNavigationItemSelectedListener());

        mBottomNavigationView.setSelectedItemId(getMenuPositionId(launchTab));
    }

    public void disableDrawer(){
        if(mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void enableDrawer(){
        if(mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    public boolean isDrawerOpen() {
        // Assumes setUpDrawerLayout has assigned mDrawerLayout; the drawer sits at the end edge,
        // as in openDrawer and closeDrawer.
        return mDrawerLayout.isDrawerOpen(GravityCompat.END);
    }

    public void openDrawer() {

        // Opens only while the map fragment is resumed, since switchToLayersSection refuses to
        // swap fragments otherwise; getMapFragment is expected to return a fragment here.
        Lifecycle.State currentState = MainActivity.getMainActivity().getMapFragment().getLifecycle().getCurrentState();

        if(currentState == Lifecycle.State.RESUMED) {
            mDrawerLayout.openDrawer(GravityCompat.END);

            // On the first opening no section has been chosen yet, so the layers section is
            // installed; later openings keep whichever section was last shown.
            if(mapLayerFragmentIndex == ZERO) {
                switchToLayersSection();
            }
        }
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    public FragNavController getNavController() {
        return mNavController;
    }

    //region Permissions
    public void setPermissionChangeListener(OnPermissionChangeListener listener){
        this.permissionChangeListener = listener;
    }

    public void setMapPermissionChangeListener(OnPermissionChangeListener listener){
        mapPermissionChangeListener = listener;
    }

    public void setSearchPermissionChangeListener(OnPermissionChangeListener listener){
        searchPermissionChangeListener = listener;
    }

    public void setLocationPermissionChangeListener(PermissionsListener listener){
        locationPermissionChangeListener = listener;
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sRealmController.newInstance().closeRealm();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {


        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Pop the inner navigation stack of the current tab, except on the map tab
        if(mNavController == null) {
            super.onBackPressed();
            return;
        }

        else if(mNavController.getCurrentStackIndex() == THREE) {}

        else {
            // The cast expects each tab's current fragment to be an SMTFragment; an inner stack
            // deeper than one is popped, and the back press ends there, before the drawer is
            // considered.
            SMTFragment currentFragment = (SMTFragment) mNavController.getCurrentFrag();
            if (currentFragment != null && currentFragment.getInnerNavController() != null) {
                if (currentFragment.getInnerNavController().getCurrentStack() != null && currentFragment.getInnerNavController().getCurrentStack().size() > 1) {
                    currentFragment.getInnerNavController().popFragment();
                    return;
                }
            }
        }

        // Close menu drawer if the drawer is opened
        if(mDrawerLayout != null && isDrawerOpen()) {
            // Once no inner pop has happened, the fallbacks run in this order: close the drawer,
            // else pop the tab's outer stack, else return to the launch tab, else default back
            // handling. For example, with launch tab 2 and the user at the root of tab 0 with the
            // drawer closed, the prediction item is selected and tab 2 is shown.
            closeDrawer();
        }

        else if(mNavController != null) {

            // Pop currentFragment from stack if current tab stack has > 1 fragment
            if(mNavController.getCurrentStack().size() > 1) {
                mNavController.popFragment();
            }

            // Switch to tab that started the app when back is clicked
            else if (mLaunchTab != getBottomNavigationViewPosition(mBottomNavigationView.getSelectedItemId())) {
                // getBottomNavigationViewPosition maps unknown IDs to 0, so an unmatched selected
                // item counts as the logs tab in the comparison above.
                mBottomNavigationView.setSelectedItemId(getMenuPositionId(mLaunchTab));
                getNavController().switchTab(mLaunchTab);

            } else {
                super.onBackPressed();

            }
        }
    }

    /**
     * Must run before openDrawer, closeDrawer or isDrawerOpen, which use mDrawerLayout without the
     * null check found in the lock methods.
     */
    protected void setUpDrawerLayout(MapFragment fragment){
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Cached map fragment; several methods fall back to MainActivity's map fragment and cache
        // it when this is null.
        mapFragment = fragment;
    }

    public void retrieveOfflineMaps() {}

    public OfflineManager.ListOfflineRegionsCallback getOfflineRegionsCallback() {
        return new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // Regions go into the shared manager first, then the drawer list is rebuilt from
                // them.
                sOfflineMapManager.getInstance(SMTActivity.this, null).setOfflineRegions(offlineRegions);
                setOfflineMapRecyclerViewAdapter();

                // Skipped on the first listing only; the flag is cleared right after.
                if(!isFragmentCreation) {
                    mDrawerLayout.openDrawer(GravityCompat.END);
                }

                isFragmentCreation = false;
            }

            @Override
            public void onError(String error) {
                // Errors surface only as a toast; isFragmentCreation stays as it was, so the next
                // successful listing is still treated as the first.
                toast("error listing offline regions");
            }
        };
    }

    public void setOfflineMapRecyclerViewAdapter() {}

    private MapStyleAdapter.MapSyleAdapterListener getMapStyleAdapterListener() {
        return new MapStyleAdapter.MapSyleAdapterListener() {
            @Override
            public void onMapStyleSelected(int layerIndex) {
                // Falls back to the main activity's map fragment when none was passed to
                // setUpDrawerLayout, and keeps it for later calls.
                if(mapFragment == null) {
                    mapFragment = MainActivity.getMainActivity().getMapFragment();
                }

                mapFragment.onMapStyleSelected(layerIndex);
            }
        };
    }

    public void launchActivity(Class<?> classToLaunch){
        Intent intent = new Intent(this, classToLaunch);
        // Uses the same request code as the location search, so an OK result from the launched
        // class goes down the location branch of onActivityResult.
        this.startActivityForResult(intent, SEARCH_ACTIVITY_RESULT);
    }

    public void showOfflineMapsMenu(boolean show) {}

    public void showPinGroupsMenu(boolean show) {}

    public void print(String text){
        Print.print(text);
    }

    public void toast(String text){
        Print.toast(this, text);
    }

    public void selectBottomNavigationViewPosition(int position){
        // setSelectedItemId fires the item-selected listener, so this switches tabs the same way a
        // tap does before the position is persisted; a position outside 0 to 4 maps to menu ID 0.
        mBottomNavigationView.setSelectedItemId(getMenuPositionId(position));

        UserDefaultsController.setLastBottomBarIndex(position);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener getOnNavigationItemSelectedListener(){
        return new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Checked first: choosing the logs item while the current root is the log feed
                // scrolls it to the top instead of switching, whether or not logs was already
                // selected.
                if(getCurrentFragment() instanceof LogFeedFragment && getBottomNavigationViewPosition(item.getItemId()) == 0) {
                    ((LogFeedFragment)getCurrentFragment()).scrollSelectedToTop();

                    Crashlytics.setString("SMTActivityGetOnNavigationItemSelectedListener", "onNavigationItemSelected");
                }
                else if(item.getItemId() == mBottomNavigationView.getSelectedItemId()) {
                    // Any other tap on the already selected item is forwarded with its tab index
                    // rather than switching.
                    mBottomBarTabSelectionListener.onTabReselected(getBottomNavigationViewPosition(mBottomNavigationView.getSelectedItemId()));
                }
                else{
                    switchTabPositionWithId(item.getItemId());
                }
                // Returning true lets the bar mark the tapped item as selected in every branch.
                return true;
            }
        };
    }

    /**
     * Receives a menu item ID; IDs outside the switch leave the tab and the stored index
     * unchanged. Nothing happens when there is no controller or a switch is already flagged in
     * progress.
     */
    public void switchTabPositionWithId(int tabPosition) {
        if(mNavController != null && !isSwitchingTabs) {
            switch (tabPosition) {
                case R.id.bb_menu_logs:
                    isSwitchingTabs = true;
                    mNavController.switchTab(ZERO);
                    UserDefaultsController.setLastBottomBarIndex(ZERO);
                    break;

                case R.id.bb_menu_gear:
                    isSwitchingTabs = true;
                    mNavController.switchTab(ONE);
                    UserDefaultsController.setLastBottomBarIndex(ONE);
                    break;

                case R.id.bb_menu_prediction:
                    isSwitchingTabs = true;
                    mNavController.switchTab(TWO);
                    UserDefaultsController.setLastBottomBarIndex(TWO);
                    break;

                case R.id.bb_menu_map:
                    isSwitchingTabs = true;
                    mNavController.switchTab(THREE);
                    UserDefaultsController.setLastBottomBarIndex(THREE);
                    break;

                case R.id.bb_menu_me:
                    isSwitchingTabs = true;
                    mNavController.switchTab(FOUR);
                    UserDefaultsController.setLastBottomBarIndex(FOUR);
                    break;
            }
        }
    }

    /**
     * Same as switchTabPositionWithId but keyed by index; positions outside 0 to 4 do nothing.
     */
    public void switchTabPositionWithPosition(int tabPosition) {
        if(mNavController != null && !isSwitchingTabs) {
            switch (tabPosition) {
                case ZERO:
                    isSwitchingTabs = true;
                    mNavController.switchTab(ZERO);
                    UserDefaultsController.setLastBottomBarIndex(ZERO);
                    break;

                case ONE:
                    isSwitchingTabs = true;
                    mNavController.switchTab(ONE);
                    UserDefaultsController.setLastBottomBarIndex(ONE);
                    break;

                case TWO:
                    isSwitchingTabs = true;
                    mNavController.switchTab(TWO);
                    UserDefaultsController.setLastBottomBarIndex(TWO);
                    break;

                case THREE:
                    isSwitchingTabs = true;
                    mNavController.switchTab(THREE);
                    UserDefaultsController.setLastBottomBarIndex(THREE);
                    break;

                case FOUR:
                    isSwitchingTabs = true;
                    mNavController.switchTab(FOUR);
                    UserDefaultsController.setLastBottomBarIndex(FOUR);
                    break;
            }
        }
    }

    public SMTAPI.APICallback<ArrayList<PinGroup>> getPinGroupCallback(){
        return new SMTAPI.APICallback<ArrayList<PinGroup>>() {
            @Override
            public void onSuccess(ArrayList<PinGroup> pinGroupSummaries) {
                // Pin groups are handed to the shared manager and the drawer first, then their
                // borders are drawn when a map fragment exists.
                sPinGroupsManager.getInstance().setPinGroups(pinGroupSummaries, getPinGroupSummariesListener());
                setPinGroupsMenuAdapter(pinGroupSummaries);

                if(MainActivity.getMainActivity().getMapFragment() != null) {
                    MainActivity.getMainActivity().getMapFragment().showPinGroupBorders(pinGroupSummaries);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Failures are only logged; the manager, the drawer and the map borders keep their
                // previous pin groups.
                Log.e(TAG, "onFailure: " + error.getLocalizedMessage());
            }
        };
    }

    /**
     * Completion listener for setPinGroups; it only logs.
     */
    private PinGroupSummaryListener getPinGroupSummariesListener(){
        return new PinGroupSummaryListener() {
            @Override
            public void pinGroupSummariesUpdated() {
                Log.i(TAG, "onSuccess: pinGroupsSet");
            }
        };
    }

    public void setPinGroupsMenuAdapter(ArrayList<PinGroup> connectedPinGroups) {}

    /**
     * Without an adapter yet, a one-element list is handed to setPinGroupsMenuAdapter; otherwise
     * the group is appended to the adapter's dataset and the whole list is redrawn. A group that
     * is already listed is added again.
     */
    public void addPinGroupToMenu(PinGroup group) {
        if(pinGroupsMenuAdapter == null) {
            ArrayList<PinGroup> pinGroupList = new ArrayList<>();
            pinGroupList.add(group);

            setPinGroupsMenuAdapter(pinGroupList);
        }
        else{
            pinGroupsMenuAdapter.dataset.add(group);
            pinGroupsMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is requested while offline, so in that case the listener gets neither callback.
     */
    public void getMapLayers() {
        if(NetworkConnection.isConnected(this)) {
            sMapMenu.getInstance().getAvailableMapCategories(getMapLayersListener());
        }
    }

    /**
     * Same connectivity gate, with the caller choosing the listener, for example
     * getMapLayerCategoriesListener.
     */
    public void getMapLayers(sMapMenu.GetMapLayerCategoriesListener listener) {
        if(NetworkConnection.isConnected(this)) {
            sMapMenu.getInstance().getAvailableMapCategories(listener);
        }
    }

    /**
     * Runs the same steps as onMapCategoriesReceived in getMapLayersListener, and then also opens
     * the drawer.
     */
    public sMapMenu.GetMapLayerCategoriesListener getMapLayerCategoriesListener() {
        return new sMapMenu.GetMapLayerCategoriesListener() {
            @Override
            public void onMapLayersCategoriesReceived(RealmList<MapLayerCategory> layerCategories) {
                sMapMenu mapMenu = sMapMenu.getInstance();
                // Categories are stored in the shared menu before the section fragments are
                // rebuilt.
                mapMenu.setMapCategories(layerCategories);
                setUpMapLayersSections();
                mapMenu.setRetrievingLayers(false);

                // Active layers are drawn only when a map fragment is cached and the device is
                // online.
                if(mapFragment != null && NetworkConnection.isConnected(SMTActivity.this)) {
                    mapFragment.showActiveMapLayers();
                }

                sMapMenu.getInstance().setCategoriesReceived(true);

                // openDrawer still does nothing unless the map fragment is resumed.
                openDrawer();
            }

            @Override
            public void onMapLayersCategoriesFailed() {
                sMapMenu.getInstance().setIsRetrievingLayers(false);
            }

        };
    }

    /**
     * Each call creates fresh section fragments and rebinds the three buttons. The switch to the
     * layers section comes last because it colors all three buttons, which exist only after the
     * three setup calls.
     */
    public void setUpMapLayersSections() {
        menuSectionFrameLayout = (FrameLayout) findViewById(R.id.map_layers_menu_section_frame_layout);

        setUpMapLayersMenuSection();
        setUpMapLayersFavoritesSection();
        setUpMapLayersActiveSection();

        switchToLayersSection();
    }

    /**
     * Redraws only the layers list; updateMapLayersMenu below refreshes all three sections and
     * skips any that has not been built yet.
     */
    public void updateMapLayersMenuSection() {
        if(mapMenuLayersFragment != null) {
            if(mapMenuLayersFragment.mapLayersMenuAdapter != null) {
                mapMenuLayersFragment.mapLayersMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    public void updateMapLayersMenu() {
        if(mapMenuLayersFragment != null) {
            if(mapMenuLayersFragment.mapLayersMenuAdapter != null) {
                mapMenuLayersFragment.mapLayersMenuAdapter.notifyDataSetChanged();
            }
        }

        if(mapMenuFavoritesFragment != null) {
            if(mapMenuFavoritesFragment.mapLayersFavoritesAdapter != null) {
                mapMenuFavoritesFragment.mapLayersFavoritesAdapter.notifyDataSetChanged();
            }
        }

        if(mapMenuActiveFragment != null) {
            if(mapMenuActiveFragment.mapLayersActiveAdapter != null) {
                mapMenuActiveFragment.mapLayersActiveAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setUpMapLayersMenuSection() {
        mapMenuLayersFragment = new MapMenuLayersFragment();
        mapMenuLayersFragment.setMapStyleAdapterListener(getMapStyleAdapterListener());
        mapMenuLayersFragment.setMapLayersMenuListener(getMapLayersListener());
        mapMenuLayersFragment.setMapSublayersMenuListener(getMapSublayersListener());
        mapMenuLayersFragment.setMapMenuListener(getMapMenuListener());
        mapMenuLayersFragment.setOnProPurchasedListener(mapFragment);

        layersButton = (AppFontButton) findViewById(R.id.layer_option_button);
        layersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layers button while that section is already shown does nothing.
                if(mapLayerFragmentIndex != LAYERS_FRAGMENT) {
                    switchToLayersSection();
                }
            }
        });
    }

    private MapMenuLayersFragment.LayersMenuInterface getMapMenuListener() {
        return new MapMenuLayersFragment.LayersMenuInterface() {
            @Override
            public void onViewShown() {
                // The section frame is hidden in switchToLayersSection and becomes visible again
                // only when the layers fragment reports that its view is shown.
                menuSectionFrameLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    private void switchToLayersSection() {
        if(mapFragment == null) {
            mapFragment = MainActivity.getMainActivity().getMapFragment();
        }

        // With no map fragment, or one that is not resumed, nothing changes, including
        // mapLayerFragmentIndex, so openDrawer tries again on its next call.
        if(mapFragment == null || !mapFragment.isResumed()) {
            return;
        }

        menuSectionFrameLayout.setVisibility(View.GONE);

        // A clear background marks the chosen section; the other two buttons get the light gray.
        layersButton.setBackgroundColor(getResources().getColor(R.color.clear));
        favoriteLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
        activeLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));

        // The fragment manager is fetched on first use and reused by every section swap.
        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(menuSectionFrameLayout.getId(), mapMenuLayersFragment);
        transaction.commit();

        // Set only after the commit, so a skipped swap leaves the previous index.
        mapLayerFragmentIndex = LAYERS_FRAGMENT;
    }

    private void setUpMapLayersFavoritesSection() {
        mapMenuFavoritesFragment = new MapMenuFavoritesFragment();
        mapMenuFavoritesFragment.setFavoriteLayersMenuAdapterListener(getMapLayersListener());
        mapMenuFavoritesFragment.setMapSublayersMenuListener(getMapSublayersListener());

        favoriteLayersButton = (AppFontButton) findViewById(R.id.favorites_option_button);
        favoriteLayersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mapLayerFragmentIndex != FAVORITE_LAYERS_FRAGMENT) {

                    // With no favorites, an empty-section fragment with category 11 is shown
                    // instead.
                    if(sMapMenu.getInstance().hasFavoriteMapLayers()) {
                        switchToMapLayersFavoritesSection();
                    }
                    else {
                        // Empty favorites section
                        switchToEmptyMapLayerSection(11);
                    }

                    // Set in both cases, so repeated taps rebuild neither fragment.
                    mapLayerFragmentIndex = FAVORITE_LAYERS_FRAGMENT;
                }
            }
        });
    }

    /**
     * Unlike switchToLayersSection, this checks no map fragment, leaves the frame's visibility
     * alone and does not set the index; the click handler sets it.
     */
    private void switchToMapLayersFavoritesSection() {
        layersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
        favoriteLayersButton.setBackgroundColor(getResources().getColor(R.color.clear));
        activeLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));

        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(menuSectionFrameLayout.getId(), mapMenuFavoritesFragment);
        transaction.commit();
    }

    private void setUpMapLayersActiveSection() {
        mapMenuActiveFragment = new MapMenuActiveFragment();
        mapMenuActiveFragment.setActiveLayersAdapterInterface(getMapLayersListener());
        mapMenuActiveFragment.setMapSublayersMenuListener(getMapSublayersListener());

        activeLayersButton = (AppFontButton) findViewById(R.id.active_option_button);
        activeLayersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mapLayerFragmentIndex != ACTIVE_LAYERS_FRAGMENT) {

                    // The active list is read from the shared menu; when it is empty, the category
                    // 12 empty section is shown.
                    if(sMapMenu.getInstance().getActiveMapLayers().size() > 0) {
                        switchToMapLayersActiveSection();
                    }
                    else {
                        // Empty active layers section
                        switchToEmptyMapLayerSection(12);
                    }

                    mapLayerFragmentIndex = ACTIVE_LAYERS_FRAGMENT;
                }
            }
        });
    }

    private void switchToMapLayersActiveSection() {
        layersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
        favoriteLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
        activeLayersButton.setBackgroundColor(getResources().getColor(R.color.clear));

        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(menuSectionFrameLayout.getId(), mapMenuActiveFragment);
        transaction.commit();
    }

    /**
     * The category reaches the fragment as the "empty_section" argument. manageEmptySectionButtons
     * highlights favorites for 11 and active for 12, and leaves the buttons as they are for any
     * other value. mapLayerFragmentIndex is not changed here.
     */
    private void switchToEmptyMapLayerSection(int category) {
        manageEmptySectionButtons(category);

        MapMenuEmptySectionFragment fragment = new MapMenuEmptySectionFragment();
        fragment.setEmptyMenuSectionListener(getEmptyMenuSectionListener());

        Bundle bundle = new Bundle();
        bundle.putInt("empty_section", category);
        fragment.setArguments(bundle);

        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(menuSectionFrameLayout.getId(), fragment);
        transaction.commit();
    }

    private void manageEmptySectionButtons(int category) {
        if(category == 11) {
            layersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
            favoriteLayersButton.setBackgroundColor(getResources().getColor(R.color.clear));
            activeLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
        }
        else if(category == 12) {
            layersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
            favoriteLayersButton.setBackgroundColor(getResources().getColor(R.color.map_layers_light_gray));
            activeLayersButton.setBackgroundColor(getResources().getColor(R.color.clear));
        }
    }

    private MapMenuEmptySectionFragment.EmptyMenuSectionInterface getEmptyMenuSectionListener() {
        return new MapMenuEmptySectionFragment.EmptyMenuSectionInterface() {
            @Override
            public void onViewMapLayersButtonPressed() {
                // Returns from an empty section to the full layers list, subject to the same
                // resumed-map check.
                switchToLayersSection();
            }
        };
    }

    private MapLayersListener getMapLayersListener() {
        return new MapLayersListener() {
            // Single-category layer lists are ignored by this listener.
            @Override
            public void onMapLayersReceived(ArrayList<MapLayerItem> layers) {}

            @Override
            public void onMapCategoriesReceived(RealmList<MapLayerCategory> categories) {
                sMapMenu mapMenu = sMapMenu.getInstance();
                mapMenu.setMapCategories(categories);
                setUpMapLayersSections();
                mapMenu.setRetrievingLayers(false);

                if(mapFragment != null && NetworkConnection.isConnected(SMTActivity.this)) {
                    mapFragment.showActiveMapLayers();
                }

                sMapMenu.getInstance().setCategoriesReceived(true);
            }

            @Override
            public void onMapCategoriesFailed() {
                sMapMenu.getInstance().setRetrievingLayers(false);
            }

            @Override
            public void onMapLayersFailed() {
                Log.i(TAG, "onMapLayersFailed: ");
            }

            @Override
            public void onActiveMapLayersEmpty() {
                // Category 2 is passed on; manageEmptySectionButtons has no branch for it, so the
                // button colors stay as they were.
                switchToEmptyMapLayerSection(2);
            }

            @Override
            public void onActiveMapLayerRemoved(MapLayerItem layer) {
                // Removing a layer from the active list turns it off on the map.
                selectMapLayer(layer, false);
            }

            @Override
            public void onLayerRemovedFromFavorites(MapLayerItem layer) {
                // Favorites change in the shared menu first, then the favorites list is redrawn;
                // this expects the favorites section to have been set up.
                sMapMenu.getInstance().removeFavoriteMapLayer(layer);
                mapMenuFavoritesFragment.mapLayersFavoritesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLayerAddedToFavorites(MapLayerItem layer) {
                sMapMenu.getInstance().addFavoriteMapLayer(layer);
                mapMenuFavoritesFragment.mapLayersFavoritesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFavoriteMapLayersEmpty() {
                switchToEmptyMapLayerSection(11);
            }

            @Override
            public void onMapLayerSelected(MapLayerItem layer) {
                selectMapLayer(layer, true);
            }

            @Override
            public void onMapLayerDeselected(MapLayerItem layer) {
                selectMapLayer(layer, false);
            }
        };
    }

    private MapSublayerAdapter.SublayerListener getMapSublayersListener() {
        return new MapSublayerAdapter.SublayerListener() {
            @Override
            public void onSublayerSelected(MapLayerItem subLayer) {
                // The sublayer's current isOn value decides whether the map turns it on or off.
                selectMapLayer(subLayer, subLayer.isOn());
            }
        };
    }

    /**
     * Every layer toggle from the drawer ends here; it caches the main activity's map fragment
     * when none is set and expects one to exist.
     */
    private void selectMapLayer(MapLayerItem parentLayer, boolean isOn) {
        if(mapFragment == null) {
            mapFragment = MainActivity.getMainActivity().getMapFragment();
        }
        mapFragment.toggleLayer(parentLayer, isOn);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    public BottomNavigationView getBottomNavigationView() {
        return mBottomNavigationView;
    }

    /**
     * Posts a stored receipt only while it is not marked delivered; when no receipt is stored,
     * nothing is posted.
     */
    private void resendProReceipt() {
        boolean isReceiptDelivered = UserDefaultsController.getProReceiptDelivered(this);
        String receipt = UserDefaultsController.getProReceipt();

        if(!isReceiptDelivered) {
            if(receipt != null) {
                // A new ProAPI carries the callbacks below, whose success marks the receipt
                // delivered; the post in onActivityResult goes through ProAPI.getInstance() and
                // attaches no callbacks in this class.
                ProAPI proAPI = new ProAPI();
                proAPI.setOnProSubscriptionCallbacks(getProSubscriptionCallback());
                proAPI.postProSubscription(receipt);
            }
        }
    }

    private ProAPI.OnProCallbacks getProSubscriptionCallback() {
        return new ProAPI.OnProCallbacks() {
            @Override
            public void onPostProSubscriptionGoogleSuccess(UserModel userResponse) {
                // Marking the receipt delivered stops resendProReceipt from posting it again on
                // later creations.
                UserDefaultsController.setProReceiptDelivered(true);
                UserModel currentUser = UserDefaultsController.getCurrentUser();

                if(currentUser != null) {
                    // Only the Pro flag and the manage URL are copied onto the stored user, which
                    // is then saved back; with no stored user, only the delivered flag changes.
                    currentUser.setIsPro(userResponse.isPro());
                    currentUser.setProManageUrl(userResponse.getProManageUrl());
                    UserDefaultsController.setCurrentUser(currentUser);
                }

                // The layers list is redrawn so its rows reflect the updated user.
                updateMapLayersMenuSection();
            }

            // A failure leaves the delivered flag unset, so the receipt is posted again on the
            // next creation.
            @Override
            public void onPostProSubscriptionGoogleFailure(Throwable errorResponse) {

            }

            @Override
            public void onGetProSubscriptionSuccess(UserModel userResponse, SubscriptionModel subscriptionModel) {

            }

            @Override
            public void onGetProSubscriptionFailure(Throwable errorResponse) {

            }
        };
    }

    /**
     * Registered through setBottomBarTabSelectionListener; it receives the tab index 0 to 4 when
     * the selected bottom item is tapped again.
     */
    public interface OnBottomBarTabSelectionListener{
        void onTabReselected(int position);
    }

    /**
     * Inverse of getMenuPositionId for the five menu IDs, so bb_menu_map gives 3; any other ID
     * yields 0, the logs index.
     */
    private int getBottomNavigationViewPosition(int itemID) {
        int index = 0;
        switch(itemID) {
            case R.id.bb_menu_logs:
                index = ZERO;
                break;
            case R.id.bb_menu_gear:
                index = ONE;
                break;
            case R.id.bb_menu_prediction:
                index = TWO;
                break;
            case R.id.bb_menu_map:
                index = THREE;
                break;
            case R.id.bb_menu_me:
                index = FOUR;
                break;
        }
        return index;
    }

    /**
     * Position 3 gives bb_menu_map; positions outside 0 to 4 yield 0 rather than a menu ID.
     */
    private int getMenuPositionId(int position){
        int menuId = 0;
        switch(position){
            case ZERO:
                menuId = R.id.bb_menu_logs;
                break;

            case ONE:
                menuId = R.id.bb_menu_gear;
                break;

            case TWO:
                menuId = R.id.bb_menu_prediction;
                break;

            case THREE:
                menuId = R.id.bb_menu_map;
                break;

            case FOUR:
                menuId = R.id.bb_menu_me;
                break;
        }

        return menuId;
    }

}
