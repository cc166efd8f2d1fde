/*
 * Drives a row of species icons for a picker. Each cell shows an icon and a name; the selected
 * species is tinted with the primary colour, and other species are shown plain, or with a pro
 * badge when locked for non-pro users. The initial selection is the forecast species read through
 * sRealmController. Later taps update selectedSpecies, selectedViewHolder and selectedPosition
 * together and notify a SpeciesListener. A non-pro user tapping a locked species goes to
 * onLockedSpeciesSelected instead, and the selection stays as it was. Holders use the Context
 * captured in onCreateViewHolder.
 */
package com.obdatec.app.z.mike.controllers.prediction.species;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;

import java.util.ArrayList;

public class SpeciesMenuAdapter extends RecyclerView.Adapter<SpeciesMenuAdapter.SpeciesMenuViewHolder> {
    private ArrayList<SpeciesModel> dataSet;
    private SpeciesListener listener;
    private String selectedSpecies;
    /**
     * Holder currently drawn as selected; holders are marked non-recyclable, so this reference
     * stays tied to one item's view.
     */
    private SpeciesMenuViewHolder selectedViewHolder;
    private Context context;
    /**
     * Index of the selected species in dataSet, or 0 when the stored species is not in the list.
     */
    public int selectedPosition;

    public SpeciesMenuAdapter(ArrayList<SpeciesModel> dataSet, SpeciesListener listener) {
        this.dataSet = dataSet;
        // The stored id must be read before findSelectedPosition runs, since that search compares
        // against it.
        selectedSpecies = sRealmController.getInstance().getForecastSpecies().getSpeciesId();
        this.listener = listener;
        this.selectedPosition = findSelectedPosition();
    }

    @NonNull
    @Override
    public SpeciesMenuAdapter.SpeciesMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the holders' Glide loads and colour lookups.
        context = parent.getContext();
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.peak_kill_time_species_icon, parent, false);
        return new SpeciesMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeciesMenuAdapter.SpeciesMenuViewHolder holder, final int position) {
        holder.loadSpeciesIcon(dataSet.get(position));
        holder.species = dataSet.get(position).getSpeciesId();
        holder.speciesModel = dataSet.get(position);
        holder.speciesNameTextView.setText(holder.speciesModel.getName());

        setImageHighlight(holder);

        // Only a matching holder is recorded; once one is stored, later binds skip this check.
        if(selectedViewHolder == null){
            setSelectedViewHolder(holder);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-pro user tapping a locked species gets only the locked callback; selection
                // and highlighting stay unchanged.
                if(!UserDefaultsController.getCurrentUser().isPro() && holder.speciesModel.isLocked()){
                    listener.onLockedSpeciesSelected(holder.speciesModel.getName());
                }
                else{
                    // position is the bind-time position captured by the final parameter.
                    handleSpeciesClick(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onViewRecycled(SpeciesMenuViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Records the holder as selected only when its species matches selectedSpecies; otherwise
     * nothing changes.
     */
    private void setSelectedViewHolder(SpeciesMenuViewHolder holder){
        if(selectedSpecies.equals(holder.species)){
            selectedViewHolder = holder;
            selectedViewHolder.highlightImageSelected();
            selectedPosition = holder.getAdapterPosition();
        }
    }

    private void setImageHighlight(SpeciesMenuViewHolder holder){
        // With no stored species, holders keep whatever tint and badge state they already have.
        if(selectedSpecies != null){
            if(holder.species.equals(selectedSpecies)){
                holder.highlightImageSelected();
            }
            else {
                holder.grayImage();
            }
        }
    }

    /**
     * Linear search by species id: a stored id matching the third entry gives 2, and a null list
     * or no match gives 0.
     */
    private int findSelectedPosition(){
        if(dataSet != null){
            for(SpeciesModel speciesModel : dataSet){
                if(speciesModel.getSpeciesId().equals(selectedSpecies)){
                    return dataSet.indexOf(speciesModel);
                }
            }
        }
        return 0;
    }

    private void handleSpeciesClick(SpeciesMenuViewHolder holder, int position){
        // Un-highlights the previous holder unless the same cell was tapped again.
        if(selectedViewHolder != null) {
            if (holder != selectedViewHolder) {
                selectedViewHolder.grayImage();
            }
        }
        // Tapping the already selected cell again does nothing: no listener call and no state
        // change.
        if(holder != selectedViewHolder){
            listener.onSpeciesSelected(dataSet.get(position));
            selectedViewHolder = holder;
            selectedSpecies = selectedViewHolder.species;
            selectedViewHolder.highlightImageSelected();
            selectedPosition = position;
        }
    }

    public interface SpeciesListener{
        void onSpeciesSelected(SpeciesModel model);
        void onLockedSpeciesSelected(String species);
    }

    class SpeciesMenuViewHolder extends SMTViewHolder {
        ImageView speciesImage;
        ProBadgeView proBadge;
        AppFontTextView speciesNameTextView;
        String species;
        SpeciesModel speciesModel;

        public SpeciesMenuViewHolder(View itemView) {
            super(itemView);
            speciesImage = itemView.findViewById(R.id.species_image_view);
            proBadge = itemView.findViewById(R.id.species_lock_image);
            speciesNameTextView = itemView.findViewById(R.id.species_name_text_view);

            // Keeps each holder from being reused for other positions, which the stored
            // selectedViewHolder depends on.
            setIsRecyclable(false);
        }

        public void loadSpeciesIcon(SpeciesModel speciesModel){
            Glide.with(context).load(speciesModel.getIconUrl()).into(speciesImage);
        }

        private void highlightImageSelected(){
            // SRC_ATOP paints the primary colour over the icon's drawn pixels and leaves
            // transparent areas clear.
            speciesImage.setColorFilter(ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_ATOP);
            proBadge.setVisibility(View.GONE);
        }

        private void grayImage(){
            // A locked species for a non-pro user shows the badge and keeps any existing colour
            // filter; every other species is reset to plain with no badge.
            if(speciesModel.isLocked() && !UserDefaultsController.getCurrentUser().isPro()){
                proBadge.setVisibility(View.VISIBLE);
            }
            else{
                speciesImage.clearColorFilter();
                proBadge.setVisibility(View.GONE);
            }
        }
    }
}
