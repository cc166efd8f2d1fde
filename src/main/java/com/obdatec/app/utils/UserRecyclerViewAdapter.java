/*
 * RecyclerView adapter with one row per UserModel, showing avatar, username, an optional full
 * name, a pro badge and a follow toggle. Each bind attaches fresh click handlers. The names open
 * the user's profile, or the signed-in user's own profile screen. The badge sends an analytics
 * event and shows the subscription dialog. The follow button flips the model's flag, calls the
 * follow or unfollow API and restyles itself. Binding the last row reports the current item count
 * to the listener, and updateDataSet appends to the same list.
 */
package com.obdatec.app.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.profile.ProfileFragment;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.requests.UserAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;

import java.util.List;

public class UserRecyclerViewAdapter extends RecyclerView.Adapter<UserRecyclerViewAdapter.UserViewHolder>
{

    private SMTRecyclerViewAdapter.OnAdapterListener listener;
    /**
     * One UserAPI instance serves the follow buttons of every row.
     */
    private UserAPI mUserApi = new UserAPI();

    /**
     * The caller's list is held by reference, so appends in updateDataSet also change the caller's
     * list.
     */
    private List<UserModel> users;

    public UserRecyclerViewAdapter(List<UserModel> users, SMTRecyclerViewAdapter.OnAdapterListener listener)
    {
        this.users    = users;
        this.listener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new UserViewHolder(inflater.inflate(R.layout.user_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position)
    {
        holder.bind(users.get(position));

        // Fires each time the last position is bound, including rebinding after scrolling back, so
        // the listener can receive the same count more than once. With 20 users, binding position
        // 19 reports 20.
        if (position == users.size() - 1)
        {
            listener.onLastListItemShown(users.size());
        }
    }

    @Override
    public int getItemCount()
    {
        return users.size();
    }

    public void updateDataSet(List<UserModel> models)
    {
        // Appends rather than replaces, so passing the same page twice shows duplicate rows;
        // notifyDataSetChanged rebinds all visible rows.
        this.users.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so its handlers can reach the adapter's mUserApi.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder
    {

        AppFontTextView mUsername;
        AppFontTextView mName;

        SMTRoundImageView mImageView;
        AppFontButton mFollowButton;
        ProBadgeView mProBadgeView;
        OnUsernameClickedListener mUsernameClickedListener;

        UserViewHolder(View itemView)
        {
            super(itemView);

            // These IDs must exist in user_list_item, otherwise findViewById returns null and bind
            // throws.
            mUsername     = itemView.findViewById(R.id.username_text_view);
            mName         = itemView.findViewById(R.id.display_name_text_view);
            mImageView    = itemView.findViewById(R.id.avatar_image_view);
            mFollowButton = itemView.findViewById(R.id.follow_action_button);
            mProBadgeView = itemView.findViewById(R.id.pro_badge);
        }

        void bind(UserModel user)
        {
            mUsername.setText(user.getUsernameWithAt());
            mImageView.setImageFromURL(user.getSmallImageUrl());
            String fullName = user.getFullName();
            // Setting VISIBLE in the other branch undoes GONE on a recycled holder. getFullName
            // must not return null, because isEmpty is called on it.
            mName.setVisibility(fullName.isEmpty() ? View.GONE : View.VISIBLE);
            mName.setText(fullName);

            // Listeners are replaced on each bind and capture this row's user, so a recycled
            // holder acts on its current user.
            mUsername.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    viewUserProfile(user.getUserId());
                }
            });

            mName.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    viewUserProfile(user.getUserId());
                }
            });

            mProBadgeView.setVisibility(user);
            mProBadgeView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Tags the event with the user search result as its source; the purchase
                    // callback passed to the dialog does nothing.
                    EventBuilder.createAnalyticsEvent("pro_view").addParameter("pro_view", "user_search_result").sendEvent();
                    SubscriptionDialog.newInstance(new OnProPurchasedListener()
                    {
                        @Override
                        public void OnBecamePro()
                        {
                        }
                    }).show(MainActivity.getMainActivity().getSupportFragmentManager(), "membership dialog");
                }
            });

            setFollowButtonStyle(user);

            mFollowButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The model's flag flips first, then the matching API call is made and the
                    // button is restyled from the new flag. A followed user becomes unfollowed,
                    // and deleteUserFollow is sent.
                    if (user.isFollowing())
                    {
                        user.setIsFollowing(false);
                        mUserApi.deleteUserFollow(user.getUserId());
                    }
                    else
                    {
                        user.setIsFollowing(true);
                        mUserApi.postUserFollow(user.getUserId());
                    }
                    setFollowButtonStyle(user);
                }
            });
        }

        /**
         * Hides the button on the row for the signed-in user and shows it for every other user,
         * so a recycled holder that once hid it is shown again.
         */
        void setFollowButtonStyle(UserModel user)
        {
            // Don't show the follow button for themselves.
            if (UserDefaultsController.getCurrentUser().getUserId().equals(user.getUserId()))
            {
                // GONE also removes the button's space from the row layout.
                mFollowButton.setVisibility(View.GONE);
            }
            else
            {
                mFollowButton.setVisibility(View.VISIBLE);
                mFollowButton.setFollowButton(user.isFollowing());
            }
        }
        /**
         * Calls equals on userId, so a null ID throws; the signed-in user's own ID pushes
         * MeProfileFragment, and any other ID pushes ProfileFragment.
         */
        public void viewUserProfile(String userId)
        {
            //If the username belongs to the current (me profile, then open the me profile)
            if (userId.equals(UserDefaultsController.getCurrentUser().getUserId()))
            {
                MainActivity.getMainActivity().getNavController().pushFragment(MeProfileFragment.newInstance(userId));
            } else
            {
                MainActivity.getMainActivity().getNavController().pushFragment(ProfileFragment.newInstance(userId));
            }
        }
    }
}
