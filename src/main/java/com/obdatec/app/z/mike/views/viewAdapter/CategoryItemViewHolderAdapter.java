/*
 * Feeds a RecyclerView with gear categories, one row per category. Each row inflates the
 * featured-category layout into a FeaturedItemViewHolder, which gets both click handlers when it
 * is created and its category when it is bound. The category list is kept by reference and is
 * never replaced, so rows change only when the caller mutates that same list and notifies the
 * adapter.
 */
package com.obdatec.app.z.mike.views.viewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.views.viewHolders.FeaturedItemViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.List;

class CategoryItemViewHolderAdapter extends RecyclerView.Adapter<FeaturedItemViewHolder> {

    /**
     * Must not be null, because getItemCount calls size() on it and onBindViewHolder indexes into
     * it by adapter position.
     */
    private final List<GearCategoryModel> categories;
    private final GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;
    private final FeaturedItemViewHolder.OnCategoryClickHandler categoryClickHandler;

    public CategoryItemViewHolderAdapter(
            List<GearCategoryModel> gearCategories,
            GearFeaturedViewHolder.ThumbnailClickHandler clickHandler,
            FeaturedItemViewHolder.OnCategoryClickHandler categoryClickHandler) {
        this.clickHandler = clickHandler;
        this.categories = gearCategories;
        this.categoryClickHandler = categoryClickHandler;
    }

    @NonNull
    @Override
    public FeaturedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the layout's params resolve against it.
        View view = inflater.inflate(R.layout.gear_shop_view_featured, parent, false);
        // Every row holder gets the same two handlers. Only the category passed to bind differs
        // from row to row.
        return new FeaturedItemViewHolder(view, clickHandler, categoryClickHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedItemViewHolder holder, int position) {
        final GearCategoryModel model = categories.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
