/*
 * Sets up the app's main screen: five root screens in FragNav tab stacks, opening on the last tab
 * the user had, plus a drawer that lets the map screen toggle layers and lists offline maps and
 * pin groups. It also acts on a deep link handed over by the launcher, then fetches open pin group
 * invites and asks about them one dialog at a time. The activity keeps a static reference to its
 * latest instance so the map fragment and offline map callbacks can reach it. Results from other
 * activities, the phone permission answer and the rating prompt are routed back into the tab
 * fragments from here.
 */
package com.obdatec.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.ncapdevi.fragnav.FragNavController;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.log.create.detail.DetailFragment;
import com.obdatec.app.log.feed.LogFeedFragment;
import com.obdatec.app.log.feed.LogSingleFragment;
import com.obdatec.app.map.LandOwnerDialog;
import com.obdatec.app.map.MapFragment;
import com.obdatec.app.map.OfflineMapListAdapter;
import com.obdatec.app.map.OfflineMapListener;
import com.obdatec.app.map.OnPinSharedListener;
import com.obdatec.app.map.PhonePermissionListener;
import com.obdatec.app.map.sOfflineMapManager;
import com.obdatec.app.pinGroups.Invite;
import com.obdatec.app.pinGroups.InvitesResponse;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupAPI;
import com.obdatec.app.pinGroups.PinGroupDetailActivity;
import com.obdatec.app.pinGroups.PinGroupDetailListener;
import com.obdatec.app.pinGroups.PinGroupInviteAPI;
import com.obdatec.app.pinGroups.PinGroupMenuListAdapter;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.utils.sRatingRequester;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.gear.GearSearchActivity;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;
import com.obdatec.app.z.mike.controllers.prediction.prediction.PredictionFragment;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's shell: five tabs (logs, gear, forecast, map, me) on FragNav stacks over the bottom
 * navigation, and the map's right-hand drawer.
 */
public class MainActivity extends SMTActivity implements SMTActivity.OnBottomBarTabSelectionListener,
        sRatingRequester.RatingRequestDelegate {

    /**
     * Set in every onCreate, so it points at the most recently created instance and is null before
     * the first one. The offline map listener and the map fragment reach the activity through it.
     */
    private static MainActivity sMainActivity;

    /**
     * The same instance is the root of the map tab and is passed to the drawer adapters, so the
     * drawer's checkboxes and lists act on this map.
     */
    private MapFragment mMapFragment;
    private RecyclerView mOfflineMapRecyclerView;
    private RecyclerView mPinGroupsRecyclerView;
    /**
     * The map fragment sets this when it opens a land owner dialog or a feature sheet. The last
     * one set is the only one told when the phone permission is granted.
     */
    public PhonePermissionListener phonePermissionListener;
    /**
     * Computed once in onCreate. It is false whenever no user is signed in, because the && skips
     * the stored flag in that case.
     */
    public boolean freeTrialAvailable;

    public static MainActivity getMainActivity() {
        return sMainActivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sMainActivity = this;
        setContentView(R.layout.activity_main);
        freeTrialAvailable = UserDefaultsController.getCurrentUser() != null && UserDefaultsController.getFreeTrialAvailable(this);

        mMapFragment = new MapFragment();
        // The list order fixes the tab positions FragNav uses: 0 logs, 1 gear, 2 forecast, 3 map,
        // 4 profile. The positions selected in performDeepLinkAction depend on this order.
        List<Fragment> rootFragments = Arrays.asList(
                LogFeedFragment.newInstance(),
                GearShopFragment.newInstance(),
                new PredictionFragment(),
                mMapFragment,
                MeProfileFragment.newInstance(UserDefaultsController.getUserId()));
        // The same stored index is given to FragNav and to the bottom bar, so the shown fragment
        // and the highlighted tab agree. FragNav also gets savedInstanceState so it can restore
        // its stacks after a recreation.
        int launchTab = UserDefaultsController.getLastBottomBarIndex();
        mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.main_container)
                .rootFragments(rootFragments)
                .selectedTabIndex(launchTab)
                .build();

        setBottomBarTabSelectionListener(this);
        setNavigation(launchTab);
        // The drawer is built with the map fragment and then disabled at once. The map fragment
        // enables it again in onViewShown, so the drawer is only reachable on the map tab.
        setUpDrawerLayout(mMapFragment);
        disableDrawer();
        // This must run before retrieveOfflineMaps, because the region list's answer sets an
        // adapter on mOfflineMapRecyclerView, which is only looked up here.
        setUpDrawerMenus();
        retrieveOfflineMaps();
        // Registering as delegate is what makes onRatingMilestoneReached get called on this
        // activity.
        sRatingRequester.getInstance(this).setDelegate(this);

        // A normal launch carries no extra, so the value is null and no deep link action runs.
        String deepLink = getIntent().getStringExtra(LauncherActivity.DEEP_LINK_EXTRA);
        if (deepLink != null) {
            performDeepLinkAction(deepLink);
        }
        // Invites are fetched on every onCreate, including a recreation after a configuration
        // change.
        new PinGroupInviteAPI().getPinGroupsInvites(getPinGroupInvitesCallback());
    }

    // region Pin group invites

    private SMTAPI.APICallback<InvitesResponse> getPinGroupInvitesCallback() {
        // A failed fetch is ignored, so no invite dialog appears and nothing is retried.
        return new SMTAPI.APICallback<InvitesResponse>() {
            @Override
            public void onSuccess(InvitesResponse response) {
                if (response.getInvites() != null) {
                    // A null list means there are no invites. The dialog chain starts at the first
                    // one.
                    showPinGroupInvite(response.getInvites(), 0);
                }
            }

            @Override
            public void onFailure(Throwable t) {}
        };
    }

    /**
     * Asks about each open invite in turn: accept, reject, or leave it for the next start.
     */
    private void showPinGroupInvite(final ArrayList<Invite> invites, final int index) {
        // This ends the chain once the index passes the last invite, or when the activity is
        // closing so no dialog is attached to a dying window. An empty list returns at once.
        if (index >= invites.size() || isFinishing()) {
            return;
        }
        final Invite invite = invites.get(index);
        // Accept and reject post the answer without waiting for a reply before the next dialog
        // opens. Later posts nothing. setCancelable(false) stops Back from dismissing the dialog,
        // which would end the chain and skip the remaining invites. With three invites, up to
        // three dialogs appear in order.
        new AlertDialog.Builder(this)
                .setTitle(R.string.pin_group_invite_title)
                .setMessage(getString(R.string.pin_group_invite_message, invite.getFromUser().getUsernameWithAt(),
                        invite.getPinGroup().getName()))
                .setPositiveButton(R.string.pin_group_invite_accept, (dialog, which) -> {
                    new PinGroupInviteAPI().postInviteAccepted(invite.getSlug());
                    showPinGroupInvite(invites, index + 1);
                })
                .setNegativeButton(R.string.pin_group_invite_reject, (dialog, which) -> {
                    new PinGroupInviteAPI().postInviteRejected(invite.getSlug());
                    showPinGroupInvite(invites, index + 1);
                })
                .setNeutralButton(R.string.pin_group_invite_later, (dialog, which) -> showPinGroupInvite(invites, index + 1))
                .setCancelable(false)
                .show();
    }

    // endregion

    public MapFragment getMapFragment() {
        return mMapFragment;
    }

    @Override
    public void onTabReselected(int position) {
        // A second tap on the selected tab goes back to its root, or refreshes the root.
        if (mNavController.getCurrentStack().size() > 1) {
            // With a stack of three fragments, the first reselect pops back to the root and the
            // second refreshes it. A root that is not an SMTFragment is left alone.
            mNavController.clearStack();
        } else if (mNavController.getCurrentFrag() instanceof SMTFragment) {
            ((SMTFragment) mNavController.getCurrentFrag()).refresh();
        }
    }

    // region Drawer

    private void setUpDrawerMenus() {
        landOwnershipCheckbox = findViewById(R.id.land_ownership_checkbox);
        // The stored state is applied before the listener is attached, so restoring it does not
        // trigger a map redraw.
        landOwnershipCheckbox.setChecked(UserDefaultsController.getLandOwnershipEnabled());
        landOwnershipCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is stored before showActiveMapLayers runs, because the map reads
                // the stored settings when it picks its style and layers.
                UserDefaultsController.setLandOwnershipEnabled(isChecked);
                mMapFragment.showActiveMapLayers();
            }
        });
        landForSaleCheckbox = findViewById(R.id.land_for_sale_checkbox);
        landForSaleCheckbox.setChecked(UserDefaultsController.getShowPropertiesForSaleEnabled());
        landForSaleCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This saves the setting that showLandForSaleMarkers reads. Turning it off makes
                // the map clear its for-sale markers.
                UserDefaultsController.setShowPropertiesForSale(isChecked);
                mMapFragment.showActiveMapLayers();
            }
        });

        // Both lists get vertical layouts here. Their adapters are attached later, by
        // setOfflineMapRecyclerViewAdapter and setPinGroupsMenuAdapter.
        mOfflineMapRecyclerView = findViewById(R.id.offline_maps_recycler_view);
        mOfflineMapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPinGroupsRecyclerView = findViewById(R.id.pin_groups_recycler_view);
        mPinGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.offline_maps_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a title toggles its list: a visible list hides, and a GONE or INVISIBLE
                // list becomes visible.
                showOfflineMapsMenu(mOfflineMapRecyclerView.getVisibility() != View.VISIBLE);
            }
        });
        findViewById(R.id.pin_groups_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPinGroupsMenu(mPinGroupsRecyclerView.getVisibility() != View.VISIBLE);
            }
        });
    }

    @Override
    public void retrieveOfflineMaps() {
        // The list comes back through the listener's onListOfflineRegions, which rebuilds the
        // drawer's adapter. The listener is created with group id 0.
        sOfflineMapManager.getInstance(this, getOfflineMapListener(0)).retrieveOfflineRegionsList(getOfflineRegionsCallback());
    }

    @Override
    public void setOfflineMapRecyclerViewAdapter() {
        // Each call builds a fresh adapter from the manager's current region list rather than
        // updating the old one.
        ArrayList<OfflineRegion> regions = sOfflineMapManager.getInstance(this, getOfflineMapListener(0)).getOfflineRegions();
        mOfflineMapRecyclerView.setAdapter(new OfflineMapListAdapter(regions, mMapFragment));
    }

    @Override
    public void showOfflineMapsMenu(boolean show) {
        // GONE rather than INVISIBLE, so a collapsed list takes no space in the drawer.
        mOfflineMapRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPinGroupsMenu(boolean show) {
        mPinGroupsRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPinGroupsMenuAdapter(ArrayList<PinGroup> connectedPinGroups) {
        // The adapter is kept in an inherited field because MapFragment reads its dataset to
        // redraw pin group borders after a new group is posted.
        pinGroupsMenuAdapter = new PinGroupMenuListAdapter(connectedPinGroups, mMapFragment);
        mPinGroupsRecyclerView.setAdapter(pinGroupsMenuAdapter);
    }

    /**
     * sOfflineMapManager keeps the last listener it is given; this one reaches whichever main
     * screen is shown when it is called.
     */
    public OfflineMapListener getOfflineMapListener(final int pinGroupId) {
        return new OfflineMapListener() {
            @Override
            public void onListOfflineRegions(ArrayList<OfflineRegion> offlineRegions) {
                sMainActivity.setOfflineMapRecyclerViewAdapter();
            }

            @Override
            public void onOfflineMapSelected(int verticalPosition) {}

            // A pin group's download reports its group id as the position; its detail screen,
            // when shown, follows the progress.
            @Override
            public void onDownloadStarted() {
                // The group id here is the one captured when the listener was created, unlike the
                // other callbacks, which take it from their position argument.
                sMainActivity.toast(getString(R.string.offline_map_downloading));
                PinGroupDetailListener detail = PinGroupDetailActivity.getPinGroupDetailListener(pinGroupId);
                if (detail != null) {
                    detail.onDownloadStarted();
                }
            }

            @Override
            public void onStatusChanged(int verticalPosition, long progress) {
                PinGroupDetailListener detail = PinGroupDetailActivity.getPinGroupDetailListener(verticalPosition);
                if (detail != null) {
                    // The long progress is cast to int before it is passed on, and the second
                    // argument is always 0.
                    detail.onDownloadStatusChanged((int) progress, 0);
                }
            }

            @Override
            public void onDownloadComplete(int verticalPosition) {
                // The list is fetched again so the finished region appears in the drawer, then any
                // open detail screen for the group is told.
                sMainActivity.retrieveOfflineMaps();
                PinGroupDetailListener detail = PinGroupDetailActivity.getPinGroupDetailListener(verticalPosition);
                if (detail != null) {
                    detail.onDownloadFinished(0);
                }
            }

            @Override
            public void onOfflineMapDeleted(int verticalPosition) {
                sMainActivity.retrieveOfflineMaps();
            }
        };
    }

    // endregion

    // region Deep links and previews

    /**
     * Opens what a deep link names by its last path segments: log/{slug}, gear/{slug},
     * pin/{id}, property/{slug}, group/{id} or invite/{from user id}/{to user id}/{group id}.
     */
    public void performDeepLinkAction(String endpoint) {
        // The path is split into segments. For a link whose path ends in /log/abc, the segments
        // end with "log" and "abc", so target becomes "log" and slug becomes "abc".
        List<String> segments = Uri.parse(endpoint).getPathSegments();
        // An invite is recognized wherever "invite" appears, but only with three segments after
        // it. For example, invite/12/34/56 posts 12, 34 and 56. With only two segments after it,
        // the link falls through to the generic case, where the last two segments match no target.
        int inviteIndex = segments.indexOf("invite");
        if (inviteIndex >= 0 && segments.size() > inviteIndex + 3) {
            new PinGroupInviteAPI().postDeepLinkInviteAccepted(segments.get(inviteIndex + 1),
                    segments.get(inviteIndex + 2), segments.get(inviteIndex + 3));
            return;
        }
        // A path with fewer than two segments has no target and slug, so nothing happens.
        if (segments.size() < 2) {
            return;
        }
        String target = segments.get(segments.size() - 2);
        String slug = segments.get(segments.size() - 1);
        // A target that matches no case is ignored, since the switch has no default.
        switch (target) {
            case "log":
            case "logs":
                // The tab is switched before the push, so the log fragment lands on the log tab's
                // stack and not on whichever tab was open.
                selectBottomNavigationViewPosition(ZERO);
                mNavController.pushFragment(LogSingleFragment.newSlugInstance(slug));
                break;
            case "gear":
                selectBottomNavigationViewPosition(ONE);
                mNavController.pushFragment(GearDetailFragment.getInstance(null, slug, 0));
                break;
            case "pin":
                // The listener is set on the shared pin API before the request, so the answer
                // reaches this link's listener.
                sPinAPI.getPinAPI().setPinSharedListener(getDeepLinkPinListener());
                sPinAPI.getPinAPI().getDeeplinkedLocation(slug);
                break;
            case "property":
                Intent propertyIntent = new Intent(this, com.obdatec.app.properties.PropertyDetailActivity.class);
                propertyIntent.putExtra(com.obdatec.app.properties.PropertyDetailActivity.PROPERTY_SLUG, slug);
                startActivity(propertyIntent);
                break;
            case "group":
                new PinGroupAPI().getPinGroup(getDeepLinkPinGroupCallback(), true, true, true, true, slug, null);
                break;
        }
    }

    private OnPinSharedListener getDeepLinkPinListener() {
        return new OnPinSharedListener() {
            @Override
            public void onPinShared(LocationModel locationModel) {
                // The map tab is selected first. If the map is not ready yet,
                // showPinOnSearchResult keeps the pin until its style has loaded.
                selectBottomNavigationViewPosition(THREE);
                mMapFragment.showPinOnSearchResult(locationModel);
                // The shared pin becomes one of the user's own pins.
                sPinAPI.getPinAPI().postSharedPin(locationModel);
            }

            @Override
            public void onSharedPinUploaded() {
                // Reloading the map's locations draws the uploaded pin as one of the user's own
                // pins.
                mMapFragment.refresh();
            }

            @Override
            public void onSharedPinUploadFailure() {
                toast(getString(R.string.map_shared_pin_failed));
            }
        };
    }

    private SMTAPI.APICallback<PinGroup> getDeepLinkPinGroupCallback() {
        return new SMTAPI.APICallback<PinGroup>() {
            @Override
            public void onSuccess(PinGroup pinGroup) {
                Intent intent = new Intent(MainActivity.this, PinGroupDetailActivity.class);
                // The whole PinGroup goes into the intent under a literal key, so the detail
                // activity starts with the fetched group.
                intent.putExtra("pin_group_to_view", pinGroup);
                startActivity(intent);
            }

            @Override
            public void onFailure(Throwable t) {
                toast(getString(R.string.pin_group_unavailable));
            }
        };
    }

    /**
     * The fragment is pushed onto the current tab's stack, so it opens on the tab the preview was
     * tapped from.
     */
    public void onProfileLogPreviewClick(String activityLogId) {
        mNavController.pushFragment(LogSingleFragment.newActivityLogIdInstance(activityLogId));
    }

    public void onProfileGearPreviewClick(Gear gear) {
        mNavController.pushFragment(GearDetailFragment.getInstance(gear, gear.getSlug(), 0));
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == LogFeedFragment.LOG_CREATE_REQUEST) {
            // Only the root of the current stack is checked, so the snackbar appears only when
            // that root is the log feed.
            Fragment root = mNavController.getCurrentStack().get(ZERO);
            if (root instanceof LogFeedFragment) {
                ((LogFeedFragment) root).showUploadingSnackbar();
            }
        } else if (requestCode == DetailFragment.GEAR_SEARCH_REQUEST && data != null) {
            // Missing data or a missing slug means no gear screen is opened.
            String slug = data.getStringExtra(GearSearchActivity.GEAR_RESPONSE_SLUG);
            if (slug != null) {
                mNavController.pushFragment(GearDetailFragment.getInstance(null, slug, 0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the length check comes
        // before reading the first entry. Only the first result is checked.
        if (requestCode == LandOwnerDialog.CALL_PHONE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && phonePermissionListener != null) {
            phonePermissionListener.onPhonePermissionGranted();
        }
    }

    @Override
    public void onRatingMilestoneReached() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_rate, (dialog, which) -> {
                    // The app is marked as rated before the store page opens. "Later" has no
                    // handler, so nothing is stored for it.
                    sRatingRequester.getInstance(this).setAppRated(true);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                })
                .setNegativeButton(R.string.rate_app_later, null)
                .show();
    }
}
