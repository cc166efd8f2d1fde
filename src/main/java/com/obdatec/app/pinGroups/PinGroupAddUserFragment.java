/*
 * Lets the user search for other users and grant or revoke their access to one pin group, with the
 * group id and its current access list read from the host activity's intent. Search text from the
 * toolbar triggers paged user requests. Each result is appended to mSearchResults, which the
 * adapter displays. Each row's button checks mUsers, updates that list and the button style at
 * once, and then sends the add or delete request. A failed request undoes the list change and
 * redraws the rows.
 */
package com.obdatec.app.pinGroups;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.obdatec.app.R;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.profile.ProfileFragment;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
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

public class PinGroupAddUserFragment extends SMTFragment implements SMTToolbar.OnToolbarListener, SMTSearchView.OnSearchListener, SMTRecyclerViewAdapter.OnAdapterListener, UserAPI.OnGetUserCallbacks {
  public static final String PIN_GROUP_ID = "pin_group_id";
  public static final String PIN_GROUP_USERS = "pin_group_users";

  private SMTRecyclerViewAdapter mAdapter;
  private List<UserModel> mSearchResults = new ArrayList<>();
  private SMTToolbar mToolbar;
  private UserAPI mUserApi = new UserAPI();
  private PinGroupAPI mPinGroupAPI = new PinGroupAPI();
  private Set<UserModel> temporaryUserModelsSet = new HashSet<>();
  /**
   * The pin group's current access list, which every toggle reads and changes. It is replaced in
   * onCreate by the intent's list, and getUserIds rebuilds the id list from it on each call, so it
   * is the only record of who has access.
   */
  private ArrayList<AccessUser> mUsers = new ArrayList<>();
  private String mPinGroupId;
  /**
   * Stays null unless the host is a PinGroupUserAccessActivity, so in that case the result is
   * never set.
   */
  private PinGroupUserAccessActivity mActivity;

  private static final int PAGINATION_LIMIT = 28;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof PinGroupUserAccessActivity){
      mActivity = (PinGroupUserAccessActivity) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPinGroupId = getParentActivity().getIntent().getStringExtra(PIN_GROUP_ID);
    mUsers = (ArrayList<AccessUser>) getParentActivity().getIntent().getSerializableExtra(PIN_GROUP_USERS);
  }

  @Override
  public void onViewLoad() {
    super.onViewLoad();

    // Registered before any search runs, so every page request made through mUserApi reports to
    // onGetUserSuccess or onGetUserFailure.
    mUserApi.setOnGetUserCallbacks(this);

    // Content View
    setContentView(R.layout.user_search_content_view);

    // Loading View
    setLoadingView(R.layout.user_search_loading_view);

    // Error View
    setErrorView(R.layout.user_search_error_view);

    // Empty View
    setEmptyView(R.layout.empty_view, R.string.empty_user_search);

    // Recycler
    SMTRecyclerView recyclerView = (SMTRecyclerView) findViewById(getContentView(), R.id.recycler_view);
    recyclerView.setHideKeyboardOnScroll(getParentActivity(), true);
    recyclerView.setContentAlwaysSameHeight(false);
    // The adapter is built on the same mSearchResults list, so results appended in
    // onGetUserSuccess are what it displays.
    mAdapter = new SMTRecyclerViewAdapter(mSearchResults, this);
    mAdapter.setListItemView(R.layout.pin_group_add_user_item);
    recyclerView.setAdapter(mAdapter);

    // Toolbar
    mToolbar = (SMTToolbar) findViewById(getContentView(), R.id.toolbar);
    mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
    mToolbar.setSearchView(R.string.user_search_hint, R.color.white_alpha_50, true, this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * OnToolbarListener Methods
   */

  @Override
  public void onLeftToolbarItemClick() {
    getParentActivity().finish();
  }

  @Override
  public void onRightToolbarItemClick() {

  }

  /**
   * OnSearchListener Methods
   */


  @Override
  public void onEnterPressed(String query) {
  }

  @Override
  public void onSearchReady(String query) {
    // A new query always starts from page value 0.
    getUsers(query, 0);
  }

  @Override
  public void onSearchTyping() {
    // Cancels any request still running for the previous text, so its results cannot be appended
    // to the new search.
    mUserApi.cancelCall();
    mAdapter.clearDataSet();
    showLoadingView();
  }

  @Override
  public void onSearchEmpty() {
    // Clears the backing list as well as the adapter, so the next search does not append to old
    // results.
    mSearchResults.clear();
    mAdapter.clearDataSet();
    showContentView();
  }

  /**
   * Ids are added in mUsers order, so an index found in this list is also the position of that
   * user in mUsers.
   */
  private ArrayList<String> getUserIds() {
    ArrayList<String> userIds = new ArrayList<>();

    for (AccessUser userModel : mUsers) {
      userIds.add(userModel.getUser().getUserId());
    }
    return userIds;
  }

  /**
   * OnAdapterListener Methods
   */

  @Override
  public void onListItemAtIndex(SMTViewHolder holder, final int index) {
    // Only rows with view type 1 are bound here; other view types get no data or listeners.
    if (holder.getItemViewType() == 1) {
      final UserModel userAtIndex = mSearchResults.get(index);
      final ListItemViewHolder listItemViewHolder = new ListItemViewHolder(holder.itemView);

      listItemViewHolder.bind(userAtIndex, new OnUsernameClickedListener() {
        @Override
        public void viewUserProfile(String userId) {
          // Hides the search keyboard before pushing the profile screen.
          InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(mToolbar.getWindowToken(), 0);
          // The signed-in user's own id opens MeProfileFragment; any other id opens
          // ProfileFragment.
          if (userId.equals(UserDefaultsController.getCurrentUser().getUserId())){
            MeProfileFragment meProfileFragment = MeProfileFragment.newInstance(userId);
            push(meProfileFragment);
          }else{
            ProfileFragment profileFragment = ProfileFragment.newInstance(userId);
            push(profileFragment);
          }
        }
      });
      listItemViewHolder.mProBadgeView.setVisibility(userAtIndex);
      listItemViewHolder.mProBadgeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EventBuilder.createAnalyticsEvent("pro_view")
              .addParameter("pro_view", "user_search_result")
              .sendEvent();
          SubscriptionDialog.newInstance(new OnProPurchasedListener() {
            @Override
            public void OnBecamePro() {
            }
          }).show(getChildFragmentManager(), "membership dialog");
        }
      });

      // A user already in mUsers gets the access-granted style.
      listItemViewHolder.setUserAccessButtonStyle(getUserIds().contains(userAtIndex.getUserId()));

      listItemViewHolder.mAddUserAccessButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The list is updated and the button restyled before the request returns, so the UI
          // shows the change immediately; a failed request puts the list back.
          if (getUserIds().contains(userAtIndex.getUserId())) {
            // The index comes from getUserIds, whose order matches mUsers. The removed entry is
            // kept so the failure callback can restore it.
            AccessUser removedUser = mUsers.remove(getUserIds().indexOf(userAtIndex.getUserId()));
            listItemViewHolder.setUserAccessButtonStyle(false);

            mPinGroupAPI.deleteUserAccess(getDeleteUserCallback(removedUser), mPinGroupId, userAtIndex.getUserId());
            if (mActivity!= null){
              // The result is set as soon as the toggle happens, before the request returns.
              mActivity.setResult(Activity.RESULT_OK);
            }
          } else {

            AccessUser addedUser = new AccessUser(userAtIndex);
            mUsers.add(addedUser);
            listItemViewHolder.setUserAccessButtonStyle(true);

            mPinGroupAPI.addUserAccess(getAddUserCallback(addedUser), mPinGroupId, userAtIndex.getUserId());
            if (mActivity != null){
              mActivity.setResult(Activity.RESULT_OK);
            }
          }
        }
      });

      // Configure onClickListener for this list item
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Logs the row index and user id, then runs a user request with every argument null. Its
          // only effect is logging the result count or the stack trace.
          print(index + " : " + userAtIndex.getUserId());

          UserAPI api = new UserAPI();
          api.setOnGetUserCallbacks(new UserAPI.OnGetUserCallbacks() {
            @Override
            public void onGetUserSuccess(List<UserModel> results) {
              Print.print("" + results.size());
            }

            @Override
            public void onGetUserFailure(Throwable t) {
              t.printStackTrace();
            }
          });

          api.getUser(null, null, null, null, null, null, null, null);
        }
      });
    }
  }

  @Override
  public void onLastListItemShown(int count) {
    // isCalling blocks a second page request while one is running, even if the last row is shown
    // again.
    if (!mUserApi.isCalling) {
      // Repeats the current search text and passes the count from the adapter as the page value.
      getUsers(mToolbar.getSearchView().getQuery(), count);
    }
  }

  /**
   * User API
   */

  private void getUsers(String query, Integer nextPage) {
    // Only the query, the page value and the page size of PAGINATION_LIMIT are sent; the other
    // filters are null.
    mUserApi.getUser(query, null, null, null, null, null, nextPage, PAGINATION_LIMIT);
  }

  /**
   * OnGetUserCallbacks Methods
   */

  @Override
  public void onGetUserSuccess(List<UserModel> results) {
    // An empty page shows the empty view only if nothing has loaded yet. After earlier pages, for
    // example 28 rows already shown, it only ends pagination.
    if (results.isEmpty()) {
      if (mSearchResults.isEmpty()) {
        showEmptyView();
      } else {
        mAdapter.endPagination();
      }
    } else {
      mSearchResults.addAll(results);
      // The adapter gets this page's size and the page limit, so it can decide whether more pages
      // may follow.
      mAdapter.paginateDataSet(results.size(), PAGINATION_LIMIT, R.layout.pagination_list_item);
      showContentView();
    }

  }

  @Override
  public void onGetUserFailure(Throwable t) {
    t.printStackTrace();
    // Any failed page, first or later, replaces the list with the error view.
    showErrorView();
  }

  private SMTAPI.APICallback<Object> getAddUserCallback(final AccessUser addedUser) {
    return new SMTAPI.APICallback<Object>() {
      @Override
      public void onSuccess(Object response) {
      }

      @Override
      public void onFailure(Throwable t) {
        // Undoes the optimistic add. notifyDataSetChanged rebinds the rows, so each button style
        // is read again from mUsers.
        mUsers.remove(addedUser);
        mAdapter.notifyDataSetChanged();
      }

    };
  }

  private SMTAPI.APICallback<Object> getDeleteUserCallback(final AccessUser removedUser) {
    return new SMTAPI.APICallback<Object>() {
      @Override
      public void onSuccess(Object response) {
      }

      @Override
      public void onFailure(Throwable t) {
        // Restores the removed user at the end of mUsers, not at its earlier position.
        mUsers.add(removedUser);
        mAdapter.notifyDataSetChanged();
      }
    };
  }

  /**
   * A new holder is made on every bind and wraps the adapter's existing item view.
   */
  private static class ListItemViewHolder extends SMTViewHolder {

    AppFontTextView mUsername;
    AppFontTextView mName;
    SMTRoundImageView mImageView;
    AppFontButton mAddUserAccessButton;
    ProBadgeView mProBadgeView;
    OnUsernameClickedListener mUsernameClickedListener;

    ListItemViewHolder(View itemView) {
      super(itemView);
      mUsername = itemView.findViewById(R.id.username_text_view);
      mName = itemView.findViewById(R.id.display_name_text_view);
      mImageView = itemView.findViewById(R.id.avatar_image_view);
      mAddUserAccessButton = itemView.findViewById(R.id.add_user_action_button);
      mProBadgeView = itemView.findViewById(R.id.pro_badge);
    }

    void bind(final UserModel user, OnUsernameClickedListener onUsernameClickedListener) {
      mUsernameClickedListener = onUsernameClickedListener;

      mUsername.setText(user.getUsernameWithAt());
      mImageView.setImageFromURL(user.getSmallImageUrl());

      String fullName = user.getFullName();
      // The display name row is hidden when the full name is empty.
      mName.setVisibility(fullName.isEmpty() ? View.GONE : View.VISIBLE);
      mName.setText(fullName);

      mUsername.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mUsernameClickedListener.viewUserProfile(user.getUserId());
        }
      });
    }


    void setUserAccessButtonStyle(boolean isEnabled) {
      // true gives the button its has-access style, false its grant-access style.
      mAddUserAccessButton.setAccessButton(isEnabled);
    }

  }

}
