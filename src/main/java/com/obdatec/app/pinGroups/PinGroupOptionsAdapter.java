/*
 * Shows a pin group's options as icon and title rows and turns a tapped row into a call on
 * PinGroupOptionsInterface. The call is chosen by the option's numeric id. The user ids and group
 * id passed in are only stored.
 */
package com.obdatec.app.pinGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PinGroupOptionsAdapter extends RecyclerView.Adapter<PinGroupOptionsAdapter.ViewHolder> {
  public ArrayList<PinGroupTools.PinGroupOption> mOptions;
  private ArrayList<String> mUserIDs;
  private PinGroupOptionsInterface mListener;
  private String mPinGroupId;

  public PinGroupOptionsAdapter(ArrayList<String> userIds, ArrayList<PinGroupTools.PinGroupOption> options, String pinGroupId, PinGroupOptionsInterface listener) {
    mUserIDs = userIds;
    mOptions = options;
    mPinGroupId = pinGroupId;
    mListener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
      .inflate(R.layout.pin_group_option_item, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    holder.bindViewHolderOption(mOptions.get(position));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the position captured at bind time, so the option is read from mOptions when the
        // tap happens.
        handleOptionClick(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mOptions.size();
  }

  private void handleOptionClick(int position) {
    // Ids 100 to 105 each call one listener method. Any other id makes the tap do nothing.
    switch (mOptions.get(position).optionId) {
      case 100:
        mListener.onShareAccessPressed();
        break;
      case 101:
        mListener.onAddPinPressed();
        break;
      case 102:
        mListener.onBestStandPressed();
        break;
      case 103:
        mListener.onCreateLogPressed();
        break;
      case 104:
        mListener.onForecastPressed();
        break;
      case 105:
        mListener.onSendPressed();
        break;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private AppFontTextView optionTitleTextView;
    private ImageView optionImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      optionImageView = itemView.findViewById(R.id.pin_group_option_image_view);
      optionTitleTextView = itemView.findViewById(R.id.pin_group_option_title_text_view);
    }

    public void bindViewHolderOption(PinGroupTools.PinGroupOption option) {

      // imageUrl is passed to setImageResource, so it must hold a drawable resource id, not a URL.
      optionImageView.setImageResource(option.imageUrl);

      optionTitleTextView.setText(option.title);
    }
  }
}
