/*
 * Shows the user's notifications in a paged list, marks unread ones as read, and routes taps to
 * the linked activity log, a user profile, a deep link or a follow toggle. The first 50
 * notifications are requested in onCreate; each response is appended to the shared mNotifications
 * list, and updateUI either creates the single adapter or notifies it. Binding a row near the end
 * of the list asks for the next 25, with isPaginating preventing duplicate requests and
 * allNotificationsDelivered stopping them once a short page arrives. Activity-log lookups come
 * back through the OnActivityLogCallbacks methods this fragment implements.
 */
package com.obdatec.app.profile;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.data.notifications.Notification;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.utils.BottomNavigationViewHelper;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.ActivityLogAPI;
import com.obdatec.app.z.mike.data.apis.requests.NotificationAPI;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.RoundedImageView;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications page
 */
public class NotificationsFragment extends SMTFragment implements SMTToolbar.OnToolbarListener,
                                                                  ActivityLogAPI.OnActivityLogCallbacks {

    private ProgressBar loadingProgressBar;
    // RecylerView container
    private RecyclerView mRecyclerView;
    // Notifications List
    private List<Notification> mNotifications = new ArrayList<>();
    // Flag to check pagination
    private boolean isPaginating = false;
    // If no more notifications to call off API
    private boolean allNotificationsDelivered = false;
    // RecyclerView Adapter
    private SMTNotificationsRecyclerViewAdapter mAdapter;

    /**
     * Size of the first request; later pages use PAGINATION_LIMIT, which is also the distance from
     * the end that triggers the next page and the size below which a response counts as the last
     * one.
     */
    private static final int INITIAL_LOAD = 50;
    private static final int PAGINATION_LIMIT = 25;
    // API
    private NotificationAPI mNotificationAPI = new NotificationAPI();
    private ActivityLogAPI mActivityLogAPI= new ActivityLogAPI();
    /**
     * Used by manageFollowStatus to follow or unfollow the acting user of a follow notification.
     */
    private UserAPI userFollowApi = new UserAPI();

    public NotificationsFragment() {}

    /**
     * Factory with no arguments; all state is built in onCreate.
     */
    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before any view exists; its callback calls updateUI, which uses the
        // RecyclerView and progress bar created in onCreateView.
        mNotificationAPI.getUserNotifications(INITIAL_LOAD, getNotificationsCallback());
        // Registers this fragment so that getActivityLog results arrive in onGetActivityLogSuccess
        // and onGetActivityLogFailure.
        mActivityLogAPI.setOnGetActivityLogCallbacks(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v  = inflater.inflate(R.layout.fragment_notifictions, parent, false);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.notifications_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows keep a fixed size, so data changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);

        loadingProgressBar = (ProgressBar) v.findViewById(R.id.notifications_loading_indicator);

        setUpToolbar(v);
        BottomNavigationViewHelper.enableBottomBar(false);
        return v;
    }

    public void setUpToolbar(View view) {
        SMTToolbar toolbar = (SMTToolbar) view.findViewById(R.id.user_notification_list_toolbar);
        toolbar.setTitle("Notifications");
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
    }

    @Override
    public void onRightToolbarItemClick() {}

    @Override
    public void onLeftToolbarItemClick() {
        this.pop();
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        // Stays visible until updateUI hides it.
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment returns with data already loaded, onCreateView has built a new
        // RecyclerView, so the existing adapter is attached to it again; updateUI alone would only
        // notify the adapter.
        if (mNotifications.size() > 0) {
            updateUI();
            if (mAdapter != null) {
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * API Callback for loading notifications, used for the initial load and for pagination
     */
    private SMTAPI.APICallback<List<Notification>> getNotificationsCallback() {
        return new SMTAPI.APICallback<List<Notification>>() {
            @Override
            public void onSuccess(List<Notification> returnValue) {
                // If all notifications are returned for pagination
                if (returnValue.size() < PAGINATION_LIMIT) {
                    allNotificationsDelivered = true;
                }
                // Appending to the list shared with the adapter is what makes the new rows visible
                // after updateUI.
                mNotifications.addAll(returnValue);
                updateUI();
            }

            @Override
            public void onFailure(Throwable t) {
                // Clearing the flag lets the next bind near the end retry the request.
                isPaginating = false;
                toast("Error retrieving notifications");
            }
        };
    }

    /**
     * Sets the recycler view and refreshes the view with new data
     */
    public void updateUI() {
        loadingProgressBar.setVisibility(View.GONE);
        // One adapter is created and shares the mNotifications list; later pages are added to that
        // list and the adapter is notified.
        if (mAdapter == null) {
            mAdapter = new SMTNotificationsRecyclerViewAdapter(mNotifications);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Clearing the flag after data arrives allows the next page request, and scrolling that
        // was blocked during paging is allowed again.
        isPaginating = false;
        mRecyclerView.setNestedScrollingEnabled(true);
    }

    /** RecyclerView Adapter to fill feed with data */
    public class SMTNotificationsRecyclerViewAdapter extends RecyclerView.Adapter<ListItemViewHolder> {

        private List<Notification> mNotifications;

        public SMTNotificationsRecyclerViewAdapter(List<Notification> list) {
            // Holds the fragment's own list rather than a copy, so appended pages show up on
            // notifyDataSetChanged.
            mNotifications = list;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View v = layoutInflater.inflate(R.layout.user_notification_item, parent, false);
            return new ListItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, int position) {

            // Fires once per page, when the row 25 from the end is bound: with 50 loaded, binding
            // position 25 requests 25 more starting at offset 50.
            if (position == (mNotifications.size() - PAGINATION_LIMIT) && !allNotificationsDelivered && !isPaginating) {
                isPaginating = true;
                // Pagination call for more notifications from API
                mNotificationAPI.getMoreUserNotifications(PAGINATION_LIMIT, mNotifications.size(), getNotificationsCallback());
            }

            // While a page is loading, reaching the row 10 from the end (position 40 of 50) stops
            // nested scrolling until updateUI turns it back on.
            if (position == (mNotifications.size() - 10) && isPaginating) {
                mRecyclerView.setNestedScrollingEnabled(false);
            }

            final Notification notification = mNotifications.get(position);
            // Set notification text
            holder.mUsernameTextView.setTextWithUsernameHighlight(notification.getTitle());
            // If notification has not been read, highlight it and mark it as read
            if (notification.getReadTs() == null) {
                // compat API for < 23
                if (Build.VERSION.SDK_INT >= 23) {
                    holder.mUsernameTextView.setTextColor(getResources().getColor(R.color.primary_dark, getContext().getTheme()));
                }else{
                    holder.mUsernameTextView.setTextColor(getResources().getColor(R.color.primary_dark));
                }
                postNotificationReadTs(notification.getUserNotificationId());
            } else {
                holder.mUsernameTextView.setTextColor(holder.mDefaultTextColors);
            }
            // Set user image URL
            holder.mUserImageView.setImageFromURL(notification.getLeftMediaUrl());
            // Click to follow
            holder.mNotificationImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // if user follow notification type
                    if(notification.getNotificationTypeId() == 2) {
                        if (NetworkConnection.isConnected(getContext())) {
                            manageFollowStatus(notification.getActingUser());
                            holder.mNotificationImageView.toggleNotificationListFollowButton(notification.getActingUser());
                        } else {
                            NetworkConnection.getNoConnectionDialog(getContext());
                        }
                    }
                }
            });

            // Cleared before manageNotificationTypes so that a recycled row keeps no click handler
            // from a previous notification type.
            holder.mUsernameTextView.setOnClickListener(null);
            holder.mUserImageView.setOnClickListener(null);
            // A recycled row may carry another type's follow button or picture.
            holder.mNotificationImageView.setBackground(null);
            holder.mNotificationImageView.setImageDrawable(null);
            // manage different notification types and set click listeners
            manageNotificationTypes(holder, notification);
        }

        @Override
        public int getItemCount() {
            return mNotifications.size();
        }
    }

    /** Smt View Holder, holding the main attributes of the feed item view */
    private class ListItemViewHolder extends SMTViewHolder {

        SMTRoundImageView mUserImageView;

        AppFontTextView mUsernameTextView;

        /**
         * Text colours read from the layout at creation, restored for read notifications.
         */
        ColorStateList mDefaultTextColors;

        RoundedImageView mNotificationImageView;

        public boolean isFollowing;

        ListItemViewHolder(View v) {

            super(v);

            mUserImageView = (SMTRoundImageView) v.findViewById(R.id.notification_avatar_image_view);
            mUsernameTextView = (AppFontTextView) v.findViewById(R.id.notifications_username_text_view);
            mDefaultTextColors = mUsernameTextView.getTextColors();
            mNotificationImageView = (RoundedImageView) v.findViewById(R.id.notification_image_view);
        }
    }
    /** Manages different notification types and sets listeners accordingly */
    public void manageNotificationTypes(final ListItemViewHolder holder, final Notification notification) {
        // Types 3 to 6 open the linked activity log; type 2 opens the acting user's profile; type 1
        // opens its link. Other types get no click handlers.
        switch(notification.getNotificationTypeId()) {
            case 3:
            case 4:
            case 5:
            case 6:
                // set the image of the action object (right side image)
                holder.mNotificationImageView.setImageFromURL(notification.getRightMediaUrl());
                holder.mUsernameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // view the activity feed item
                        String logId = stringSplitter(notification.getRightActionUrl());
                        getActivityLog(logId);
                    }
                });
                holder.mUserImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  view the activity feed item
                        String logId = stringSplitter(notification.getRightActionUrl());
                        getActivityLog(logId);
                    }
                });
                break;
            case 1: // a custom notification, such as a pin group invite, opens its link
                // Without an action URL, a type 1 row gets no click handler.
                if (notification.getRightActionUrl() != null) {
                    holder.mUsernameTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.getMainActivity().performDeepLinkAction(notification.getRightActionUrl());
                        }
                    });
                }
                break;
            case 2: // user follow notification
                // set the follow button depending on relationship
                holder.mNotificationImageView.setNotificationListFollowButton(notification);
                holder.mUsernameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  view the user
                        viewUserProfile(notification.getActingUser().getUserId());
                    }
                });
                holder.mUserImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  view the user
                        viewUserProfile(notification.getActingUser().getUserId());
                    }
                });
                break;

        }
    }

    /** Launches Profile Fragment to view user */
    public void viewUserProfile(String userId) {
        push(ProfileFragment.newInstance(userId));
    }

    /** Helper method for notification URL; extracts log id from URL */
    public String stringSplitter(String str) {
        // Needs the URL to contain "log/": for example ".../log/123" gives "123"; with no match,
        // split returns one token and token[1] throws ArrayIndexOutOfBoundsException.
        String[] token =  str.split("log/");
        return token[1];
    }

    /** Posts a notification as read */
    public void postNotificationReadTs(String userNotificationId) {
        // The response is only logged, by getPostNotificationTsCallBack.
        mNotificationAPI.postNotificationRead(userNotificationId, getPostNotificationTsCallBack());
    }

    /** Toggles user followings with user follow API */
    public void manageFollowStatus(UserModel userModelData) {
        // Chooses the call from the user's current isFollowing value: a followed user is
        // unfollowed, and any other user is followed.
        if (userFollowApi == null) {
            userFollowApi = new UserAPI();
        }
        if (userModelData.isFollowing()) {
            userFollowApi.deleteUserFollow(userModelData.getUserId());
        } else {
            userFollowApi.postUserFollow(userModelData.getUserId());
        }
    }

    /**
     * Callback for marking a notification as read
     */
    public SMTAPI.APICallback getPostNotificationTsCallBack() {

        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                Log.i("POST_NOTIFICATION_TS", "onSuccess: Successfully posted Ts");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("POST_NOTIFICATION_TS", "onFailure: " + t.getLocalizedMessage(), t);
            }
        };
    }

    /**
     * @param activityLogId
     * Retrieves single activity log
     */
    private void getActivityLog(String activityLogId) {
        // Only the log id is given; all other filters are null and both flags are false.
        mActivityLogAPI.getActivityLogs(activityLogId, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false);
    }

    @Override
    public void onGetActivityLogSuccess(List<ActivityLogModel> returnValue) {
        // Takes the first result; an empty list is ignored.
        if (returnValue.isEmpty()) {
            return;
        }
        ActivityLogModel activityLogModel = returnValue.get(0);
        // Opens the log through LogSectionFragment using the id from the returned model.
        push(LogSectionFragment.newSingleInstance(activityLogModel.getActivityLogId()));
    }

    @Override
    public void onGetActivityLogFailure(Throwable t) {
        // Failures are only logged, and the user sees no message.
        Log.e("NOTIFICATIONS_FRAGMENT", "onGetActivityLogFailure: " + t.getLocalizedMessage(), t);
    }

    @Override
    public void onDeleteActivityLogSuccess() {}

    @Override
    public void onDeleteActivityLogFailure(Throwable t) {}
}
