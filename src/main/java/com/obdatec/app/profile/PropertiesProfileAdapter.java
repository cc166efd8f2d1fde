/*
 * Lists pin groups in a RecyclerView. The list is taken once, at construction, from the stored
 * current user. Each row shows a static image that sPinGroupsManager derives from the summary,
 * together with the summary's name. A tap on a row hands that summary and its position to the
 * listener supplied by the owner.
 */
package com.obdatec.app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.pinGroups.sPinGroupsManager;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.imageview.RoundedImageView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PropertiesProfileAdapter extends RecyclerView.Adapter<PropertiesProfileAdapter.ViewHolder>{

    /**
     * Receives row taps; it is called without a null check, so the owner must supply one.
     */
    private PropertiesProfileAdapterInterface listener;

    public interface PropertiesProfileAdapterInterface{
        void onPropertySelected(PinGroupSummary propertySelected, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppFontTextView propertyTitleTextView;
        public RoundedImageView propertyImageView;
        public String propertyId;

        public ViewHolder(final View v) {
            super(v);
            propertyTitleTextView = (AppFontTextView) v.findViewById(R.id.properties_text_view);
            propertyImageView =(RoundedImageView) v.findViewById(R.id.properties_image_view);
        }
    }

    private ArrayList<PinGroupSummary> mPinGroupSummaries;

    public PropertiesProfileAdapter(PropertiesProfileAdapterInterface listener) {
        this.listener = listener;
        // The list reference is read once; getItemCount calls size() on it, so it must not be
        // null.
        mPinGroupSummaries = UserDefaultsController.getCurrentUser().getPinGroupSummaries();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i ) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_section_properties_item ,parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PropertiesProfileAdapter.ViewHolder holder, final int position) {
        // The image url is computed per row from the summary; while it loads, the pin group
        // placeholder is shown.
        String imageUrl = sPinGroupsManager.getInstance().getStaticImage(mPinGroupSummaries.get(position));
        Glide.with(holder.propertyImageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.pin_group_placeholder)
                .fitCenter()
                .into(holder.propertyImageView);
        holder.propertyTitleTextView.setText(mPinGroupSummaries.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reports the position captured when the row was bound, together with the
                // summary at that index when tapped.
                listener.onPropertySelected(mPinGroupSummaries.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPinGroupSummaries.size();
    }
}
