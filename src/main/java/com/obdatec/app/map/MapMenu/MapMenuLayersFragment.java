/*
 * Builds the layers menu: a horizontal strip of four map styles and a vertical list of layer
 * categories from the sMapMenu singleton. The view is inflated in onCreateView, but both lists are
 * built only in onStart, and only when a LayersMenuInterface is set, right after notifying it
 * through onViewShown. The style, layer, sublayer and pro-purchase listeners are read when the
 * adapters are constructed, so their setters must run before onStart for the adapters to receive
 * them.
 */
package com.obdatec.app.map.MapMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MapMenuLayersFragment extends Fragment {

    public interface LayersMenuInterface {
        void onViewShown();
    }
    public RecyclerView mapLayersRecyclerView;
    public MapLayersMenuAdapter mapLayersMenuAdapter;
    private MapStyleAdapter.MapSyleAdapterListener mapStyleListener;
    private MapLayersListener mapLayersMenuListener;
    private MapSublayerAdapter.SublayerListener mapSublayersMenuListener;
    private OnProPurchasedListener proPurchasedListener;
    private View mainView;
    /**
     * This gates list setup: with no listener set, onStart builds neither list.
     */
    private LayersMenuInterface listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_layers_menu_section, container, false);

        return mainView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so each return to the fragment rebuilds both adapters from
        // current data and the stored style index.
        if(listener != null) {
            listener.onViewShown();

            setUpMapStyleRecyclerView();
            setUpMapLayersRecyclerView();
        }
    }


    public void setMapStyleAdapterListener(MapStyleAdapter.MapSyleAdapterListener mapSyleAdapterListener) {
        this.mapStyleListener = mapSyleAdapterListener;
    }

    public void setMapLayersMenuListener(MapLayersListener layersMenuListener) {
        this.mapLayersMenuListener = layersMenuListener;
    }

    public void setMapSublayersMenuListener(MapSublayerAdapter.SublayerListener sublayersMenuListener) {
        this.mapSublayersMenuListener = sublayersMenuListener;
    }

    public void setOnProPurchasedListener(OnProPurchasedListener proPurchasedListener) {
        this.proPurchasedListener = proPurchasedListener;
    }

    public void setUpMapStyleRecyclerView() {
        SMTRecyclerView mapStyleRecyclerView = mainView.findViewById(R.id.map_style_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mapStyleRecyclerView.setLayoutManager(layoutManager);
        // The initially highlighted style comes from the index saved in UserDefaultsController,
        // which is a position in the list returned by getMapStyleItems.
        MapStyleAdapter adapter = new MapStyleAdapter(getMapStyleItems(), mapStyleListener, UserDefaultsController.getMapStyleIndex());
        mapStyleRecyclerView.setAdapter(adapter);
    }

    /**
     * Order matters because the adapter reports selections by position: index 0 is Satellite and
     * index 3 is Terrain + Topo, so reordering changes what a stored index refers to. Requires an
     * attached context.
     */
    public ArrayList<sMapMenu.MapStyleItem> getMapStyleItems() {
        ArrayList<sMapMenu.MapStyleItem> items = new ArrayList<>();
        items.add(new sMapMenu.MapStyleItem(getContext().getResources().getDrawable(R.drawable.sat_thumbnail_image), "Satellite", "mapbox://styles/example-user/cjnqgo6g611cd2ro81w6qm1ly"));
        items.add(new sMapMenu.MapStyleItem(getContext().getResources().getDrawable(R.drawable.sat_topo_thumbnail_image), "Satellite + Topo", "mapbox://styles/example-user/cjnqgo6g611cd2ro81w6qm1ly"));
        items.add(new sMapMenu.MapStyleItem(getContext().getResources().getDrawable(R.drawable.terrain_thumbnail_image), "Terrain", "mapbox://styles/example-user/cjpm086jo081o2sou10rcvjjj"));
        items.add(new sMapMenu.MapStyleItem(getContext().getResources().getDrawable(R.drawable.terrain_topo_thumbnail_image), "Terrain + Topo", "mapbox://styles/example-user/cjpm086jo081o2sou10rcvjjj"));

        return items;
    }

    public void setUpMapLayersRecyclerView() {
        mapLayersRecyclerView = mainView.findViewById(R.id.map_layers_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mapLayersRecyclerView.setLayoutManager(layoutManager);
        // mapLayersRecyclerView and mapLayersMenuAdapter are public and replaced on each call, so
        // outside references must be re-read after onStart.
        List<MapLayerCategory> categories = sMapMenu.getInstance().getMapCategories();
        mapLayersMenuAdapter = new MapLayersMenuAdapter(categories, mapLayersMenuListener, mapSublayersMenuListener, proPurchasedListener);


        mapLayersRecyclerView.setAdapter(mapLayersMenuAdapter);
    }

    public void setMapMenuListener(LayersMenuInterface listener) {
        this.listener = listener;
    }
}
