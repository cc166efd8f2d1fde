/*
 * Runs a two-step flow for creating an activity log: an image selection screen, then a detail
 * screen whose Next button publishes. Both steps read and write the shared sConstructedLog, which
 * this activity fetches, hands to its fragments through getConstructedLog and clears in onDestroy.
 * logCreationStep decides what Next and Back do, and the PUBLISHING step blocks repeat taps while
 * LogCreateService uploads. Results from pickers and permission prompts come back here and are
 * routed to the fragment for the current step. The serialized log is returned to the caller as the
 * activity result.
 */
package com.obdatec.app.log.create;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.LogCreateService;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.CurrentFragmentHelper;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.common.image.PhotoFile;
import com.obdatec.app.log.create.detail.DetailFragment;
import com.obdatec.app.log.create.detail.DetailFragmentListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.image.ImageSelectionFragment;
import com.obdatec.app.utils.sRatingRequester;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;

import java.util.ArrayList;
import java.util.List;

public class LogCreateActivity extends SMTActivity implements ImageSelectionFragment.OnImageSelectionListener, DetailFragmentListener {
    public static final String TAG = LogCreateActivity.class.getSimpleName();
    public static final String EXTRA_GEAR_ITEM = "EXTRA_GEAR_ITEM";
    private List<Integer> imagePositions = new ArrayList<>();

    private LogCreateService logCreateService;
    private TextView toolbarTextView;
    private Button nextButton;
    private ObdaTecToolbar toolbar;
    /**
     * onActivityResult dereferences this field for location, gear and harvest results, so it must
     * be non-null before any of those results arrive.
     */
    public DetailFragment mLogDetailFragment;
    private RelativeLayout logCreateLoadingView;
    private FrameLayout logCreateContainer;
    /**
     * Holds a reference to the singleton and is refreshed in onResume. setToNull only drops the
     * static field, so this reference can still point to a log that is no longer the shared one.
     */
    private sConstructedLog constructedLog;
    /**
     * Set to SELECTION in onCreate. Next moves SELECTION to DETAIL and DETAIL to PUBLISHING, and
     * Back moves DETAIL to SELECTION.
     */
    private LogCreationStep logCreationStep;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_create);
        getLayouts();
        setUpToolbar();
        bindNextButton();
        getImageSelectionFragment();
        // Runs before onResume has set constructedLog, so addGearToConstructedLog fetches the
        // singleton itself. The service is created here, and Next cannot reach publishLog before
        // the detail step.
        addGearToConstructedLog();
        setLogCreateService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the singleton on every resume. If it was cleared, getConstructedLog creates a
        // fresh empty log and this field points to it.
        constructedLog = sConstructedLog.getConstructedLog();
    }

    private void getLayouts() {
        logCreateContainer = findViewById(R.id.log_create_container);
        logCreateLoadingView = findViewById(R.id.log_create_loading_view);
    }

    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Uses the close icon tinted white. The navigation click goes through onBackPressed, so it
        // follows the same step rules as the system Back button.
        toolbar.setNavigationIcon(DrawableTinter.tintDrawable(this, R.drawable.ic_close_inverse, R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTextView = findViewById(R.id.toolbar_title);
    }

    private void bindNextButton() {
        nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNextButtonClick();
            }
        });
        nextButton.setEnabled(true);
        nextButton.setClickable(true);
    }

    private void getImageSelectionFragment() {
        replaceFragment(ImageSelectionFragment.newInstance());
        logCreationStep = LogCreationStep.SELECTION;
    }

    private void replaceFragment(Fragment fragmentToReplaceWith) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each transaction is added to the back stack, which is what lets super.onBackPressed on
        // the detail step return to image selection.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.log_create_container, fragmentToReplaceWith);
        transaction.addToBackStack(null).commit();
    }

    private void addGearToConstructedLog() {
        String serializedGearItem = getIntent().getStringExtra(EXTRA_GEAR_ITEM);
        if(serializedGearItem != null) {
            Gear gear = sRealmController.getInstance().getGear(serializedGearItem);
            // On the first call from onCreate the field is still null, so the singleton is fetched
            // here before the gear is added.
            if(constructedLog == null) constructedLog = sConstructedLog.getConstructedLog();
            constructedLog.addGear(gear);
        }
    }

    private void setLogCreateService() {
        logCreateService = new LogCreateService(new LogCreateService.ServiceCallback() {
            // On success the RESULT_OK set by publishLog is kept, one positive event is counted
            // for rating prompts, and the activity closes.
            @Override public void logCreateSuccess() {
                incrementRatingRequestPositiveEvent();
                setLoadingState(false);
                finish();
            }

            @Override public void logCreateError(Throwable t) {
                setLoadingState(false);
                setResult(RESULT_CANCELED);
                finish();
            }

            private void incrementRatingRequestPositiveEvent() {
                sRatingRequester.getInstance(getApplicationContext()).incrementPositiveEvents();
            }
        }, this);
    }

    /**
     * Swaps the step container and the loading view so that only one of them is visible.
     */
    private void setLoadingState(boolean isLoading) {
        if(isLoading) {
            logCreateContainer.setVisibility(View.GONE);
            logCreateLoadingView.setVisibility(View.VISIBLE);
        } else {
            logCreateContainer.setVisibility(View.VISIBLE);
            logCreateLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * On the selection step, the current fragment must be the ImageSelectionFragment, or the cast
     * fails. The detail step publishes; while publishing, Next does nothing.
     */
    public void handleNextButtonClick() {
        if (logCreationStep == LogCreationStep.SELECTION) {
            // Photos are copied into the log only when leaving the selection step. If the user
            // goes back and changes the photos, the change is taken up on the next Next.
            ArrayList<PhotoFile> imageFiles =
                    ((ImageSelectionFragment) CurrentFragmentHelper.getCurrentFragment(this)).getPhotoFiles();
            constructedLog.setLogPhotoFiles(imageFiles);
            replaceFragment(DetailFragment.newInstance());
            logCreationStep = LogCreationStep.DETAIL;
            setNextButtonText(this.getString(R.string.log_create_publish));
            setTitle(getString(R.string.log_create_details_title));
            toolbar.setNavigationIconAsBackIcon();
        } else if (logCreationStep != LogCreationStep.PUBLISHING) {
            logCreationStep = LogCreationStep.PUBLISHING;
            publishLog();
        }
    }

    @Override
    public void onBackPressed() {
        // PUBLISHING has no case, so Back is ignored while the upload runs.
        switch (logCreationStep) {
            case DETAIL:
                logCreationStep = LogCreationStep.SELECTION;
                toolbar.setNavigationIconAsCloseIcon();
                // Next is re-enabled because the detail step may have disabled it through
                // setIsValidLog.
                nextButton.setEnabled(true);
                // Pops the detail transaction off the back stack, which brings the image selection
                // fragment back.
                super.onBackPressed();
                break;
            case SELECTION:
                if (hasUnsavedChanges()) {
                    showUnsavedChangesDialog();
                } else {
                    // Clears the shared log so the next creation starts empty. onDestroy clears it
                    // as well.
                    constructedLog.setToNull();
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    /**
     * Returns true as soon as any detail, including any harvest, reports a valid entry. Photos are
     * not among the details, and a null log counts as no changes.
     */
    private boolean hasUnsavedChanges() {
        if (constructedLog != null){
            for (Detail detail : constructedLog.getDetails()){
                if (detail.isValidEntry()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showUnsavedChangesDialog() {
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title(R.string.discard_log_dialog_title)
                .titleColor(ContextCompat.getColor(this, R.color.dark_text))
                .positiveText(R.string.discard_confirm)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.primary))
                .negativeColor(ContextCompat.getColor(this, R.color.primary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Discarding leaves clearing the singleton to onDestroy. No negative callback
                    // is set on this dialog.
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and an empty array counts as denied.
        boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Grants that arrive outside the selection step are ignored. Code 2 resumes picking from
        // storage, code 3 resumes taking a picture, and any other code does nothing.
        if (permissionGranted && logCreationStep == LogCreationStep.SELECTION) {
            ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) CurrentFragmentHelper.getCurrentFragment(this);
            switch (requestCode) {
                case 2:
                    imageSelectionFragment.handleStorageIntent();
                    break;
                case 3:
                    imageSelectionFragment.takePicture();
                    break;
            }
        }
    }

    /**
     * Codes 0, 1 and 2 stand for location search, camera and gear search. They are routed by the
     * type of the fragment currently shown. Code 3 brings a harvest back to the detail step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = CurrentFragmentHelper.getCurrentFragment(this);
        // Any result other than RESULT_OK, for any request code, is only logged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    handleLocationSearchResult(currentFragment, data);
                    break;
                case 1:
                    handleCameraResult(currentFragment);
                    break;
                case 2:
                    // The first fragment is Glide's by now, so the detail step is named outright.
                    handleGearSearchResult(mLogDetailFragment, data);
                    break;
                case DetailFragment.HARVEST_REQUEST:
                    // The harvest comes back as a string extra whose key is a string resource, and
                    // it is handed to the detail fragment unchanged.
                    mLogDetailFragment.handleHarvestResult(data.getStringExtra(getString(R.string.harvest_intent_extra)));
                    break;
            }

        } else {
            Log.e(TAG, "onActivityResult: unable to retrieve intent data");
        }

    }

    private void handleLocationSearchResult(Fragment currentFragment, Intent data) {

        // Acts only when the top fragment is Glide's SupportRequestManagerFragment. The
        // LocationModel is read as a Serializable extra and set on the detail fragment.
        if (currentFragment instanceof SupportRequestManagerFragment) {
            LocationModel locationModel = (LocationModel)
                    data.getSerializableExtra("LOCATION_SELECTION_IDENTIFIER");
            mLogDetailFragment.setLogLocation(locationModel);
            handleLocationDetail(currentFragment, data);
        }
    }

    private void handleCameraResult(Fragment currentFragment) {
        // Refreshes only when the selection screen is on top, so a camera result that arrives on
        // another step is dropped.
        if (currentFragment instanceof ImageSelectionFragment) {
            ImageSelectionFragment selectionFragment = (ImageSelectionFragment)currentFragment;
            selectionFragment.refreshWithNewPhoto();
        }
    }

    private void handleGearSearchResult(Fragment currentFragment, Intent data) {
        if (currentFragment instanceof DetailFragment) {
            DetailFragment detailFragment = (DetailFragment)currentFragment;
            String serializedGear = data.getStringExtra("GEAR_RESPONSE_SLUG");
            // The slug extra is looked up through sRealmController. An unknown slug gives null,
            // which leaves the log and the list unchanged.
            Gear gear = sRealmController.getInstance().getGear(serializedGear);
            if(gear != null) {
                constructedLog.addGear(gear);
                // Redraws the detail list after the gear has been added to the shared log.
                detailFragment.getDetailAdapter().notifyDataSetChanged();
            }
        }
    }

    private void handleLocationDetail(Fragment currentFragment, Intent data) {

        if (currentFragment instanceof DetailFragment) {
            DetailFragment detailFragment = (DetailFragment)currentFragment;
            String serializedLocation = data.getStringExtra(getString(R.string.serialized_location_extra));
            // If the extra is missing, nothing happens.
            if(serializedLocation != null) {
                detailFragment.handleLocationSearchResult(serializedLocation);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends the title to the custom toolbar text. Calls made before setUpToolbar has bound the
        // view are dropped.
        if (toolbarTextView != null) {
            toolbarTextView.setText(title);
        }
    }

    @Override
    public void setNextButtonText(String title) {
        if (nextButton != null) {
            nextButton.setText(title);
        }
    }

    /**
     * The result Intent is set before the upload starts; if the service fails, the error callback
     * replaces it with RESULT_CANCELED.
     */
    private void publishLog() {
        ActivityLogModel activityLogModel = ConstructedLogConverter.convertToActivityLog(constructedLog);
        Gson gson = new Gson();
        // The converted model is serialized with Gson and returned to the caller, while the
        // service is given the full constructed log.
        String serializedLog = gson.toJson(activityLogModel, ActivityLogModel.class);
        Intent data = new Intent();
        data.putExtra(getString(R.string.activity_log_intent_extra), serializedLog);
        setResult(RESULT_OK, data);
        setLoadingState(true);
        logCreateService.createLog(constructedLog);
    }

    @Override public void removeSelectedImagePosition(int imagePosition) {
        // imagePositions is a List<Integer> and the argument is a primitive int, so remove uses
        // the by-index overload. With positions [4, 7], removing 1 drops 7, and removing 2 does
        // nothing.
        if (imagePositions.size() > imagePosition) {
            imagePositions.remove(imagePosition);
        }
    }

    @Override public sConstructedLog getConstructedLog() {
        // Null until onResume runs, unless a gear extra made addGearToConstructedLog fetch the log
        // earlier.
        return constructedLog;
    }

    @Override
    public void setIsValidLog(boolean isValid) {
        // The detail step reports validity here. Disabling Next also blocks publishing.
        nextButton.setEnabled(isValid);
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getConstructedLog creates an instance if none exists and setToNull then drops it, so the
        // static field ends as null. Objects that still hold the old log keep it.
        sConstructedLog.getConstructedLog().setToNull();
    }

    /**
     * There is no transition out of PUBLISHING. The activity finishes from either service
     * callback.
     */
    private enum LogCreationStep {
        SELECTION, DETAIL, PUBLISHING
    }

}
