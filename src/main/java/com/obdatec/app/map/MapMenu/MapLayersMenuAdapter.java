/*
 * Shows the active map layer categories as expandable rows, each with a name, an image and a
 * hidden nested list of that category's layers. A row tap expands it by building a fresh
 * MapLayerCategoryRecyclerAdapter for the category fetched from sMapMenu by id, passing on the
 * menu, sublayer and pro-purchase listeners. A second tap collapses the row and drops that
 * adapter. A header is shown above the first category whose name starts with "A".
 */
package com.obdatec.app.map.MapMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MapLayersMenuAdapter extends RecyclerView.Adapter<MapLayersMenuAdapter.ViewHolder> {

    /**
     * Holds only the categories whose isActive was true when the adapter was built; later changes
     * to the caller's list are not seen here.
     */
    private List<MapLayerCategory> mCategories;
    private MapLayersListener mapLayersMenuListener;
    private MapSublayerAdapter.SublayerListener mapLayersSublayerListener;
    private boolean isStatesFound = false;
    private OnProPurchasedListener proPurchasedListener;

    public MapLayersMenuAdapter(List<MapLayerCategory> categories, MapLayersListener menuListener, MapSublayerAdapter.SublayerListener sublayerListener, OnProPurchasedListener proPurchasedListener) {
        mCategories = getActiveCategories(categories);
        this.mapLayersMenuListener = menuListener;
        this.mapLayersSublayerListener = sublayerListener;
        this.proPurchasedListener = proPurchasedListener;
    }

    @Override
    public MapLayersMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_layer_category_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MapLayersMenuAdapter.ViewHolder holder, final int position) {
        holder.categoryNameTextView.setText(mCategories.get(position).getCategoryName());
        Glide.with(holder.categoryImageView.getContext()).load(mCategories.get(position).getImage()).into(holder.categoryImageView);
        // A holder recycled for another category starts collapsed; a rebind of the same category,
        // as after a layer toggle, stays open.
        if (holder.boundCategory != mCategories.get(position)) {
            holder.categoryLayersRecyclerView.setAdapter(null);
            holder.showRecyclerView(false);
            // Compared by reference, so a rebind with an equal but distinct category object also
            // collapses the row.
            holder.boundCategory = mCategories.get(position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.isShown) {
                    // Uses the holder's current adapter position rather than the captured one, and
                    // looks the category up again by id so the expanded list shows sMapMenu's
                    // copy, not the one filtered here.
                    bindMapLayersRecyclerView(sMapMenu.getInstance().getMapCategory(mCategories.get(holder.getAdapterPosition()).getCategoryId()), holder);
                    holder.showRecyclerView(true);
                } else {
                    // Removing the adapter on collapse means the next expand rebuilds the layer
                    // list from scratch.
                    holder.categoryLayersRecyclerView.setAdapter(null);
                    holder.showRecyclerView(false);
                }
            }
        });

        // Show state categories header before first state category
        // Relies on state categories being sorted after all others and on the first one
        // starting with "A". The header is hidden on every other row.
        boolean isFirstState = position == getFirstStateIndex();
        if (isFirstState) {
            isStatesFound = true;
        }
        holder.stateCategoriesHeader.setVisibility(isFirstState ? View.VISIBLE : View.GONE);
    }

    /**
     * Scans from the top on every bind and returns the first index whose name starts with an
     * uppercase "A", or -1 if none does, in which case no row shows the header; for example the
     * names Roads, Alabama, Alaska give 1.
     */
    private int getFirstStateIndex() {
        for (int i = 0; i < mCategories.size(); i++) {
            if (mCategories.get(i).getCategoryName().startsWith("A")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AppFontTextView stateCategoriesHeader;
        private AppFontTextView categoryNameTextView;
        private ImageView categoryImageView;
        private RecyclerView categoryLayersRecyclerView;
        /**
         * Tracks whether the row is expanded and is kept in step with the nested list's visibility
         * through showRecyclerView.
         */
        public boolean isShown;
        /**
         * The category this holder last showed, used by onBindViewHolder to tell a recycled holder
         * apart from a rebind of the same row.
         */
        private MapLayerCategory boundCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            isShown = false;
            stateCategoriesHeader = itemView.findViewById(R.id.state_categories_header);
            categoryNameTextView = itemView.findViewById(R.id.category_name_text_view);
            categoryImageView = itemView.findViewById(R.id.map_layer_category_image_view);
            categoryLayersRecyclerView = itemView.findViewById(R.id.map_layer_category_layers_recycler_view);
        }

        public void showRecyclerView(boolean show) {
            if (show) {
                isShown = true;
                categoryLayersRecyclerView.setVisibility(View.VISIBLE);
            } else {
                isShown = false;
                categoryLayersRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new list, so the caller's list is not modified; an empty input gives an empty menu.
     */
    private List<MapLayerCategory> getActiveCategories(List<MapLayerCategory> categories) {
        List<MapLayerCategory> activeCategories = new ArrayList<>();

        for (MapLayerCategory category : categories) {
            if (category.isActive())
                activeCategories.add(category);
        }

        return activeCategories;
    }

    /**
     * Each expand attaches a newly built adapter whose listeners are the ones this menu adapter
     * was constructed with.
     */
    private void bindMapLayersRecyclerView(MapLayerCategory category, ViewHolder holder) {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.categoryLayersRecyclerView.setLayoutManager(linearLayoutManager);
        MapLayerCategoryRecyclerAdapter adapter = new MapLayerCategoryRecyclerAdapter(category, this.proPurchasedListener);
        adapter.setMapLayersMenuListener(this.mapLayersMenuListener);
        adapter.setMapSublayersListener(this.mapLayersSublayerListener);
        holder.categoryLayersRecyclerView.setAdapter(adapter);
    }
}
