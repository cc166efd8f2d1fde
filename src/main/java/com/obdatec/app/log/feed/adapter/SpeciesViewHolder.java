/*
 * Holds a species row view and looks up its image, title, saw and harvested views by id once, when
 * RecyclerView creates the holder.
 */
package com.obdatec.app.log.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

public class SpeciesViewHolder extends RecyclerView.ViewHolder {
    public SpeciesViewHolder(View itemView) {
        super(itemView);

        ImageView speciesImage = (ImageView) itemView.findViewById(R.id.species_image);
        TextView speciesTitleText = (TextView) itemView.findViewById(R.id.species_title_text);

        // The saw and harvested areas each pair a title text with a count text.
        TextView sawTitleText = (TextView) itemView.findViewById(R.id.saw_title_text);
        TextView sawCount = (TextView) itemView.findViewById(R.id.saw_count);

        TextView harvestedTitleText = (TextView) itemView.findViewById(R.id.harvested_title_text);
        TextView harvestedCount = (TextView) itemView.findViewById(R.id.harvested_count);
    }

    public void bind() {

    }

    private void bindFish() {

    }

    private void bindHunt() {

    }
}
