/*
 * Shows a paged user list titled Followers for the user id given to newInstance. onCreate reads
 * that id and registers this fragment as UserAPI's callback, so results arrive in onGetUserSuccess
 * or onGetUserFailure. onResume requests the first page at offset 0 when nothing is held;
 * otherwise it rebinds the held mUsers to the newly created RecyclerView. onLastListItemShown asks
 * for further pages while paginate is true. An empty page, or one shorter than PAGINATION_LIMIT,
 * turns paging off for good.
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

public class FollowersFragment extends SMTFragment implements SMTToolbar.OnToolbarListener,
        UserAPI.OnGetUserCallbacks, SMTRecyclerViewAdapter.OnAdapterListener {

    private List<UserModel> mUsers = new ArrayList<>();
    private UserAPI mUserApi = new UserAPI();

    private UserRecyclerViewAdapter mAdapter;

    private View mainView;
    private String mUserID;

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String USER_ID = "user_id";
    /**
     * Page size sent with each request. For example, pages of 28, 28 and 5 load 61 users, and the
     * short third page ends paging.
     */
    private static final int PAGINATION_LIMIT = 28;
    private SMTToolbar mToolbar;
    private RecyclerView userListRecyclerView;

    public static FollowersFragment newInstance(String userId) {
        Bundle args = new Bundle();
        FollowersFragment fragment = new FollowersFragment();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set false once a page comes back empty or short and never set true again, so later list-end
     * events do nothing.
     */
    private boolean paginate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Relies on the argument bundle written by newInstance.
        mUserID = getArguments().getString(USER_ID);
        mUserApi.setOnGetUserCallbacks(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registers the layouts before getContentView is read.
        setViews();
        mainView = getContentView();
        userListRecyclerView = mainView.findViewById(R.id.user_recycler_view);
        mToolbar = mainView.findViewById(R.id.user_list_toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mToolbar.setTitle("Followers");
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null adapter means a page was already loaded, so the content view shows straight
        // away.
        if (mAdapter == null) {
            showLoadingView();
        } else {
            showContentView();
        }
        if (mUsers.size() == 0) {
            getUsers(mUserID, 0);
        } else {
            // The view was recreated, so the new RecyclerView needs an adapter over the users
            // already held.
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
            // isCalling skips a second request while one is in flight, yet the loading view below
            // is shown either way.
            if (!mUserApi.isCalling) {
                // The adapter passes the count of loaded users as the index, the next offset.
                getUsers(mUserID, index);
            }
            showLoadingView();
        }
    }

    private void getUsers(String userID, Integer offset) {
        // The user id goes in the fifth argument slot of getUser, where FollowingFragment puts it
        // in the fourth; offset and page size are the last two.
        mUserApi.getUser(null, null, null, null, userID,
                null, offset, PAGINATION_LIMIT);
    }

    @Override
    public void onGetUserSuccess(List<UserModel> userList) {
        // An empty page ends loading and paging; the empty view appears only when
        // nothing was ever loaded.
        if (userList.isEmpty()) {
            paginate = false;
            if (mUsers.isEmpty()) {
                showEmptyView();
            } else {
                showContentView();
            }
            return;
        }
        // mUsers is the adapter's backing list: the first page fills it, updateDataSet appends
        // later pages.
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
        // paginate is left as it was, so a later list-end event can send the request again.
        error.printStackTrace();
        showErrorView();
    }

    private void setRecyclerViewAdapter() {
        // Needs onCreateView to have found userListRecyclerView first.
        mAdapter = new UserRecyclerViewAdapter(mUsers, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userListRecyclerView.setLayoutManager(layoutManager);
        userListRecyclerView.setAdapter(mAdapter);
    }

}
