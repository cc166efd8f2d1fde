/*
 * Lets the signed-in user view and edit their stored profile (name, photo, username, about, URL,
 * email, unit system) and reach password reset, membership, notifications, tutorials, help,
 * purchase restore and sign-out. onCreate first creates the settings service, then loads the
 * stored user, binds each row from that user, and finally configures the Zendesk support SDK and
 * the help row. Edits stay in the views until Save: saveNewSettings compares them with the stored
 * user and either leaves at once or sends them, uploading a newly picked photo before the other
 * fields. Camera and gallery picks arrive through permission and activity results and set
 * newPhotoUri, which both the unsaved-changes check and the save path read. Back navigation asks
 * for confirmation only when hasUnsavedChanges finds a difference, and every normal exit finishes
 * with RESULT_OK.
 */
package com.obdatec.app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.google.gson.Gson;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.api.predeprecation.SettingsService;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.DeviceImageSelector;
import com.obdatec.app.common.validation.EmailValidator;
import com.obdatec.app.common.validation.UsernameValidator;
import com.obdatec.app.onboarding.TutorialsTabsActivity;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.utils.ImageCaptureManager;
import com.obdatec.app.utils.ImageRotationManager;
import com.obdatec.app.utils.ImageSizeManager;
import com.obdatec.app.utils.sExifManager;
import com.obdatec.app.views.ProfilePhotoView;
import com.obdatec.app.views.SMTTabLayout;
import com.obdatec.app.welcome.SelectPhotoDialogFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.requests.ProAPI;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.pro.SubscriptionModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity implements View.OnFocusChangeListener,
        SelectPhotoDialogFragment.OnOptionSelectListener, PurchasesUpdatedListener {

    public static final int SETTINGS_INTENT = 9;
    private static final String TAG = "SettingsActivity";
    /**
     * Position of the Metric tab, which bindMeasurementView adds first. isMetric compares the
     * selected position with this value, so Imperial is position 1.
     */
    private static final int METRIC_TAB_INDEX = 0;
    /**
     * Shared by the direct save path and the path that runs after a photo upload. Its put
     * callbacks are set again right before each updateUser call.
     */
    private UserAPI userAPI = new UserAPI();
    private SMTTabLayout measurementTabs;

    /**
     * Null until a camera or gallery image arrives. A non-null value counts as an unsaved change
     * and makes saving upload the photo before the other fields.
     */
    private Uri newPhotoUri;

    /**
     * Snapshot read once in onCreate. The field views are filled from it and hasUnsavedChanges
     * compares against it, while saveNewSettings re-reads the stored user each time it runs.
     */
    private UserModel user;
    private SettingsAboutView aboutView;
    private SettingsNameView nameView;
    private ProfilePhotoView profilePhotoView;
    private SettingsEmailView emailView;
    private SettingsUrlView urlView;
    private SettingsUsernameView usernameView;
    private SettingsService settingsService;
    private SMTToolbar toolbar;
    private RelativeLayout parentLayout;
    private DeviceImageSelector deviceImageSelector;
    /**
     * Multipart image part built as a side effect of preparePhotoForApi and passed to both the
     * photo upload and updateUser. It stays null if no photo part was ever built.
     */
    private MultipartBody.Part profileImage;
    /**
     * Used only for the profile picture upload request in createUsersProfilePic.
     */
    private APIService myApiService = new APIService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Created before the views are bound. Its callbacks touch usernameView, emailView and
        // toolbar, which bindViews assigns below, and availability checks only start from field
        // input after binding.
        setSettingServiceCallbacks();

        // The stored user must be non-null here because every bind method and hasUnsavedChanges
        // dereference it.
        user = UserDefaultsController.getCurrentUser();

        if (user.getImageUrl() != null) {
            Uri uri = Uri.parse(user.getImageUrl());
        }

        bindViews();

        parentLayout = findViewById(R.id.settings_container);
        // Gives the container the initial focus instead of an edit field. onFocusChange validates
        // a field only when it loses focus.
        parentLayout.requestFocus();


        Logger.setLoggable(false);
        // Must run after parentLayout is assigned, because setHelpLayoutOnClickListener looks up
        // the help row through parentLayout.
        initializeZendesk();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only when exactly one result comes back and it is PERMISSION_GRANTED.
        // The camera branch below uses Permissions.isCameraPermissionGranted on the whole array
        // instead.
        boolean permissionWasGranted = grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Request code 2 reopens the gallery picker and 3 relaunches the camera after a grant.
        // These codes must match the ones used where the permissions were requested.
        if (requestCode == 2) {
            if (permissionWasGranted) {
                selectGalleryPicture();
            }
        }
        if (requestCode == 3) {
            if (Permissions.isCameraPermissionGranted(grantResults)) {
                takeCameraPicture();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Cancelled results are ignored entirely, so newPhotoUri keeps any earlier value.
        if (result == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the camera capture launched by deviceImageSelector and code 2 is its
                // gallery pick.
                case 1:
                    handleCameraResult();
                    break;

                case 2:
                    handleGalleryImageSelection(data);
                    break;

                // A purchase from the membership dialog shown here, posted as SMTActivity does.
                case SubscriptionDialog.RC_REQUEST:
                    // Embeds the purchase data extra as a raw JSON value and the signature as a
                    // quoted string. For example, data {"a":1} and signature xyz give
                    // {"data":{"a":1},"signature":"xyz"}, which is stored first and then posted.
                    String receipt = "{\"data\":" + data.getStringExtra("INAPP_PURCHASE_DATA") + ",\"signature\":\"" + data.getStringExtra("INAPP_DATA_SIGNATURE") + "\"}";
                    UserDefaultsController.setProReceipt(receipt);
                    ProAPI.getInstance().postProSubscription(receipt);
                    break;

            }
        }
    }

    private void handleGalleryImageSelection(Intent data) {
        // Copies EXIF data from the picked file's path into the shared sExifManager.
        // saveNewSettings does the same for the chosen Uri again before uploading.
        sExifManager.getsExifManager().copyExifData(data.getData().getPath());
        newPhotoUri = data.getData();
        // Gallery images are previewed rotated by the angle found from their resolved file path,
        // while camera shots are previewed with no rotation.
        int imageRotation = ImageRotationManager.getNecessaryImageRotation(ImageRotationManager.getImagePath(getApplicationContext(), newPhotoUri));
        loadImageFromFileAndRotate(newPhotoUri, imageRotation);
    }

    private void handleCameraResult() {
        // Restores the captured file's original EXIF data and registers it with the gallery before
        // the preview is built from its path.
        deviceImageSelector.setOriginalExifData();
        deviceImageSelector.addPictureToGallery();
        newPhotoUri = Uri.parse("file://" + deviceImageSelector.getCameraHelper().getNewPhotoPath());
        loadImageFromFileAndRotate(newPhotoUri,0);
    }

    private void bindViews() {
        TextView appVersion = findViewById(R.id.app_version_text);
        appVersion.setText("5.12.21");
        // bindProfilePhoto creates deviceImageSelector, which the camera and gallery callbacks
        // need. bindMeasurementView must run before any isMetric call.
        bindToolbar();
        bindNameView();
        bindProfilePhoto();
        bindUsernameView();
        bindAboutView();
        bindUrlView();
        bindEmailView();
        bindChangePassword();
        bindMeasurementView();
        bindMembershipRow();
        bindSignOut();
        bindNotificationSettings();
        bindTutorials();
        bindResendProReceipt();
    }

    private void bindMembershipRow() {
        View proContainer = findViewById(R.id.membership_container);
        proContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records an analytics event tagged as opened from settings before showing the
                // membership dialog.
                EventBuilder.createAnalyticsEvent("pro_view").addParameter("pro_view",
                        "user_settings").sendEvent();
                SubscriptionDialog dialog = SubscriptionDialog.newInstance();
                FragmentManager manager = getSupportFragmentManager();
                dialog.show(manager, "membership dialog");
            }
        });
    }

    private void bindToolbar() {
        toolbar = findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setTitle(R.string.title_activity_settings);
        // Save switches the toolbar into its saving state first. Each failure path later calls
        // setDoneSaving so Save can be pressed again, and the success paths finish the activity.
        toolbar.setRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setSaving();
                saveNewSettings();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back button and the toolbar navigation icon share the same confirm-or-leave
        // logic.
        handleBackPress();
    }

    private void handleBackPress() {
        if (hasUnsavedChanges()) {
            showUnsavedChangesDialog();
        } else {
            leaveSettings();
        }
    }

    private void bindNameView() {
        nameView = findViewById(R.id.settings_name_view);
        nameView.bind(user, this);
    }

    private void bindProfilePhoto() {
        deviceImageSelector = new DeviceImageSelector(this);
        profilePhotoView = findViewById(R.id.settings_profile_photo);
        profilePhotoView.bind(user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoSelectDialog();
            }
        });
    }

    private void bindUsernameView() {
        usernameView = findViewById(R.id.settings_username_view);
        // Pressing Done on the keyboard validates the username and consumes the action. Any other
        // action returns false so default handling continues.
        usernameView.bind(user, this, new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateUsername();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindAboutView() {
        aboutView = findViewById(R.id.settings_bio_view);
        aboutView.bind(user, this);
    }

    private void bindUrlView() {
        urlView = findViewById(R.id.settings_url_view);
        urlView.bind(user, this);
    }

    private void bindEmailView() {
        emailView = findViewById(R.id.settings_email_view);
        // Same Done handling as the username field, but it runs email validation.
        emailView.bind(user, this, new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId,  KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateEmail();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindChangePassword() {
        RelativeLayout changePassword = findViewById(R.id.change_password_container);
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the reset request for the stored email and opens the confirmation screen
                // right away, without waiting for a response. The edited email field is not used
                // here.
                SettingsAPI settingsAPI = new SettingsAPI();
                settingsAPI.resetPasswordRequest(UserDefaultsController.getCurrentUser().getEmail());
                Intent intent = new Intent(SettingsActivity.this,
                        PasswordResetSentActivity.class);
                // Passes the email from the onCreate snapshot, which is the stored email, not what
                // the user may have typed.
                intent.putExtra("email", user.getEmail());
                startActivity(intent);
            }
        });
    }

    private void bindMeasurementView() {
        measurementTabs = findViewById(R.id.measurement_tabs);
        // The order of these two adds fixes the indices: Metric is 0 and Imperial is 1.
        measurementTabs.addTab(measurementTabs.newTab().setText("Metric"));
        measurementTabs.addTab(measurementTabs.newTab().setText("Imperial"));
        if (user.getIsMetric()) {
            measurementTabs.selectTab(METRIC_TAB_INDEX);
        } else {
            measurementTabs.selectTab(1);
        }
    }
    private void bindNotificationSettings(){

        RelativeLayout notificationSettings = findViewById(R.id.notification_settings_layout);
        notificationSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNotificationSettingsActivity();
            }
        });
    }


    private void startNotificationSettingsActivity(){
        // Offline taps show the no-connection dialog instead of opening the screen.
        if(getConnectivity()){
            Intent intent = new Intent(SettingsActivity.this,NotificationSettingsActivity.class);
            startActivity(intent);
        }else{
            showNoConnectionDialog();
        }
    }

    private void bindTutorials(){
        RelativeLayout tutorials_layout = findViewById(R.id.tutorials_layout);
        tutorials_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getConnectivity()){
                    Intent tutorialsIntent = new Intent(SettingsActivity.this, TutorialsTabsActivity.class);
                    startActivity(tutorialsIntent);
                }else{
                    showNoConnectionDialog();
                }
            }
        });
    }

    private void bindResendProReceipt() {
        RelativeLayout restorePurchase = findViewById(R.id.restore_purchases_view);
        restorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the onCreate snapshot already marks the user pro, the tap only shows a
                // toast. Otherwise a new billing client is connected, with this activity as its
                // purchases listener.
                if (user.isPro()) {
                    Toast.makeText(SettingsActivity.this, "Already pro :)", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The billing library requires enablePendingPurchases before build. A new
                    // client is built on each tap.
                    final BillingClient billingClient = BillingClient.newBuilder(SettingsActivity.this).enablePendingPurchases().setListener(SettingsActivity.this).build();
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            // A setup result other than OK does nothing, so no toast is shown in
                            // that case.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Purchase.PurchasesResult querySkuDetailsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                                Log.i(TAG, "onSkuDetailsResponse: " + querySkuDetailsResult.toString());
                                // A non-empty list goes to sendActiveProReceipts, which filters by
                                // product id. An empty list shows the not-found toast.
                                if (querySkuDetailsResult != null && querySkuDetailsResult.getPurchasesList().size() > 0) {
                                    sendActiveProReceipts(querySkuDetailsResult.getPurchasesList());
                                } else {
                                    Toast.makeText(SettingsActivity.this, "No subscription found :(", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Posts one receipt for each purchase whose product id matches. For example, the list
     * [other_sku, pro_hunt_monthly] gives one post and no toast. When several match, each is
     * posted and the stored receipt ends up being the last one.
     */
    private void sendActiveProReceipts(List<Purchase> purchasesList) {
        String receiptBody = "";
        for (Purchase purchase : purchasesList) {
            // Product ids are compared case-insensitively against three fixed ids.
            if (purchase.getSku().equalsIgnoreCase("pro50hunt") || purchase.getSku().equalsIgnoreCase("pro_hunt_monthly") || purchase.getSku().equalsIgnoreCase("test_product")) {
                receiptBody = "{\"data\":" + purchase.getOriginalJson() + ",\"signature\":\"" + purchase.getSignature() + "\"}";
                UserDefaultsController.setProReceipt(receiptBody);
                // A new ProAPI instance carries this flow's callbacks, so its results show toasts
                // here.
                ProAPI mProAPI = new ProAPI();
                mProAPI.setOnProSubscriptionCallbacks(getProSubscriptionCallback());
                mProAPI.postProSubscription(receiptBody);
            }
        }
        // An empty body means no purchase matched.
        if (receiptBody.equalsIgnoreCase("")) {
            Toast.makeText(SettingsActivity.this, "No subscription found :(", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    private ProAPI.OnProCallbacks getProSubscriptionCallback() {

        return new ProAPI.OnProCallbacks() {
            @Override
            public void onGetProSubscriptionSuccess(UserModel user, SubscriptionModel subscription) {

            }

            @Override
            public void onGetProSubscriptionFailure(Throwable t) {
                Toast.makeText(SettingsActivity.this, "Upload failed :(", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPostProSubscriptionGoogleSuccess(UserModel user) {
                // Marks the receipt as delivered, then copies only the pro flag and manage URL
                // into the stored user. The copy is skipped when there is no stored user.
                UserDefaultsController.setProReceiptDelivered(true);
                UserModel userModel = UserDefaultsController.getCurrentUser();
                if (userModel != null) {
                    userModel.setIsPro(user.isPro());
                    userModel.setProManageUrl(user.getProManageUrl());
                    UserDefaultsController.setCurrentUser(userModel);
                }
                // Asks the main activity to rebuild its map layers menu after the pro flag may
                // have changed. This depends on getMainActivity returning a live instance.
                MainActivity.getMainActivity().updateMapLayersMenu();
                Toast.makeText(SettingsActivity.this, "Upload success :)", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPostProSubscriptionGoogleFailure(Throwable t) {
                Toast.makeText(SettingsActivity.this, "Upload failed :(", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs only when a field loses focus.
        if (hasFocus) {
            return;
        }

        // Only the username and email edit fields are validated here. Other views fall through to
        // the empty default.
        switch (v.getId()) {
            case R.id.edit_username:
                validateUsername();
                break;
            case R.id.edit_email:
                validateEmail();
                break;
            default:
        }
    }

    /*
     * Checks if user has entered anything new in any of the editables.
     */
    private boolean hasUnsavedChanges() {
        // Each entry records whether one field differs from the stored user, and any true means
        // there are unsaved changes. When the stored user has no about or URL value, any text typed
        // into that field counts as a change.
        ArrayList<Boolean> unsavedChanges = new ArrayList<>(7);
        unsavedChanges.add(user.getIsMetric() != isMetric());
        // equals is called on the stored name, username and email, so these must be non-null. Only
        // about and URL are null-guarded.
        unsavedChanges.add(!user.getFullName().equals(nameView.getFullName()));
        unsavedChanges.add(newPhotoUri != null);
        unsavedChanges.add(!user.getUsername().equals(usernameView.getUsername()));
        unsavedChanges.add(!user.getEmail().equals(emailView.getEmail()));
        if (user.getAbout() != null) {
            unsavedChanges.add(!user.getAbout().equals(aboutView.getBio()));
        } else {
            // For example, a null stored about with an empty bio counts as no change, while a bio
            // of "Hi" counts as one.
            unsavedChanges.add(!TextUtils.isEmpty(aboutView.getBio()));
        }
        if (user.getUrl() != null) {
            unsavedChanges.add(!user.getUrl().equals(urlView.getUrl()));
        } else {
            unsavedChanges.add(!TextUtils.isEmpty(urlView.getUrl()));
        }
        return unsavedChanges.contains(true);
    }

    private void bindSignOut() {
        ViewGroup signOutButton = findViewById(R.id.sign_out_view);
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignOutDialog();
            }
        });
    }

    private void validateUsername() {
        String username = usernameView.getUsername();

        // A rejected name shorter than 4 characters gets the too-short message. Any other
        // rejection is reported as unavailable. For example, "abc" shows too short.
        if (!UsernameValidator.validate(username)) {
            if (username.length() < 4) {
                usernameView.showErrorText(R.string.username_too_short);
            } else {
                usernameView.showErrorText(R.string.username_unavailable);
            }
            return;
        }

        // A valid name equal to the stored one makes no network call. Otherwise the spinner shows
        // until usernameTaken, usernameAvailable or usernameError arrives.
        if (username.equals(user.getUsername())) {
            return;
        }
        usernameView.showLoading(true);
        settingsService.checkUsernameAvailability(username);
    }

    private void validateEmail() {

        if (!EmailValidator.validate(emailView.getEmail())) {
            emailView.showErrorText(R.string.invalid_email);
            return;
        }

        // An unchanged valid email skips the server check. Otherwise the result comes back through
        // the email callbacks in setSettingServiceCallbacks.
        if (emailView.getEmail().equals(user.getEmail())) {
            return;
        }
        emailView.showLoading(true);
        settingsService.checkEmailAvailability(emailView.getEmail());
    }

    private void saveNewSettings() {
        //Don't hit the API if there isn't anything different from current user settings
        if (Objects.equals(UserDefaultsController.getCurrentUser().getFullName(), nameView.getFullName()) &&
            Objects.equals(UserDefaultsController.getCurrentUser().getEmail(), emailView.getEmail()) &&
            Objects.equals(UserDefaultsController.getCurrentUser().getUsername(), usernameView.getUsername()) &&
            Objects.equals(UserDefaultsController.getCurrentUser().getAbout(), aboutView.getBio()) &&
            Objects.equals(UserDefaultsController.getCurrentUser().getUrl(), urlView.getUrl()) &&
            UserDefaultsController.getCurrentUser().getIsMetric() == isMetric() &&
            newPhotoUri == null) {
                // With nothing changed, the activity leaves with RESULT_OK and makes no request.
                leaveSettings();
        } else {
            boolean isMetric = isMetric();
            // A fresh model holds only the editable fields. Every other field keeps UserModel's
            // defaults.
            UserModel model = new UserModel();
            model.setEmail(emailView.getEmail());
            model.setFullName(nameView.getFullName());
            model.setUsername(usernameView.getUsername());
            model.setIsMetric(isMetric);
            model.setAbout(aboutView.getBio());
            model.setUrl(urlView.getUrl());


            if (newPhotoUri != null) {
                // Copies EXIF data and registers the Uri with ImageCaptureManager before the file
                // is prepared for upload.
                sExifManager.getsExifManager().copyExifData(newPhotoUri.getPath());
                ImageCaptureManager.getImageCaptureManager().setImageUri(newPhotoUri);
                try {
                    // preparePhotoForApi sets profileImage as a side effect, and the next call
                    // reads that field, so this order matters.
                    preparePhotoForApi(newPhotoUri);
                    createUsersProfilePic(profileImage,model);
                } catch (IOException e) {
                    // IOExceptions that escape preparePhotoForApi's resize branch land here. The
                    // toolbar is reset so the user can try again.
                    Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
                    toolbar.setDoneSaving();
                }
            }else{
                // Without a new photo, the fields are put directly, using the same callbacks as
                // the post-upload path.
                userAPI.setOnPutUserCallbacks(getOnPutUserCallback());
                userAPI.updateUser(model,profileImage);
            }
        }
    }

    private UserAPI.OnPutUserCallbacks getOnPutUserCallback(){
        // A new callback object is built for each request. Success shows a toast and finishes with
        // RESULT_OK, and failure resets the toolbar for another attempt.
        return new UserAPI.OnPutUserCallbacks() {
            @Override
            public void onPutUserSuccess() {
                Toast.makeText(SettingsActivity.this, "Profile Updated", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onPutUserFailure(Throwable t) {
                Toast.makeText(SettingsActivity.this,"Error",Toast.LENGTH_SHORT).show();
                toolbar.setDoneSaving();
            }
        };
    }


    /**
     * A null Uri does nothing. An image within the size limit is copied to a file. A larger one is
     * copied, resized and checked again, and profileImage is set only if the resized file passes.
     */
    public void preparePhotoForApi(Uri uri) throws IOException{
        //Only try processing if the URI isn't null
        File file;
        if(uri != null){
            if(ImageSizeManager.checkImageSize(uri,SettingsActivity.this)){
                try {
                    String[] segments = uri.toString().split("://");
                    String scheme = segments[0];

                    //The photo filepath could start with scheme file:// if the photo is from the camera or it could
                    //start with scheme content:// if the photo is from the gallery.

                    if (scheme.equals("content") || scheme.equals("file")) {
                        file = ImageSizeManager.createFileFromContentUri(uri,this);
                    } else {
                        String filePath = "file://" + uri.getPath();
                        Uri contentUri = Uri.parse(filePath);
                        file = ImageSizeManager.createFileFromContentUri(contentUri,this);
                    }
                } catch (IOException e) {
                    // A failed copy in this branch returns quietly and leaves profileImage as it
                    // was.
                    return;
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                profileImage = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            }else{
                File originalFile = ImageSizeManager.createFileFromContentUri(uri,this);
                file = ImageSizeManager.resizeImage(originalFile,this);
                // If the resized file is still over the limit or resizing gave null, no part is
                // built.
                if(file != null && ImageSizeManager.checkImageSize(Uri.fromFile(file.getAbsoluteFile()),this)){
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    profileImage = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                }
            }
        }
    }

    public void createUsersProfilePic(MultipartBody.Part photo, final UserModel userModel) {
        // Uploads the photo on its own first. The other fields are sent only from the success
        // branch, so a failed upload stops the whole save.
        Call<ModelResponse> call = myApiService.getApi().updateUsersProfilePic(photo);

        call.enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                // An HTTP error status shows the error dialog and resets the toolbar without
                // sending the other fields.
                if(!response.isSuccessful()){
                    showErrorDialog();
                    toolbar.setDoneSaving();
                    return;
                }
                // Parses the response's data element with Gson into UserResponse and stores the
                // returned user before the field update runs.
                UserResponse res = new Gson().fromJson(response.body().getData(), UserResponse.class);
                UserModel curUser = res.getUser();
                UserDefaultsController.setCurrentUser(curUser);
                //Update the rest of the settings
                userAPI.setOnPutUserCallbacks(getOnPutUserCallback());
                userAPI.updateUser(userModel,profileImage);
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                Log.e(TAG,"onFailure: " + t.getLocalizedMessage());
                showErrorDialog();
                toolbar.setDoneSaving();
            }
        });
    }

    /*
     * ConfirmDialog that asks the user if they want to sign out of SMT.
     */
    private void showSignOutDialog() {
        // The dialog is titled with the @username. Confirming logs a logout event and signs the
        // user out to the login screen, and the neutral button just dismisses it.
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title(String.format("@%s", user.getUsername()))
                .content(String.format("Are you sure you want to sign out of %s?", getResources().getString(R.string.app_name)))
                .neutralText(R.string.cancel)
                .positiveText(R.string.sign_out)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        EventBuilder.createAnalyticsEvent("logout").sendEvent();
                        ObdaTecApplication.signUserOutToLoginScreen();
                    }
                })
                .show();
    }

    /*
     * Confirm dialog that asks the user if they want to leave the SettingsActivity without
     * making any changes.
     */
    private void showUnsavedChangesDialog() {
        // Confirming discards the edits through leaveSettings, which still reports RESULT_OK.
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title("Unsaved Changes")
                .content("You have unsaved changes. Are you sure you want to cancel?")
                .neutralText("No")
                .positiveText("Yes")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        leaveSettings();
                    }
                })
                .show();
    }

    /**
     * Shared by photo upload failures and updateSettingsFailure.
     */
    private void showErrorDialog() {
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title("Oops!")
                .content("An error happened while saving your changes. Check your internet connection or try another username or email.")
                .positiveText(R.string.ok)
                .show();
    }

    private void leaveSettings() {
        // Reached by the unchanged-save path, the discard confirmation, the back press with
        // nothing changed, and updateSettingsSuccess.
        setResult(RESULT_OK);
        finish();
    }

    private void showPhotoSelectDialog() {
        SelectPhotoDialogFragment dialogFragment = SelectPhotoDialogFragment.newInstance();
        // With this activity as the listener, choosing an option calls takeCameraPicture or
        // selectGalleryPicture here.
        dialogFragment.setListener(this);
        dialogFragment.show(getSupportFragmentManager(), "photoSelect");
    }

    private boolean isMetric() {
        return measurementTabs.getSelectedTabPosition() == METRIC_TAB_INDEX;
    }

    @Override
    public void takeCameraPicture() {
        try {
            // If the camera cannot start, a toast appears and newPhotoUri stays unchanged.
            deviceImageSelector.launchCamera();
        } catch (IOException e) {
            Toast.makeText(this, R.string.camera_launch_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void selectGalleryPicture() {
        // The picked image comes back through onActivityResult with request code 2.
        deviceImageSelector.pickPhotoFromDevice();
    }

    public void loadImageFromFileAndRotate(Uri filepath, int degreesRotated)  {
        // Shows a preview only: a placeholder while loading, then the image rotated by the given
        // degrees and scaled to 500 by 500. The file that gets uploaded is not changed.
        Glide.with(this)
                .load(filepath)
                .placeholder(R.drawable.profile_image_placeholder)
                .transform(new Rotate(degreesRotated))
                .override(500, 500)
                .into(profilePhotoView.getProfileImageView());
    }

    private void initializeZendesk () {
        ZendeskConfig.INSTANCE.init(getApplicationContext(), getString(R.string.com_zendesk_sdk_url),
                getString(R.string.com_zendesk_sdk_identifier), getString(R.string.com_zendesk_sdk_clientIdentifier));

        // The identity is anonymous, with name and email taken from the stored user. The "" +
        // concatenation turns a null value into the text "null" instead of passing null.
        ZendeskConfig.INSTANCE.setIdentity(new AnonymousIdentity.Builder()
                .withNameIdentifier("" + UserDefaultsController.getCurrentUser().getFullName())
                .withEmailIdentifier("" + UserDefaultsController.getCurrentUser().getEmail())
                .build());

        setHelpLayoutOnClickListener();
    }

    private void setHelpLayoutOnClickListener (){

        // Looked up through parentLayout, which is why onCreate assigns it before
        // initializeZendesk.
        RelativeLayout helpLayout = parentLayout.findViewById(R.id.help_layout);
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(getConnectivity()){
                    // The support screen opens only when a network is active. Otherwise the
                    // no-connection dialog shows.
                    new SupportActivity.Builder().show(SettingsActivity.this);
                }else{
                    showNoConnectionDialog();
                }

            }


        });
    }

    private void setSettingServiceCallbacks() {
        // Receives the results of the username and email availability checks and of the settings
        // update. Each callback resets the toolbar's saving state, and taken results also show an
        // error on the field.
        settingsService = new SettingsService(new APIService(), new SettingsService.ServiceCallback() {
            @Override
            public void usernameTaken() {
                usernameView.showErrorText(R.string.username_unavailable);
                toolbar.setDoneSaving();
                usernameView.showLoading(false);
            }
            @Override
            public void usernameAvailable() {
                toolbar.setDoneSaving();
                usernameView.showLoading(false);
            }
            @Override
            public void usernameError() {
                usernameView.showErrorText(R.string.membership_internet_error);
                toolbar.setDoneSaving();
            }
            @Override
            public void emailTaken() {
                emailView.showErrorText(R.string.invalid_email);
                toolbar.setDoneSaving();
            }
            @Override
            public void emailAvailable() {
                toolbar.setDoneSaving();
            }

            @Override
            public void emailError() {
                emailView.showErrorText(R.string.membership_internet_error);
                toolbar.setDoneSaving();
            }

            @Override
            public void updateSettingsSuccess(UserResponse userResponse) {
                // Update current user with new settings and leave activity.
                 UserModel user = userResponse.getUser();
                 // Stores the user returned by the server before leaving, so later reads of the
                 // stored user see the saved values.
                 UserDefaultsController.setCurrentUser(user);
                 leaveSettings();
                 toolbar.setDoneSaving();
            }
            @Override
            public void updateSettingsFailure() {
                showErrorDialog();
                toolbar.setDoneSaving();
            }

        }, this);
    }

    private boolean getConnectivity(){

        // Online means an active network exists and is connected or connecting. No active network
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isOnline = activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting();
        return isOnline;
    }

    private void showNoConnectionDialog(){
        // Shared by the notifications, tutorials and help rows when getConnectivity returns false.
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title("Oops!")
                .content("An error happened while saving your changes. Check your internet connection")
                .positiveText(R.string.ok)
                .show();
    }

}
