/*
 * Feeds a list of Detail models to the log create detail list. Each model's getDetailType number
 * serves as the view type. onCreateViewHolder maps that number to a layout and a DetailViewHolder
 * subclass, and onBindViewHolder hands the model and the shared OnDetailListener to that holder's
 * bind. The list is kept by reference, so the owner's edits appear once it notifies the adapter.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.List;

public class DetailRecyclerViewAdapter extends RecyclerView.Adapter<DetailViewHolder>{

  private List<Detail> details;
  private OnDetailListener detailListener;
  private GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;

  public DetailRecyclerViewAdapter(List<Detail> details, OnDetailListener detailListener,
      GearFeaturedViewHolder.ThumbnailClickHandler clickHandler) {
    this.details = details;
    this.detailListener = detailListener;
    this.clickHandler = clickHandler;
  }

  @Override
  public int getItemViewType(int position) {
    // The numbers used below are 0 image collection, 1 notes, 2 harvest, 3 date, 4 privacy, 5
    // location and 6 gear.
    return details.get(position).getDetailType();
  }

  @Override public DetailViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // Each branch matches one type number; a number outside 0 to 6 matches none, and null is
    // returned.
    DetailViewHolder viewHolder = null;
    Context context = parent.getContext();

    if(viewType == 0) {
      // attachToRoot is false so the row gets layout params from the parent while RecyclerView
      // does the attaching itself.
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_image_collection_item, parent, false);
      viewHolder = new ImageCollectionDetailViewHolder(view);
    }

    if(viewType == 1) {
      View view = LayoutInflater.from(context).inflate(R.layout.log_create_note_item, parent, false);
      viewHolder = new NotesViewHolder(view);
    }

    if(viewType == 4) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_privacy_item, parent, false);
      viewHolder = new PrivacyDetailViewHolder(view);
    }

    if(viewType == 5) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_detail_two_line_item, parent, false);
      viewHolder = new LocationDetailViewHolder(view);
    }

    if(viewType == 2) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_harvest_detail_item, parent, false);
      viewHolder = new HarvestDetailViewHolder(view);
    }

    if(viewType == 3) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_date_item, parent, false);
      viewHolder = new DateDetailViewHolder(view);
    }

    if(viewType == 6) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.log_create_gear_item, parent, false);
      // Only the gear holder gets the thumbnail click handler, which it passes down to its gear
      // tiles.
      viewHolder = new GearDetailViewHolder(view, clickHandler);
    }

    return viewHolder;
  }

  @Override public void onBindViewHolder(DetailViewHolder holder, int position) {
    // Each subclass casts the Detail to its own model, so a model's type number must match the
    // holder created for it above.
    holder.bind(details.get(position), detailListener);
  }

  @Override public int getItemCount() {
    return details.size();
  }
}
