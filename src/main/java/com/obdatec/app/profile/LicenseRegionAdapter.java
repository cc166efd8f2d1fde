/*
 * Lists the region names from sLicenseRegions.getLicenseRegions() and reports the LicenseRegion of
 * a tapped row to the listener given at construction.
 */
package com.obdatec.app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

import java.util.ArrayList;

public class LicenseRegionAdapter extends RecyclerView.Adapter<LicenseRegionAdapter.ViewHolder> {

    /**
     * Loaded when the adapter is created; getItemCount and binding both read this list.
     */
    private ArrayList<LicenseRegion> mRegions = sLicenseRegions.getLicenseRegions();
    private LicenseRegionSelectionListener listener;

    public LicenseRegionAdapter(LicenseRegionSelectionListener listener) { this.listener = listener; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.license_region_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.regionNameTextView.setText(mRegions.get(position).getRegion());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole LicenseRegion, so the listener gets its id and code as well
                // as the displayed name.
                listener.onRegionSelected(mRegions.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRegions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView regionNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            regionNameTextView = itemView.findViewById(R.id.region_name_text_view);
        }

    }

}
