/*
 * Shows a RecyclerView list of users with access. Each row loads the user's profile image with
 * Glide and shows the full name and an "@"-prefixed username. The adapter keeps the very list
 * given to its constructor, and it reads that list on every bind and on every size query.
 */
package com.obdatec.app.pinGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PinGroupUserAccessPreviewAdapter extends RecyclerView.Adapter<PinGroupUserAccessPreviewAdapter.ViewHolder> {
	/**
	 * Same list object the constructor received; getItemCount returns its size and each bind reads
	 * one entry from it.
	 */
	public ArrayList<AccessUser> mUsers;

	/**
	 * Looks up the image view and the two text views once per inflated row, so binding only sets
	 * their contents.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView userImageView;
		public AppFontTextView nameTextView;
		public AppFontTextView usernameTextView;


		public ViewHolder(View v) {
			super(v);
			userImageView = v.findViewById(R.id.pin_group_access_image_view);
			nameTextView = v.findViewById(R.id.pin_group_access_name_text_view);
			usernameTextView = v.findViewById(R.id.pin_group_access_username_text_view);
		}
	}

// Provide a suitable constructor (depends on the kind of dataset)
public PinGroupUserAccessPreviewAdapter(ArrayList<AccessUser> users) {
	mUsers = users;
}

	// Create new views (invoked by the layout manager)
	@Override
	public PinGroupUserAccessPreviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
	                                                                      int viewType) {

		// The cast needs the layout's root to be a LinearLayout, or this throws
		// ClassCastException; attachToRoot is false because the RecyclerView attaches the row
		// itself.
		LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext())
		                                                 .inflate(R.layout.pin_group_user_access_preview_item, parent, false);
		PinGroupUserAccessPreviewAdapter.ViewHolder vh = new PinGroupUserAccessPreviewAdapter.ViewHolder(view);
		return vh;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(PinGroupUserAccessPreviewAdapter.ViewHolder holder, final int position) {
		// Shows the placeholder drawable while loading; fitCenter scales the image to fit inside
		// the view.
		Glide.with(holder.userImageView.getContext())
		     .load(mUsers.get(position)
		                 .getUser()
		                 .getImageUrl())
		     .placeholder(R.drawable.ic_profile_placeholder).fitCenter().into(holder.userImageView);

		// First and last name joined by one space, so "Ana" and "Li" become "Ana Li"; a null part
		// appears as "null" through string concatenation.
		String name = mUsers.get(position)
		                    .getUser().getFirstName() + " " + mUsers.get(position)
		                                                            .getUser()
		                                                            .getLastName();
		holder.nameTextView.setText(name);
		// A username "ali" is shown as "@ali".
		String username = "@" + mUsers.get(position)
		                              .getUser()
		                              .getUsername();
		holder.usernameTextView.setText(username);

	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return mUsers.size();
	}
}
