/*
 * Adapter for the horizontal map-style picker: each row shows a thumbnail and title, and the row
 * at selectedStyleIndex is marked active. Every created holder is kept in viewHolders. A click
 * clears the active mark on all of them, marks the clicked row, and reports its position to
 * MapSyleAdapterListener. The selected index is held only in the adapter, so rebinding after a
 * click keeps the highlight on the clicked row.
 */
package com.obdatec.app.map.MapMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class MapStyleAdapter extends RecyclerView.Adapter<MapStyleAdapter.ViewHolder> {

    public interface MapSyleAdapterListener{
        void onMapStyleSelected(int position);
    }

    private ArrayList<sMapMenu.MapStyleItem> mapStyles;
    private MapSyleAdapterListener listener;
    /**
     * Position of the highlighted style. It starts at the constructor's value and is overwritten
     * on each click.
     */
    private int selectedStyleIndex;

    /**
     * Holds every holder this adapter has inflated, so clearActiveViewHolders can reach rows that
     * are not currently being bound.
     */
    private ArrayList<ViewHolder> viewHolders = new ArrayList<>();

    public MapStyleAdapter(ArrayList<sMapMenu.MapStyleItem> mapStyles, MapSyleAdapterListener listener, int selectedIndex) {
        this.mapStyles = mapStyles;
        this.listener = listener;
        this.selectedStyleIndex = selectedIndex;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.map_style_list_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(relativeLayout);
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        viewHolder.imageView.setImageDrawable(mapStyles.get(i).getImage());
        viewHolder.textView.setText(mapStyles.get(i).getTitle());


        // The selected row is set active and every other row inactive on bind, and
        // selectedStyleIndex is updated on click.
        viewHolder.setActive(i == selectedStyleIndex);

        // The listener is called without a null check, so a non-null MapSyleAdapterListener is
        // required.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearActiveViewHolders();
                selectedStyleIndex = i;
                viewHolder.setActive(true);
                listener.onMapStyleSelected(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mapStyles.size();
    }

    private void clearActiveViewHolders() {
        for(ViewHolder vh : viewHolders) {
            vh.setActive(false);
        }

    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        private String url;
        public ImageView imageView;
        public AppFontTextView textView;
        private AppFontTextView activeTextView;


        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.map_style_image_view);
            textView = itemView.findViewById(R.id.map_style_text_view);
            activeTextView = itemView.findViewById(R.id.map_style_active_text_view);
        }

        /**
         * Active rows dim the thumbnail to alpha 100 of 255 and show the active label. Inactive
         * rows restore full opacity and hide the label with INVISIBLE, which keeps its space in
         * the layout.
         */
        public void setActive(boolean active) {
            if(active) {
                imageView.setImageAlpha(100);
                activeTextView.setVisibility(View.VISIBLE);
            } else {
                imageView.setImageAlpha(255);
                activeTextView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
