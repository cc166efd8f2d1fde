/*
 * Shows the user's favorite map layers, each row with a filled star, a selected state that mirrors
 * whether the layer is on, and a nested sublayer list. The list comes from sMapMenu at
 * construction. A row tap asks sMapMenu whether the layer is set as active and reports a
 * deselection or a selection to the MapLayersListener. A star tap removes the layer from favorites
 * in sMapMenu and from this list, then redraws every row and reports when none remain.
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

public class MapLayersFavoritesAdapter extends RecyclerView.Adapter<MapLayersFavoritesAdapter.ViewHolder> {

    /**
     * Read once from sMapMenu in the constructor and afterwards only shrunk by star taps.
     */
    private List<MapLayerItem> favoriteMapLayers;
    private MapLayersListener listener;
    private MapSublayerAdapter.SublayerListener mapSublayersListener;

    public MapLayersFavoritesAdapter(MapLayersListener mapLayersListener) {
        listener = mapLayersListener;
        favoriteMapLayers = sMapMenu.getInstance().getFavoriteMapLayers();
    }

    @NonNull
    @Override
    public MapLayersFavoritesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_layer_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MapLayersFavoritesAdapter.ViewHolder holder, int position) {

        MapLayerItem mapLayerItem = favoriteMapLayers.get(position);
        holder.mapLayerItemView.setUrlImage(mapLayerItem.getImageURL());
        holder.mapLayerItemView.setTitle(mapLayerItem.getName());
        // Every row here is a favorite, so the star is always drawn filled rather than read from
        // the item.
        holder.mapLayerItemView.setIsFavorite(true);

        if (mapLayerItem.isOn()) {
            holder.mapLayerItemView.setSelected(true);
        } else {
            holder.mapLayerItemView.setSelected(false);
        }

        holder.mapLayerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is the one captured at bind time; the size and null checks stop a
                // tap on a row whose entry is gone from indexing past the list.
                if (favoriteMapLayers != null) {
                    if (position < favoriteMapLayers.size()) {
                        if (favoriteMapLayers.get(position) != null) {
                            MapLayerItem mapLayer = favoriteMapLayers.get(position);
                            // A true result is reported as a deselection and a false one as a
                            // selection; the row's highlight is set here directly, and this code
                            // does not itself switch the layer in sMapMenu.
                            if (sMapMenu.getInstance().layerSetAsActive(mapLayer)) {
                                listener.onMapLayerDeselected(mapLayer);
                                holder.mapLayerItemView.setSelected(false);
                            } else {
                                listener.onMapLayerSelected(mapLayer);
                                holder.mapLayerItemView.setSelected(true);
                            }

                        }

                    }
                }
            }
        });

        holder.mapLayerItemView.setOnStarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Layer has been removed from favorites
                if (position >= favoriteMapLayers.size()) return;
                MapLayerItem mapLayerItem = favoriteMapLayers.get(position);
                sMapMenu.getInstance().removeFavoriteMapLayer(mapLayerItem);
                // Removal is by object, so if the layer appears twice only its first occurrence is
                // dropped.
                favoriteMapLayers.remove(mapLayerItem);
                listener.onLayerRemovedFromFavorites(mapLayerItem);
                // A full redraw is needed because every later row shifts up by one position.
                notifyDataSetChanged();
                if (favoriteMapLayers.size() == 0) {
                    listener.onFavoriteMapLayersEmpty();
                }
            }
        });

        setSublayerRecyclerView(holder, mapLayerItem);
    }

    @Override
    public int getItemCount() {
        return favoriteMapLayers.size();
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
}
