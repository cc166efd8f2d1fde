/*
 * Shows one row per species item, inflating the species_item layout into a SpeciesViewHolder for
 * each row. The item count is the size of the list given to the constructor.
 */
package com.obdatec.app.log.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.models.SpeciesItem;

import java.util.List;

public class SpeciesAdapter extends RecyclerView.Adapter<SpeciesViewHolder> {
    /**
     * The list is held by reference, so changes the caller makes to it show up in getItemCount.
     */
    private final List<SpeciesItem> speciesItems;

    public SpeciesAdapter(List<SpeciesItem> speciesItems) {
        this.speciesItems = speciesItems;
    }

    @Override
    public SpeciesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView, while the parent's layout params
        // are still applied.
        View v = inflater.inflate(R.layout.species_item, parent, false);
        return new SpeciesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpeciesViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return speciesItems.size();
    }
}
