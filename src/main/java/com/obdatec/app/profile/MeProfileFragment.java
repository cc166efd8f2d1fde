/*
 * Shows the signed-in user's profile screen and its actions: avatar, names, bio, link, follower
 * counts, recent logs, gear and favorite properties, plus settings, notifications, sharing,
 * licenses and a giveaway web page. On each resume, setUserModel loads the user from the API when
 * online, or from the stored current user when offline. Both paths end in setUpProfileView and
 * setIndicators, which write into the view fields that getViews bound during onCreateView. An
 * onboarding screen requested in onCreate is shown at once if the fragment is resumed; otherwise
 * it waits in a field until the next onResume. Tapping a property blocks touch on the whole window
 * while its details load, and onResume turns touch back on.
 */
package com.obdatec.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.common.WebViewActivity;
import com.obdatec.app.data.notifications.Notification;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.map.MapActivity;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.onboarding.OnboardingAPI;
import com.obdatec.app.onboarding.OnboardingScreen;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupAPI;
import com.obdatec.app.pinGroups.PinGroupDetailActivity;
import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.pinGroups.PinGroupSummaryListener;
import com.obdatec.app.pinGroups.sPinGroupBuilder;
import com.obdatec.app.pinGroups.sPinGroupsManager;
import com.obdatec.app.settings.SettingsActivity;
import com.obdatec.app.utils.BottomNavigationViewHelper;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.NotificationAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Image;
import com.obdatec.app.z.mike.views.button.MembershipButton;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed to the subscription dialog as an OnProPurchasedListener. OnBecamePro then swaps the
 * membership button for the pro badge.
 */
public class MeProfileFragment extends SMTFragment implements OnProPurchasedListener {
    private static final String TAG = "MeProfileFragment";
    /**
     * Bundle key under which newInstance stores the profile's user id and onCreate reads it back.
     */
    private static final String USER_ID = "user_id";
    private static final String GIVEAWAY_URL = "https://giveaway.example/giveaway/status/";
    private TextView followersCountTextView;
    private TextView followingCountTextView;
    private LinearLayout followersLinearLayout;
    private LinearLayout followingLinearLayout;
    private TextView usernameTextView;
    private TextView userFullNameTextView;
    private ImageView avatarImageView;
    private ImageView profileBackgroundImage;
    private LinearLayoutCompat logsLinearLayout;
    private LinearLayoutCompat gearLinearLayout;
    private LinearLayoutCompat propertiesLinearLayout;
    private ProgressBar propertiesProgressIndicator;
    private TextView seeAllLogsTextView;
    private TextView numberOfGearIndicator;
    private TextView numberOfPropertiesIndicator;
    private LinearLayout profileActionsLayout;
    private LinearLayoutCompat profileButtons;
    private ProgressBar progressBar;
    private LinearLayout shareAppButton;
    private LinearLayout privacyButton;
    private TextView shareAppText;
    private LinearLayout licensesButton;
    private LinearLayout giveAwayButton;
    private TextView urlTextView;
    private TextView bioTextView;
    private MembershipButton membershipButton;
    private ProBadgeView proBadge;

    /**
     * Null until the first load finishes. manageProgressBar uses that null state to decide whether
     * to show the spinner instead of the profile buttons.
     */
    private UserModel mUserModel;
    /**
     * Read from the arguments in onCreate. It is sent with the user request and handed to the
     * gear, followers and following screens.
     */
    private String mUserID;

    /**
     * Refilled by the notifications callback: it is cleared first, so repeated resumes replace the
     * list rather than append to it.
     */
    private List<Notification> mNotifications = new ArrayList<>();

    /**
     * Replaced with a new adapter each time setPinGroupsRecycler runs. It stays null until the
     * first profile fill, which is why onResume and onActivityResult check it before notifying.
     */
    private PropertiesProfileAdapter propertiesProfileAdapter;

    private APIService api = new APIService();

    private NotificationAPI notificationAPI = new NotificationAPI();

    private SMTToolbar toolbar;

    private View mainView;

    private LinearLayoutCompat profileUserInformation;

    /**
     * Holds an onboarding screen that arrived while the fragment was not resumed. onResume shows
     * it and then clears the field, so it appears only once.
     */
    private OnboardingScreen onboardingScreen;

    public MeProfileFragment() {
    }

    /**
     * Puts the user id into the arguments bundle. onCreate calls getArguments().getString without
     * a null check, so the fragment needs arguments set, as this factory does.
     */
    public static MeProfileFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        MeProfileFragment fragment = new MeProfileFragment();
        bundle.putString(USER_ID, param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called and the settings item never
        // appears.
        setHasOptionsMenu(true);
        mUserID = this.getArguments().getString(USER_ID);
        OnboardingAPI onboardingAPI = new OnboardingAPI();
        // Requested in onCreate, so the answer may arrive before the view exists or before resume;
        // the callback handles both cases. The "me" and false arguments are passed as they stand.
        onboardingAPI.getOnboardingScreen(getOnboardingScreenCallback(), "me", false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Settings opens with request code 9, which onActivityResult matches to reload the user. The
     * item is still passed on to super, whatever it was.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_settings) {
            Intent openSettingsIntent = new Intent(getActivity(), SettingsActivity.class);
            startActivityForResult(openSettingsIntent, 9);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: the view fields must be bound before the toolbar and background use
        // them. manageProgressBar comes last so that, with no user loaded yet, the spinner shows
        // and the buttons stay invisible.
        mainView = inflater.inflate(R.layout.fragment_profile_me, container, false);
        getViews(mainView);
        bindToolbar(mainView);
        setProfileBackgroundImage();

        getParentActivity().disableDrawer();

        manageProgressBar();


        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads the user and notifications on every resume, so coming back from settings, a property
     * or any pushed screen shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();

        setUserModel();

        // Asks for notification page 1 and the unread count. The two true flags are passed as they
        // stand.
        notificationAPI.getUserNotifications(1, getNotificationsCallback());
        notificationAPI.getUserNotificationCount(true, true, getUnreadNotificationCountCallback());

        // Delivers an onboarding screen that arrived while the fragment was paused, then clears it
        // so it is not shown again.
        if (onboardingScreen != null) {
            showOnboardingScreen(onboardingScreen);
            onboardingScreen = null;
        }

        // Undoes the blocking set up by onPropertySelected: hides the property spinner, re-enables
        // window touch and the bottom bar, and clears the tab-switching flag.
        propertiesProgressIndicator.setVisibility(View.GONE);

        if(propertiesProfileAdapter != null){
            propertiesProfileAdapter.notifyDataSetChanged();
        }

        MainActivity.getMainActivity().isSwitchingTabs = false;
        setUserInteractionEnabled(true);

        BottomNavigationViewHelper.enableBottomBar(true);

        // The giveaway button is made visible and its listener set again on every resume.
        enableGiveawayButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; any other result from settings or property details is
        // ignored here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9:
                    // Request 9 comes from settings. The user is fetched again only when online;
                    // offline, the views keep what onResume already filled in.
                    if (NetworkConnection.isConnected(getContext())) {
                        getUserData();
                    }
                    if(propertiesProfileAdapter != null){
                        propertiesProfileAdapter.notifyDataSetChanged();
                    }
                    break;

                // Request 120 comes from the property detail screen opened in getPinGroupCallback;
                // only the properties list is redrawn.
                case 120:

                    if(propertiesProfileAdapter != null){
                        propertiesProfileAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    /**
     * Binds every view field from fragment_profile_me. Later setters call these fields without
     * null checks, so each id must exist in that layout.
     */
    private void getViews(View fragmentView) {
        //ToolBar
        toolbar = (SMTToolbar) fragmentView.findViewById(R.id.profile_toolbar);
        profileBackgroundImage  = (ImageView) fragmentView.findViewById(R.id.profile_background_image);

        //Profile User Information Stuff
        avatarImageView = (ImageView) fragmentView.findViewById(R.id.avatar_image_view);
        userFullNameTextView = (TextView) fragmentView.findViewById(R.id.first_last_name_text_view);
        usernameTextView = (TextView) fragmentView.findViewById(R.id.username_text_view);
        followingCountTextView = (TextView) fragmentView.findViewById(R.id.number_users_following_text_view);
        followingLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.following_layout);
        followersCountTextView = (TextView) fragmentView.findViewById(R.id.number_of_followers_text_view);
        followersLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.followers_layout);


        //Profile sections
        logsLinearLayout = (LinearLayoutCompat) fragmentView.findViewById(R.id.profile_logs_Linear_layout);
        gearLinearLayout = (LinearLayoutCompat) fragmentView.findViewById(R.id.view_my_gear);
        propertiesLinearLayout = (LinearLayoutCompat) fragmentView.findViewById(R.id.profile_properties_Linear_layout);
        propertiesProgressIndicator = (ProgressBar) fragmentView.findViewById(R.id.properties_progress_indicator);
        profileButtons = (LinearLayoutCompat) fragmentView.findViewById(R.id.profile_buttons);
        progressBar = (ProgressBar) fragmentView.findViewById(R.id.notifications_progress_bar);

        //Number indicators for the sections
        seeAllLogsTextView = (TextView) fragmentView.findViewById(R.id.see_all_logs_text);
        numberOfPropertiesIndicator = (TextView) fragmentView.findViewById(R.id.number_of_properties_indicator);
        numberOfGearIndicator = (TextView) fragmentView.findViewById(R.id.number_of_gear_indicator);
        proBadge = fragmentView.findViewById(R.id.pro_badge);

        //Profile actions
        profileActionsLayout = (LinearLayout)fragmentView.findViewById(R.id.profile_actions_layout);
        giveAwayButton = (LinearLayout) fragmentView.findViewById(R.id.profile_giveaway_layout);
        licensesButton = (LinearLayout) fragmentView.findViewById(R.id.profile_licenses_layout);
        shareAppText = (TextView)fragmentView.findViewById(R.id.profile_share_text);
        shareAppButton = (LinearLayout)fragmentView.findViewById(R.id.profile_share_layout);
        privacyButton = (LinearLayout)fragmentView.findViewById(R.id.profile_privacy_layout);

        bioTextView = fragmentView.findViewById(R.id.user_bio_text_view);
        urlTextView = fragmentView.findViewById(R.id.user_url_text_view);

        // The membership button is bound separately because its visibility and click handler
        // depend on MainActivity state.
        setUpMembershipButton(fragmentView);

    }

    /**
     * The button is shown and made clickable only when MainActivity reports a free trial.
     * Otherwise it keeps the visibility set in the layout.
     */
    private void setUpMembershipButton(View mainView) {
        membershipButton = mainView.findViewById(R.id.membership_button);
        MainActivity mainActivity = MainActivity.getMainActivity();
        if (mainActivity.freeTrialAvailable) {
            membershipButton.setVisibility(View.VISIBLE);

            membershipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shown on the child fragment manager, with this fragment passed in so
                    // OnBecamePro can update the button and badge.
                    SubscriptionDialog.newInstance(MeProfileFragment.this).show(getChildFragmentManager(), "membership dialog");
                }
            });
        }
    }

    /**
     * Finds the same toolbar id that getViews bound, and installs it as the support action bar so
     * menu_profile inflates into it. The background is cleared so the profile image shows through,
     * and the title is hidden.
     */
    private void bindToolbar(View fragmentView) {
        toolbar = (SMTToolbar) fragmentView.findViewById(R.id.profile_toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setBackground(null); //to remove any toolbar background
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        activity.setSupportActionBar(toolbar);

        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.hideElevation();
        toolbar.setVisibility(View.VISIBLE);
        // The notification icon pushes a fresh NotificationsFragment on each tap.
        toolbar.setNotificationIcon(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationsFragment notificationsFragment = NotificationsFragment.newInstance();
                push(notificationsFragment);
            }
        });
    }

    /**
     * Loads the bundled background drawable with Glide; centerCrop runs after fitCenter, so the
     * image fills the view.
     */
    private void setProfileBackgroundImage(){
        Glide.with(MainActivity.getMainActivity())
                .load(R.drawable.profile_background)
                .fitCenter()
                .centerCrop()
                .into(profileBackgroundImage);
    }

    /**
     * Picks the data source by connectivity: network data when connected, otherwise the locally
     * stored current user.
     */
    private void setUserModel(){
        if (NetworkConnection.isConnected(getContext())) {
            getUserData();
        } else {
            getLocalUserData();
        }

    }

    /**
     * Reads the stored current user and fills the views in the same call, with no network wait.
     */
    private void getLocalUserData() {
        Log.i(TAG, "setUserModel: realmCall");
        mUserModel = UserDefaultsController.getCurrentUser();
        setUpProfileView();
        setIndicators();
    }

    /**
     * Requests the user with mUserID and the values 0 and 50 as given. The response's data field
     * is JSON that Gson maps to UserResponse, and the first user in its list becomes mUserModel.
     */
    private void getUserData() {
        Log.i(TAG, "setUserModel: apiCall");
        api.getApi().getCurrentUser(mUserID, 0, 50).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                // Catching Throwable means a null body on an HTTP error, an empty user list, or a
                // null stored user is only logged. In those cases the views keep whatever they
                // showed before.
                try{
                    UserResponse userResponse = new Gson().fromJson(response.body().getData(), UserResponse.class);
                    mUserModel = userResponse.getUsers().get(0);

                    //Update local record of current user if current profile is current user
                    if (mUserModel.getUserId().equalsIgnoreCase(UserDefaultsController.getCurrentUser().getUserId())) {
                        UserDefaultsController.setCurrentUser(mUserModel);
                    }

                    setUpProfileView();
                    setIndicators();
                }catch (Throwable e){
                    Log.e("GET_USER_DATA", "Error: "+e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                // A network failure is logged. If no user has loaded yet, the kept user is shown,
                // as when offline.
                Log.d("user API response:", "failure");
                if (mUserModel == null) getLocalUserData();
            }
        });
    }

    /**
     * Hides the spinner now that a user is set, then refills every section. Every helper it calls
     * reads mUserModel directly.
     */
    public void setUpProfileView(){
        manageProgressBar();

        loadImageFromFile(mUserModel);

        // Counts default to 0 when the model or a count is null, so the text views never show
        // "null".
        Integer numberOfFollowers = 0;
        Integer numberOfFollowing = 0;
        if (mUserModel != null) {
            numberOfFollowers = (mUserModel.getFollowingCount() == null)  ? 0 : mUserModel.getFollowingCount();
            numberOfFollowing = (mUserModel.getFollowerCount() == null) ? 0 : mUserModel.getFollowerCount();
        }
        followingCountTextView.setText(numberOfFollowers.toString());
        followersCountTextView.setText(numberOfFollowing.toString());

        setNameTextViews();
        setProfileBioTextView();
        setProfileUrlTextView();
        // These setters run on every refill. setOnClickListener replaces any earlier listener, so
        // repeated loads do not stack handlers, and each recycler gets a new adapter.
        setProfileButtonOnClickListeners();
        setPinGroupsRecycler();
        setLogsLayoutOnClickListener();
        setUpLogsRecycler();
        setGearOnClickListener();
        setUpGearRecycler();
        setLandOnClickListener();
        setUpLandRecycler();
        setUserFollowersOnClickListener();
        setUserFollowingOnClickListener();

        // The badge is only ever made visible here, never hidden. OnBecamePro also shows it after
        // a purchase.
        if (mUserModel.isPro()) {
            proBadge.setVisibility(View.VISIBLE);
        }

        refresh();

    }

    /**
     * The username always gets an "@" prefix. Full name uses whichever parts exist: first "Ann",
     * last null gives "Ann"; both null gives an empty string.
     */
    private void setNameTextViews() {
        usernameTextView.setText("@" + mUserModel.getUsername());
        // setup first and last name or fullname for user
        if (mUserModel.getFirstName() != null && mUserModel.getLastName() != null) {
            userFullNameTextView.setText(mUserModel.getFirstName() + " " + mUserModel.getLastName());
        } else if (mUserModel.getFirstName() != null) {
            userFullNameTextView.setText(mUserModel.getFirstName());
        } else if (mUserModel.getLastName() != null) {
            userFullNameTextView.setText(mUserModel.getLastName());
        } else {
            userFullNameTextView.setText("");
        }
    }

    /**
     * Hidden when the bio is null or empty, so a cleared bio disappears on the next load instead
     * of showing stale text.
     */
    private void setProfileBioTextView() {
        if (mUserModel.getAbout() != null && !mUserModel.getAbout().equals("")) {
            bioTextView.setText(mUserModel.getAbout());
            bioTextView.setVisibility(View.VISIBLE);
        } else {
            bioTextView.setVisibility(View.GONE);
        }
    }

    private void setProfileUrlTextView() {
        if (mUserModel.getUrl() != null && !mUserModel.getUrl().equals("")) {
            urlTextView.setText(mUserModel.getUrl());
            urlTextView.setVisibility(View.VISIBLE);
        } else {
            urlTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the actions row, then wires the licenses and share buttons. Licenses opens through
     * MainActivity rather than this fragment.
     */
    private void setProfileButtonOnClickListeners() {
        profileActionsLayout.setVisibility(View.VISIBLE);
        licensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), LicensesActivity.class);
                MainActivity.getMainActivity().startActivity(i);
            }
        });
        shareAppText.setText("Share FishWise");
        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
    }

    /**
     * Parses a fixed timestamp with the MM/dd/yyyy HH:mm:ss pattern. If parsing fails, the current
     * time assigned before the try is returned.
     */
    private Date getFormattedStartDate() {
        Date convertedDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            convertedDate = dateFormat.parse("09/23/2019 00:00:00");
        } catch (ParseException e) {
            Log.e(TAG, "setUpGiveAwayButton: " + e.getLocalizedMessage());
        }

        return convertedDate;
    }

    /**
     * Makes the giveaway button visible and routes its taps to handleGiveawayButtonClick.
     */
    private void enableGiveawayButton() {
        giveAwayButton.setVisibility(View.VISIBLE);
        giveAwayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleGiveawayButtonClick();
            }
        });
    }

    /**
     * Builds a new adapter each time and passes it the tap handler from
     * getPropertiesAdapterInterface.
     */
    private void setPinGroupsRecycler(){
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.properties_recycler_view);
        propertiesProfileAdapter = new PropertiesProfileAdapter(getPropertiesAdapterInterface());
        recyclerView.setAdapter(propertiesProfileAdapter);
    }

    /**
     * On success, hands the groups to the shared manager along with a listener that rebuilds the
     * properties recycler when summaries update. Failures are ignored.
     */
    public SMTAPI.APICallback<ArrayList<PinGroup>> getPinGroupsCallback() {
        return new SMTAPI.APICallback<ArrayList<PinGroup>>() {
            @Override
            public void onSuccess(ArrayList<PinGroup> pinGroups) {
                sPinGroupsManager.getInstance().setPinGroups(pinGroups, getPinGroupSummariesListener());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        };
    }

    private PinGroupSummaryListener getPinGroupSummariesListener() {
        return new PinGroupSummaryListener() {
            @Override
            public void pinGroupSummariesUpdated() {
                setPinGroupsRecycler();
            }
        };
    }

    /**
     * Online, a tap blocks window touch, shows the spinner and fetches the full group, which then
     * opens the detail screen. Offline, the summary is stored in the shared manager and the map
     * opens with style 3.
     */
    public PropertiesProfileAdapter.PropertiesProfileAdapterInterface getPropertiesAdapterInterface() {
        return new PropertiesProfileAdapter.PropertiesProfileAdapterInterface() {
            @Override
            public void onPropertySelected(PinGroupSummary pinGroupSummary, int index) {
                if (NetworkConnection.isConnected(MeProfileFragment.this.getContext())) {
                    setUserInteractionEnabled(false);
                    propertiesProgressIndicator.setVisibility(View.VISIBLE);
                    // The four true flags and the trailing null are passed as they stand; the
                    // group is requested by its user pin group id.
                    new PinGroupAPI().getPinGroup(getPinGroupCallback(), true, true, true, true, pinGroupSummary.getUserPinGroupId(), null);
                } else {
                    sPinGroupsManager.getInstance().setPinGroupSummary(pinGroupSummary);
                    Intent intent = new Intent(getContext(), MapActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("map_style", 3);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            }
        };
    }

    /**
     * On success, the group is stored in the builder singleton and also sent as a serializable
     * extra. Request code 120 lets onActivityResult redraw the list when the screen returns OK.
     */
    private SMTAPI.APICallback<PinGroup> getPinGroupCallback() {
        return new SMTAPI.APICallback<PinGroup>() {
            @Override
            public void onSuccess(PinGroup pinGroup) {
                sPinGroupBuilder.getInstance().setPinGroup(pinGroup);
                Intent intent = new Intent(getContext(), PinGroupDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("pin_group_to_view", pinGroup);
                intent.putExtras(bundle);

                MeProfileFragment.this.startActivityForResult(intent, 120);
            }

            // Touch is blocked until this failure path or a later onResume turns it back on.
            @Override
            public void onFailure(Throwable t) {
                // On failure the indicator is hidden and touch is turned back on.
                Toast.makeText(getContext(), "property unavailable", Toast.LENGTH_SHORT).show();

                propertiesProgressIndicator.setVisibility(View.GONE);
                setUserInteractionEnabled(true);
            }
        };
    }

    /**
     * FLAG_NOT_TOUCHABLE applies to the parent activity's whole window, including the bottom bar.
     * Each disable needs a matching enable, or the screen stays frozen.
     */
    private void setUserInteractionEnabled(boolean enabled) {
        if (!enabled) {
            getParentActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getParentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Opens the log feed for this user's username and id, with true as the third argument.
     */
    public void setLogsLayoutOnClickListener(){
        logsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogSectionFragment logSectionFragment = LogSectionFragment.newUserFeedInstance(mUserModel.getUsername()
                        , mUserModel.getUserId()
                        , true);
                push(logSectionFragment);
            }
        });
    }

    private void setUpLogsRecycler(){
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.logs_recycler_view);

        // The recycler is set up only when recent logs exist; a null list leaves any earlier
        // adapter in place.
        if(mUserModel.getRecentLogs() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new LogsProfileAdapter(mUserModel.getRecentLogs()));
        }
    }

    public void setGearOnClickListener(){
        gearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the backpack view for mUserID, with 0 as the first argument.
                GearCategoryFragment backpackFragment = GearCategoryFragment.getBackpackInstance(0, mUserID);
                push(backpackFragment);
            }
        });
    }

    /**
     * Shows recent gear in a horizontal list; the model's list is handed to the adapter directly.
     */
    private void setUpGearRecycler(){
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.gear_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new GearProfileAdapter(mUserModel.getRecentGear()));
    }

    private void setLandOnClickListener(){
        propertiesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoritePropertiesFragment favoritePropertiesFragment = new FavoritePropertiesFragment();
                push(favoritePropertiesFragment);
            }
        });
    }

    /**
     * Shows favorite land in a horizontal list, just as the gear recycler does.
     */
    private void setUpLandRecycler(){
        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.land_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new LandProfileAdapter(mUserModel.getLandFavorites()));
    }

    /**
     * Makes the followers row visible and opens the followers list for mUserID.
     */
    public void setUserFollowersOnClickListener(){
        followersLinearLayout.setVisibility(View.VISIBLE);
        followersLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowersFragment followersFragment = FollowersFragment.newInstance(mUserID);
                push(followersFragment);
            }
        });
    }

    /**
     * Makes the following row visible and opens the following list for mUserID.
     */
    public void setUserFollowingOnClickListener(){
        followingLinearLayout.setVisibility(View.VISIBLE);
        followingLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowingFragment followingFragment = FollowingFragment.newInstance(mUserID);
                push(followingFragment);
            }
        });
    }

    /**
     * Chooses the hunt or fish log count by the app's mode. The counts must be non-null, because
     * the comparison and toString unbox them.
     */
    private void setIndicators(){
        Integer numberOfLogs;
        if(ObdaTecApplication.isHunting()){
            numberOfLogs = mUserModel.getActivitylogHuntCount();
        }else {
            numberOfLogs = mUserModel.getActivitylogFishCount();
        }
        // For a count of 12 the text becomes "See all 12 logs". A count of 0 leaves the text
        // unchanged.
        if(numberOfLogs > 0){
            seeAllLogsTextView.setText("See all "+ numberOfLogs.toString() + " logs");
        }


        numberOfGearIndicator.setText(mUserModel.getGearCount().toString());
        numberOfPropertiesIndicator.setText(mUserModel.getPropertyFavoriteCount().toString());
    }

    /**
     * Loads the small-size variant of the user's image URL into the avatar, showing the
     * placeholder drawable while it loads.
     */
    public void loadImageFromFile(UserModel user){
        Glide.with(this.getContext()).load(Image.getSmallUrl(user.getImageUrl()))
                .placeholder(R.drawable.profile_image_placeholder)
                .into(avatarImageView);
    }

    /**
     * On success, replaces the stored list with the new page; on failure, a toast is shown and the
     * old list stays.
     */
    private SMTAPI.APICallback<List<Notification>> getNotificationsCallback() {
        return new SMTAPI.APICallback<List<Notification>>() {
            @Override
            public void onSuccess(List<Notification> notifications) {
                mNotifications.clear();
                mNotifications.addAll(notifications);
            }

            @Override
            public void onFailure(Throwable t) {
                toast("Error retrieving notifications");
            }
        };
    }

    /**
     * Puts the unread count on the toolbar badge. A failure leaves the badge at its previous
     * count.
     */
    private SMTAPI.APICallback<Integer> getUnreadNotificationCountCallback() {

        return new SMTAPI.APICallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadNotificationCount) {
                toolbar.setNotificationCount(unreadNotificationCount);
            }

            @Override
            public void onFailure(Throwable t) {}
        };
    }

    /**
     * shows or hides the profile content and progress bar
     *
     * @param shouldShow if true, show progress bar, and hide profile content, if false show content and hide progress bar
     */
    private void showProgressBar(boolean shouldShow) {
        if (shouldShow) {
            progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the buttons' space in the layout, so the screen does not jump when
            // they reappear.
            profileButtons.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            profileButtons.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The spinner shows only while no user model is loaded; once one is set, the profile buttons
     * show.
     */
    private void manageProgressBar() {

        if (mUserModel == null) {
            showProgressBar(true);
        } else {
            showProgressBar(false);
        }

    }

    /**
     * Shows the onboarding screen at once if the fragment is resumed, or stores it for onResume.
     * On failure nothing is shown.
     */
    private SMTAPI.APICallback<OnboardingScreen> getOnboardingScreenCallback() {
        return new SMTAPI.APICallback<OnboardingScreen>() {
            @Override
            public void onSuccess(OnboardingScreen returnedScreen) {
                if (isResumed()) {
                    showOnboardingScreen(returnedScreen);
                } else {
                    MeProfileFragment.this.onboardingScreen = returnedScreen;
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        };
    }

    /**
     * Opens the system share chooser with a plain-text subject and a body holding a share link.
     */
    public void shareApp() {
        String text = "Check out this awesome fishing app! \n\n" + "https://share.example/app";

        ShareCompat.IntentBuilder.from(getParentActivity())
                .setType("text/plain")
                .setSubject("Check out this awesome fishing app!")
                .setText(text)
                .startChooser();
    }

    /**
     * Online with a stored uuid, opens the giveaway status page for that uuid in WebViewActivity
     * with JavaScript enabled. With no uuid it only logs; offline it shows the no-connection
     * dialog.
     */
    private void handleGiveawayButtonClick() {
        if (NetworkConnection.isConnected(getContext())) {
            String uuidString = UserDefaultsController.getCurrentUser().getUuid();
            if(uuidString != null){
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                String url = "https://giveaway.example/giveaway/status/" + UserDefaultsController.getCurrentUser().getUuid();

                bundle.putString("url_identifier", url);
                bundle.putBoolean("enable_javascript", true);
                intent.putExtras(bundle);

                MainActivity.getMainActivity().startActivity(intent);
            } else {
                Log.i(TAG, "handleGiveawayButtonClick: no uuid");
            }
        } else {
            NetworkConnection.getNoConnectionDialog(getContext()).show();
        }
    }

    private void showPrivacyDialog(){
    }

    /**
     * Called after a purchase: hides the membership button and shows the pro badge without
     * reloading the user.
     */
    @Override
    public void OnBecamePro() {
        membershipButton.setVisibility(View.GONE);
        proBadge.setVisibility(View.VISIBLE);
    }
}
