/*
 * Lists pin group names in a RecyclerView and sends a tapped group to the map fragment's pin group
 * listener. It also keeps every holder it binds so callers can reach them through getViewHolders.
 */
package com.obdatec.app.pinGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.map.MapFragment;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PinGroupMenuListAdapter  extends RecyclerView.Adapter<PinGroupMenuListAdapter.ViewHolder> {
  /**
   * Public and not copied, so changes made by the caller show up after the adapter is notified.
   */
  public ArrayList<PinGroup> dataset;
  private ArrayList<ViewHolder> viewHolders = new ArrayList<>();
  private MapFragment mapFragment;

  public PinGroupMenuListAdapter(ArrayList<PinGroup> dataset, MapFragment mapFragment) {
    this.dataset = dataset;
    this.mapFragment = mapFragment;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
      .inflate(R.layout.pin_group_list_item, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    holder.pinGroupNameTextView.setText(dataset.get(position).getName());
    // A holder is appended on every bind, so a holder reused for several positions appears once
    // for each bind.
    viewHolders.add(holder);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the position captured at bind time and reads dataset when the tap happens. The
        // listener is looked up from the map fragment on each tap.
        mapFragment.getMapFragmentPinGroupListener().onPinGroupSelected(dataset.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    return dataset.size();
  }

  public ArrayList<ViewHolder> getViewHolders() {
    return viewHolders;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private AppFontTextView pinGroupNameTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      pinGroupNameTextView = itemView.findViewById(R.id.pin_group_name_text_view);
    }
  }
}
