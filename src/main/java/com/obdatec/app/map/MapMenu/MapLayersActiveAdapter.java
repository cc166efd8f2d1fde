/*
 * Shows the layers currently on the map as a list, each row with an image, a title, a favorite
 * star and a nested list of sublayers. The row list is read from the sMapMenu singleton at
 * construction and again in updateDataset. A row tap turns that layer off through the singleton,
 * re-reads the list and reports the removal to the MapLayersListener. A star tap flips the layer's
 * favorite state in the singleton and redraws only that star.
 */
package com.obdatec.app.map.MapMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.custom.MapLayerItemView;

import java.util.List;

public class MapLayersActiveAdapter extends RecyclerView.Adapter<MapLayersActiveAdapter.ViewHolder> {

    /**
     * Snapshot of sMapMenu's active layers; this adapter only replaces it, after a removal or in
     * updateDataset, and never edits it in place.
     */
    private List<MapLayerItem> activeMapLayers;
    /**
     * Handed to every sublayer adapter built at bind time, so it must be set before rows are bound
     * for those adapters to receive it.
     */
    private MapSublayerAdapter.SublayerListener mapSublayersListener;
    private MapLayersListener listener;
    private MapLayersApi mapLayersApi;

    public MapLayersActiveAdapter(MapLayersListener mapLayersListener) {
        activeMapLayers = sMapMenu.getInstance().getActiveMapLayers();
        listener = mapLayersListener;
        mapLayersApi = new MapLayersApi();
    }

    @NonNull
    @Override
    public MapLayersActiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_layer_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MapLayersActiveAdapter.ViewHolder holder, int position) {
        sMapMenu mapMenu = sMapMenu.getInstance();
        final MapLayerItem layer = activeMapLayers.get(position);
        holder.mapLayerItemView.setUrlImage(layer.getImageURL());
        holder.mapLayerItemView.setTitle(layer.getName());
        // The star reflects the layer's saved flag as of this bind.
        holder.mapLayerItemView.setIsFavorite(layer.isSaved());
        holder.mapLayerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured at bind time, so it is checked against the current
                // list before use; an out-of-range or null entry makes the tap do nothing.
                if (activeMapLayers != null) {
                    if (position < activeMapLayers.size()) {
                        if (activeMapLayers.get(position) != null) {
                            MapLayerItem mapLayer = activeMapLayers.get(position);
                            mapMenu.setActiveMapLayer(mapLayer, false);
                            // Re-read from the singleton rather than removed locally, so the rows
                            // match whatever sMapMenu now holds.
                            activeMapLayers = mapMenu.getActiveMapLayers();
                            notifyDataSetChanged();
                            listener.onActiveMapLayerRemoved(mapLayer);
                            // Checked after the removal callback, so listeners see the removal
                            // before the empty notice.
                            if (activeMapLayers.size() == 0) {
                                listener.onActiveMapLayersEmpty();
                            }
                        }

                    }
                }
            }
        });

        holder.mapLayerItemView.setOnStarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this row's star is redrawn; the adapter is not notified, so the other rows
                // are left as they are.
                if (position >= activeMapLayers.size()) return;
                MapLayerItem mapLayerItem = activeMapLayers.get(position);
                if (mapLayerItem.isSaved()) {
                    mapMenu.removeFavoriteMapLayer(layer);
                    holder.mapLayerItemView.setIsFavorite(false);
                } else {
                    mapMenu.addFavoriteMapLayer(layer);
                    holder.mapLayerItemView.setIsFavorite(true);
                }

            }
        });

        // A new sublayer adapter is built on every bind, including rebinds after
        // notifyDataSetChanged.
        setSublayerRecyclerView(holder, layer);
    }

    @Override
    public int getItemCount() {
        return activeMapLayers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private MapLayerItemView mapLayerItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mapLayerItemView = itemView.findViewById(R.id.map_layer_item_view);
        }
    }

    private void setSublayerRecyclerView(ViewHolder holder, MapLayerItem mapLayerItem) {
        RecyclerView subRecyclerView = holder.mapLayerItemView.getSublayerRecycler();
        subRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        MapSublayerAdapter mapSublayerAdapter = new MapSublayerAdapter(mapLayerItem, this.mapSublayersListener);
        subRecyclerView.setAdapter(mapSublayerAdapter);
    }

    public void setMapSublayersListener(MapSublayerAdapter.SublayerListener mapSublayersListener) {
        this.mapSublayersListener = mapSublayersListener;
    }

    /**
     * Swaps in the singleton's current list and redraws all rows; the fragment calls this each
     * time it resumes.
     */
    public void updateDataset() {
        this.activeMapLayers = sMapMenu.getInstance().getActiveMapLayers();
        notifyDataSetChanged();
    }

    public interface MapLayersActiveAdapterInterface {
    }
}
