/*
 * Fills a gear thumbnail view with the gear's title and merchant image, and forwards taps on the
 * whole item to a click handler. It is a plain helper over an existing view rather than a
 * RecyclerView holder. It takes the featured holder's click-handler type instead of its own nested
 * interface.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Gear;

public class GearBackpackViewHolder {
    private final TextView thumbnailTitle;
    private final ImageView thumbnailImage;

    private final GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;
    private final View itemView;

    public interface ThumbnailClickHandler {
        void onClick(Gear gear);
    }

    public GearBackpackViewHolder(View itemView, GearFeaturedViewHolder.ThumbnailClickHandler clickHandler) {
        thumbnailTitle = (TextView) itemView.findViewById(R.id.thumbnail_title);
        thumbnailImage = (ImageView) itemView.findViewById(R.id.gear_thumbnail_image);

        this.itemView = itemView;
        this.clickHandler = clickHandler;
    }

    public void bind(Gear gear) {
        final Context context = itemView.getContext();

        thumbnailTitle.setText(gear.getTitle());

        // When the gear has no merchant, the URL stays empty. The missing-image drawable set below
        // is shown while loading and if the load fails.
        String imageUrl = "";

        if(gear.getGearMerchant() != null) {
            imageUrl = gear.getGearMerchant().getImageUrl();
        }

        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.missingimage)
                .error(R.drawable.missingimage)
                .into(thumbnailImage);

        // The title also serves as the image's accessibility description.
        thumbnailImage.setContentDescription(gear.getTitle());

        // Taps anywhere on the item report the gear last bound to this view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHandler.onClick(gear);
            }
        });
    }
}
