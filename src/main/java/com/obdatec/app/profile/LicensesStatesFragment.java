/*
 * Shows the list of license regions in a vertical RecyclerView whose adapter reports a chosen
 * region to the listener the activity sets.
 */
package com.obdatec.app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

import java.util.ArrayList;

public class LicensesStatesFragment extends Fragment {

    private RecyclerView regionsRecyclerView;
    private ArrayList<LicenseRegion> mRegions;
    private LicenseRegionSelectionListener listener;

    public LicensesStatesFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before the view is created, because the adapter receives the listener only
     * once, in setRegionsRecyclerView.
     */
    public void setLicenseRegionSelectionAdapter(LicenseRegionSelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The region list is read once, when the fragment is created.
        mRegions = sLicenseRegions.getLicenseRegions();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_licenses_states, viewGroup, false);
        setRegionsRecyclerView(view);
        return view;
    }

    private void setRegionsRecyclerView(View view){
        regionsRecyclerView = (RecyclerView) view.findViewById(R.id.regions_recycler_view);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built with only the listener, so a listener set after this point never
        // reaches it.
        LicenseRegionAdapter adapter = new LicenseRegionAdapter(listener);
        regionsRecyclerView.setAdapter(adapter);
    }
}
