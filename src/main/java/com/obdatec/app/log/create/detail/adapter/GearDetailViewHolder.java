package com.obdatec.app.log.create.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.log.create.detail.OnDetailListener;
import com.obdatec.app.log.create.detail.model.Detail;
import com.obdatec.app.log.create.detail.model.GearDetail;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the user's gear backpack once, when the holder is built, and shows it as a horizontal
 * strip of tappable tiles.
 */
public class GearDetailViewHolder extends DetailViewHolder {

  private OnDetailListener onDetailListener;
  private final Context context;
  private final List<Gear> gear = new ArrayList<>();
  private final RecyclerView gearList;
  private final GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;
  private GearTileViewHolderAdapter gearAdapter;
  private TextView gearUsedTextView;
  private TextView addGearToBagTextView;

  GearDetailViewHolder(View itemView, GearFeaturedViewHolder.ThumbnailClickHandler clickHandl) {
    super(itemView);
    this.context = itemView.getContext();
    // This request starts before the views below are looked up; the callback uses gearList and the
    // text views, so a reply arriving first would find them null. Later rebinds never refresh the
    // list.
    this.getUserOwnedGear();
    this.clickHandler = clickHandl;
    View gearView = itemView.findViewById(R.id.gear_layout);
    gearView.setFocusable(false);
    itemView.findViewById(R.id.gear_used);
    LinearLayout gearHeader = (LinearLayout) gearView.findViewById(R.id.gear_header);
    gearHeader.setVisibility(View.VISIBLE);
    ImageView gearIcon = (ImageView) gearView.findViewById(R.id.detail_icon_image);
    gearIcon.setImageDrawable(
        DrawableTinter.tintDrawable(this.context, R.drawable.gear_icon, R.color.light_text));
    this.gearUsedTextView = (TextView) itemView.findViewById(R.id.gear_used_text_view);
    // INVISIBLE keeps the header's height while there is no gear; the callback swaps these three
    // views once gear arrives.
    this.gearUsedTextView.setVisibility(View.INVISIBLE);
    this.addGearToBagTextView = (TextView) gearView.findViewById(R.id.add_gear_text_view);
    this.addGearToBagTextView.setVisibility(View.VISIBLE);
    this.gearList = (RecyclerView) itemView.findViewById(R.id.log_gear);
    this.gearList.setVisibility(View.GONE);
  }

  @Override
  public void bind(Detail detail, final OnDetailListener onDetailListener) {
    super.bind(detail, onDetailListener);
    GearDetail gearDetail = (GearDetail) detail;
    // This is null when the fetch has already finished, because setListener ran earlier in the
    // callback.
    this.onDetailListener = onDetailListener;
    // A tap on the row's header looks up more gear to tag.
    itemView.findViewById(R.id.gear_header).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onDetailListener.addGearItem();
      }
    });
  }

  private void getUserOwnedGear() {
    new GearAPI().getGearBackpack(UserDefaultsController.getUserId(), 0, getGearBackpackCallback());
  }

  private SMTAPI.APICallback<GearResponse> getGearBackpackCallback(){
    return new SMTAPI.APICallback<GearResponse>() {
      @Override
      public void onSuccess(GearResponse response) {
        // Items are appended; a second success would add duplicates to the shared list.
        gear.addAll(response.getGear());
        gearAdapter = new GearTileViewHolderAdapter(gear, true, clickHandler, true, context);
        gearList.setAdapter(gearAdapter);
        gearList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gearAdapter.setListener(onDetailListener);
        // An empty backpack keeps the "add gear" prompt and the strip stays hidden even though its
        // adapter is set.
        if (!(response.getGear().size() == 0)) {
          gearList.setVisibility(View.VISIBLE);
          addGearToBagTextView.setVisibility(View.GONE);
          gearUsedTextView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(Throwable t) {

      }
    };
  }

  private static class GearTileViewHolder extends RecyclerView.ViewHolder{
    private View view;
    public Gear gear;
    private boolean logCreate;
    /**
     * Mirrors whether this tile's gear is in the constructed log and is reset on every loadImage,
     * so the checkbox and the log stay in step.
     */
    public boolean included = false;
    public CheckBox includeCheckBox;
    private Context context;
    private GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;

    GearTileViewHolder(Context context, View itemView, boolean logCreate, GearFeaturedViewHolder.ThumbnailClickHandler clickHandl) {
      super(itemView);
      this.context = context;
      this.view = itemView;
      this.includeCheckBox = (CheckBox) itemView.findViewById(R.id.include_check_box);
      this.logCreate = logCreate;
      this.clickHandler = clickHandl;
    }

    public void loadImage() {
      Glide.with(context)
          .load(gear.getImageUrl())
          .into((ImageView) view.findViewById(R.id.gear_image));
      setLayoutOnClickListener();
      // contains relies on Gear.equals, so the tile is matched against the log by value equality,
      // not by being the same instance.
      if (sConstructedLog.getConstructedLog().getGearDetail().getGear().contains(gear)){
        included = true;
        includeCheckBox.setVisibility(View.VISIBLE);
      } else {
        included = false;
        includeCheckBox.setVisibility(View.INVISIBLE);
      }
    }

    public void setLayoutOnClickListener() {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          // In log creation a tap toggles the gear in the constructed log; anywhere else it goes
          // to the thumbnail click handler.
          if (logCreate) {
            if (gear != null) {
              if (included) {
                included = false;
                view.findViewById(R.id.include_check_box).setVisibility(View.INVISIBLE);
                // Removes from the log's gear list directly, while adding goes through addGear.
                sConstructedLog.getConstructedLog().getGearDetail().getGear().remove(gear);
              } else {
                included = true;
                view.findViewById(R.id.include_check_box).setVisibility(View.VISIBLE);
                sConstructedLog.getConstructedLog().addGear(gear);
              }
            }
          } else {
            clickHandler.onClick(gear);
          }
        }
      });
    }
  }

  public static class GearTileViewHolderAdapter extends RecyclerView.Adapter<GearTileViewHolder> {

    private final List<Gear> gear;
    private View gearView;
    ImageView image;
    private final boolean canClear;
    private final Context context;
    private boolean logCreate;
    private OnDetailListener listener;
    private GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;

    public GearTileViewHolderAdapter(final List<Gear> items, final boolean clear,
        GearFeaturedViewHolder.ThumbnailClickHandler clickHandl, boolean logCreateSheet, Context c) {
      context = c;
      canClear = clear;
      gear = items;
      clickHandler = clickHandl;
      this.logCreate = logCreateSheet;
    }

    @Override
    public GearTileViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      Context context = parent.getContext();
      // gearView and image keep only the most recently inflated tile; each holder keeps its own
      // view.
      gearView = LayoutInflater.from(context).inflate(R.layout.gear_tile, parent, false);
      image = (ImageView) gearView.findViewById(R.id.gear_image);
      return new GearTileViewHolder(context, gearView, logCreate, clickHandler);
    }

    @Override
    public void onBindViewHolder(final GearTileViewHolder holder, final int position) {
      // The gear is set before loadImage because that method reads it for the image URL and for
      // the log check.
      holder.gear = gear.get(position);
      holder.loadImage();
    }

    @Override public void onViewRecycled(final GearTileViewHolder holder) {
      super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
      return gear.size();
    }

    public void setListener(OnDetailListener listener) {
      this.listener = listener;
    }
  }
}
