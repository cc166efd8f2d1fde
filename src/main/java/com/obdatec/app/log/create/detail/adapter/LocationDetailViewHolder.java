/*
 * Renders the location row in one of two states, picked on each bind by whether the location title
 * is empty. In the empty state, a prompt fills the row and a click anywhere on it starts location
 * search. Otherwise the row shows the title, an optional subtitle and a remove button. Remove
 * clears the title on the model, turns off sharing for the location privacy setting and asks the
 * listener to update this position. The title colour comes from the base class's empty and filled
 * helpers.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.common.StringUtil;
import com.obdatec.app.log.create.IconRemoveDrawable;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.LocationDetail;

public class LocationDetailViewHolder extends DetailViewHolder {
    private final View view;
    private final TextView detailTitleText;
    private final TextView detailSubtitleText;
    private final ImageButton detailActionIcon;
    /**
     * Stored on each bind because the row click in the empty state reads it at click time.
     */
    private OnDetailListener listener;

    public LocationDetailViewHolder(@NonNull final View view) {
        super(view);

        this.view = view;
        this.view.setFocusable(false);

        final Context context = this.view.getContext();
        this.detailTitleText = this.view.findViewById(R.id.detail_title_text);
        this.detailSubtitleText = this.view.findViewById(R.id.detail_subtitle_text);
        final ImageView iconImage = this.view.findViewById(R.id.detail_icon_image);
        this.detailActionIcon = this.view.findViewById(R.id.detail_action_icon_image);
        this.detailActionIcon.setImageDrawable(new IconRemoveDrawable(context));

        final Drawable locationIcon = DrawableTinter.tintDrawable(context, R.drawable.icon_location, R.color.light_text);
        iconImage.setImageDrawable(locationIcon);

        this.detailActionIcon.setImageDrawable(new IconRemoveDrawable(context));
    }

    @Override
    public void bind(final Detail detail, final OnDetailListener detailsListener) {
        super.bind(detail, detailsListener);
        // The cast throws ClassCastException if the detail at this position is not a
        // LocationDetail.
        final LocationDetail locationDetail = (LocationDetail) detail;
        this.listener = detailsListener;

        // Wired on every bind, even when the button will be hidden, and captures this bind's
        // LocationDetail. Writing an empty title is what puts the row back into the empty state on
        // its next bind.
        this.detailActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDetail.setLocationTitle("");
                // 2 is the location privacy setting
                detailsListener.setPrivacyShared(2, false);
                // The position is read at click time, not at bind time.
                detailsListener.notifyLocationChanged(getAdapterPosition());
            }
        });

        // getLocationTitle must be non-null here, and an empty string stands for no location.
        if (locationDetail.getLocationTitle().isEmpty()) {
            this.showAddNewLocationView(locationDetail);
        } else {
            this.showUserLocationView(locationDetail);
        }
    }

    private void showAddNewLocationView(final LocationDetail locationDetail) {

        // The empty state shows only the prompt title, so the subtitle and remove button are
        // hidden.
        this.detailSubtitleText.setVisibility(View.GONE);
        this.detailActionIcon.setVisibility(View.GONE);

        this.detailTitleText.setText(R.string.log_create_add_location);

        // The whole row is clickable only in this state. showUserLocationView clears this
        // listener, so a recycled holder does not keep starting search.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.startLocationSearchIntent();
            }
        });

        this.putEmptyStateTextColor(this.detailTitleText);
    }

    private void showUserLocationView(final LocationDetail locationDetail) {
        // This undoes a row click listener that may be left from an earlier empty-state bind of
        // this holder.
        this.view.setOnClickListener(null);
        this.detailSubtitleText.setVisibility(View.VISIBLE);
        this.detailActionIcon.setVisibility(View.VISIBLE);

        this.detailTitleText.setText(locationDetail.getLocationTitle());
        this.detailSubtitleText.setText(locationDetail.getLocationSubtitle());

        // This overrides the VISIBLE set above: a null or empty subtitle hides the line, leaving
        // only the title.
        final boolean isSubtitlePresent = StringUtil.isNotEmpty(locationDetail.getLocationSubtitle());
        this.detailSubtitleText.setVisibility(!isSubtitlePresent ? View.GONE : View.VISIBLE);

        this.putFilledStateTextColor(detailTitleText);
    }
}
