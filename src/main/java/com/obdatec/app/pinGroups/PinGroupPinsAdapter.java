/*
 * Lists a pin group's pin types in a RecyclerView, one row per pin type, each with the type's
 * image loaded by Glide and a pluralized title that carries its count. The constructor and
 * updatePinGroupPinsAdapterDataSet copy the count, the pin type list and the pin list from a
 * PinGroup. Only the pin type list drives the row count and the binding. Tapping a row passes that
 * type's user pin type ID to the PinGroupPinsInterface listener.
 */
package com.obdatec.app.pinGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;

public class PinGroupPinsAdapter extends RecyclerView.Adapter<PinGroupPinsAdapter.ViewHolder> {

    private Double mPinCount;
    private ArrayList<PinType> mPinTypes;
    private ArrayList<Pin> mPins;

    private PinGroupPinsInterface listener;

    public PinGroupPinsAdapter(PinGroupPinsInterface listener, PinGroup pinGroup) {
        this.listener = listener;
        mPinCount = pinGroup.getPinCount();
        mPinTypes = pinGroup.getPinTypes();
        mPins = pinGroup.getPins();
    }

    /**
     * Swaps in the three values of another PinGroup; this method makes no notify call itself.
     */
    public void updatePinGroupPinsAdapterDataSet(PinGroup pinGroup){
        mPinCount = pinGroup.getPinCount();
        mPinTypes = pinGroup.getPinTypes();
        mPins = pinGroup.getPins();
    }

    /**
     * Caches the image and title views of one pin_group_pin_item row, so binding does not look
     * them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView pinImageView;
        private AppFontTextView pinTypeTextView;

        public ViewHolder(View view) {
            super(view);
            pinImageView = (ImageView) view.findViewById(R.id.pin_group_pin_image_view);
            pinTypeTextView = (AppFontTextView) view.findViewById(R.id.pin_group_pin_type_title_text_view);

        }
    }

    @Override
    public PinGroupPinsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of pin_group_pin_item must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout l = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pin_group_pin_item, parent, false);
        PinGroupPinsAdapter.ViewHolder vh = new PinGroupPinsAdapter.ViewHolder(l);
        return vh;
    }


    @Override
    public void onBindViewHolder(final PinGroupPinsAdapter.ViewHolder holder, final int position) {
        Glide.with(holder.pinImageView.getContext()).load(mPinTypes.get(position).getPinURL()).fitCenter().into(holder.pinImageView);

        String pinTypeTitle;

        // A name already ending in "s" is kept as is, and any other name gets an "s". For example,
        // "Blinds" with count 2.0 gives "Blinds (2)", and "Tree Stand" with count 3.0 gives "Tree
        // Stands (3)". intValue drops any fraction of the Double count.
        if (mPinTypes.get(position).getName().endsWith("s"))
            pinTypeTitle = mPinTypes.get(position).getName() + " (" + mPinTypes.get(position).getPinTypeCount().intValue() + ")";
        else
            pinTypeTitle = mPinTypes.get(position).getName() + "s (" + mPinTypes.get(position).getPinTypeCount().intValue() + ")";

        holder.pinTypeTextView.setText(pinTypeTitle);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the user pin type ID of the tapped row's type, not its
                // name or position.
                listener.onPinTypeSelected(mPinTypes.get(position).getUserPinTypeID());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the pin types, not the individual pins.
        return mPinTypes.size();
    }

}
