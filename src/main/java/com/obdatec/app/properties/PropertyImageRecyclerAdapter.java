/*
 * Shows a listing's photos in a RecyclerView, loading each URL through Glide into one image per
 * item. An empty photo list still yields one item showing a placeholder that cannot be tapped.
 * Tapping a real photo starts FullPhotoActivity with every photo URL and the tapped index, using
 * the Context captured when views are created.
 */
package com.obdatec.app.properties;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.log.feed.FullPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class PropertyImageRecyclerAdapter extends
        RecyclerView.Adapter<PropertyImageRecyclerAdapter.PropertyImageViewHolder> {

    /**
     * Set in onCreateViewHolder; binding and click handling rely on it, which holds because a
     * holder is created before it is bound.
     */
    private Context mContext;

    // Photos of the property shown in the list
    private List<PropertyPhoto> mPropertyPhotos;

    /**
     * The list is kept by reference and must not be null, since its size is read on every count
     * and bind.
     */
    public PropertyImageRecyclerAdapter(List<PropertyPhoto> propertyPhotos) {
        this.mPropertyPhotos = propertyPhotos;
    }

    @Override
    public PropertyImageViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        mContext = parent.getContext();
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.property_image_recycler_item, parent, false);
        PropertyImageViewHolder vh = new PropertyImageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PropertyImageViewHolder holder, final int position) {

        // With no photos getItemCount still reports 1, so position 0 lands here and gets the
        // placeholder with no click listener.
        if (mPropertyPhotos.size() == 0) {
            Glide.with(mContext)
                    .load(R.drawable.property_image_placeholder)
                    .centerCrop()
                    .into(holder.imageView);
        } else {
            Glide.with(mContext)
                    .load(mPropertyPhotos.get(position).getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.image_loading_placeholder)
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time and indexes the URL list built
                    // in viewFullsizeImages.
                    viewFullsizeImages(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts: 0 photos give 1 (the placeholder), 1 photo gives 1, 5 photos give 5.
        if (mPropertyPhotos.size() > 1) {
            return mPropertyPhotos.size();
        } else {
            return 1;
        }
    }

    class PropertyImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PropertyImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.property_image_view);
        }
    }

    /**
     * URLs are collected in list order so the passed position points at the tapped photo.
     */
    private void viewFullsizeImages (int position) {
        Intent i = new Intent(mContext, FullPhotoActivity.class);

        ArrayList<String> images = new ArrayList<>();

        for (int index = 0; index < mPropertyPhotos.size(); index++) {
            String temp = mPropertyPhotos.get(index).getUrl();
            images.add(temp);
        }

        i.putExtra("media", images);
        i.putExtra("currentPhoto", position);
        // Required for startActivity when mContext is not an Activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

}
