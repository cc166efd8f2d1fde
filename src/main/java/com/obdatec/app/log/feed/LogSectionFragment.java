/*
 * Shows a scrollable feed of activity logs in one of several modes chosen by factory arguments:
 * the global feed, the followed-users feed, one user's logs, or a single log found by id or slug.
 * onCreate reads the arguments, onViewLoad builds the list and sends the first request, and every
 * request goes through one ActivityLogAPI whose success and failure callbacks come back to this
 * fragment. The one activityLogs list backs the adapter. Pagination appends using the list size as
 * offset, while pull-to-refresh and refresh-on-resume set clearOnSuccess so the next successful
 * response replaces the list. Row actions such as delete, flag and like send a request and update
 * the list at once, and scrolling posts an impression for an ad when it becomes the first visible
 * item.
 */
package com.obdatec.app.log.feed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.advertisements.AdvertisementAPI;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.log.comment.CommentsFragment;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.log.feed.adapter.LogViewHolder;
import com.obdatec.app.log.feed.adapter.LogsAdapter;
import com.obdatec.app.log.feed.adapter.ScrollingLinearLayoutManager;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.onboarding.OnboardingAPI;
import com.obdatec.app.onboarding.OnboardingScreen;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.profile.ProfileFragment;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.search.user.UserSearchFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.ActivityLogAPI;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogSectionFragment extends SMTFragment implements SwipeRefreshLayout.OnRefreshListener, ActivityLogAPI.OnActivityLogCallbacks, SMTRecyclerViewAdapter.OnAdapterListener, OnLogInteractionListener, OnUsernameClickedListener, SMTToolbar.OnToolbarListener {

    /**
     * Instance type codes stored under INSTANCE_TYPE; they choose the request branch in
     * getActivityLogsForSection, refreshActivityLogsForSection and onLastListItemShown.
     */
    private static final int GLOBAL =2;
    /**
     * USER is the type given to single-log-by-id instances; user feeds use ME.
     */
    private static final int USER = 3;
    private static final int ME =1;
    private static final int FOLLOWING = 5;
    private static final String TAG = "LogSectionFragment";
    private static final String OPTIONAL_ACTIVITY_LOG_ID = "activityLogId";
    private static final String EMPTY_VIEW_TEXT = "emptyViewRes";
    private static final String INSTANCE_TYPE = "instanceType";
    private static final String REQUIRE_FOLLOWING = "require_following";
    private static final String ACTIVITY_LOG_ME = "userId";
    private static final String ACTIVITY_LOG_SLUG = "slug";
    private static final String USER_NAME = "userName";
    private static final String USER_ID = "userId";
    private static final String FROM_USER_PROFILE ="from_user_profile";

    private final AdvertisementAPI ADVERTISEMENT_API = new AdvertisementAPI();
    private List<ActivityLogModel> activityLogs;
    private SMTRecyclerViewAdapter adapter;
    private SMTRecyclerView logsRecyclerView;
    /**
     * String resource id for the empty view text, read from the arguments in onCreate; it is 0
     * when the argument is missing, which setEmptyView turns into blank text.
     */
    private Integer emptyViewStringResource;
    private boolean fromUserProfile;
    private int instanceType;
    private String optionalActivityLogId;
    private SwipeRefreshLayout swipeRefreshLogs;
    /**
     * Turned off in onViewLoad for single-log-by-id instances, which stops onLastListItemShown
     * from loading more and disables the swipe gesture.
     */
    private boolean shouldPaginate = true;
    private final ActivityLogAPI ACTIVITY_LOG_API = new ActivityLogAPI();
    private boolean requireFollowing;
    private String activityLogSlug;
    /**
     * Set before each refresh request; the next success empties the list before adding the
     * response, and a failure only resets it so the old list stays.
     */
    private boolean clearOnSuccess;
    /**
     * Starts true and is cleared by onViewLoad only when a network connection is found, so a first
     * load that happens offline is retried by the refresh in onResume.
     */
    private boolean shouldRefreshOnResume;
    /**
     * Set only when the userId argument is the signed-in user's id; it then supplies both the id
     * used in requests and the toolbar title.
     */
    private UserModel userModel;
    private String userName;
    private String userId;
    /**
     * Holds an onboarding screen that arrived while the fragment was not resumed, until onResume
     * shows it.
     */
    private OnboardingScreen onboardingScreen;

    public static LogSectionFragment newGlobalInstance() {
        Bundle args = new Bundle();
        LogSectionFragment fragment = new LogSectionFragment();
        args.putInt(EMPTY_VIEW_TEXT, R.string.log_empty_global_logs);
        args.putInt(INSTANCE_TYPE,GLOBAL);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogSectionFragment newUserFeedInstance(String userName, String userId, boolean fromUserProfile) {
        Bundle args = new Bundle();
        LogSectionFragment fragment = new LogSectionFragment();
        args.putString(USER_NAME,userName);
        args.putString(USER_ID,userId);
        args.putInt(EMPTY_VIEW_TEXT, R.string.log_empty_me);
        args.putInt(INSTANCE_TYPE,ME);
        args.putBoolean(FROM_USER_PROFILE,fromUserProfile);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogSectionFragment newFollowingInstance() {
        Bundle args = new Bundle();
        LogSectionFragment fragment = new LogSectionFragment();
        args.putBoolean(REQUIRE_FOLLOWING, true);
        args.putInt(EMPTY_VIEW_TEXT, R.string.log_empty_following);
        args.putInt(INSTANCE_TYPE,FOLLOWING);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Single-log instance of type USER with fromUserProfile true; no toolbar is set up for it,
     * since setUpToolbar runs only for type ME.
     */
    public static LogSectionFragment newSingleInstance(String activityLogId) {
        Bundle args = new Bundle();
        LogSectionFragment fragment = new LogSectionFragment();
        args.putString(OPTIONAL_ACTIVITY_LOG_ID, activityLogId);
        args.putInt(EMPTY_VIEW_TEXT, R.string.log_empty_single_log);
        args.putInt(INSTANCE_TYPE,USER);
        args.putBoolean(FROM_USER_PROFILE,true);
        fragment.setArguments(args);
        return fragment;
    }

    public static LogSectionFragment newSlugInstance(String slug) {
        Bundle args = new Bundle();
        LogSectionFragment fragment = new LogSectionFragment();
        args.putString(ACTIVITY_LOG_SLUG, slug);
        args.putInt(EMPTY_VIEW_TEXT, R.string.log_empty_single_log);
        // 4 matches none of the named type constants, so this instance takes the default branch,
        // which loads by slug.
        args.putInt(INSTANCE_TYPE,4);
        fragment.setArguments(args);
        return fragment;
    }

    public LogSectionFragment() {
        // The callbacks are registered at construction, so every fetch response from
        // ACTIVITY_LOG_API reaches onGetActivityLogSuccess or onGetActivityLogFailure on this
        // fragment.
        ACTIVITY_LOG_API.setOnGetActivityLogCallbacks(this);
        requireFollowing = false;
        clearOnSuccess = false;
        shouldRefreshOnResume = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every value here comes from the factory methods; a fragment made with the bare
        // constructor has no Bundle for getArguments to return.
        optionalActivityLogId = getArguments().getString(OPTIONAL_ACTIVITY_LOG_ID,null);
        requireFollowing = getArguments().getBoolean(REQUIRE_FOLLOWING,false);
        activityLogSlug = getArguments().getString(ACTIVITY_LOG_SLUG,null);
        emptyViewStringResource = getArguments().getInt(EMPTY_VIEW_TEXT);
        instanceType = getArguments().getInt(INSTANCE_TYPE);
        userName = getArguments().getString(USER_NAME);
        userId = getArguments().getString(USER_ID);
        fromUserProfile = getArguments().getBoolean(FROM_USER_PROFILE);
        OnboardingAPI onboardingAPI = new OnboardingAPI();
        // The onboarding request starts here, before any view exists; its callback either shows
        // the screen or stores it for onResume.
        onboardingAPI.getOnboardingScreen(getOnboardingScreenCallback(),"logs", false);

        // Example: a user feed opened with the signed-in user's id takes userModel from
        // UserDefaultsController; any other id leaves userModel null, and requests fall back to
        // the userId string.
        if(userId != null) {
            if (userId.equals(UserDefaultsController.getUserId())) {
                userModel = UserDefaultsController.getCurrentUser();
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshActivityLogsForSection();
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        setContentView(R.layout.log_section_view);
        setLoadingView(R.layout.log_section_loading);

        setEmptyView(R.layout.log_section_empty);

        swipeRefreshLogs = (SwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh_layout);
        // The spinner turns on before the first request, and the success and failure callbacks
        // turn it off.
        swipeRefreshLogs.setRefreshing(true);
        initRecyclerView();
        showLoadingView();

        // The toolbar is shown only for a user feed opened from a profile; other modes leave it
        // untouched.
        if(instanceType == ME && fromUserProfile) {
            setUpToolbar();
        }

        // When offline, no request is made and no refresh listener is set; shouldRefreshOnResume
        // stays true, so onResume sends the request.
        if (NetworkConnection.isConnected(getContext())) {
            getActivityLogsForSection();
            shouldRefreshOnResume = false;

            // A single log by id cannot be refreshed or paginated, so pagination is switched off
            // and the swipe gesture is disabled two lines below; slug instances keep both.
            if (optionalActivityLogId != null) {
                shouldPaginate = false;
            } else {
                swipeRefreshLogs.setOnRefreshListener(this);
            }
            swipeRefreshLogs.setEnabled(shouldPaginate);

            sConstructedLog.getConstructedLog().setToNull();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An onboarding screen stored by getOnboardingScreenCallback is shown once and then
        // cleared, so later resumes skip it.
        if(onboardingScreen != null) {
            showOnboardingScreen(onboardingScreen);
            onboardingScreen = null;
        }
        // Set when the feed opened the create or search screen, so their changes show on return.
        if (shouldRefreshOnResume) {
            // Cleared before refreshing, so each call to setRefreshOnResume leads to just one
            // reload.
            shouldRefreshOnResume = false;
            refreshActivityLogsForSection();
        }

        MainActivity.getMainActivity().isSwitchingTabs = false;
    }

    @Override
    public void setEmptyView(int layoutResId) {
        super.setEmptyView(layoutResId);
        // Runs from onViewLoad, after onCreate has already read emptyViewStringResource.
        TextView emptyViewText = (TextView) getEmptyView();
        try {
            // A missing argument leaves the id at 0, which makes setText throw
            // Resources.NotFoundException; the catch shows blank text instead.
            emptyViewText.setText(emptyViewStringResource);
        } catch (Resources.NotFoundException ex) {
            emptyViewText.setText("");
        }
    }

    private void setUpToolbar() {
        SMTToolbar toolbar = (SMTToolbar) findViewById(R.id.log_section_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        // The listener given to the toolbar is the anonymous one from getOnToolbarListener, which
        // pops just as the fragment's own onLeftToolbarItemClick does.
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, getOnToolbarListener());
        // Example: with username abc the title is "abc's Logs"; another user's feed uses the
        // userName argument; with neither, no title is set.
        if (instanceType == ME && userModel != null) {
            toolbar.setTitle(userModel.getUsername() + "'s Logs");
        } else if (userName != null) {
            toolbar.setTitle(userName + "'s Logs");
        }
    }

    @Override
    public void onLeftToolbarItemClick() {
        pop();
    }

    @Override
    public void onRightToolbarItemClick() {

    }

    private SMTToolbar.OnToolbarListener getOnToolbarListener() {
        return new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                pop();
            }

            @Override
            public void onRightToolbarItemClick() {

            }
        };
    }

    private void initRecyclerView() {
        logsRecyclerView = (SMTRecyclerView) getContentView().findViewById(R.id.log_recycler_view);
        // getRecyclerViewLayoutManager casts this manager to LinearLayoutManager.
        logsRecyclerView.setLayoutManager(new ScrollingLinearLayoutManager(getContext(), 200));
        logsRecyclerView.setHasFixedSize(false);
        // The same list object is given to LogsAdapter and indexed by position in
        // onListItemAtIndex and onScrolled; the code changes it in place and then notifies the
        // adapter.
        activityLogs = new ArrayList<>();
        adapter = new LogsAdapter(activityLogs, this, getGearClickHandler(),getPropertyAdClickHandler());
        adapter.setListItemView(R.layout.log_item);
        // The scroll listener posts ad impressions as ads reach the top of the list.
        logsRecyclerView.addOnScrollListener(getRecyclerViewOnScrollListener());
        logsRecyclerView.setAdapter(adapter);
    }

    private GearFeaturedViewHolder.ThumbnailClickHandler getGearClickHandler() {
        return new GearFeaturedViewHolder.ThumbnailClickHandler() {
            @Override
            public void onClick(Gear gear) {
                // Tapping a featured gear thumbnail pushes its detail screen, built from the gear
                // and its slug.
                push(GearDetailFragment.getInstance(gear, gear.getSlug(), 0));
            }
        };
    }

    private PropertyAdClickHandler getPropertyAdClickHandler() {
        // The handler body is empty, so a property ad click has no effect here.
        return new PropertyAdClickHandler() {
            @Override
            public void onPropertyAdClicked(String adId) {
            }
        };
    }

    /**
     * On the initial load, the feed types use the current list size as offset, which is 0 the
     * first time; a user feed sends no offset and gets its first page.
     */
    private void getActivityLogsForSection() {
        switch (instanceType) {
            case ME:
                // userModel takes precedence over the userId argument; if both are null, no
                // request is sent.
                if(userModel != null) {
                    getUserActivityLogs(userModel.getUserId());
                } else if (userId != null) {
                   getUserActivityLogs(userId);
                }
                break;
            case GLOBAL:
                getActivityLogs(requireFollowing, optionalActivityLogId, activityLogs.size());
                break;
            case FOLLOWING:
                getActivityLogs(requireFollowing, optionalActivityLogId, activityLogs.size());
                break;
            // The single-log and slug types land here; each factory sets only one of the id and
            // the slug, so one request is sent.
            default:
                if (optionalActivityLogId != null) {
                    getSingleActivityLog(optionalActivityLogId);
                }
                if (activityLogSlug != null && !activityLogSlug.isEmpty()) {
                    getActivityLog(activityLogSlug);
                }
        }
    }

    private void refreshActivityLogsForSection() {
        // Set before the request so that the success callback replaces the list instead of
        // appending to it.
        clearOnSuccess = true;
        switch (instanceType) {
            case ME:
                if(userModel != null) {
                    getUserActivityLogs(userModel.getUserId());
                } else if (userId != null) {
                    getUserActivityLogs(userId);
                }
                break;
            case GLOBAL:
                // Offset 0 reloads from the first page, unlike the initial load, which passes the
                // list size.
                getActivityLogs(requireFollowing, optionalActivityLogId, 0);
                break;
            case FOLLOWING:
                getActivityLogs(requireFollowing, optionalActivityLogId, 0);
                break;
            default:
                if (optionalActivityLogId != null) {
                    getSingleActivityLog(optionalActivityLogId);
                }
                if (activityLogSlug != null && !activityLogSlug.isEmpty()) {
                    getActivityLog(activityLogSlug);
                }
        }
    }

    /**
     * The null check covers calls made before onViewLoad has created the list.
     */
    public void scrollToTop() {
        if (logsRecyclerView != null) {
            logsRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onListItemAtIndex(SMTViewHolder smtViewHolder, int position) {
        // Only view type 1 is bound here as a log row, with this fragment as both the interaction
        // and the username listener; other types get no binding from this method.
        if (smtViewHolder.getItemViewType() == 1) {
            final LogViewHolder logViewHolder = (LogViewHolder) smtViewHolder;
            logViewHolder.bind(activityLogs.get(position), this, this);
        }
    }

    @Override
    public void onLastListItemShown(int lastItemPosition) {
        // Example: lastItemPosition 10 gives currentPosition 9 and goes on; 0 gives -1 and
        // returns, as do an empty list and a position past the list size.
        final int currentPosition = lastItemPosition - 1;
        if (!shouldPaginate) return;
        if ((currentPosition > activityLogs.size()) || activityLogs.isEmpty() || currentPosition < 0) return;
        // The single-log and slug types have no case, so they never load more.
        switch (instanceType) {
            case ME:
                // A user feed pages only after a full batch: with 50 logs loaded the next request
                // starts at offset 50, and 49 or fewer requests nothing; with no userId argument
                // the signed-in user's id is used.
                if(activityLogs.size() > 49 ) {
                    getMoreUserActivityLogs((userId==null? UserDefaultsController.getUserId() : userId), activityLogs.size());
                }
                break;
            case GLOBAL:
                getActivityLogs(requireFollowing, optionalActivityLogId, activityLogs.size());
                break;
            case FOLLOWING:
                getActivityLogs(requireFollowing, optionalActivityLogId, activityLogs.size());
                break;
        }
    }

    @Override
    public void deleteLog(int position, String activityLogId) {
        // The row is removed at once, whatever the request's outcome; onDeleteActivityLogSuccess
        // and onDeleteActivityLogFailure do nothing.
        ACTIVITY_LOG_API.deleteActivityLog(activityLogId);
        removeActivityLogFromView(position);
    }

    @Override
    public void flagLog(int position, String activityLogId) {
        // A flagged log leaves this list locally in the same way as a deleted one.
        ACTIVITY_LOG_API.postActivityLogFlag(activityLogId);
        removeActivityLogFromView(position);
    }

    private void removeActivityLogFromView(int position) {
        // position must be a valid index into activityLogs; removing the last remaining log
        // switches to the empty view.
        activityLogs.remove(position);
        adapter.notifyItemRemoved(position);
        if (activityLogs.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void likeActivityLog(String activityLogId) {
        ACTIVITY_LOG_API.postActivityLogLike(activityLogId);
        // Only a like counts as a positive event; unlikeActivityLog does not change the count.
        incrementPositiveEvents();
    }

    @Override
    public void unlikeActivityLog(String activityLogId) {
        ACTIVITY_LOG_API.deleteActivityLogLike(activityLogId);
    }

    @Override
    public void openSearch(int position) {
        // Starts the user search with the log author's getUsernameWithAt value.
        String username = activityLogs.get(position).getUser().getUsernameWithAt();
        push(new UserSearchFragment(username));
    }

    @Override
    public void openComments(int position) {
        push(CommentsFragment.newInstance(activityLogs.get(position).getActivityLogId()));
    }

    @Override
    public void openProSubscription() {
        // The analytics event is sent before the dialog opens; OnBecamePro has an empty body, so a
        // purchase causes no reload here.
        EventBuilder.createAnalyticsEvent("pro_view")
                .addParameter("pro_view","log_username")
                .sendEvent();
        SubscriptionDialog.newInstance(new OnProPurchasedListener() {
            @Override
            public void OnBecamePro() {

            }
        }).show(getChildFragmentManager(), "membership dialog");
    }

    @Override
    public void viewUserProfile(final String userId) {
        // The signed-in user's own id opens MeProfileFragment; any other id opens ProfileFragment.
        if (userId.equals(UserDefaultsController.getCurrentUser().getUserId())) {
            push(MeProfileFragment.newInstance(userId));
        } else {
            push(ProfileFragment.newInstance(userId));
        }
    }

    /**
     * Makes the next onResume reload the section from the first page.
     */
    public void setRefreshOnResume() {
        shouldRefreshOnResume = true;
    }

    private void getUserActivityLogs(String userId) {
        // Each helper calls the same 16-argument getActivityLogs and fills a different slot: the
        // user id here, user id plus offset below, then a slug, an id, or the following flag with
        // an offset.
        ACTIVITY_LOG_API.getActivityLogs(null, null,
                userId, null, null,
                null,null,null, null, null,
                null, null, null,
                null, false, false);
    }

    private void getMoreUserActivityLogs(String userId, int offset) {
        ACTIVITY_LOG_API.getActivityLogs(null, null,
                userId, null, null,
                null,null,null, offset, null,
                null, null, null,
                null, false, false);
    }

    private void getActivityLog(String slug) {
        ACTIVITY_LOG_API.getActivityLogs(null, slug,
                null, null, null,
                null,null,null, null, null,
                null, null, null,
                null, false, false);
    }

    private void getSingleActivityLog(String activityLogId) {
        ACTIVITY_LOG_API.getActivityLogs(activityLogId, null,
                null, null, null,
                null,null,null, null, null,
                null, null, null,
                null, false, false);
    }

    private void getActivityLogs(boolean requireFollowing, String optionalActivityLogId, int dataOffset) {
        // Only this feed request sets the last two flags to true and passes optionalActivityLogId;
        // the user, slug and id requests pass false.
        ACTIVITY_LOG_API.getActivityLogs(null, null,
                null, null, requireFollowing,
                null,null,null, dataOffset, null,
                null, optionalActivityLogId, null,
                null, true, true);
    }

    @Override
    public void onGetActivityLogSuccess(List<ActivityLogModel> activityLogs) {
        // The parameter shadows the field: activityLogs is the response, and this.activityLogs is
        // the displayed list.
        swipeRefreshLogs.setRefreshing(false);

        // A refresh empties the list only once new data has arrived, so a refresh that fails keeps
        // the old logs on screen.
        if(clearOnSuccess) {
            this.activityLogs.clear();
            clearOnSuccess = false;
        }
        // An empty response shows the empty view when nothing is loaded and returns before
        // showContentView; when logs are already shown, it ends pagination instead.
        if(activityLogs.isEmpty()) {
            if (this.activityLogs.isEmpty()) {
                showEmptyView();
                return;
            } else {
                adapter.endPagination();
            }
        } else {
            // Video ads are removed from the response in place, and i-- keeps the index on the
            // item that shifts down; for example, with [video ad, log], index 0 is removed, i goes
            // to -1 then 0, and the log is checked next.
            for(int i =0; i< activityLogs.size(); i++) {
                if(activityLogs.get(i).isAd() && activityLogs.get(i).getAd().getType() == Advertisement.VIDEO) {
                    activityLogs.remove(i);
                    i--;
                }
            }
            this.activityLogs.addAll(activityLogs);
            // The count passed along with LOG_LIMIT is the size of the response after video ads
            // were removed.
            adapter.paginateDataSet(activityLogs.size(), ActivityLogAPI.LOG_LIMIT, R.layout.pagination_list_item);
            // Only the filtered response is saved, not the whole displayed list.
            ObdaTecApplication.realmController.saveActivityLogs(activityLogs);
        }
        showContentView();
    }

    @Override
    public void onGetActivityLogFailure(Throwable throwable) {
        swipeRefreshLogs.setRefreshing(false);
        // Resetting the flag stops the next pagination result from wiping the list.
        if(clearOnSuccess) {
            clearOnSuccess = false;
        }
        if (activityLogs.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void onDeleteActivityLogSuccess() {
    }

    @Override
    public void onDeleteActivityLogFailure(Throwable error) {
    }

    private RecyclerView.OnScrollListener getRecyclerViewOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible adapter position is used directly as an index into
                // activityLogs.
                int currentItemPosition = getRecyclerViewLayoutManager().findFirstVisibleItemPosition();
                if (currentItemPosition != RecyclerView.NO_POSITION) {
                    // impressionPosted is set right after posting, so each ad object reports its
                    // impression only once, however often it comes back to the top.
                    if (activityLogs.get(currentItemPosition).isAd() && !activityLogs.get(currentItemPosition).getAd().realmGet$impressionPosted()) {
                        int adsId = activityLogs.get(currentItemPosition).getAd().getId();
                        Log.i(TAG, "onScrolled: posting impression for " + currentItemPosition);
                        ADVERTISEMENT_API.postImpression(String.valueOf(adsId));
                        activityLogs.get(currentItemPosition).getAd().realmSet$impressionPosted(true);
                    }
                } else if (!activityLogs.isEmpty()) {
                    // With logs loaded but no visible item the screen closes through the activity's back handling.
                    MainActivity.getMainActivity().onBackPressed();
                }
            }
        };
    }

    private SMTAPI.APICallback<OnboardingScreen> getOnboardingScreenCallback() {
        return new SMTAPI.APICallback<OnboardingScreen>() {
            @Override
            public void onSuccess(OnboardingScreen data) {
                // A response that arrives while the fragment is not resumed is stored, and
                // onResume shows it.
                if(isResumed()) {
                    showOnboardingScreen(data);
                } else {
                    onboardingScreen = data;
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        };
    }

    private LinearLayoutManager getRecyclerViewLayoutManager() {
        // The cast relies on the manager installed in initRecyclerView being a
        // LinearLayoutManager.
        return (LinearLayoutManager) logsRecyclerView.getLayoutManager();
    }

    /**
     * Callback for taps on property ads in the feed, given the ad id; initRecyclerView passes an
     * instance to LogsAdapter.
     */
    public interface PropertyAdClickHandler {

        void onPropertyAdClicked(String adId);

    }

}
