/*
 * Shows a category's header image as a banner and reports taps on it with that category. The
 * category is fixed at construction, and the image starts loading right away in the constructor.
 * bind only attaches the tap listener, so taps do nothing until bind has been called.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;

public class BannerItemViewHolder extends SMTViewHolder {

    public interface OnCategoryClickHandler {
        void onClick(GearCategoryModel category);
    }

    private final OnCategoryClickHandler categoryClickHandler;
    private ImageView banner;
    private GearCategoryModel category;

    public BannerItemViewHolder(GearCategoryModel category, View itemView, OnCategoryClickHandler categoryClickHandler) {
        super(itemView);
        this.category = category;
        this.categoryClickHandler = categoryClickHandler;

        // Must run after category is assigned, because setUpBannerView reads the header URL from
        // it.
        setUpBannerView(itemView);
    }

    public void bind() {
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryClickHandler.onClick(category);
            }
        });
    }

    private void setUpBannerView(View itemView) {
        banner = (ImageView)itemView.findViewById(R.id.banner_image_view);

        String image = category.getHeaderUrl();
        // Glide loads the header image asynchronously into the banner view found just above.
        Glide.with(banner.getContext())
                .load(image)
                .into(banner);
    }
}
