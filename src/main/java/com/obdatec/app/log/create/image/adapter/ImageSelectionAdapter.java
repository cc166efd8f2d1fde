/*
 * Feeds a list of ImageSelectionItem objects into a RecyclerView of selectable image cells,
 * inflating one image_select_item layout per holder and handing each holder the item at its
 * position, the shared click listener and a shared full flag. The listener and the flag are set
 * from outside and read only at bind time, so a change reaches cells already on screen only once
 * they are rebound.
 */
package com.obdatec.app.log.create.image.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.log.create.image.ImageSelectionItem;

import java.util.List;

public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionViewHolder> {

    private static final String TAG = "";
    private ImageItemInteractionListener listener;
    /**
     * Held by reference, so a caller that changes this list must notify the adapter before
     * getItemCount and binding see the change.
     */
    private List<ImageSelectionItem> mDataSet;
    /**
     * When true, holders cover every unselected cell with the full barrier.
     */
    private boolean isFull;

    public ImageSelectionAdapter(@NonNull List<ImageSelectionItem> dataSet) {
        this.mDataSet = dataSet;
    }

    public void setImageItemInteractionListener(@NonNull ImageItemInteractionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.image_select_item, viewGroup, false);
        return new ImageSelectionViewHolder(view);
    }

    /**
     * Only stores the flag and triggers no rebind.
     */
    public void setImageSelectionFull(boolean isFull) {
        this.isFull = isFull;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSelectionViewHolder viewHolder, int position) {
        Log.d(TAG, "Element " + position + " set.");
        // Every holder gets the same listener and flag; the holder keeps the listener for its
        // click handler.
        viewHolder.bind(listener, mDataSet.get(position), isFull);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public interface ImageItemInteractionListener {

        /**
         * Receives the clicked holder's adapter position at the moment of the click.
         */
        void onImageItemSelected(int position);
    }
}
