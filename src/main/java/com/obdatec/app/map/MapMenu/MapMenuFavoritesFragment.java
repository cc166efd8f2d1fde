/*
 * Hosts the favorite-layers list. onCreateView builds a vertical RecyclerView with a
 * MapLayersFavoritesAdapter that receives both the layers listener and the sublayers listener. The
 * adapter captures these listeners when it is built, so both setters must be called before the
 * view is created. Later calls change only the fragment fields, not the existing adapter.
 */
package com.obdatec.app.map.MapMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

public class MapMenuFavoritesFragment extends Fragment {

    private View mainView;
    private SMTRecyclerView favoriteLayersRecyclerView;
    /**
     * This is public so the host can reach the adapter. It exists only after onCreateView and is
     * replaced each time the view is recreated.
     */
    public MapLayersFavoritesAdapter mapLayersFavoritesAdapter;
    private MapLayersListener listener;
    private MapSublayerAdapter.SublayerListener mapSublayersMenuListener;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_layers_favorites_section, container, false);

        setUpFavoriteLayersRecyclerView();

        return mainView;
    }

    public void setFavoriteLayersMenuAdapterListener(MapLayersListener listener) {
        this.listener = listener;
    }

    public void setMapSublayersMenuListener(MapSublayerAdapter.SublayerListener sublayersMenuListener) {
        this.mapSublayersMenuListener = sublayersMenuListener;
    }

    private void setUpFavoriteLayersRecyclerView() {
        favoriteLayersRecyclerView = mainView.findViewById(R.id.favorite_layers_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mapLayersFavoritesAdapter = new MapLayersFavoritesAdapter(listener);
        mapLayersFavoritesAdapter.setMapSublayersListener(mapSublayersMenuListener);
        favoriteLayersRecyclerView.setLayoutManager(layoutManager);
        favoriteLayersRecyclerView.setAdapter(mapLayersFavoritesAdapter);
    }
}
