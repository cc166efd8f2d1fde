/*
 * Shows a bottom-sheet preview of one property for map listings, either fetched by id from the
 * network or taken from the shared sPropertyManager holder. onCreateDialog reads the id from the
 * arguments, then onCreateView inflates the layout and calls loadProperty, which picks the source.
 * Both paths end in bindPreviewViews, which fills the image, status, acreage, price and address
 * views. A fetch by id also enables a link to the full detail screen and logs an analytics event,
 * and a failed fetch reveals a retry button that repeats the same request. onStart dims the screen
 * behind the sheet.
 */
package com.obdatec.app.properties;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class takes in a property to display a preview for map listings
 */
public class PropertyPreview extends BottomSheetDialogFragment {
    public static final String TAG = "PropertyPreview";
    /**
     * Argument key for the id of the property to fetch; when it is absent the preview shows the
     * property held by sPropertyManager instead.
     */
    public static final String PROPERTY_ID = "property_id";

    private LinearLayout previewLayout;

    private ProgressBar loadingIndicator;
    private AppFontButton tryAgainButton;
    private String mPropertyId;
    private Property mProperty;
    private PropertiesAPI propertiesAPI;
    /**
     * Set only when the property is fetched by id, and decides whether the link to the detail
     * screen is shown.
     */
    private boolean isViewable = false;

    /**
     * Root of the inflated layout, kept so bindPreviewViews can look up its views after an
     * asynchronous load finishes.
     */
    private View view;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The id is read here because the dialog is created before onCreateView calls
        // loadProperty; with no arguments or an empty bundle, mPropertyId stays null and the
        // shared current property is used.
        if (getArguments() != null) {
            if (getArguments().size() > 0) {
                mPropertyId = getArguments().getString(PROPERTY_ID);
            }
        }

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Tapping outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_property_preview, container, false);

        loadingIndicator = view.findViewById(R.id.preview_progress_indicator);
        tryAgainButton = view.findViewById(R.id.try_again_button);

        loadProperty();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is started, and the edited attributes take effect
        // only when passed back through setAttributes, which applies the 30% dim.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.3f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(windowParams);
    }

    private void loadProperty() {
        // With an id, the spinner is shown and the details are requested asynchronously;
        // bindPreviewViews then runs from the callback.
        if (mPropertyId != null) {
            isViewable = true;

            loadingIndicator.setVisibility(View.VISIBLE);
            propertiesAPI = new PropertiesAPI();
            propertiesAPI.getPropertyDetails(getOnGetPropertyCallback(), mPropertyId, false);
        } else {
            // Without an id, a property must already be set in sPropertyManager and is bound at
            // once; isViewable stays false, so no detail link appears and no analytics event is
            // sent.
            mProperty = sPropertyManager.getsPropertyManager().getCurrentProperty();
            mPropertyId = mProperty.getPropertyId();

            bindPreviewViews();
        }
    }

    private void bindPreviewViews() {
        ImageView propertyPreviewImage = view.findViewById(R.id.property_preview_image_view);
        TextView statusTextView = view.findViewById(R.id.property_status_text_view);
        AppFontTextView acresTextView = view.findViewById(R.id.acres_preview_text_view);
        AppFontTextView priceTextView = view.findViewById(R.id.price_preview_text_view);
        AppFontTextView addressTextView = view.findViewById(R.id.address_preview_text_view);
        AppFontTextView cityStateTextView = view.findViewById(R.id.city_state_preview_text_view);

        // A null or empty image URL falls back to the bundled property placeholder, while a real
        // URL shows the loading placeholder until the remote image arrives.
        if (mProperty.getMainImageURL() != null && !mProperty.getMainImageURL().equalsIgnoreCase("")) {
            Glide.with(getContext())
                    .load(mProperty.getMainImageURL())
                    .centerCrop()
                    .placeholder(R.drawable.image_loading_placeholder)
                    .into(propertyPreviewImage);
        } else {
            Glide.with(getContext())
                    .load(R.drawable.property_image_placeholder)
                    .centerCrop()
                    .into(propertyPreviewImage);
        }

        // Status comparisons ignore case: a sold property is drawn in red, "active" reads as
        // "Available", and any other status is shown as received.
        if (mProperty.getStatus().equalsIgnoreCase("sold")) {
            statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }

        if (mProperty.getStatus().equalsIgnoreCase("active")) {
            statusTextView.setText("Available");
        } else {
            statusTextView.setText(mProperty.getStatus());
        }

        acresTextView.setText(mProperty.getLotSize() + " acres");
        // Example: a price of 1250000 is shown as "$1,250,000".
        priceTextView.setText(getFormattedPrice(mProperty.getPrice().toString()));
        addressTextView.setText(mProperty.getAddress());
        cityStateTextView.setText(mProperty.getCity() + ", " + mProperty.getStateCode());

        // The detail link opens PropertyDetailActivity with the property id and a map source tag,
        // started through the main activity.
        if (isViewable) {
            AppFontTextView viewPropertyTextView = view.findViewById(R.id.view_property_text_view);
            viewPropertyTextView.setVisibility(View.VISIBLE);
            viewPropertyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PropertyDetailActivity.class);
                    intent.putExtra("property_id", mProperty.getPropertyId());
                    intent.putExtra("view_source", "map");

                    MainActivity.getMainActivity().startActivity(intent);
                }
            });
        }

        // Both load paths reach this point, so the spinner is hidden once the views are bound.
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * A fresh callback is built for each request; the retry click reuses propertiesAPI and
     * mPropertyId, so it repeats the original request.
     */
    private SMTAPI.APICallback<Property> getOnGetPropertyCallback() {
        return new SMTAPI.APICallback<Property>() {
            @Override
            public void onSuccess(Property property) {
                mProperty = property;
                bindPreviewViews();

                // The analytics event is sent only after a successful fetch.
                EventBuilder.createAnalyticsEvent("property_preview")
                        .addParameter("property_id", mPropertyId)
                        .addParameter("view_source", "map")
                        .sendEvent();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the retry button appears, and each click shows the spinner again and
                // resends the request.
                tryAgainButton.setVisibility(View.VISIBLE);
                tryAgainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingIndicator.setVisibility(View.VISIBLE);
                        propertiesAPI.getPropertyDetails(getOnGetPropertyCallback(), mPropertyId, false);
                    }
                });
            }
        };
    }

    /**
     * The number is formatted as US currency and then the last three characters, the decimal point
     * and cents, are dropped, so cents are cut off, not rounded: 1234.56 becomes "$1,234.56" and
     * then "$1,234". Text that is not a number throws NumberFormatException.
     */
    private String getFormattedPrice(String price) {
        String formattedPriceString = NumberFormat.getCurrencyInstance(Locale.US).format(Double.parseDouble(price));
        formattedPriceString = formattedPriceString.substring(0, formattedPriceString.length() - 3);
        return formattedPriceString;
    }
}
