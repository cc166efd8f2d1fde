/*
 * Shows the list of favorite properties from PropertiesAPI.getFavoriteProperties. Every onResume
 * sends a fresh request. The callback's onSuccess stores the result in mProperties, builds a new
 * SMTRecyclerViewAdapter over it and swaps the loading view for the content view; onFailure shows
 * the error view instead. The adapter calls back onListItemAtIndex for each row, which binds the
 * property at that index through ListItemViewHolder. configureViews must run before any show*View
 * call and before the toolbar or recycler view is looked up, which is why onViewLoad calls it
 * first.
 */
package com.obdatec.app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.properties.PropertiesAPI;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.properties.RecommendedProperty;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoritePropertiesFragment extends SMTFragment
        implements SMTToolbar.OnToolbarListener, SMTRecyclerViewAdapter.OnAdapterListener {

    /**
     * Null until the first successful fetch, then replaced on every later one.
     */
    private SMTRecyclerViewAdapter mAdapter;

    /**
     * Rows are read from this list by index, so it has to be the same list the current adapter was
     * built over.
     */
    private List<RecommendedProperty> mProperties = new ArrayList<>();

    private PropertiesAPI propertiesAPI = new PropertiesAPI();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Sent once per fragment creation, not on each resume.
        EventBuilder.createAnalyticsEvent("property_view_favorites").sendEvent();
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        // Registers the layouts, so the loading view shown next and the toolbar lookup below
        // depend on this call coming first.
        configureViews();
        showLoadingView();
        SMTToolbar favPropsToolbar = (SMTToolbar) findViewById(getContentView(), R.id.favorite_properties_toolbar);
        favPropsToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        favPropsToolbar.setTitle("Favorite Properties");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (propertiesAPI == null) {
            propertiesAPI = new PropertiesAPI();
        }
        // Refetches on every resume, so the list is rebuilt each time the fragment comes back; the
        // boolean argument is passed as false.
        propertiesAPI.getFavoriteProperties(getFavoritePropertiesCallbacks(), false);
        // Shown once the request is under way; onSuccess or onFailure replaces it.
        showLoadingView();
    }

    @Override
    public void onLeftToolbarItemClick() {
        pop();
    }

    @Override
    public void onRightToolbarItemClick() { }

    private void configureViews() {
        setContentView(R.layout.fragment_favorite_properties);
        setEmptyView(R.layout.empty_view, R.string.empty_favorite_properties);
        setLoadingView(R.layout.user_search_loading_view);
        setErrorView(R.layout.favorite_properties_error_view);
    }

    private SMTAPI.APICallback<ArrayList<RecommendedProperty>> getFavoritePropertiesCallbacks() {
        return new SMTAPI.APICallback<ArrayList<RecommendedProperty>>() {
            @Override
            public void onSuccess(ArrayList<RecommendedProperty> recommendedProperties) {
                mProperties = recommendedProperties;
                SMTRecyclerView recyclerView = (SMTRecyclerView) findViewById(getContentView(), R.id.favorite_properties_recycler_view);
                recyclerView.setContentAlwaysSameHeight(false);
                // A new adapter on each fetch replaces the previous one, so a refetch never
                // appends to old rows.
                mAdapter = new SMTRecyclerViewAdapter(mProperties, FavoritePropertiesFragment.this);
                mAdapter.setListItemView(R.layout.recommended_property_view);
                recyclerView.setAdapter(mAdapter);
                showContentView();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Empties the list the current adapter reads from before the error view covers it.
                mProperties.clear();
                showErrorView();
            }
        };
    }

    @Override
    public void onListItemAtIndex(SMTViewHolder viewHolder, int index) {
        // A new ListItemViewHolder wraps the recycled item view on every bind, so the findViewById
        // lookups run again each time.
        ListItemViewHolder listItemViewHolder = new ListItemViewHolder(viewHolder.itemView);
        listItemViewHolder.bind(mProperties.get(index));
    }

    @Override
    public void onLastListItemShown(int index) { }

    private static class ListItemViewHolder extends SMTViewHolder {
        private View mainView;
        private Context context;
        private ImageView imageView;
        private TextView priceTextView, addressTextView, statusTextView;

        public ListItemViewHolder(View view) {
            super(view);
            mainView = view;
            context = view.getContext();
            imageView = view.findViewById(R.id.recommended_image_view);
            priceTextView = view.findViewById(R.id.recommended_price_text_view);
            addressTextView = view.findViewById(R.id.recommended_address_text_view);
            statusTextView = view.findViewById(R.id.property_status_text_view);

        }

        public void bind(final RecommendedProperty property) {
            String imageURL = property.getMainImageUrl();
            // A null or empty URL falls back to the bundled placeholder image.
            if (imageURL == null || imageURL.equalsIgnoreCase("")) {
                Glide.with(context)
                        .load(R.drawable.property_image_placeholder)
                        .centerCrop()
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(imageURL)
                        .centerCrop()
                        .into(imageView);
            }
            priceTextView.setTextColor(ContextCompat.getColor(context, R.color.gray));
            priceTextView.setText(getFormattedPrice(property.getPrice()));
            addressTextView.setTextColor(ContextCompat.getColor(context, R.color.gray));
            // The address line reads as city and state code joined by a comma, for example Austin,
            // TX.
            addressTextView.setText(property.getCity() + ", " + property.getStateCode());
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PropertyDetailActivity.class);
                    // PropertyDetailActivity gets the id plus a view_source tag naming the
                    // favorites list as the entry point.
                    intent.putExtra("property_id", property.getPropertyId());
                    intent.putExtra("view_source", "property_favorite");
                    MainActivity.getMainActivity().startActivity(intent);
                }
            });
            // Only "sold" is styled and shown; any other status clears the text view. A null
            // status throws here.
            if (property.getStatus().equalsIgnoreCase("sold")) {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
                statusTextView.setText(property.getStatus());
            } else {
                statusTextView.setText("");
            }
        }

        // Formats as US currency and drops the trailing cents
        private String getFormattedPrice(String price) {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            price = format.format(Double.parseDouble(price));
            // For example, "250000" formats to $250,000.00 and is cut to $250,000. A price that is
            // not a number makes parseDouble throw NumberFormatException.
            return price.substring(0, price.length()-3);
        }

    }

}
