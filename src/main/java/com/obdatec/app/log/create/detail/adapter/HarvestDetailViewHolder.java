/*
 * Shows one harvest entry. bind checks isValidEntry. An invalid entry shows the add-harvest prompt
 * and the default tinted icon, and hides the counts and the delete button. A valid entry shows the
 * species name and icon, the harvested count, the seen count only in hunting mode, and a delete
 * button. The delete button opens a confirm dialog before asking the listener to remove the entry
 * at the holder's current position. In either state a row tap calls openHarvestDetail with that
 * position.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.log.create.IconRemoveDrawable;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.models.Species;

/**
 * Used as the container which is inside a detail that gets displayed inside the log create
 * activity's main RecyclerView
 */
public class HarvestDetailViewHolder extends DetailViewHolder {

  private final View view;
  private final ImageView detailIconImage;
  private final ImageButton detailActionIcon;
  private final TextView detailTitleText;
  private final TextView harvestTitle;
  private final Context context;
  /**
   * Tinted once and reused both as the empty-state icon and as Glide's placeholder while a species
   * icon loads.
   */
  private final Drawable defaultHarvestDrawable;
  private final TextView harvestedCountText;
  private final TextView seenCountText;
  /**
   * Replaced on each bind and read only when a click or dialog callback fires.
   */
  private OnDetailListener listener;

  final TextView seenTitle;

  public HarvestDetailViewHolder(View itemView) {
    super(itemView);
    this.view = itemView;
    this.view.setFocusable(false);
    this.context = itemView.getContext();

    detailTitleText = (TextView) itemView.findViewById(R.id.detail_title_text);
    detailIconImage = (ImageView) itemView.findViewById(R.id.detail_icon_image);
    detailActionIcon = (ImageButton) itemView.findViewById(R.id.detail_action_icon_image);

    View harvestedCountLayout = itemView.findViewById(R.id.harvest_count_layout);
    View sawCountLayout = itemView.findViewById(R.id.seen_count_layout);

    // Both count layouts use the same child ids, so scoping each lookup to its layout gives
    // separate title and count views.
    harvestTitle = (TextView) harvestedCountLayout.findViewById(R.id.count_title);
    seenTitle = (TextView) sawCountLayout.findViewById(R.id.count_title);

    // These titles do not depend on the entry, so they are set once here.
    harvestTitle.setText(R.string.count_title_harvest);
    seenTitle.setText(R.string.count_title_saw);

    harvestedCountText = (TextView) harvestedCountLayout.findViewById(R.id.count_text);
    seenCountText = (TextView) sawCountLayout.findViewById(R.id.count_text);

    defaultHarvestDrawable = DrawableTinter.tintDrawable(context, R.drawable.icon_harvest,
        R.color.light_text);
  }

  @Override public void bind(final Detail detail, OnDetailListener listener) {
    super.bind(detail, listener);
    this.listener = listener;
    // The adapter must pair this holder only with HarvestDetail models; species is dereferenced
    // only in the valid branch.
    HarvestDetail harvestDetail = (HarvestDetail) detail;
    Species species = harvestDetail.getSpecies();
    boolean validEntry = harvestDetail.isValidEntry();

    // Recycled holders keep old state, so each branch resets the views it uses. The old delete
    // listener stays attached here, but the button is INVISIBLE, so it receives no taps.
    if (!validEntry) {
      hideCountViews();
      detailTitleText.setText(R.string.log_create_add_harvest);
      putEmptyStateTextColor(detailTitleText);
      detailIconImage.setImageDrawable(defaultHarvestDrawable);

      // The empty row picks a species for a new harvest.
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.openHarvestDetail(getAdapterPosition());
        }
      });
    } else {
      // Also restores the visibility an earlier invalid bind may have hidden.
      showCountViews(harvestDetail);

      detailTitleText.setText(species.getName());
      putFilledStateTextColor(detailTitleText);
      Glide.with(context)
          .load(species.getIconUrl())
          .placeholder(defaultHarvestDrawable)
          .into(detailIconImage);

      detailActionIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          handleDeleteDialog();
        }
      });

      // A filled row opens its amounts again.
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.openHarvestDetail(getAdapterPosition());
        }
      });
    }
  }

  private void showCountViews(HarvestDetail harvestDetail) {
    // For example, when not hunting, the seen count is INVISIBLE while its title stays visible, so
    // only the harvested number shows.
    boolean hunt = ObdaTecApplication.isHunting();
    int seenCountTextVisibility = hunt ? View.VISIBLE : View.INVISIBLE;
    seenCountText.setVisibility(seenCountTextVisibility);
    harvestedCountText.setVisibility(View.VISIBLE);

    detailActionIcon.setImageDrawable(new IconRemoveDrawable(context));
    detailActionIcon.setVisibility(View.VISIBLE);
    seenTitle.setVisibility(View.VISIBLE);
    harvestTitle.setVisibility(View.VISIBLE);
    // Counts are shown as plain decimal strings; a harvested count of 3 shows "3".
    seenCountText.setText(String.valueOf(harvestDetail.getSeen()));
    harvestedCountText.setText(String.valueOf(harvestDetail.getHarvested()));
  }

  /**
   * INVISIBLE rather than GONE keeps the row's layout the same in both states.
   */
  private void hideCountViews() {
    seenTitle.setVisibility(View.INVISIBLE);
    harvestTitle.setVisibility(View.INVISIBLE);
    seenCountText.setVisibility(View.INVISIBLE);
    harvestedCountText.setVisibility(View.INVISIBLE);
    detailActionIcon.setVisibility(View.INVISIBLE);
  }

  private void handleDeleteDialog() {
    new MaterialDialog.Builder(context)
        .typeface(AppFont.get(), AppFont.get())
        .title(context.getString(R.string.confirm_delete_harvest,
            detailTitleText.getText().toString()))
        .titleColor(ContextCompat.getColor(context, R.color.dark_text))
        .positiveText(R.string.delete)
        .negativeText(R.string.cancel)
        .positiveColor(ContextCompat.getColor(context, R.color.primary))
        .negativeColor(ContextCompat.getColor(context, R.color.primary))
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction which) {
            // The position is read when Delete is pressed, not when the dialog opened; Cancel has
            // no callback and changes nothing.
            listener.removeHarvestDetail(getAdapterPosition());
          }
        })
        .show();
  }
}
