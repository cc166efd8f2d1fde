/*
 * Renders one category row: a bold, tappable title with a tinted end arrow above a horizontal
 * nested list of gear thumbnails. The holder owns gearItems and shares it with its nested
 * SMTRecyclerViewAdapter. bind refills that list from the category and notifies the adapter, and
 * the adapter's listener reads the same list by index to fill each thumbnail through a
 * GearFeaturedViewHolder. Thumbnail taps go to the thumbnail handler, and title taps go to the
 * category handler.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;

import java.util.ArrayList;

public class FeaturedItemViewHolder extends SMTViewHolder {

    private final TextView title;
    /**
     * Shared by reference with gearAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<Gear> gearItems = new ArrayList<>();
    private final SMTRecyclerViewAdapter gearAdapter;

    private final GearFeaturedViewHolder.ThumbnailClickHandler thumbnailClickHandler;
    private final OnCategoryClickHandler categoryClickHandler;

    public interface OnCategoryClickHandler {
        void onClick(GearCategoryModel category);
    }

    public FeaturedItemViewHolder(
            View itemView,
            GearFeaturedViewHolder.ThumbnailClickHandler clickHandler,
            OnCategoryClickHandler categoryClickHandler
    ) {
        super(itemView);

        this.title = (TextView) itemView.findViewById(R.id.shop_view_category);
        tintTitleArrow(itemView.getContext());

        // The adapter is built before the handler fields are assigned. This works because the
        // listener reads thumbnailClickHandler only later, when a thumbnail is bound.
        gearAdapter = new SMTRecyclerViewAdapter(gearItems, getAdapterListener());
        gearAdapter.setListItemView(R.layout.gear_thumbnail_view);

        this.thumbnailClickHandler = clickHandler;
        this.categoryClickHandler = categoryClickHandler;

        configureRecyclerView(itemView);
    }

    private void tintTitleArrow(Context context) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, so the title layout must
        // supply one there.
        Drawable endDrawable = title.getCompoundDrawables()[2];
        Drawable wrappedDrawable = DrawableCompat.wrap(endDrawable);
        DrawableCompat.setTint(wrappedDrawable, ResourcesCompat.getColor(context.getResources(), R.color.very_light_text, context.getTheme()));
        // Setting only the end slot here leaves the title with no start, top or bottom drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable,null);
    }

    private void configureRecyclerView(View itemView) {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.gear_shop_thumbnail_list);
        recyclerView.setAdapter(gearAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void bind(@NonNull final GearCategoryModel model) {
        this.title.setText(model.getTitle());
        // Passes the current typeface so its family is kept and bold style is applied.
        this.title.setTypeface(title.getTypeface(), Typeface.BOLD);
        gearItems.clear();
        gearItems.addAll(model.getGear());
        // Reloads every thumbnail, because the whole list was replaced for the new category.
        gearAdapter.notifyDataSetChanged();

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryClickHandler.onClick(model);
            }
        });
    }

    private SMTRecyclerViewAdapter.OnAdapterListener getAdapterListener() {
        return new SMTRecyclerViewAdapter.OnAdapterListener() {
            @Override
            public void onLastListItemShown(int count) {

            }

            @Override
            public void onListItemAtIndex(SMTViewHolder holder, int index) {
                Gear gear = gearItems.get(index);
                // A fresh wrapper is made for every thumbnail bind. It looks up the child views
                // inside holder.itemView and fills them from gearItems at the same index.
                GearFeaturedViewHolder gearVH = new GearFeaturedViewHolder(holder.itemView, thumbnailClickHandler);
                gearVH.bind(gear);
            }
        };
    }
}
