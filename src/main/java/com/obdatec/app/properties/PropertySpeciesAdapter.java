/*
 * Feeds a RecyclerView with one icon-and-name row per species in the given list.
 * onCreateViewHolder inflates the item layout and wraps it in SpeciesViewHolder, which caches the
 * image and name views. onBindViewHolder then loads the species icon from its URL with Glide and
 * sets the name for the row at that position.
 */
package com.obdatec.app.properties;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.models.Species;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.List;

public class PropertySpeciesAdapter extends RecyclerView.Adapter<PropertySpeciesAdapter.SpeciesViewHolder> {
    private List<Species> mSpecies;
    private Context mContext;

    class SpeciesViewHolder extends SMTViewHolder {
        AppFontTextView speciesName;
        ImageView speciesImage;

        public SpeciesViewHolder(View itemView) {
            super(itemView);

            speciesImage = itemView.findViewById(R.id.species_image_view);
            speciesName = itemView.findViewById(R.id.species_name_text_view);
        }

        public void loadSpeciesIcon(Context context, String imageUrl) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(speciesImage);
        }
    }

    public PropertySpeciesAdapter(Context context, List<Species> species) {
        mContext = context;
        mSpecies = species;
    }

    @Override
    public SpeciesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root view of property_species_icon to be a RelativeLayout.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.property_species_icon, parent, false);

        return new SpeciesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpeciesViewHolder viewHolder, int position) {
        // Glide replaces any request still pending on a recycled row's image view, so a reused row
        // does not keep a previous species' icon.
        viewHolder.loadSpeciesIcon(mContext, mSpecies.get(position).getIconUrl());
        viewHolder.speciesName.setText(mSpecies.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so the list must not be null.
        return mSpecies.size();
    }
}
