/*
 * Shows one user's profile, chosen by the id passed to newInstance. On its first view creation the
 * fragment binds its views and starts an asynchronous user fetch. It also sets up the toolbar and
 * shows a spinner until the fetch returns. The response is parsed into mUserModel, which then
 * fills the header, counts, bio, url, the logs and gear carousels and the tap targets. Most
 * listeners read mUserModel, so the state they show is only valid after a successful load. Follow
 * and block actions go through a lazily created UserAPI: a follow change updates the model and
 * counts straight away, while a block change updates the model only when this fragment's callback
 * reports success.
 */
package com.obdatec.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.helpers.Image;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends SMTFragment implements UserAPI.OnBlockUserCallback {


    /**
     * Argument key: newInstance writes the user id under it and onCreate reads it back.
     */
    private static final String USER_ID = "user_id";

    /**
     * Root view kept across onCreateView calls, so a later call returns it without inflating again
     * or refetching.
     */
    private View view;
    private ImageView profileBackgroundImage;
    private ImageView avatarImageView;
    private TextView userFullNameTextView;
    private TextView usernameTextView;
    private TextView followersCountTextView;
    private TextView followingCountTextView;
    private LinearLayout followersLinearLayout;
    private LinearLayout followingLinearLayout;
    private LinearLayoutCompat profileUserInformation;
    private LinearLayoutCompat logsLinearLayout;
    private LinearLayoutCompat propertiesLinearLayout;
    private LinearLayoutCompat gearLinearLayout;
    private LinearLayoutCompat profileButtons ;
    private TextView seeAllLogsTextView;
    private TextView numberOfLogsIndicator;
    private TextView numberOfPropertiesIndicator;
    private TextView numberOfGearIndicator;
    private ProgressBar progressBar;
    private RecyclerView logsRecyclerView;
    private RecyclerView gearRecyclerView;
    private RecyclerView landRecyclerView;
    private SMTToolbar toolbar;
    private ImageView profileSettingsImageView;
    private ProBadgeView proBadge;
    private AppFontButton followButton;
    private TextView bioTextView;
    private TextView urlTextView;


    /**
     * Profile owner's id from the arguments. It is used for the fetch, the
     * followers/following/gear screens and block calls, while follow calls use
     * mUserModel.getUserId() instead.
     */
    private String mUserID;
    /**
     * Created on the first follow or block action and reused after that.
     */
    private UserAPI userFollowApi;
    /**
     * Stays null until the first successful fetch. manageProgressBar and the settings listener
     * treat null as "not loaded yet".
     */
    private UserModel mUserModel;
    private APIService api = new APIService();
    private ImageView backImageView;
    /**
     * Log count picked in setIndicators from the hunt or fish count. It is null before that, and
     * setLogsLayoutOnClickListener needs it to be positive.
     */
    private Integer logs;
    private TextView shareAppText;


    public ProfileFragment() {
    }

    public static ProfileFragment newInstance(String userId) {

        Bundle bundle = new Bundle();
        ProfileFragment mProfileFragment = new ProfileFragment();
        bundle.putString(USER_ID, userId);
        mProfileFragment.setArguments(bundle);
        return mProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        Bundle bundle = getArguments();
        // This assumes the fragment was built through newInstance: if there are no arguments,
        // getArguments returns null and this call throws.
        mUserID = bundle.getString(USER_ID);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a repeat call the view is reused as is, so the layout, the fetch and the toolbar
        // setup all run only once per fragment instance.
        if (view != null) {
            return view;
        }
        // The remaining steps are order-dependent. getViews must run before the fetch callback and
        // manageProgressBar touch the fields. On first creation mUserModel is still null, because
        // Retrofit delivers the callback later on the main thread, so the spinner shows and the
        // buttons hide.
        view = inflater.inflate(R.layout.fragment_profile, container, false);

        // find all the views inside the profile fragment
        getViews(view);
        // make an api call to get user data
        getUserData();
        // disable the side drawer
        getParentActivity().disableDrawer();
        // set up the toolbar
        bindToolbar(view);
        //set up progress bar
        manageProgressBar();
        setProfileBackgroundImage();

       return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getViews(View view) {
        toolbar = (SMTToolbar)view.findViewById(R.id.profile_toolbar);
        profileBackgroundImage = (ImageView) view.findViewById(R.id.profile_background_image);
        avatarImageView = (ImageView) view.findViewById(R.id.avatar_image_view);
        userFullNameTextView = (TextView) view.findViewById(R.id.first_last_name_text_view);
        usernameTextView = (TextView) view.findViewById(R.id.username_text_view);
        followingCountTextView = (TextView) view.findViewById(R.id.number_users_following_text_view);
        followingLinearLayout = (LinearLayout) view.findViewById(R.id.following_layout);
        followersCountTextView = (TextView) view.findViewById(R.id.number_of_followers_text_view);
        followersLinearLayout = (LinearLayout) view.findViewById(R.id.followers_layout);
        logsLinearLayout = (LinearLayoutCompat) view.findViewById(R.id.profile_logs_Linear_layout);
        gearLinearLayout = (LinearLayoutCompat) view.findViewById(R.id.view_my_gear);
        propertiesLinearLayout = (LinearLayoutCompat) view.findViewById(R.id.profile_properties_Linear_layout);
        profileButtons = (LinearLayoutCompat) view.findViewById(R.id.profile_buttons);
        progressBar = (ProgressBar) view.findViewById(R.id.notifications_progress_bar);
        seeAllLogsTextView = (TextView)view.findViewById(R.id.see_all_logs_text);
        numberOfPropertiesIndicator = (TextView)view.findViewById(R.id.number_of_properties_indicator);
        numberOfGearIndicator = (TextView) view.findViewById(R.id.number_of_gear_indicator);
        proBadge = (ProBadgeView) view.findViewById(R.id.pro_badge);
        logsRecyclerView = (RecyclerView) view.findViewById(R.id.logs_recycler_view);
        gearRecyclerView = (RecyclerView) view.findViewById(R.id.gear_recycler_view);
        followButton = (AppFontButton)view.findViewById(R.id.follow_button);
        bioTextView = (TextView)view.findViewById(R.id.user_bio_text_view);
        urlTextView = (TextView)view.findViewById(R.id.user_url_text_view);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 9 and RESULT_OK starts a refetch. That rebuilds the profile,
        // replacing the listeners and recycler adapters.
        if(resultCode == Activity.RESULT_OK && requestCode == 9) {
            getUserData();
        }
    }

    private void getUserData() {
        api.getApi().getCurrentUser(mUserID, 0, 50).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                // A null body, a malformed payload or an empty user list all throw in this block
                // and end in the same "Error" toast, with the progress bar hidden.
                try {
                    Gson gson = new Gson();
                    // The body's data element is parsed into UserResponse and only the first user
                    // is kept. A null body, a null user list or an empty one throws here.
                    UserResponse userResponse = gson.fromJson(response.body().getData(), UserResponse.class);
                    mUserModel = userResponse.getUsers().get(0);

                    // setUpProfileView runs first; now that mUserModel is set, it swaps the
                    // spinner for the buttons. Each count uses toString(), so a null count throws
                    // into the catch below.
                    setUpProfileView();

                    toggleFollowButton();

                    // setIndicators comes last because it assigns logs. On the first load, the
                    // logs listener call inside setUpProfileView still sees null and attaches
                    // nothing.
                    setIndicators();



                } catch (Throwable throwable) {
                    progressBar.setVisibility(View.GONE);
                    toast("Error");
                }

            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                // A network failure is logged, the progress bar is hidden and an error is shown;
                // no retry is made.
                Log.d("user API response:", "failure");
                progressBar.setVisibility(View.GONE);
                toast("Error");

            }
        });
    }

    private void setProfileBackgroundImage() {
        Glide.with(getContext())
                .load(R.drawable.profile_background)
                .fitCenter()
                .centerCrop()
                .into(profileBackgroundImage);
    }

    /**
     * Called only from the fetch callback, with mUserModel already set. It fills every field from
     * the model and re-attaches every tap listener.
     */
    public void setUpProfileView() {
        manageProgressBar();

        loadImageFromFile();
        followingCountTextView.setText(mUserModel.getFollowingCount().toString());
        followersCountTextView.setText(mUserModel.getFollowerCount().toString());
        setFullNameTextView();
        // Example: username "ann" is shown as "@ann".
        usernameTextView.setText("@" + mUserModel.getUsername());
        followButton.setVisibility(View.VISIBLE);
        setProfileBioTextView();
        setProfileUrlTextView();
        setLogsLayoutOnClickListener();
        setUpLogsRecycler();
        setGearOnClickListener();
        setUpGearRecycler();
        setFollowersOnClickListener();
        setFollowingOnClickListener();

        // The badge is only ever made visible here; nothing else in this fragment changes its
        // visibility.
        if (mUserModel.isPro()) {
            proBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This needs the host activity to be an AppCompatActivity. The toolbar becomes its action bar,
     * with the title turned off and a back icon that pops this fragment.
     */
    private void bindToolbar(View view) {
        toolbar = (SMTToolbar)view.findViewById(R.id.profile_toolbar);
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        activity.setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setBackground(null);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.hideElevation();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        });

        // Set profile settings on click listener
        toolbar.setRightIcon(R.drawable.icon_overflow_horizontal);
        setProfileSettingsOnClickListener();
    }

    /**
     * Missing name parts are skipped rather than printed as "null". Example: "Ann" and "Lee" give
     * "Ann Lee"; only "Ann" gives "Ann"; neither gives an empty label.
     */
    private void setFullNameTextView() {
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

    private void setProfileBioTextView() {
        // A null or empty bio hides the view instead of leaving an empty row; the url below
        // follows the same rule.
        if (mUserModel.getAbout() != null && !mUserModel.getAbout().equalsIgnoreCase("")) {
            bioTextView.setText(mUserModel.getAbout());
        } else {
            bioTextView.setVisibility(View.GONE);
        }
    }

    private void setProfileUrlTextView() {
        if (mUserModel.getUrl() != null && !mUserModel.getUrl().equalsIgnoreCase("")) {
            urlTextView.setText(mUserModel.getUrl());
        } else {
            urlTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The button's look follows the server's isFollowing flag; the listener then toggles it
     * locally.
     */
    public void toggleFollowButton() {

        // Toggle the button, and change background color
        followButton.setFollowButton(mUserModel.isFollowing());
        setFollowButtonOnClickListener();
    }

    public void loadImageFromFile () {

        // The small variant of the profile image url is loaded, with the placeholder drawable
        // shown while it loads.
        Glide.with(getContext())
                .load(Image.getSmallUrl(mUserModel.getImageUrl()))
                .placeholder(R.drawable.profile_image_placeholder)
                .into(avatarImageView);
    }

    private void setFollowButtonOnClickListener() {

        // Follow/Unfollow
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps while offline are ignored without any message.
                if(NetworkConnection.isConnected(getContext())) {
                    manageFollowStatus();
                }

            }
        });

    }

    private void setIndicators() {

        // The app-wide hunting mode decides which count applies. Example: in hunting mode with a
        // hunt count of 12, the label reads "See all  12 logs" and the logs section becomes
        // tappable. A null or zero count leaves both unchanged.
        logs = ObdaTecApplication.isHunting() ? mUserModel.getActivitylogHuntCount() : mUserModel.getActivitylogFishCount();
        if(logs != null && logs.intValue() > 0) {
            seeAllLogsTextView.setText("See all  " + logs + " logs");
            setLogsLayoutOnClickListener();
        }
        numberOfGearIndicator.setText(mUserModel.getGearCount().toString());
    }

    /**
     * The follow state changes optimistically: the request is issued and then the button, flag and
     * count change at once, without reading the request's outcome. Example: if the user is
     * followed with 10 followers, a tap calls deleteUserFollow and shows 9.
     */
    public void manageFollowStatus() {

        if(userFollowApi == null){
            userFollowApi = new UserAPI();
        }

        if(mUserModel.isFollowing()) {
            userFollowApi.deleteUserFollow(mUserModel.getUserId());
            followButton.setFollowButton(false);
            mUserModel.setIsFollowing(false);
            // update follower count
            mUserModel.setFollowerCount(mUserModel.getFollowerCount() -1);
            followersCountTextView.setText(mUserModel.getFollowerCount().toString());
        } else {
            userFollowApi.postUserFollow(mUserModel.getUserId());
            followButton.setFollowButton(true);
            mUserModel.setIsFollowing(true);
            // update follower count
            mUserModel.setFollowerCount(mUserModel.getFollowerCount() +1);
            followersCountTextView.setText(mUserModel.getFollowerCount().toString());
        }
    }

    public void setFollowersOnClickListener(){

        // The row is made visible only once data has loaded; its tap opens the follower list for
        // mUserID.
        followersLinearLayout.setVisibility(View.VISIBLE);

        followersLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowersFragment fragment = FollowersFragment.newInstance(mUserID);
                push(fragment);
            }
        });
    }

    public void setFollowingOnClickListener() {

        // Mirrors the followers row, but opens the following list instead.
        followingLinearLayout.setVisibility(View.VISIBLE);

        followingLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowingFragment fragment = FollowingFragment.newInstance(mUserID);
                push(fragment);
            }
        });
    }

    private void setProfileSettingsOnClickListener() {
        toolbar.getRightIconButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The settings icon can be tapped before the fetch returns, so taps are ignored
                // until mUserModel exists.
                if (mUserModel == null) {
                    return;
                }
                // A new bottom sheet is built on every tap, so its title and block/unblock label
                // always reflect the current isBlocked value.
                BottomSheetDialog reportFeatureBottomSheetDialog = new BottomSheetDialog(getContext());
                reportFeatureBottomSheetDialog.setContentView(R.layout.dialog_block_user);
                AppFontTextView blockUserDialogTitle = (AppFontTextView) reportFeatureBottomSheetDialog.findViewById(R.id.block_user_dialog_title);
                blockUserDialogTitle.setText("Options for "+mUserModel.getUsername());
                AppFontTextView blockUserTextView = (AppFontTextView) reportFeatureBottomSheetDialog.findViewById(R.id.block_user_text_view);
                if(mUserModel.isBlocked()){
                    blockUserTextView.setText("Unblock " + mUserModel.getUsername() + "?");
                }else{
                    blockUserTextView.setText("Block " + mUserModel.getUsername() + "?");
                }
                setBlockUserOnClickListener(reportFeatureBottomSheetDialog);
                reportFeatureBottomSheetDialog.show();
            }
        });

    }

    /**
     * The tap asks for confirmation; isBlocked is read both when the dialog is built and again on
     * Confirm. The callback is registered before the block/unblock call so its result reaches
     * onStatusChangeSuccess or onStatusChangeFailed. Both dialogs close at once, without waiting
     * for that result.
     */
    private void setBlockUserOnClickListener(final BottomSheetDialog blockdialog) {

        AppFontTextView blockUserTextView = (AppFontTextView) blockdialog.findViewById(R.id.block_user_text_view);
        blockUserTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String confirmBlockedMessage = "Are you sure you want to block " + mUserModel.getUsername() + "?";
                String confirmUnblockedMessage = "Are you sure you want to unblock " + mUserModel.getUsername() + "?";
                new MaterialDialog.Builder(getContext())
                        .typeface(AppFont.get(), AppFont.get())
                        .title(mUserModel.isBlocked() ? confirmUnblockedMessage : confirmBlockedMessage)
                        .negativeText("Cancel").positiveText("Confirm").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                        if(userFollowApi == null){
                            userFollowApi = new UserAPI();
                        }

                        userFollowApi.setmOnBlockUserCallback(ProfileFragment.this);

                        if(mUserModel.isBlocked()){
                            userFollowApi.unblockUser(mUserID);
                        }else{
                            userFollowApi.blockUser(mUserID);
                        }
                        blockdialog.dismiss();
                        materialDialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private void showProgressBar(boolean show){
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the buttons' space in the layout while loading, so nothing shifts
            // when they reappear.
            profileButtons.setVisibility(View.INVISIBLE);


        } else {
            progressBar.setVisibility(View.GONE);
            profileButtons.setVisibility(View.VISIBLE);

        }
    }

    private void manageProgressBar() {
        if(mUserModel == null) {showProgressBar(true);} else {showProgressBar(false);}

    }

    @Override
    public void onStatusChangeSuccess(boolean status) {
        // The new block state is stored in the model, so the next settings tap offers the opposite
        // action. Failure leaves the model unchanged.
        mUserModel.setIsBlocked(status);
        toast("Successfully updated");
    }

    @Override
    public void onStatusChangeFailed() {
        toast("Update failed. Try again.");
    }

    public void setLogsLayoutOnClickListener(){
        // With no positive log count, the logs section gets no tap listener.
        if(logs != null && logs.intValue() > 0) {
            logsLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogSectionFragment logSectionFragment = LogSectionFragment.newUserFeedInstance(mUserModel.getUsername(), mUserModel.getUserId(), true);
                    push(logSectionFragment);
                }
            });
        }
    }

    private void setUpLogsRecycler(){

        // A new horizontal layout manager and adapter are created on every load, replacing any
        // earlier ones; the gear carousel below works the same way.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        logsRecyclerView.setLayoutManager(linearLayoutManager);
        LogsProfileAdapter logsProfileAdapter = new LogsProfileAdapter(mUserModel.getRecentLogs());
        logsRecyclerView.setAdapter(logsProfileAdapter);
    }

    public void setGearOnClickListener() {

        gearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the backpack gear screen for the profile owner, not for the viewer.
                push(GearCategoryFragment.getBackpackInstance(0,mUserID));
            }
        });
    }

    private void setUpGearRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        gearRecyclerView.setLayoutManager(linearLayoutManager);
        GearProfileAdapter gearProfileAdapter = new GearProfileAdapter(mUserModel.getRecentGear());
        gearRecyclerView.setAdapter(gearProfileAdapter);

    }

}
