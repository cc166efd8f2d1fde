/*
 * Lists the users who have access to one pin group, showing each user's image, full name and
 * @username. For admins, each row has a switch that starts checked. Turning it off asks
 * PinGroupAPI to delete that user's access, and turning it on adds the access, each after a
 * network check. A successful call notifies the UserAccessUpdateListener, while a failed call sets
 * the switch back to its state before the tap. Non-admins see no switch.
 */
package com.obdatec.app.pinGroups;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.data.users.User;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PinGroupUserAccessAdapter extends RecyclerView.Adapter<PinGroupUserAccessAdapter.ViewHolder> {

    private static final String TAG = "PinGroupUserAccessAdapt";

    private Context mContext;
    private ArrayList<AccessUser> mUsers;
    /**
     * One PinGroupAPI instance serves the add and delete calls of every row.
     */
    private PinGroupAPI mPinGroupAPI = new PinGroupAPI();
    private String mPinGroupId;
    private UserAccessUpdateListener mListener;
    private boolean isAdmin;


    /**
     * Caches the four views of one pin_group_user_access_item row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImageView;
        public AppFontTextView nameTextView;
        public AppFontTextView usernameTextView;
        public Switch userAccessSwitch;

        public ViewHolder(View view) {
            super(view);
            userImageView = (ImageView) view.findViewById(R.id.pin_group_access_image_view);
            nameTextView = (AppFontTextView) view.findViewById(R.id.pin_group_access_name_text_view);
            usernameTextView =(AppFontTextView) view.findViewById(R.id.pin_group_access_username_text_view);
            userAccessSwitch = (Switch) view.findViewById(R.id.pin_group_access_switch);
        }
    }

    /**
     * The user list is kept as the given reference, so rows reflect that list.
     */
    public PinGroupUserAccessAdapter(Context _context, ArrayList<AccessUser> _users, String _pinGroupId, boolean _isAdmin, UserAccessUpdateListener _listener) {
        mUsers = _users;
        mPinGroupId = _pinGroupId;
        mListener = _listener;
        mContext = _context;
        isAdmin = _isAdmin;
    }

    @Override
    public PinGroupUserAccessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.pin_group_user_access_item, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PinGroupUserAccessAdapter.ViewHolder holder, final int position) {
        // Glide shows the profile placeholder until the user's image is loaded.
        Glide.with(mContext).load(mUsers.get(position).getUser().getImageUrl()).placeholder(R.drawable.ic_profile_placeholder).fitCenter().into(holder.userImageView);

        // The first and last names are joined by one space, for example "Ann" and "Lee" give "Ann
        // Lee".
        String name = mUsers.get(position).getUser().getFirstName() + " " + mUsers.get(position).getUser().getLastName();
        holder.nameTextView.setText(name);

        String username = "@" + mUsers.get(position).getUser().getUsername();
        holder.usernameTextView.setText(username);

        if (isAdmin) {
            // The switch is reset to checked on each bind, so a recycled row does not keep another
            // user's toggled state.
            holder.userAccessSwitch.setChecked(true);

            holder.userAccessSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Switch has already toggled itself when onClick runs, so isChecked reads
                    // the new state: unchecked means the admin turned access off, which leads to a
                    // delete call.
                    if (!holder.userAccessSwitch.isChecked()) {
                        removeUserAccess(mUsers.get(position).getUser(), holder.userAccessSwitch);
                    } else {
                        addUserAccess(mUsers.get(position).getUser(), holder.userAccessSwitch);
                    }
                }
            });

        } else {
            // GONE removes the switch from the layout, leaving non-admins with no way to change
            // access.
            holder.userAccessSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }


    /**
     * Without a connection, no API call is made and NetworkConnection is asked for its
     * no-connection dialog instead.
     */
    private void addUserAccess(User _user, Switch userAccessSwitch) {
        if (NetworkConnection.isConnected(mContext)) {
            mPinGroupAPI.addUserAccess(getAddUserAccessCallback(userAccessSwitch), mPinGroupId, _user.getUserId());
        } else
            NetworkConnection.getNoConnectionDialog(mContext);

    }

    /**
     * This follows the same network check as addUserAccess, but sends a delete request.
     */
    private void removeUserAccess(User _user, Switch userAccessSwitch) {
        if (NetworkConnection.isConnected(mContext)) {
            mPinGroupAPI.deleteUserAccess(getDeleteUserAccessCallback(userAccessSwitch), mPinGroupId, _user.getUserId());
        } else
            NetworkConnection.getNoConnectionDialog(mContext);
    }

    /**
     * Success informs the listener; failure is logged and the switch is turned back.
     */
    private SMTAPI.APICallback getDeleteUserAccessCallback(final Switch userAccessSwitch) {
        return new SMTAPI.APICallback() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "onSuccess: user deleted");
                // The listener is told of the change; in PinGroupUserAccessFragment this sets the
                // activity result to RESULT_OK.
                mListener.onAccessUpdated();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(TAG, "onFailure: delete user failed");
                // The delete failed, so the user still has access, and the switch is checked again
                // to match.
                userAccessSwitch.setChecked(true);
            }
        };
    }

    /**
     * Success informs the listener, and failure logs the error and sets the switch back to
     * unchecked.
     */
    private SMTAPI.APICallback getAddUserAccessCallback(final Switch userAccessSwitch) {
        return new SMTAPI.APICallback() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "onSuccess: user added");
                mListener.onAccessUpdated();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(TAG, "onFailure: add user failed");
                // The add failed, so the user still has no access, and the switch is unchecked
                // again to match.
                userAccessSwitch.setChecked(false);
            }
        };
    }
}
