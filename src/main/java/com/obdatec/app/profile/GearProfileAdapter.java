/*
 * Feeds up to five Gear entries into image tiles. onCreateViewHolder inflates
 * profile_section_image_item, and ViewHolder finds its image view. onBindViewHolder loads the
 * gear's image URL through Glide, cropped to fill, with a loading placeholder. Taps go to
 * MainActivity.onProfileGearPreviewClick with that Gear.
 */
package com.obdatec.app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Gear;

import java.util.List;

public class GearProfileAdapter extends RecyclerView.Adapter<GearProfileAdapter.ViewHolder> {

    private List<Gear> mGear;

    public GearProfileAdapter(List<Gear> gear) {
        // Keeps the caller's list itself, not a copy.
        mGear = gear;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_section_image_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below reports the Gear bound at this position.
        final Gear gear = mGear.get(position);
        String imageURL = gear.realmGet$imageUrl();
        Glide.with(holder.gearImageView.getContext())
                .load(imageURL)
                .centerCrop()
                .placeholder(R.drawable.image_loading_placeholder)
                .into(holder.gearImageView);
        holder.gearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.getMainActivity().onProfileGearPreviewClick(gear);
            }
        });
    }

    // Shows at most five items
    @Override
    public int getItemCount() {
        // For example, 8 gear items show 5 tiles and 3 show 3.
        return mGear.size() > 5 ? 5 : mGear.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView gearImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            gearImageView = itemView.findViewById(R.id.image_view);
        }

    }

}
