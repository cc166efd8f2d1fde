/*
 * Backs a RecyclerView of stored offline map regions, where each row shows a region name and a
 * delete label. Tapping the name asks the map fragment to show that region, while tapping delete
 * hands the row position to the offline map manager for removal. Every created holder is also
 * recorded, so callers can reach the rows through getViewHolders.
 */
package com.obdatec.app.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class OfflineMapListAdapter extends RecyclerView.Adapter<OfflineMapListAdapter.ViewHolder> {
    /**
     * The list is kept as passed in, not copied, so changes the owner makes to it show up here
     * once the adapter is notified.
     */
    private ArrayList<OfflineRegion> dataset;
    /**
     * Grows by one for every holder the RecyclerView creates. Holders are recycled across
     * positions, so an entry does not map to a fixed row.
     */
    private ArrayList<ViewHolder> viewHolders = new ArrayList<>();

    private MapFragment mapFragment;
    private OfflineMapListener offlineMapListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AppFontTextView regionNameTexView;
        private AppFontTextView deleteTextView;

        public ViewHolder(View v) {
            super(v);
            regionNameTexView = v.findViewById(R.id.offline_map_name_text_view);
            deleteTextView = v.findViewById(R.id.delete_text_view);
        }

        public AppFontTextView getDeleteTextView() {
            return deleteTextView;
        }

        public AppFontTextView getRegionNameTexView() {
            return regionNameTexView;
        }
    }

    public OfflineMapListAdapter(ArrayList<OfflineRegion> myDataset, MapFragment mapFragment) {
        dataset = myDataset;
        this.mapFragment = mapFragment;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public OfflineMapListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offline_map_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        viewHolders.add(viewHolder);

        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int verticalPosition) {
        // Listeners are reattached on every bind, because a recycled holder would otherwise keep
        // the click targets of its earlier position.
        holder.regionNameTexView.setText(sOfflineMapManager.getRegionName(dataset.get(verticalPosition)));
        setRegionNameTextViewOnClickListener(holder.regionNameTexView, verticalPosition);
        setDeleteTextViewOnClickListener(holder.deleteTextView, verticalPosition);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }


    private void setDeleteTextViewOnClickListener(final AppFontTextView deleteTextView, final int verticalPosition) {
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the listener keeps repeated taps from firing again; the list is drawn
                // anew once the region is gone.
                deleteTextView.setText("Deleting...");
                deleteTextView.setOnClickListener(null);
                // The delete goes by the position captured at bind time, not by the region object.
                sOfflineMapManager.getInstance(v.getContext(), MainActivity.getMainActivity().getOfflineMapListener(0))
                        .deleteRegion(verticalPosition);
            }
        });
    }

    private void setRegionNameTextViewOnClickListener(final AppFontTextView regionNameTextView, final int verticalPosition) {
        regionNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region is looked up in the dataset at tap time, using the bound position.
                mapFragment.showOfflineRegion(dataset.get(verticalPosition));
            }
        });
    }

    public ArrayList<ViewHolder> getViewHolders() {
        return viewHolders;
    }

}
