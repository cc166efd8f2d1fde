/*
 * Runs a paginated user search. Typing in the toolbar search view cancels the pending request and
 * shows the loading view. A ready query fetches the first page from offset 0, and reaching the
 * last list row asks for the next page from that row's index. Each reply is appended to
 * mSearchResults, the list handed to the adapter, and the adapter is told how many rows arrived.
 * Each row binds a user's name, avatar, pro badge and follow button, and the bottom navigation
 * stays hidden from onViewLoad until onDestroyView.
 */
package com.obdatec.app.z.mike.controllers.search.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.profile.ProfileFragment;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;
import com.obdatec.app.z.mike.data.utils.helpers.Print;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.searchview.SMTSearchView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserSearchFragment extends SMTFragment implements SMTToolbar.OnToolbarListener, SMTSearchView.OnSearchListener, SMTRecyclerViewAdapter.OnAdapterListener, UserAPI.OnGetUserCallbacks {

    /**
     * Page size sent with every request; onGetUserSuccess also passes it to the adapter together
     * with the size of the reply.
     */
    private static final int PAGINATION_LIMIT = 28;
    /**
     * API Models
     */
    private List<UserModel> mSearchResults = new ArrayList<>();
    /**
     * A single API instance serves both the first search and later pages: its isCalling flag gates
     * pagination, and cancelCall drops the pending search when typing resumes.
     */
    private UserAPI mUserApi = new UserAPI();
    private Set<UserModel> temporaryUserModelsSet = new HashSet<>();
    /**
     * UI
     */
    private SMTRecyclerViewAdapter mAdapter;

    private int height;
    private int width;

    private SMTToolbar mToolbar;



    //if this is not null, then the fragment was launched to search for a specific username
    private String mLaunchUsername;



    /**
     * Leaves mLaunchUsername null, so the screen opens with an empty search.
     */
    public UserSearchFragment() {

    }


    /**
     * @param params - Nullable - username to search for on launch
     */
    public UserSearchFragment(String params) {
        // Kept until onViewLoad, where a non-null value is run as a search once the toolbar search
        // view exists.
        mLaunchUsername = params;
    }

    /* Override */

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        width = MainActivity.getMainActivity().getBottomNavigationView().getLayoutParams().width;
        height = MainActivity.getMainActivity().getBottomNavigationView().getLayoutParams().height;

        // Callbacks must be set before the first getUsers call, or replies would not reach
        // onGetUserSuccess or onGetUserFailure.
        mUserApi.setOnGetUserCallbacks(this);

        setContentView(R.layout.user_search_content_view);
        setLoadingView(R.layout.user_search_loading_view);
        setErrorView(R.layout.user_search_error_view);
        // Shown by onGetUserSuccess when the first reply is empty and nothing is loaded yet.
        setEmptyView(R.layout.empty_view, R.string.empty_user_search);

        SMTRecyclerView recyclerView = (SMTRecyclerView) findViewById(getContentView(), R.id.recycler_view);
        recyclerView.setHideKeyboardOnScroll(getParentActivity(), true);
        recyclerView.setContentAlwaysSameHeight(false);
        // The adapter gets the list that onGetUserSuccess appends to, and it calls back
        // onListItemAtIndex and onLastListItemShown.
        mAdapter = new SMTRecyclerViewAdapter(mSearchResults, this);
        mAdapter.setListItemView(R.layout.user_list_item);
        recyclerView.setAdapter(mAdapter);


        mToolbar = (SMTToolbar) findViewById(getContentView(), R.id.toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mToolbar.setSearchView(R.string.user_search_hint, R.color.white_alpha_50, true, this);

        // With a launch username the search runs at once with that text, and the keyboard is
        // hidden because the user did not type it.
        if (mLaunchUsername != null) {
            mToolbar.getSearchView().performSearch(mLaunchUsername);
            Keyboard.hide(getParentActivity());
        }

        // Paired with the VISIBLE call in onDestroyView; without that call the navigation bar
        // would stay hidden after leaving this screen.
        MainActivity.getMainActivity().getBottomNavigationView().setVisibility(View.INVISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainActivity.getMainActivity().getBottomNavigationView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onLeftToolbarItemClick() {
        pop();
    }

    @Override
    public void onRightToolbarItemClick() {
    }

    /* SMTSearchView */

    @Override
    public void onSearchReady(String query) {
        // A fresh query always asks for the first page, at offset 0.
        getUsers(query, 0);
    }

    @Override
    public void onSearchTyping() {
        // The pending request is cancelled before the rows are cleared, and the loading view stays
        // up while the user is still typing.
        mUserApi.cancelCall();
        mAdapter.clearDataSet();
        showLoadingView();
    }

    @Override
    public void onSearchEmpty() {
        // The backing list and the adapter are both cleared, so the next query starts empty, and a
        // blank query shows the content view rather than the empty view.
        mSearchResults.clear();
        mAdapter.clearDataSet();
        showContentView();
    }

    @Override
    public void onEnterPressed(String query) {
    }


    /* SMTRecyclerViewAdapter */

    @Override
    public void onListItemAtIndex(SMTViewHolder holder, final int index) {
        // Only view type 1, a user row, is bound here; any other type is left unbound.
        switch (holder.getItemViewType()) {
            default:
                break;
            // list item view type
            case 1:
                // The adapter position indexes straight into mSearchResults.
                final UserModel userAtIndex = mSearchResults.get(index);

                // A new wrapper is made on every bind, so the row's child views are looked up
                // again each time.
                final ListItemViewHolder customViewHolder = new ListItemViewHolder(holder.itemView);

                // The listener gets the user id from bind, hides the keyboard, and compares that
                // id with the signed-in user's id to pick the own-profile screen or the other-user
                // screen.
                customViewHolder.bind(userAtIndex, new OnUsernameClickedListener() {
                    @Override
                    public void viewUserProfile(String username) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mToolbar.getWindowToken(), 0);

                        if (username.equals(UserDefaultsController.getCurrentUser().getUserId())){
                            MeProfileFragment fragment = MeProfileFragment.newInstance(username);
                            push(fragment);
                        } else {
                            ProfileFragment fragment = ProfileFragment.newInstance(username);
                            push(fragment);
                        }

                    }
                });

                customViewHolder.mProBadgeView.setVisibility(userAtIndex);

                customViewHolder.mProBadgeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records that the pro view was opened from a search result, then shows
                        // the subscription dialog in this fragment's child fragment manager.
                        EventBuilder.createAnalyticsEvent("pro_view").addParameter("pro_view", "user_search_result").sendEvent();
                        SubscriptionDialog.newInstance(new OnProPurchasedListener() {
                            @Override
                            public void OnBecamePro() {
                            }
                        }).show(getChildFragmentManager(), "membership dialog");
                    }
                });

                // Styling on bind makes a recycled row show this user's follow state and hide the
                // button on the user's own row.
                customViewHolder.setFollowButtonStyle(false, userAtIndex);

                customViewHolder.mFollowButton.setOnClickListener(new View.OnClickListener() {
                    // The model's flag is flipped before the request is sent, and the button is
                    // restyled from the new flag without waiting for the request.
                    @Override
                    public void onClick(View view) {
                        //if following
                        if (userAtIndex.isFollowing()) {
                            //set to not following
                            userAtIndex.setIsFollowing(false);

                            //Make api call
                            mUserApi.deleteUserFollow(userAtIndex.getUserId());

                        } else {
                            //set to following
                            userAtIndex.setIsFollowing(true);

                            //Make api call
                            mUserApi.postUserFollow(userAtIndex.getUserId());
                        }
                        customViewHolder.setFollowButtonStyle(false, userAtIndex);
                        //make transition to new style
                        customViewHolder.setFollowButtonStyle(true, userAtIndex);

                    }
                });

                customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        print(index + " : " + userAtIndex.getUserId());

                        UserAPI userAPI = new UserAPI();
                        userAPI.setOnGetUserCallbacks(new UserAPI.OnGetUserCallbacks() {
                            @Override
                            public void onGetUserSuccess(List<UserModel> models) {
                                Print.print(models.size() + "");
                            }

                            @Override
                            public void onGetUserFailure(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                        userAPI.getUser(null, null, null, null, null, null, null, null);
                    }
                });

                break;
        }
    }

    @Override
    public void onLastListItemShown(int index) {

        // Skipping while a request is in flight keeps one scroll to the end from asking for a page
        // twice; the current toolbar text is reused as the query.
        if (!mUserApi.isCalling) {
            getUsers(mToolbar.getSearchView().getQuery(), index);
        }
    }


    /* Helper */

    private void getUsers(String text, Integer offset) {
        // Only the query, offset and limit are set; every other filter argument is null.
        mUserApi.getUser(text, null, null, null, null, null, offset, PAGINATION_LIMIT);
    }


    /* UserAPI.OnGetUserCallbacks */

    @Override
    public void onGetUserSuccess(List<UserModel> users) {
        // An empty reply means no results when nothing is loaded yet, and otherwise means the last
        // page was reached, so pagination ends.
        if (users.isEmpty()) {
            if (mSearchResults != null && mSearchResults.isEmpty()) {
                showEmptyView();
            } else if (mAdapter != null) {
                mAdapter.endPagination();
            }
        } else {
            if (mSearchResults != null) {
                mSearchResults.addAll(users);
            }
            if (mAdapter != null) {
                // The adapter gets the reply size and the page size, for example 10 and 28 for a
                // short page, plus the layout for the pagination row.
                mAdapter.paginateDataSet(users.size(), PAGINATION_LIMIT, R.layout.pagination_list_item);
            }

            showContentView();
        }
    }

    @Override
    public void onGetUserFailure(Throwable e) {
        e.printStackTrace();
        // The error view replaces the screen even when earlier pages had loaded.
        showErrorView();
    }

    /*Custom ViewHolder*/

    private static class ListItemViewHolder extends SMTViewHolder {
        ProBadgeView mProBadgeView;
        AppFontTextView mUsername;
        AppFontTextView mName;
        SMTRoundImageView mImageView;
        AppFontButton mFollowButton;


        /**
         * Held so that the username click listener made in bind calls the listener from this row's
         * latest bind.
         */
        OnUsernameClickedListener mUsernameClickedListener;

        ListItemViewHolder(View itemView) {
            super(itemView);

            mUsername = (AppFontTextView) itemView.findViewById(R.id.username_text_view);
            mName = (AppFontTextView) itemView.findViewById(R.id.display_name_text_view);
            mImageView = (SMTRoundImageView) itemView.findViewById(R.id.avatar_image_view);
            mFollowButton = (AppFontButton) itemView.findViewById(R.id.follow_action_button);
            mProBadgeView = itemView.findViewById(R.id.pro_badge);
        }

        void bind(final UserModel user, final OnUsernameClickedListener onUsernameClickedListener) {

            mUsernameClickedListener = onUsernameClickedListener;

            mUsername.setText(user.getUsernameWithAt());
            mImageView.setImageFromURL(user.getSmallImageUrl());

            String name = user.getFullName();
            // A blank full name hides the name line; getFullName must not return null, since
            // isEmpty is called on it.
            mName.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
            mName.setText(name);

            mUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the user id, not the shown username, which is why the profile routing
                    // compares ids.
                    mUsernameClickedListener.viewUserProfile(user.getUserId());
                }
            });

        }


        /**
         * The transition flag is unused here, so both calls in the follow click produce the same
         * result. Your own row hides the button, and other rows make it visible again, so a
         * recycled view shows it for other users.
         */
        void setFollowButtonStyle(boolean transition, UserModel userModel) {
            //disable follow button on self
            if (UserDefaultsController.getCurrentUser().getUserId().equals(userModel.getUserId())) {
                mFollowButton.setVisibility(View.GONE);
            } else {
                mFollowButton.setVisibility(View.VISIBLE);
                mFollowButton.setFollowButton(userModel.isFollowing());
            }
        }
    }
}
