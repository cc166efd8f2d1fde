/*
 * Shows gear reviews in a RecyclerView. Each row inflates the review layout into a
 * GearReviewViewHolder and is bound to the review at its position. updateReviews swaps the whole
 * list and redraws every row.
 */
package com.obdatec.app.z.mike.views.viewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.GearReview;
import com.obdatec.app.z.mike.views.viewHolders.GearReviewViewHolder;

import java.util.List;

public class GearReviewViewHolderAdapter extends RecyclerView.Adapter<GearReviewViewHolder> {

    private List<GearReview> reviews;

    public GearReviewViewHolderAdapter(List<GearReview> reviews) {
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public GearReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gear_review_view, parent, false);
        return new GearReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GearReviewViewHolder holder, int position) {
        final GearReview model = reviews.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * Replaces the list reference rather than copying into it, then notifies a full data-set
     * change. The new list must be non-null, since getItemCount reads its size.
     */
    public void updateReviews(List<GearReview> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }
}
