/*
 * Lists search entries in a RecyclerView, where each entry is either a GearCategoryModel or a
 * SearchItem, kept together in one untyped list. Tapping a row's text calls the listener with the
 * typed item. When removable is set, a remove icon is shown that reports the raw item back.
 * updateList copies the given items into the adapter's own list and redraws everything.
 * setRemovable does not notify, so it takes effect only as rows are next bound.
 */
package com.obdatec.app.z.mike.views.viewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> {

    /**
     * Owned by the adapter and changed only through updateList, so later changes to a caller's
     * list do not reach it.
     */
    private final List<Object> items = new ArrayList<>();
    private SearchClickListener onClickListener;
    private boolean removable;

    public SearchAdapter(boolean removable, SearchClickListener onClickListener) {
        this.removable = removable;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_text_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), onClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Accepts a raw List so mixed category and search-item lists can be passed. An entry of any
     * other type gets no text set, so a recycled row keeps its previous text, and its text click
     * is cleared.
     */
    public void updateList(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView removeButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.search_text);
            removeButton = (ImageView) itemView.findViewById(R.id.remove_search_item);

            // Tinted once per holder at creation. Wrapping with DrawableCompat lets setTint apply
            // across API levels.
            final Drawable drawable = DrawableCompat.wrap(removeButton.getDrawable());
            DrawableCompat.setTint(drawable, ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.very_light_text, itemView.getContext().getTheme()));
        }



        public void bind(Object searchItem, SearchClickListener onClickListener) {
            // Stays null for entry types not matched below. That null clears any click listener
            // left on a recycled row when it is set on the text view at the end of bind.
            View.OnClickListener clickListener = null;
            if(searchItem instanceof GearCategoryModel) {
                final GearCategoryModel category = (GearCategoryModel) searchItem;
                setText(category.getTitle());
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.onClickCategory(category);
                    }
                };
            } else if (searchItem instanceof SearchItem) {
                final SearchItem item = (SearchItem) searchItem;
                setText(item.getText());
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.onClickSearchTerm(item);
                    }
                };
            }

            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a row once bound as removable would keep showing its icon.
            if(removable) {
                removeButton.setVisibility(View.VISIBLE);
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the untyped entry, so the listener has to check whether it is a
                        // category or a search item.
                        onClickListener.onRemoveClicked(searchItem);
                    }
                });
            }
            else {
                removeButton.setVisibility(View.GONE);
            }

            textView.setOnClickListener(clickListener);
        }

        private void setText(String searchTerm) {
            textView.setText(searchTerm);
        }
    }

    public interface SearchClickListener {
        void onClickSearchTerm(SearchItem searchItem);
        void onClickCategory(GearCategoryModel category);
        void onRemoveClicked(Object searchItem);
    }

    /**
     * Only stores the flag. Rows already on screen keep their icon state until they are rebound.
     */
    public void setRemovable(boolean b) {
        removable = b;
    }
}
