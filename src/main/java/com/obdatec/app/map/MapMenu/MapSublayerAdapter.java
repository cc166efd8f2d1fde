/*
 * Lists the sublayers of one MapLayerItem, each with a color swatch, name and checkbox. Clicking a
 * checkbox flips the sublayer's on flag in the model, sets the checkbox to match, and passes the
 * sublayer to SublayerListener. The model, not the checkbox's own state, decides the new value.
 */
package com.obdatec.app.map.MapMenu;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

public class MapSublayerAdapter extends RecyclerView.Adapter<MapSublayerAdapter.ViewHolder> {

    public interface SublayerListener {
        void onSublayerSelected(MapLayerItem mapLayerItem);
    }


    private MapLayerItem mapLayer;
    private SublayerListener listener;

    public MapSublayerAdapter(MapLayerItem mapLayer, SublayerListener listener) {
        this.mapLayer = mapLayer;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.map_sublayer_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(relativeLayout);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The stored color has no leading hash, so "FF8800" becomes "#FF8800". A string that
        // Color.parseColor cannot read throws IllegalArgumentException while binding.
        viewHolder.sublayerColorView.getBackground().setTint(Color.parseColor("#" + mapLayer.getSublayers().get(i).getColor()));
        viewHolder.sublayerCheckbox.setChecked(mapLayer.getSublayers().get(i).isOn());
        viewHolder.sublayerTitle.setText(mapLayer.getSublayers().get(i).getName());

        viewHolder.sublayerCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the sublayer from the parent item at click time, using the position
                // captured when the row was bound.
                MapLayerItem sublayer = mapLayer.getSublayers().get(i);
                boolean isOn = !sublayer.isOn();
                sublayer.setIsOn(isOn);
                viewHolder.sublayerCheckbox.setChecked(isOn);
                // listener must be non-null, as it is called unchecked.
                listener.onSublayerSelected(sublayer);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mapLayer.getSublayers().size();
    }




    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. It only
     * looks up the three row views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView sublayerColorView;
        public AppFontTextView sublayerTitle;
        public CheckBox sublayerCheckbox;


        public ViewHolder(View itemView) {
            super(itemView);
            sublayerCheckbox = itemView.findViewById(R.id.sublayer_check_box);
            sublayerColorView = itemView.findViewById(R.id.sublayer_color);
            sublayerTitle = itemView.findViewById(R.id.sublayer_title_text_view);

        }
    }
}
