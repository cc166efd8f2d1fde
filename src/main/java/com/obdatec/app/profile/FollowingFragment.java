/*
 * Shows a paged user list titled Following for the user id passed to newInstance. The fragment
 * registers itself as UserAPI's callback in onCreate. onResume then either requests offset 0 or
 * reattaches the users it already holds. Scrolling to the end fetches the next PAGINATION_LIMIT
 * users while paginate allows it. onGetUserSuccess seeds mUsers and the adapter from the first
 * page and appends later pages through updateDataSet.
 */
package com.obdatec.app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.utils.UserRecyclerViewAdapter;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment extends SMTFragment implements SMTToolbar.OnToolbarListener,
        UserAPI.OnGetUserCallbacks, SMTRecyclerViewAdapter.OnAdapterListener {

    /**
     * Backing list handed to the adapter. It outlives the view, which is why onResume can rebind
     * it without refetching.
     */
    private List<UserModel> mUsers = new ArrayList<>();
    private UserAPI mUserApi = new UserAPI();

    private UserRecyclerViewAdapter mAdapter;

    private View mainView;
    private String mUserID;

    private static final String USER_ID = "user_id";
    /**
     * A page shorter than this, for example 12 after two full pages of 28, marks the end of the
     * list.
     */
    private static final int PAGINATION_LIMIT = 28;
    private SMTToolbar mToolbar;
    private RecyclerView userListRecyclerView;

    public static FollowingFragment newInstance(String userId) {
        Bundle args = new Bundle();
        FollowingFragment fragment = new FollowingFragment();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Goes false on an empty or short page and stays false.
     */
    private boolean paginate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mUserID = getArguments().getString(USER_ID);
        // Results of every getUsers call come back to this fragment's onGetUserSuccess and
        // onGetUserFailure.
        mUserApi.setOnGetUserCallbacks(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setViews();
        mainView = getContentView();
        userListRecyclerView = mainView.findViewById(R.id.user_recycler_view);
        mToolbar = mainView.findViewById(R.id.user_list_toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mToolbar.setTitle("Following");
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view shows until a first page exists; after that, content shows at once and
        // the held users are rebound instead of refetched.
        if (mAdapter == null) {
            showLoadingView();
        } else {
            showContentView();
        }
        if (mUsers.size() == 0) {
            getUsers(mUserID, 0);
        } else {
            setRecyclerViewAdapter();
        }
    }

    @Override
    public void onLeftToolbarItemClick() {
        MainActivity.getMainActivity().getNavController().popFragment();
    }

    @Override
    public void onRightToolbarItemClick() { }

    private void setViews() {
        setContentView(R.layout.fragment_user_list);
        setEmptyView(R.layout.empty_view, R.string.empty_user_search);
        setLoadingView(R.layout.user_search_loading_view);
        setErrorView(R.layout.user_search_error_view);
    }

    @Override
    public void onListItemAtIndex(SMTViewHolder viewHolder, int index) { }

    @Override
    public void onLastListItemShown(int index) {
        if (paginate) {
            // Only one request runs at a time; the index reported by the adapter is sent as the
            // offset of the next page.
            if (!mUserApi.isCalling) {
                getUsers(mUserID, index);
            }
            showLoadingView();
        }
    }

    /**
     * GET a list of users that the specified user is following
     * @param userID id of the user that is following each returned profile
     * @param offset current index for pagination
     */
    private void getUsers(String userID, Integer offset) {
        if (mUserApi != null) {
            // The id sits in the fourth argument slot, one earlier than in FollowersFragment.
            mUserApi.getUser(null, null, null, userID, null,
                    null, offset, PAGINATION_LIMIT);
        }
    }

    @Override
    public void onGetUserSuccess(List<UserModel> userList) {
        // An empty page stops paging; the empty view shows only if no users were ever
        // loaded.
        if (userList.isEmpty()) {
            paginate = false;
            if (mUsers.isEmpty()) {
                showEmptyView();
            } else {
                showContentView();
            }
            return;
        }
        // The adapter shares mUsers: the first page fills it, updateDataSet appends later pages.
        if (mAdapter == null) {
            mUsers.addAll(userList);
            setRecyclerViewAdapter();
        } else {
            mAdapter.updateDataSet(userList);
        }

        if (userList.size() < PAGINATION_LIMIT) {  // No more users to display
            paginate = false;
        }
        showContentView();
    }

    @Override
    public void onGetUserFailure(Throwable error) {
        error.printStackTrace();
        // Paging state is untouched, so reaching the list end again can retry.
        showErrorView();
    }

    private void setRecyclerViewAdapter() {
        mAdapter = new UserRecyclerViewAdapter(mUsers, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Skips attaching when onCreateView has not found the RecyclerView; mAdapter is assigned
        // either way.
        if (userListRecyclerView != null) {
            userListRecyclerView.setLayoutManager(layoutManager);
            userListRecyclerView.setAdapter(mAdapter);
        }
    }

}
