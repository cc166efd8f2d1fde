/*
 * Shows one shop category row: a bold title with a light-tinted right arrow above a horizontal
 * list of that category's gear, each card using the gear_single_view layout. The constructor tints
 * the arrow, creates the adapter over a list the holder owns and attaches it to the row's
 * RecyclerView. bind then refills that list and sends title taps to the category handler. For each
 * card the adapter binds, its listener wraps the card view in a new GearSingleViewHolder, turning
 * on the deal countdown when the row title is "deal of the week" in any letter case.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;

import java.util.ArrayList;

public class SingleItemViewHolder extends SMTViewHolder {

    public interface OnCategoryClickHandler {
        void onClick(GearCategoryModel list);
    }

    private final TextView title;
    private final SMTRecyclerViewAdapter gearAdapter;
    /**
     * List handed to the adapter; bind refills it in place and then notifies the adapter.
     */
    private final ArrayList<Gear> gearItems = new ArrayList<>();
    private final GearFeaturedViewHolder.ThumbnailClickHandler thumbnailClickHandler;
    private final FeaturedItemViewHolder.OnCategoryClickHandler categoryClickHandler;
    private SMTFragment fragment;

    public SingleItemViewHolder(View shopItemView,
                                GearFeaturedViewHolder.ThumbnailClickHandler thumbnailClickHandler,
                                FeaturedItemViewHolder.OnCategoryClickHandler categoryClickHandler, SMTFragment fragment) {
        super(shopItemView);
        this.fragment = fragment;
        title = shopItemView.findViewById(R.id.shop_view_category);
        tintTitleArrow(shopItemView.getContext());

        // The listener is made before the click handlers are assigned, which works because it
        // reads the holder's fields only when a card is bound.
        gearAdapter = new SMTRecyclerViewAdapter(gearItems, getAdapterListener());
        gearAdapter.setListItemView(R.layout.gear_single_view);
        this.thumbnailClickHandler = thumbnailClickHandler;
        this.categoryClickHandler = categoryClickHandler;

        configureRecyclerView(shopItemView);
    }

    private void tintTitleArrow(Context context) {
        // Index 2 of the compound drawables is the right-hand one; wrapping it through
        // DrawableCompat lets the tint apply across API levels.
        Drawable drawable = DrawableCompat.wrap(title.getCompoundDrawables()[2]);
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(context.getResources(), R.color.very_light_text, context.getTheme()));

        // Puts the tinted drawable back on the right at its intrinsic size; the nulls clear any
        // left, top or bottom drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void configureRecyclerView(View shopItemView) {
        RecyclerView recyclerView = shopItemView.findViewById(R.id.gear_shop_single_list);
        recyclerView.setAdapter(gearAdapter);
        // Cards scroll horizontally in normal, not reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(shopItemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void bind(final GearCategoryModel category) {
        title.setText(category.getTitle());
        // Keeps the current typeface family and adds bold to it.
        title.setTypeface(title.getTypeface(), Typeface.BOLD);

        // Items are cleared first, so binding the same holder again shows only this
        // category's gear.
        gearItems.clear();
        gearItems.addAll(category.getGear());
        gearAdapter.notifyDataSetChanged();

        this.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryClickHandler.onClick(category);
            }
        });
    }

    private SMTRecyclerViewAdapter.OnAdapterListener getAdapterListener() {
        return new SMTRecyclerViewAdapter.OnAdapterListener() {
            @Override
            public void onListItemAtIndex(SMTViewHolder holder, int position) {
                // position indexes the holder's list, which bind keeps in step with the adapter.
                Gear gear = gearItems.get(position);

                //setup gear view handler
                if (title.getText().toString().equalsIgnoreCase("deal of the week")) {
                    // Each bind gets a fresh card holder, which stops the countdown of the card's
                    // previous holder through the view tag.
                    new GearSingleViewHolder(holder.itemView, thumbnailClickHandler, true, fragment).bind(gear);
                }
                else {
                    new GearSingleViewHolder(holder.itemView, thumbnailClickHandler, false, fragment).bind(gear);
                }
            }

            @Override
            public void onLastListItemShown(int index) {

            }
        };
    }


}
