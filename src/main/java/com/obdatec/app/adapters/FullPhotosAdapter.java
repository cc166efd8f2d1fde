/*
 * Feeds a RecyclerView with one zoomable PhotoView per image URL, and each URL is loaded by Glide
 * with fitCenter so the whole image fits inside its cell.
 */
package com.obdatec.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obdatec.app.R;

import java.util.List;

public class FullPhotosAdapter extends RecyclerView.Adapter<FullPhotosAdapter.FullPhotoViewHolder> {

    private List<String> media;
    private PhotoView fullImageView;
    private View itemView;
    private int height;

    public FullPhotosAdapter(List<String> urls) {
        this.media = urls;
    }

    public void setMediaUrls(List<String> urls) {
        // Replaces the list without notifying the RecyclerView, so the caller must call a notify
        // method for the change to appear.
        this.media = urls;
    }

    @Override
    public FullPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getContext();
        LinearLayout v = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.property_full_image_recycler_item, viewGroup, false);
        return new FullPhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FullPhotoViewHolder viewHolder, int i) {
        // URLs are loaded exactly as given, while the pager adapters pass filenames through
        // UrlUpdater first.
        Glide.with(viewHolder.imageView.getContext()).load(media.get(i)).fitCenter().into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return media.size();
    }

    class FullPhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoView imageView;

        public FullPhotoViewHolder(View PropertyView) {
            super(PropertyView);
            // The item layout must contain a PhotoView with this id; the holder keeps the
            // reference so binding needs no lookup.
            imageView = PropertyView.findViewById(R.id.property_image_view);
        }
    }
}
