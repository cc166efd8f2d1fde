/*
 * Fills a RecyclerView with one row per FeatureModel, putting its description in a text view and
 * loading its image with Glide. The image URL is first passed through UrlUpdater with the "_2x"
 * suffix. The list is stored by reference and not copied, so the adapter shows whatever that list
 * holds when RecyclerView asks for rows.
 */
package com.obdatec.app.z.mike.controllers.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.z.mike.data.models.pro.FeatureModel;

import java.util.ArrayList;

public class SubscriptionDialogAdapter extends RecyclerView.Adapter<SubscriptionDialogAdapter.ProFeatureViewHolder> {
    private ArrayList<FeatureModel> mFeatures;
    private Context mContext;

    public SubscriptionDialogAdapter(Context context, ArrayList<FeatureModel> featureList) {
        mContext = context;
        mFeatures = featureList;
    }

    @Override
    public ProFeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException; attachToRoot is false because RecyclerView attaches the row itself.
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_feature_item, parent, false);
        return new ProFeatureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProFeatureViewHolder holder, int position) {
        holder.description.setText(mFeatures.get(position).getDescription());

        // The placeholder colour shows in the image view until Glide finishes loading or if the
        // load fails.
        Glide.with(mContext)
        .load(UrlUpdater.updateUrlWithSize(mFeatures.get(position).getImage_url(), "_2x"))
        .fitCenter()
            .centerCrop()
        .placeholder(R.color.log_item_background)
        .into(holder.featureImage);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return mFeatures.size();
    }

    public class ProFeatureViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final ImageView featureImage;

        public ProFeatureViewHolder(View v) {
            super(v);
            description = v.findViewById(R.id.feature_description);
            featureImage = v.findViewById(R.id.feature_image);
            // RecyclerView will not reuse this holder, so each row that scrolls into view inflates
            // a new layout.
            setIsRecyclable(false);
        }
    }
}
