/*
 * Feeds up to five Property entries into tiles. Each tile shows the main image, a title of city
 * and state code, and the price in whole US dollars. Tapping a tile's image opens
 * PropertyDetailActivity with the property id and the same property_favorite view_source that
 * FavoritePropertiesFragment sends.
 */
package com.obdatec.app.profile;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.properties.Property;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.views.imageview.RoundedImageView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LandProfileAdapter extends RecyclerView.Adapter<LandProfileAdapter.ViewHolder> {

    private List<Property> mProperties;

    public LandProfileAdapter(List<Property> properties) {
        // Keeps the caller's list, not a copy; getItemCount limits how much of it is shown.
        mProperties = properties;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_section_land_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String imageURL = mProperties.get(position).getMainImageURL();
        Glide.with(holder.imageView.getContext())
                .load(imageURL)
                .centerCrop()
                .placeholder(R.drawable.property_image_placeholder)
                .into(holder.imageView);
        holder.landTitle.setText(mProperties.get(position).getCity() + ", " +
                mProperties.get(position).getStateCode());
        // String.valueOf turns the price into text that getFormattedPrice parses back. For
        // example, 1250000 is shown as $1,250,000.
        holder.landSummary.setText(getFormattedPrice(String.valueOf(mProperties.get(position).getPrice())));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PropertyDetailActivity.class);
                // Reads the property at the position captured when this row was bound.
                intent.putExtra("property_id", mProperties.get(position).getPropertyId());
                intent.putExtra("view_source", "property_favorite");
                MainActivity.getMainActivity().startActivity(intent);
            }
        });

    }

    // Formats as US currency and drops the trailing cents
    private String getFormattedPrice(String price) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        price = format.format(Double.parseDouble(price));
        // Cutting three characters removes the dot and both cent digits, for example $99,500.00
        // becomes $99,500.
        return price.substring(0, price.length()-3);
    }

    // Shows at most five items
    @Override
    public int getItemCount() {
        // For example, 12 properties show 5 tiles.
        return mProperties.size() > 5 ? 5 : mProperties.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView imageView;
        public TextView landTitle;
        public TextView landSummary;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            landTitle = itemView.findViewById(R.id.title_text_view);
            landSummary = itemView.findViewById(R.id.summary_text_view);
        }

    }

}
