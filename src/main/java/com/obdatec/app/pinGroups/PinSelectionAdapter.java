/*
 * Lists locations, each with a switch that decides whether that pin's object id is in an inclusion
 * set. Every id starts out included. A tap on a row's switch reaches the adapter through
 * PinSwitchListener, which adds the id to the set or removes it. Binding sets each switch from the
 * set, so recycled rows show the right state. addAllLocations and removeAllLocations change the
 * set and also flip the switches of every holder bound so far.
 */
package com.obdatec.app.pinGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.map.AnnotationManager;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PinSelectionAdapter extends RecyclerView.Adapter<PinSelectionAdapter.ViewHolder> implements PinSwitchListener {
	private List<LocationModel> dataset;
	private AnnotationManager annotationManager;
	/**
	 * Object ids of the pins now included; the constructor seeds it with every dataset id.
	 */
	private Set<String> pinsToInclude = new HashSet<>();
	/**
	 * Each bind appends its holder, so a recycled holder can occur several times; setting its
	 * switch twice gives the same result.
	 */
	private List<ViewHolder> viewHolders = new ArrayList<>();


	/**
	 * Provide a reference to the type of views that you are using
	 * (custom ViewHolder)
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView pinImageView;
		AppFontTextView pinNameTextView;
		AppFontTextView pinTypeTextView;
		SwitchCompat includeSwitch;
		/**
		 * Set on each bind; the click listener reads its object id.
		 */
		LocationModel locationModel;
		PinSwitchListener listener;

		public ViewHolder(View v, PinSwitchListener listener) {
			super(v);
			this.listener = listener;
			pinImageView = v.findViewById(R.id.pin_image_view);
			pinNameTextView = v.findViewById(R.id.pin_name_text_view);
			pinTypeTextView = v.findViewById(R.id.pin_type_text_view);
			includeSwitch = v.findViewById(R.id.include_pin_switch);
			// Checked by default to match the constructor including every id; onBindViewHolder
			// overwrites it.
			includeSwitch.setChecked(true);

			setIncludePinSwitchClickListener();
		}

		public void setLocationModel(LocationModel locationModel) {
			this.locationModel = locationModel;
		}

		private void setIncludePinSwitchClickListener() {
			// A click listener, not a checked-change listener, so only user taps reach the
			// listener, not setChecked calls from bind or the bulk methods; isChecked already
			// holds the toggled state here.
			includeSwitch.setOnClickListener(v -> {
				if (includeSwitch.isChecked()) {
					listener.onPinIncluded(locationModel.getObjectId());
				} else {
					listener.onPinRemoved(locationModel.getObjectId());
				}
			});
		}
	}

	public PinSelectionAdapter(List<LocationModel> myDataset, AnnotationManager annotationManager) {
		dataset = myDataset;
		this.annotationManager = annotationManager;

		// Duplicate ids collapse into one entry in the set.
		for (LocationModel locationModel : dataset) {
			pinsToInclude.add(locationModel.getObjectId());
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public PinSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
		                          .inflate(R.layout.pin_selection_item, parent, false);

		// The adapter is the listener, so switch taps edit pinsToInclude directly.
		return new ViewHolder(view, this);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(PinSelectionAdapter.ViewHolder holder, final int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		holder.setLocationModel(dataset.get(position));
		holder.pinNameTextView.setText(dataset.get(position)
		                                      .getName());
		holder.pinTypeTextView.setText(dataset.get(position)
		                                      .getPinType()
		                                      .getName());

		Glide.with(holder.pinImageView.getContext())
		     .load(dataset.get(position)
		                  .getPinType()
		                  .getPinURL())
		     .centerCrop()
		     .into(holder.pinImageView);

		// Taken from the set rather than from the holder's last state, because a recycled holder
		// may still show a different pin's switch.
		holder.includeSwitch.setChecked(pinsToInclude.contains(dataset.get(position)
		                                                              .getObjectId()));

		// addAllLocations and removeAllLocations update the switches of the holders in this list.
		viewHolders.add(holder);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return dataset.size();
	}

	public void addAllLocations() {
		// Re-adds every id; ids already present are unchanged.
		for (int i = 0; i < dataset.size(); i++) {
			pinsToInclude.add(dataset.get(i)
			                         .getObjectId());
		}
		// Rows bound later take their switch state from pinsToInclude.
		for (ViewHolder viewHolder : viewHolders) {
			viewHolder.includeSwitch.setChecked(true);
		}
	}

	public void removeAllLocations() {
		pinsToInclude.clear();
		for (ViewHolder viewHolder : viewHolders) {
			viewHolder.includeSwitch.setChecked(false);
		}
	}

	/**
	 * Returns the live set, so the caller sees later switch changes, and its own edits change the
	 * adapter's state.
	 */
	public Set<String> getPinsToInclude() {
		return pinsToInclude;
	}

	@Override
	public void onPinIncluded(String id) {
		// Adding an id already present has no effect.
		pinsToInclude.add(id);
	}

	@Override
	public void onPinRemoved(String id) {
		// Removing an absent id has no effect.
		pinsToInclude.remove(id);
	}
}
