/*
 * Displays and manages one pin group passed in the launching intent, and acts as the listener for
 * its adapters, the delete and summary calls, and offline-download progress. The group is also put
 * in the shared sPinGroupBuilder so that MapActivity works on the same group. After a change the
 * group is refetched, stored in both places, and bindPinGroup redraws every view. A static
 * reference to the visible instance lets download progress reach this screen. Network actions
 * first check connectivity and show the no-connection dialog when offline.
 */
package com.obdatec.app.pinGroups;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.map.MapActivity;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;

/**
 * Shows one pin group: its map, the options for it, its pins by type, the users it is shared with
 * and its offline map. Owners can also rename it, edit its pins or delete it. Any change sets
 * RESULT_OK.
 */
public class PinGroupDetailActivity extends SMTActivity implements SMTToolbar.OnToolbarListener,
        PinGroupOptionsInterface, PinGroupPinsInterface, PinGroupDetailListener, PinGroupDeleteListener,
        PinGroupSummaryListener {

    /**
     * Intent extra key for the Serializable PinGroup. It is required, because onCreate and
     * bindPinGroup use the group without a null check.
     */
    public static final String PIN_GROUP_TO_VIEW = "pin_group_to_view";
    /**
     * A RESULT_OK under either of these request codes triggers a refetch of the group. Any other
     * code goes to SMTActivity.
     */
    private static final int SHARE_ACCESS_REQUEST = 121;
    private static final int MAP_REQUEST = 122;
    /**
     * Pin type id passed to the map when it should open on every pin rather than on a single type.
     */
    private static final String ALL_PINS = "0";

    // The detail screen on show, so the offline download of its group can report progress to it
    private static PinGroupDetailActivity sShownActivity;

    /**
     * The group on show. It is replaced by the refetched copy after changes, and renamed in place
     * after a rename.
     */
    private PinGroup mPinGroup;
    private PinGroupAPI mPinGroupAPI = new PinGroupAPI();
    /**
     * True when the signed-in user owns the group. It shows the owner buttons and is passed to the
     * access screen.
     */
    private boolean mIsOwner;

    private SMTToolbar mToolbar;
    private ProgressBar mProgressBar;
    private TextView mDownloadTextView;
    private ProgressBar mDownloadProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_group_detail);

        // The cast assumes the extra holds a PinGroup.
        mPinGroup = (PinGroup) getIntent().getSerializableExtra(PIN_GROUP_TO_VIEW);
        // MapActivity reads the group of modes 1 and 2 from the builder.
        sPinGroupBuilder.getInstance().setPinGroup(mPinGroup);
        // Set on every create, so the newest detail screen takes over. onDestroy clears it only
        // while it still points here.
        sShownActivity = this;

        mToolbar = findViewById(R.id.pin_group_detail_toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mProgressBar = findViewById(R.id.pin_group_detail_progress_bar);
        mDownloadTextView = findViewById(R.id.pin_group_detail_download_text_view);
        mDownloadProgressBar = findViewById(R.id.pin_group_detail_download_progress_bar);

        // Tapping the map preview opens the map on all pins, the same as the add-pin option.
        findViewById(R.id.pin_group_detail_map_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPinTypeSelected(ALL_PINS);
            }
        });
        findViewById(R.id.pin_group_detail_download_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOfflineMapDownload();
            }
        });
        findViewById(R.id.pin_group_detail_manage_users_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserAccess(PinGroupUserAccessActivity.UserAccessView.USER_ACCESS_FRAGMENT);
            }
        });
        findViewById(R.id.pin_group_detail_rename_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        findViewById(R.id.pin_group_detail_edit_pins_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditPinsDialog();
            }
        });
        findViewById(R.id.pin_group_detail_delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        // Runs last, after the views it fills have been found.
        bindPinGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops an older screen, destroyed later, from clearing a newer screen's
        // reference.
        if (sShownActivity == this) {
            sShownActivity = null;
        }
    }

    /**
     * The listener of the detail screen showing this group, or null when none is shown.
     */
    public static PinGroupDetailListener getPinGroupDetailListener(int pinGroupId) {
        // The int id is compared as text with the group's string id. For example, 42 matches "42"
        // but not "042". Any other group gets null.
        if (sShownActivity != null
                && String.valueOf(pinGroupId).equals(sShownActivity.mPinGroup.getUserPinGroupId())) {
            return sShownActivity;
        }
        return null;
    }

    private void bindPinGroup() {
        // Compares the group's user id with the stored signed-in id. getUserId must not return
        // null.
        mIsOwner = mPinGroup.getUserId().equals(UserDefaultsController.getUserId());
        mToolbar.setTitle(mPinGroup.getName());

        ImageView mapImageView = findViewById(R.id.pin_group_detail_map_image_view);
        // A group without bounds gets no static map image, and the map and download actions below
        // also do nothing for it.
        if (mPinGroup.getBounds() != null) {
            Glide.with(this)
                    .load(sPinGroupsManager.getInstance().getStaticImage(mPinGroup))
                    .placeholder(R.drawable.pin_group_placeholder)
                    .centerCrop()
                    .into(mapImageView);
        }

        RecyclerView optionsRecyclerView = findViewById(R.id.pin_group_detail_options_recycler_view);
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Which options appear depends on the group via PinGroupTools. This activity handles their
        // clicks.
        optionsRecyclerView.setAdapter(new PinGroupOptionsAdapter(mPinGroup.getUserIDs(),
                PinGroupTools.getPinGroupOptions(mPinGroup), mPinGroup.getUserPinGroupId(), this));

        TextView pinsTitleTextView = findViewById(R.id.pin_group_detail_pins_title_text_view);
        // The title counts all pins, so getPins must not be null. getPinTypes may be null, which
        // leaves the list without an adapter.
        pinsTitleTextView.setText(getString(R.string.pin_group_detail_pins_title, mPinGroup.getPins().size()));
        RecyclerView pinsRecyclerView = findViewById(R.id.pin_group_detail_pins_recycler_view);
        pinsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mPinGroup.getPinTypes() != null) {
            pinsRecyclerView.setAdapter(new PinGroupPinsAdapter(this, mPinGroup));
        }

        LinearLayout usersLayout = findViewById(R.id.pin_group_detail_users_layout);
        // The shared-users section is hidden when the list is null or empty.
        if (mPinGroup.getUsers() != null && mPinGroup.getUsers().size() > 0) {
            usersLayout.setVisibility(View.VISIBLE);
            RecyclerView usersRecyclerView = findViewById(R.id.pin_group_detail_users_recycler_view);
            usersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            usersRecyclerView.setAdapter(new PinGroupUserAccessPreviewAdapter(mPinGroup.getUsers()));
        } else {
            usersLayout.setVisibility(View.GONE);
        }

        // Rename, edit pins and delete sit in this layout, so only the owner sees them.
        findViewById(R.id.pin_group_detail_owner_layout).setVisibility(mIsOwner ? View.VISIBLE : View.GONE);
    }

    private boolean isOnline() {
        // Returns false after showing the no-connection dialog, so callers can simply skip their
        // action.
        if (NetworkConnection.isConnected(this)) {
            return true;
        }
        NetworkConnection.getNoConnectionDialog(this).show();
        return false;
    }

    private void setIsLoading(boolean isLoading) {
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the group after a screen opened from here changed it.
     */
    private void refreshPinGroup() {
        // RESULT_OK is set before the request, so the caller is told of the change even if the
        // refetch fails.
        setResult(RESULT_OK);
        setIsLoading(true);
        // Refetches the group by id. On success the new copy replaces both mPinGroup and the
        // builder's group, so MapActivity sees the same data, and then every view is rebound.
        mPinGroupAPI.getPinGroup(new SMTAPI.APICallback<PinGroup>() {
            @Override
            public void onSuccess(PinGroup pinGroup) {
                setIsLoading(false);
                mPinGroup = pinGroup;
                sPinGroupBuilder.getInstance().setPinGroup(pinGroup);
                bindPinGroup();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the old data stays on screen and no message is shown.
                setIsLoading(false);
            }
        }, true, true, true, true, mPinGroup.getUserPinGroupId(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // SMTActivity's handling of RESULT_OK reads MainActivity's tabs, which these results don't need.
        if (requestCode == SHARE_ACCESS_REQUEST || requestCode == MAP_REQUEST) {
            // Only a change reported by the opened screen triggers a refetch. A cancel leaves the
            // group as it is.
            if (resultCode == Activity.RESULT_OK) {
                refreshPinGroup();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Toolbar
     */

    @Override
    public void onLeftToolbarItemClick() {
        finish();
    }

    @Override
    public void onRightToolbarItemClick() {
    }

    /**
     * Options
     */

    @Override
    public void onShareAccessPressed() {
        if (isOnline()) {
            openUserAccess(PinGroupUserAccessActivity.UserAccessView.ADD_USER_FRAGMENT);
        }
    }

    private void openUserAccess(PinGroupUserAccessActivity.UserAccessView userAccessView) {
        // A null user list is sent as an empty one, so the access screen always receives a list.
        ArrayList<AccessUser> users = mPinGroup.getUsers() != null ? mPinGroup.getUsers() : new ArrayList<AccessUser>();
        Intent intent = new Intent(this, PinGroupUserAccessActivity.class);
        intent.putExtra(PinGroupUserAccessActivity.USER_ACCESS_VIEW, userAccessView);
        intent.putExtra(PinGroupAddUserFragment.PIN_GROUP_ID, mPinGroup.getUserPinGroupId());
        intent.putExtra(PinGroupAddUserFragment.PIN_GROUP_USERS, users);
        intent.putExtra("is_admin", mIsOwner);
        startActivityForResult(intent, SHARE_ACCESS_REQUEST);
    }

    @Override
    public void onCreateLogPressed() {
        // Opened with no extras, so the new log carries no data from this group.
        startActivity(new Intent(this, LogCreateActivity.class));
    }

    @Override
    public void onForecastPressed() {
        if (isOnline()) {
            Intent intent = new Intent(this, PinGroupPredictionActivity.class);
            // The forecast screen gets a location built from the group rather than from a single
            // pin.
            intent.putExtra(PinGroupPredictionActivity.PIN_GROUP_LOCATION, LocationModel.createPinGroupLocation(mPinGroup));
            startActivity(intent);
        }
    }

    @Override
    public void onAddPinPressed() {
        onPinTypeSelected(ALL_PINS);
    }

    @Override
    public void onBestStandPressed() {
        if (!isOnline()) {
            return;
        }
        // Collects the group's locations that allow wind comparison, stores them in the shared
        // sWindComparison, and asks for a comparison of their object ids.
        ArrayList<LocationModel> standLocations = sWindComparison.getWindComparison().getAllowsWindPinGroupLocationModels(mPinGroup);
        ArrayList<String> standIds = new ArrayList<>();
        for (LocationModel location : standLocations) {
            standIds.add(location.getObjectId());
        }
        sWindComparison.getWindComparison().setLocations(standLocations);
        // The delegate is set before the request starts, so the reply comes back to this screen.
        sPinAPI.getPinAPI().setIdealWindDirectionsDelegate(getWindComparisonDelegate());
        setIsLoading(true);
        sPinAPI.getPinAPI().getWindComparison(standIds);
    }

    /**
     * Only the two comparison callbacks act here. The ideal-wind callbacks are left empty on this
     * screen.
     */
    private sPinAPI.IdealWindDirectionsDelegate getWindComparisonDelegate() {
        return new sPinAPI.IdealWindDirectionsDelegate() {
            @Override
            public void onWindCompared() {
                setIsLoading(false);
                startActivity(new Intent(PinGroupDetailActivity.this, WindComparisonDayActivity.class));
            }

            @Override
            public void onWindCompareFailure() {
                setIsLoading(false);
                Toast.makeText(PinGroupDetailActivity.this, R.string.pin_group_detail_compare_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onIdealWindPosted() {
            }

            @Override
            public void onPostIdealWindFailed() {
            }

            @Override
            public void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> directions) {
            }

            @Override
            public void onIdealWindDirectionsFailed() {
            }
        };
    }

    @Override
    public void onSendPressed() {
        // Shares the group's name and id as plain text through the system chooser. Nothing is sent
        // to the server.
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setSubject(getString(R.string.pin_group_detail_send_subject))
                .setText(getString(R.string.pin_group_detail_send_text, mPinGroup.getName(), mPinGroup.getUserPinGroupId()))
                .setChooserTitle(R.string.pin_group_detail_send_chooser)
                .startChooser();
    }

    /**
     * Pins
     */

    @Override
    public void onPinTypeSelected(String pinTypeId) {
        // A group without bounds cannot open the map, so the tap does nothing.
        if (mPinGroup.getBounds() == null) {
            return;
        }
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra(MapActivity.MAP_STYLE, 1);
        intent.putExtra(MapActivity.PIN_TYPE, pinTypeId);
        // Started for a result, so a change made on the map triggers a refetch through
        // MAP_REQUEST.
        startActivityForResult(intent, MAP_REQUEST);
    }

    /**
     * Offline map
     */

    private void openOfflineMapDownload() {
        if (isOnline() && mPinGroup.getBounds() != null) {
            Intent intent = new Intent(this, MapActivity.class);
            // Started without a request code, so returning does not refetch. Progress arrives
            // instead through getPinGroupDetailListener.
            intent.putExtra(MapActivity.MAP_STYLE, 2);
            startActivity(intent);
        }
    }

    @Override
    public void onDownloadStarted() {
        // Reset to 0 and shown, so the bar left by an earlier run is cleared.
        mDownloadProgressBar.setProgress(0);
        mDownloadProgressBar.setVisibility(View.VISIBLE);
        mDownloadTextView.setText(getString(R.string.pin_group_detail_download_progress, 0));
    }

    @Override
    public void onDownloadStatusChanged(int progress, long timeRemaining) {
        // Made visible on each update too, so progress still shows if onDownloadStarted did not
        // reach this screen.
        mDownloadProgressBar.setVisibility(View.VISIBLE);
        mDownloadProgressBar.setProgress(progress);
        mDownloadTextView.setText(getString(R.string.pin_group_detail_download_progress, progress));
    }

    @Override
    public void onDownloadFinished(int status) {
        // Every finish hides the bar and shows the same finished text, whatever the status.
        mDownloadProgressBar.setVisibility(View.GONE);
        mDownloadTextView.setText(R.string.pin_group_detail_download_finished);
    }

    /**
     * Rename and delete
     */

    private void showRenameDialog() {
        // Inflated with a null parent because AlertDialog provides the container for its custom
        // view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pin_group_name_dialog, null);
        final EditText nameEditText = dialogView.findViewById(R.id.pin_group_name_edit_text);
        nameEditText.setText(mPinGroup.getName());
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(R.string.pin_group_detail_rename, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first. A blank name, or a device that is offline, closes the
                        // dialog without sending a request.
                        String name = nameEditText.getText().toString().trim();
                        if (!name.isEmpty() && isOnline()) {
                            renamePinGroup(name);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void renamePinGroup(final String name) {
        // Bounds are sent as "bottomLat, bottomLng, topLat, topLng", for example "44.1, -93.2,
        // 44.5, -92.8". The value stays null when the group has no bounds.
        String bounds = null;
        PinGroupBounds pinGroupBounds = mPinGroup.getBounds();
        if (pinGroupBounds != null) {
            bounds = pinGroupBounds.getBottomLeftCoordinates().getLatitude() + ", " + pinGroupBounds.getBottomLeftCoordinates().getLongitude() + ", " +
                    pinGroupBounds.getTopRightCoordinates().getLatitude() + ", " + pinGroupBounds.getTopRightCoordinates().getLongitude();
        }
        setIsLoading(true);
        // The update resends the group's current species id and bounds along with the new name.
        mPinGroupAPI.call(mPinGroupAPI.getCalls().updateUserPinGroup(name, mPinGroup.getUserPinGroupId(),
                mPinGroup.getSpeciesId(), bounds), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                setIsLoading(false);
                // Only the local copy and the title change; there is no refetch. RESULT_OK still
                // tells the caller about the change.
                mPinGroup.setName(name);
                mToolbar.setTitle(name);
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(Throwable t) {
                setIsLoading(false);
                Toast.makeText(PinGroupDetailActivity.this, R.string.pin_group_detail_rename_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The group's pins with a switch each; saving keeps the pins left switched on.
     */
    private void showEditPinsDialog() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lists the group's location models. getPinsToInclude returns the ids still switched on
        // when Save is pressed.
        final PinSelectionAdapter adapter = new PinSelectionAdapter(mPinGroup.getLocationModels(), null);
        recyclerView.setAdapter(adapter);
        new AlertDialog.Builder(this)
                .setTitle(R.string.pin_group_detail_edit_pins)
                .setView(recyclerView)
                .setPositiveButton(R.string.map_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isOnline()) {
                            // Copied into a new ArrayList, whatever collection the adapter
                            // returns, to match what updatePins takes.
                            updatePins(new ArrayList<>(adapter.getPinsToInclude()));
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void updatePins(ArrayList<String> pinIds) {
        // The list's toString with its brackets removed gives a comma-separated string. For
        // example, [12, 15, 20] becomes "12, 15, 20", and an empty list becomes "".
        String ids = pinIds.toString();
        setIsLoading(true);
        mPinGroupAPI.call(mPinGroupAPI.getCalls().updateUserPinGroupPins(mPinGroup.getUserPinGroupId(),
                ids.substring(1, ids.length() - 1)), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Loading stays on here; refreshPinGroup turns it off when the refetch ends.
                refreshPinGroup();
            }

            @Override
            public void onFailure(Throwable t) {
                setIsLoading(false);
                Toast.makeText(PinGroupDetailActivity.this, R.string.pin_group_detail_edit_pins_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDeleteDialog() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.delete_prompt, mPinGroup.getName()))
                .neutralText(R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (isOnline()) {
                            setIsLoading(true);
                            // This activity is the listener, so the outcome arrives in
                            // onPinGroupDeleted or onPinGroupDeleteFailed.
                            mPinGroupAPI.deletePinGroup(PinGroupDetailActivity.this, mPinGroup.getUserPinGroupId());
                        }
                    }
                })
                .show();
    }

    @Override
    public void onPinGroupDeleted() {
        setIsLoading(false);
        // Clears the shared builder, so MapActivity no longer finds the deleted group there.
        sPinGroupBuilder.getInstance().setPinGroupToNull();
        setResult(RESULT_OK);
        // When the manager already holds the groups, the deleted one is removed locally and the
        // summaries are rebuilt. pinGroupSummariesUpdated then closes the screen.
        if (sPinGroupsManager.getInstance().getPinGroups() != null) {
            sPinGroupsManager.getInstance().removePinGroup(mPinGroup.getUserPinGroupId());
            sPinGroupsManager.getInstance().updatePinGroupSummaries(this);
        } else {
            // The user's groups as they are now become the shared summaries; finishing follows.
            mPinGroupAPI.getPinGroups(new SMTAPI.APICallback<ArrayList<PinGroup>>() {
                @Override
                public void onSuccess(ArrayList<PinGroup> pinGroups) {
                    sPinGroupsManager.getInstance().setPinGroups(pinGroups, PinGroupDetailActivity.this);
                }

                @Override
                public void onFailure(Throwable t) {
                    // If the list cannot be fetched, the screen still closes and the shared list
                    // stays unset.
                    finish();
                }
            }, true, false, true, true, null, null);
        }
    }

    @Override
    public void pinGroupSummariesUpdated() {
        // Reached once the summaries are rebuilt after a delete. Finishing returns the RESULT_OK
        // set earlier.
        finish();
    }

    @Override
    public void onPinGroupDeleteFailed() {
        setIsLoading(false);
        Toast.makeText(this, R.string.pin_group_detail_delete_failed, Toast.LENGTH_SHORT).show();
    }
}
