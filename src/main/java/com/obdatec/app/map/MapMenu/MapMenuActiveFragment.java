/*
 * Hosts the list of layers currently on the map inside a fragment, wiring a MapLayersActiveAdapter
 * to a vertical list when the view is created and refreshing it from sMapMenu each time the
 * fragment resumes.
 */
package com.obdatec.app.map.MapMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

public class MapMenuActiveFragment extends Fragment {

    private SMTRecyclerView activeLayersRecyclerView;
    private MapLayersMenuAdapter activeLayersMenuAdapter;
    private View mainView;
    public MapLayersActiveAdapter mapLayersActiveAdapter;
    private MapSublayerAdapter.SublayerListener mapSublayersMenuListener;
    private MapLayersListener listener;
    private MapLayersActiveAdapter adapter;

    public MapMenuActiveFragment() {
    }

    /**
     * Both listeners are read when onCreateView builds the adapter, so these setters must run
     * before the view is created for the adapter to receive them.
     */
    public void setActiveLayersAdapterInterface(MapLayersListener listener) {
        this.listener = listener;
    }

    public void setMapSublayersMenuListener(MapSublayerAdapter.SublayerListener mapSublayersMenuListener) {
        this.mapSublayersMenuListener = mapSublayersMenuListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_layers_active_section, container, false);
        // Must follow the inflate, since the recycler is looked up inside mainView.
        setUpActiveLayersRecyclerView();

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until onCreateView has built it; once it exists, each resume
        // re-reads the active layers so any changes made while paused appear.
        if (mapLayersActiveAdapter != null) {
            mapLayersActiveAdapter.updateDataset();
        }
    }

    private void setUpActiveLayersRecyclerView() {
        activeLayersRecyclerView = mainView.findViewById(R.id.active_layers_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mapLayersActiveAdapter = new MapLayersActiveAdapter(this.listener);
        mapLayersActiveAdapter.setMapSublayersListener(this.mapSublayersMenuListener);
        activeLayersRecyclerView.setLayoutManager(linearLayoutManager);
        activeLayersRecyclerView.setAdapter(mapLayersActiveAdapter);

    }
}
