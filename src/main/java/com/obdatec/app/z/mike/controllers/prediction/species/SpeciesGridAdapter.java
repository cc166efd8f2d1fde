/*
 * Binds species entries into grid cells, each showing an icon loaded with Glide and the species
 * name, and reports taps back to the owning fragment. The adapter keeps no list of its own: item
 * count and item data both come from the fragment's mSpeciesList, so positions always refer to
 * that list.
 */
package com.obdatec.app.z.mike.controllers.prediction.species;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

class SpeciesGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface ListItemClickListener {
        void onItemClick(int position, SpeciesModel speciesModel);
    }

    private final SpeciesSelectionFragment mSpeciesSelectionFragment;
    private final ListItemClickListener mClickListener;
    private final int mItemHeight;

    /**
     * The fragment serves as both data source and click listener; itemHeight becomes each cell's
     * minimum height.
     */
    SpeciesGridAdapter(SpeciesSelectionFragment fragment, int itemHeight) {
        mClickListener = fragment;
        mSpeciesSelectionFragment = fragment;
        mItemHeight = itemHeight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.species_grid_item, parent, false);
        view.setMinimumHeight(mItemHeight);
        return new GridItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position read here is captured by the click listener, so a tap reports the position
        // the holder had when it was bound.
        final int index = holder.getAdapterPosition();

        if (holder instanceof GridItemViewHolder) {
            GridItemViewHolder viewHolder = (GridItemViewHolder) holder;

            ImageView imageView = viewHolder.mImageView;

            final SpeciesModel speciesModel = mSpeciesSelectionFragment.mSpeciesList.get(index);

            // The icon URL is first passed through UrlUpdater.getUrlForDensity with the cell's
            // context, then scaled to fit inside the image view.
            Glide.with(imageView.getContext())
                    .load(UrlUpdater.getUrlForDensity(holder.itemView.getContext(), speciesModel.getIconUrl()))
                    .fitCenter()
                    .into(imageView);

            viewHolder.mTextView.setText(speciesModel.getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(index, speciesModel);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mSpeciesSelectionFragment.mSpeciesList.size();
    }

    /**
     * Looks up the image and text views once per inflated cell so binding does no view searches.
     */
    private static class GridItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        AppFontTextView mTextView;

        GridItemViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextView = itemView.findViewById(R.id.text_view);
        }
    }
}
