/*
 * Shows a list of pin types, each row with a gray-tinted icon loaded from its URL and its name,
 * and reports a tapped row's PinType to a MarkerSelectionListener. The adapter creates each row's
 * view holder, hands it the listener, and on each bind fills the image, text and click handler
 * from the PinType at that position.
 */
package com.obdatec.app.map;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.PinType;

import java.util.ArrayList;

public class CustomMarkerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PinType> pinTypes;
    private MarkerSelectionListener markerSelectionListener;

    /**
     * Receives the PinType of the tapped row.
     */
    public interface MarkerSelectionListener {
        void onPinMarkerSelected(PinType pinType);
    }

    public CustomMarkerAdapter(Context context, ArrayList<PinType> pinTypes, MarkerSelectionListener markerSelectionListener) {
        this.context = context;
        this.pinTypes = pinTypes;
        this.markerSelectionListener = markerSelectionListener;
    }

    @Override
    public CustomMarkerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater markerListItemLayoutInflater = LayoutInflater.from(parent.getContext());
        // The layout's root must be a RelativeLayout, or this cast throws.
        RelativeLayout markerListItemLayout = (RelativeLayout) markerListItemLayoutInflater.inflate(R.layout.custom_marker_list_item, parent, false);
        return new CustomMarkerViewHolder(markerListItemLayout, markerSelectionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomMarkerViewHolder customMarkerViewHolder = (CustomMarkerViewHolder) holder;
        customMarkerViewHolder.setMarkerImageView(context, pinTypes.get(position).getIconURL());
        customMarkerViewHolder.setMarkerTextView(pinTypes.get(position).getName());
        // A new listener is set on each bind, so a recycled row reports the pin type now shown in
        // it rather than the one it showed before.
        customMarkerViewHolder.setViewHolderOnClickListener(pinTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return pinTypes.size();
    }

    class CustomMarkerViewHolder extends RecyclerView.ViewHolder {

        private View mainView;
        private MarkerSelectionListener markerSelectionListener;

        public CustomMarkerViewHolder(View itemView, MarkerSelectionListener markerSelectionListener) {
            super(itemView);
            this.mainView = itemView;
            this.markerSelectionListener = markerSelectionListener;
        }

        public void setMarkerImageView(Context context, String imageURL) {
            ImageView markerImageView = mainView.findViewById(R.id.custom_marker_image_view);
            // SRC_IN keeps the image's alpha and paints every visible pixel gray, so icons of any
            // color show as gray shapes.
            markerImageView.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN));
            // Loading happens asynchronously, so the image may show after the row is already on
            // screen.
            Glide.with(context)
                    .load(imageURL)
                    .fitCenter()
                    .into(markerImageView);
        }

        public void setMarkerTextView(String text) {
            TextView markerTextView = mainView.findViewById(R.id.custom_marker_text_view);
            markerTextView.setText(text);
        }

        public void setViewHolderOnClickListener(final PinType pin) {
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    markerSelectionListener.onPinMarkerSelected(pin);
                }
            });
        }
    }
}
