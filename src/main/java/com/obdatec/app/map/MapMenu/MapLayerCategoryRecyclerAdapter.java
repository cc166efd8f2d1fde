/*
 * Shows the layers of one MapLayerCategory as rows, each with a title, favorite star, image,
 * selected state and a nested vertical list of sublayers. Binding fills these from the item at
 * that position and attaches click listeners. A tap on a pro-only layer by a non-pro user logs a
 * "pro_view" analytics event and opens SubscriptionDialog with the purchase listener. Any other
 * tap asks the sMapMenu singleton whether the layer is active, notifies MapLayersListener, and
 * flips the row's selection. The star flips the item's saved flag and adds or removes it from
 * sMapMenu's favorites. Both listeners arrive through setters after construction.
 */
package com.obdatec.app.map.MapMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.custom.MapLayerItemView;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

public class MapLayerCategoryRecyclerAdapter extends RecyclerView.Adapter<MapLayerCategoryRecyclerAdapter.ViewHolder> {

    /**
     * The single category whose item list gives both the row count and the data for each position.
     */
    private MapLayerCategory mCategory;
    private MapLayersListener mapLayersMenuListener;
    /**
     * Read each time a row is bound and passed to that row's MapSublayerAdapter, so it should be
     * set before rows bind; rows bound earlier keep the value they saw.
     */
    private MapSublayerAdapter.SublayerListener mapSublayersListener;
    /**
     * Passed to SubscriptionDialog when a non-pro user taps a pro-only layer.
     */
    private OnProPurchasedListener proPurchasedListener;

    public MapLayerCategoryRecyclerAdapter(MapLayerCategory mapLayerCategory,
                                           OnProPurchasedListener listener) {
        this.mCategory = mapLayerCategory;
        this.proPurchasedListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MapLayerItemView mapLayerItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mapLayerItemView = itemView.findViewById(R.id.map_layer_item_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_layer_item, parent, false);
        // The cast requires the root view of map_layer_item to be a LinearLayout.
        return new ViewHolder((LinearLayout) view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mapLayerItemView.setImage(true);
        // The position indexes straight into the category's list, the same list getItemCount
        // measures.
        MapLayerItem mapLayerItem = mCategory.getMapLayerItems().get(position);
        holder.mapLayerItemView.setTitle(mapLayerItem.getName());
        holder.mapLayerItemView.setIsFavorite(mapLayerItem.isSaved());

        setImage(holder, mapLayerItem);

        setSelected(holder, mapLayerItem);

        setSublayerRecyclerView(holder, mapLayerItem);

        setHolderOnClickListeners(holder, mapLayerItem);
    }

    /**
     * Non-pro users see a fixed pro placeholder for pro-only layers in place of the remote image;
     * pro users, and layers not requiring pro, load imageURL.
     */
    private void setImage(ViewHolder holder, MapLayerItem item) {
        if (!UserDefaultsController.isPro() && item.isProRequired()) {
            holder.mapLayerItemView.setImage(R.drawable.pro_layer_image);
        } else {
            holder.mapLayerItemView.setUrlImage(item.getImageURL());
        }
    }

    /**
     * A row shows selected only when the layer is on and its id is neither 249 nor 256; for
     * example, an on layer with id 249 still shows unselected.
     */
    private void setSelected(ViewHolder holder, MapLayerItem item) {
        if (!item.isOn() || item.getLayerId() == 249 || item.getLayerId() == 256) {
            holder.mapLayerItemView.setSelected(false);
        } else {
            holder.mapLayerItemView.setSelected(true);
        }
    }

    /**
     * A fresh layout manager and sublayer adapter are built on every bind, so a recycled row never
     * keeps the sublayers of the item it showed before.
     */
    private void setSublayerRecyclerView(ViewHolder holder, MapLayerItem mapLayerItem) {
        RecyclerView mRecyclerView = holder.mapLayerItemView.getSublayerRecycler();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        MapSublayerAdapter mapSublayerAdapter = new MapSublayerAdapter(mapLayerItem, mapSublayersListener);
        mRecyclerView.setAdapter(mapSublayerAdapter);
    }

    /**
     * Listeners are replaced on every bind and capture the current item, so a recycled row acts on
     * the layer it now shows.
     */
    private void setHolderOnClickListeners(ViewHolder holder, MapLayerItem layer) {
        holder.mapLayerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layer.isProRequired() && !UserDefaultsController.isPro()) {

                    EventBuilder.createAnalyticsEvent("pro_view")
                            .addParameter("pro_view", "Map-Layer").sendEvent();

                    // The row's context must be an AppCompatActivity to reach its support
                    // FragmentManager.
                    FragmentManager fm = ((AppCompatActivity)holder.itemView.getContext()).getSupportFragmentManager();
                    SubscriptionDialog subscriptionDialog = SubscriptionDialog.newInstance(proPurchasedListener);
                    subscriptionDialog.show(fm, "membership dialog");
                } else {
                    // If sMapMenu reports the layer already active, the tap turns it off;
                    // otherwise it turns it on. In both cases the listener hears first, then the
                    // row's selected state is updated.
                    if (sMapMenu.getInstance().layerSetAsActive(layer)) {
                        mapLayersMenuListener.onMapLayerDeselected(layer);
                        holder.mapLayerItemView.setSelected(false);
                    } else {
                        mapLayersMenuListener.onMapLayerSelected(layer);
                        holder.mapLayerItemView.setSelected(true);
                    }
                }
            }
        });

        holder.mapLayerItemView.setOnStarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layer.isSaved()) {
                    // Flips the flag on the item itself, so the next bind of this position reads
                    // the new value through isSaved().
                    layer.isSaved = false;
                    holder.mapLayerItemView.setIsFavorite(false);
                    sMapMenu.getInstance().removeFavoriteMapLayer(layer);
                }else {
                    layer.isSaved = true;
                    holder.mapLayerItemView.setIsFavorite(true);
                    sMapMenu.getInstance().addFavoriteMapLayer(layer);
                }
            }
        });

        holder.mapLayerItemView.setOnSettingsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings taps only show a short toast naming the layer.
                Toast.makeText(v.getContext(), "Click on the Settings item: " + layer.getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mCategory.getMapLayerItems().size();
    }

    public void setMapLayersMenuListener(MapLayersListener listener) {
        this.mapLayersMenuListener = listener;
    }

    public void setMapSublayersListener(MapSublayerAdapter.SublayerListener listener) {
        this.mapSublayersListener = listener;
    }
}
