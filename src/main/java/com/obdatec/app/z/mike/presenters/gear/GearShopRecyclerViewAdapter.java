/*
 * Adapter for the shop's category list that picks a row layout from each category's display type.
 * getItemViewType maps the display type string to a number from 1 to 4, or 0 for a null entry or
 * unknown type. onCreateViewHolder inflates the layout resource matching that number.
 * onBindViewHolder fills the category text for single and featured rows, then passes every holder
 * to the listener. setListItemViews must run before any row is created, because it is the only
 * place the layout ids are set.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;
import java.util.List;

public class GearShopRecyclerViewAdapter extends SMTRecyclerViewAdapter {

    /**
     * Same list given to the superclass; the constructor casts it, so callers must pass an
     * ArrayList.
     */
    private ArrayList<GearCategoryModel> dataSet;

    private OnAdapterListener listener;

    /**
     * Layout resource ids; null until setListItemViews, and unboxing null during inflation would
     * throw.
     */
    private Integer singleLayout;
    private Integer featuredLayout;
    private Integer bannerLayout;
    private Integer licenseLayout;

    public GearShopRecyclerViewAdapter(List<GearCategoryModel> data, OnAdapterListener listener) {
        super(data, listener);
        this.dataSet = (ArrayList<GearCategoryModel>) data;
        this.listener =  listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        // getDisplayType must not be null, since switching on a null String throws; for example
        // "banner" gives 3 and any other unlisted string stays 0.
        if (null != dataSet.get(position)) {
            switch (dataSet.get(position).getDisplayType()) {
                case "single":
                    viewType = 1;
                    break;
                case "featured":
                    viewType = 2;
                    break;
                case "banner":
                    viewType = 3;
                    break;
                case "license":
                    viewType = 4;
                    break;
            }
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public SMTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Types 0 and 4 both fall to the default, so null or unknown entries use the license
        // layout.
        switch (viewType) {
            case 1:
                return new GearShopSingleViewHolder(inflater.inflate(singleLayout, parent, false));
            case 2:
                return new GearShopFeaturedViewHolder(inflater.inflate(featuredLayout, parent, false));
            case 3:
                return new GearShopBannerViewHolder(inflater.inflate(bannerLayout, parent, false));
            default:
                return new GearShopLicenseViewHolder(inflater.inflate(licenseLayout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(SMTViewHolder holder, int position) {
        // Only types 1 and 2 get text set here; banner and license rows are left as inflated.
        switch(holder.getItemViewType()) {
            case 1:
                bindSingleView((GearShopSingleViewHolder) holder, position);
                break;
            case 2:
                bindFeaturedView((GearShopFeaturedViewHolder) holder, position);
                break;
        }

        // Runs for every row after the type-specific binding, using the holder's adapter position
        // rather than the position argument.
        listener.onListItemAtIndex(holder, holder.getAdapterPosition());
    }

    private void bindSingleView(GearShopSingleViewHolder viewHolder, int position) {
        AppFontTextView textView = viewHolder.itemView.findViewById(R.id.shop_view_category);
        // Single rows show a fixed label regardless of the category's data.
        textView.setText("Deal Of The Week");
    }

    private void bindFeaturedView(GearShopFeaturedViewHolder viewHolder, int position) {
        AppFontTextView textView = viewHolder.itemView.findViewById(R.id.shop_view_category);
        textView.setText(dataSet.get(position).getTitle());
    }

    private void bindLicenseView(GearShopLicenseViewHolder viewHolder, int position) {
        AppFontTextView textView = viewHolder.itemView.findViewById(R.id.shop_view_category);
        textView.setText(dataSet.get(position).getTitle());
    }

    /**
     * Arguments are in view-type order 1 to 4: single, featured, banner, license.
     */
    public void setListItemViews(Integer singleLayout, Integer featuredLayout, Integer bannerLayout, Integer licenseLayout) {
        this.singleLayout = singleLayout;
        this.featuredLayout = featuredLayout;
        this.bannerLayout = bannerLayout;
        this.licenseLayout = licenseLayout;
    }


    /**
     * The holder classes add no fields; each view type has its own class so the casts in
     * onBindViewHolder match.
     */
    class GearShopSingleViewHolder extends SMTViewHolder {
        public GearShopSingleViewHolder(View view) {
            super(view);
        }
    }

    class GearShopFeaturedViewHolder extends SMTViewHolder {
        public GearShopFeaturedViewHolder(View view) {
            super(view);
        }
    }

    class GearShopLicenseViewHolder extends SMTViewHolder {
        public GearShopLicenseViewHolder(View view) {
            super(view);
        }
    }

    class GearShopBannerViewHolder extends SMTViewHolder {
        public GearShopBannerViewHolder(View view) {
            super(view);
        }
    }
}
