/*
 * Shows one land listing fetched from the properties API, by id when the starting intent carries
 * one and by slug otherwise. loadProperty starts the request. Its success callback stores the
 * listing in mProperty and its id in mPropertyId, then bindProperty fills each section and
 * getRecommendedProperties starts a second request. The favourite, call and information-request
 * actions therefore read that shared state only after a successful load. A failed load hides the
 * spinner and offers a retry button that runs loadProperty again. Tapping a recommended listing
 * opens another copy of this screen, tagged with the recommended view source.
 */
package com.obdatec.app.properties;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.advertisements.VideoPlayerFragment;
import com.obdatec.app.map.MapActivity;
import com.obdatec.app.tracking.AnalyticsEvents;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A land listing, loaded by id or slug: photos, facts, video, species, listing details, the agent
 * to call or ask for information, a favourite toggle, the boundaries on the map and similar
 * listings.
 */
public class PropertyDetailActivity extends SMTActivity implements SMTToolbar.OnToolbarListener {

    /**
     * Intent extra keys read in onCreate. When both PROPERTY_ID and PROPERTY_SLUG are set, the id
     * wins. VIEW_SOURCE is only passed on to the analytics event.
     */
    public static final String PROPERTY_ID = "property_id";
    public static final String PROPERTY_SLUG = "property_slug";
    public static final String VIEW_SOURCE = "view_source";
    private static final String RECOMMENDED_VIEW_SOURCE = "recommended";
    /**
     * Number of similar listings asked for in getRecommendedProperties.
     */
    private static final int RECOMMENDED_LIMIT = 3;

    private PropertiesAPI mPropertiesAPI = new PropertiesAPI();
    private Property mProperty;
    /**
     * Starts as the intent extra, which may be null, and is overwritten with the id of the loaded
     * listing. Later favourite, call, request and recommendation calls therefore have an id even
     * when the screen was opened by slug.
     */
    private String mPropertyId;
    private String mSlug;
    private String mViewSource;

    private SMTToolbar mToolbar;
    private ProgressBar mProgressBar;
    private Button mTryAgainButton;
    private View mContentView;
    private Button mFavoriteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);

        // Any of these may be null. A null id makes loadProperty fall back to the slug.
        mPropertyId = getIntent().getStringExtra(PROPERTY_ID);
        mSlug = getIntent().getStringExtra(PROPERTY_SLUG);
        mViewSource = getIntent().getStringExtra(VIEW_SOURCE);

        mToolbar = findViewById(R.id.property_detail_toolbar);
        mToolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        mProgressBar = findViewById(R.id.property_detail_progress_bar);
        mContentView = findViewById(R.id.property_detail_scroll_view);
        mTryAgainButton = findViewById(R.id.property_detail_try_again_button);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProperty();
            }
        });

        // The first load runs as soon as the views are found, because binding needs mProperty.
        loadProperty();
    }

    private void loadProperty() {
        // Clears the error state before each attempt, so a retry hides its own button while the
        // request runs.
        mTryAgainButton.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The id takes precedence over the slug. When the id is null, the slug is passed as it is,
        // even if it is also null.
        if (mPropertyId != null) {
            mPropertiesAPI.getPropertyDetails(getOnGetPropertyCallback(), mPropertyId, true);
        } else {
            mPropertiesAPI.getPropertyDetailsWithSlug(getOnGetPropertyCallback(), mSlug, true);
        }
    }

    private SMTAPI.APICallback<Property> getOnGetPropertyCallback() {
        return new SMTAPI.APICallback<Property>() {
            @Override
            public void onSuccess(Property property) {
                mProperty = property;
                // Replaces the id from the intent, or fills it when the screen was opened by slug,
                // before anything below reads it.
                mPropertyId = property.getPropertyId();
                mProgressBar.setVisibility(View.GONE);
                bindProperty();
                // Started only after a successful load, because the request is keyed by the
                // listing id set just above.
                getRecommendedProperties();

                // Sent on each successful load, retries included.
                EventBuilder.createAnalyticsEvent(AnalyticsEvents.PROPERTY_DETAIL_VIEW)
                        .addParameter("property_id", mPropertyId)
                        .addParameter("view_source", mViewSource)
                        .sendEvent();
            }

            @Override
            public void onFailure(Throwable t) {
                // Only the spinner and the retry button change here. The content view and
                // mProperty are left as they were.
                mProgressBar.setVisibility(View.GONE);
                mTryAgainButton.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onLeftToolbarItemClick() {
        finish();
    }

    @Override
    public void onRightToolbarItemClick() {
    }

    /**
     * Listing
     */

    private void bindProperty() {
        mContentView.setVisibility(View.VISIBLE);
        // The title joins city and state code, for example a city of "Austin" and a state code of
        // "TX" give "Austin, TX".
        mToolbar.setTitle(mProperty.getCity() + ", " + mProperty.getStateCode());

        RecyclerView imagesRecyclerView = findViewById(R.id.property_detail_images_recycler_view);
        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A null photo list becomes an empty list, so the adapter always receives a list.
        List<PropertyPhoto> photos = mProperty.getPhotos() != null ? mProperty.getPhotos() : new ArrayList<PropertyPhoto>();
        imagesRecyclerView.setAdapter(new PropertyImageRecyclerAdapter(photos));

        TextView statusTextView = findViewById(R.id.property_detail_status_text_view);
        if (mProperty.getStatus() != null) {
            // A "sold" status turns red whatever its case. An "active" status shows the available
            // string, and any other status is shown as sent. A null status leaves the view as laid
            // out.
            if (mProperty.getStatus().equalsIgnoreCase("sold")) {
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
            }
            if (mProperty.getStatus().equalsIgnoreCase("active")) {
                statusTextView.setText(R.string.property_detail_available);
            } else {
                statusTextView.setText(mProperty.getStatus());
            }
        }

        // A missing price or lot size skips setText entirely, so that view keeps its layout state
        // rather than being hidden.
        if (mProperty.getPrice() != null) {
            setText(R.id.property_detail_price_text_view, getFormattedPrice(mProperty.getPrice()));
        }
        if (mProperty.getLotSize() != null) {
            // Lot size uses US digit grouping, for example 1250.5 becomes "1,250.5" inside the
            // acres string.
            setText(R.id.property_detail_acres_text_view, getString(R.string.property_detail_acres,
                    NumberFormat.getNumberInstance(Locale.US).format(mProperty.getLotSize())));
        }
        // Passing null hides the address line when the listing is not meant to show it.
        setText(R.id.property_detail_address_text_view, mProperty.isAddressedDisplayed() ? mProperty.getAddress() : null);
        setText(R.id.property_detail_city_state_text_view, mProperty.getCity() + ", " + mProperty.getStateCode());
        setText(R.id.property_detail_title_text_view, mProperty.getTitle());
        setText(R.id.property_detail_description_text_view, mProperty.getDescription());

        mFavoriteButton = findViewById(R.id.property_detail_favorite_button);
        // The button label is set from the current favourite flag before the click listener is
        // attached.
        bindFavoriteButton();
        mFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });

        Button mapButton = findViewById(R.id.property_detail_map_button);
        // The map button needs both coordinates. If either is null, it is hidden.
        if (mProperty.getLatitude() != null && mProperty.getLongitude() != null) {
            mapButton.setVisibility(View.VISIBLE);
            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MapActivity's property mode reads the listing from sPropertyManager.
                    sPropertyManager.getsPropertyManager().setCurrentProperty(mProperty);
                    Intent intent = new Intent(PropertyDetailActivity.this, MapActivity.class);
                    intent.putExtra(MapActivity.MAP_STYLE, 0);
                    startActivity(intent);
                }
            });
        } else {
            mapButton.setVisibility(View.GONE);
        }

        // Each of these sections hides itself when the listing has no data for it.
        bindVideo();
        bindSpecies();
        bindDetails();
        bindContact();
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    private void setText(int textViewId, String text) {
        TextView textView = findViewById(textViewId);
        // Null and empty text are treated alike, and the view is collapsed rather than shown
        // blank.
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    // Formats as US currency and drops the trailing cents
    private String getFormattedPrice(double price) {
        String formattedPrice = NumberFormat.getCurrencyInstance(Locale.US).format(price);
        // Takes the last three characters off the US currency text. For example, 1250.0 formats as
        // "$1,250.00", and trimming leaves "$1,250".
        return formattedPrice.substring(0, formattedPrice.length() - 3);
    }

    private void bindVideo() {
        View videoFrameLayout = findViewById(R.id.property_detail_video_frame_layout);
        if (mProperty.getVideos() != null && mProperty.getVideos().size() > 0) {
            videoFrameLayout.setVisibility(View.VISIBLE);
            // Only the first video is shown. Using replace means a repeated bind swaps the
            // fragment instead of stacking a second one. commitAllowingStateLoss lets the commit
            // go through even when it runs after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.property_detail_video_frame_layout,
                            VideoPlayerFragment.newInstance(mProperty.getVideos().get(0).getYoutubeVideoId()))
                    .commitAllowingStateLoss();
        } else {
            videoFrameLayout.setVisibility(View.GONE);
        }
    }

    private void bindSpecies() {
        View speciesLayout = findViewById(R.id.property_detail_species_layout);
        if (mProperty.getSpecies() != null && mProperty.getSpecies().size() > 0) {
            speciesLayout.setVisibility(View.VISIBLE);
            RecyclerView speciesRecyclerView = findViewById(R.id.property_detail_species_recycler_view);
            speciesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            speciesRecyclerView.setAdapter(new PropertySpeciesAdapter(this, mProperty.getSpecies()));
        } else {
            speciesLayout.setVisibility(View.GONE);
        }
    }

    private void bindDetails() {
        View detailsLayout = findViewById(R.id.property_detail_details_layout);
        LinearLayout detailsContainer = findViewById(R.id.property_detail_details_container);
        // Old rows are removed first, so a repeated bind does not append the same details twice.
        detailsContainer.removeAllViews();
        if (mProperty.getDetails() != null && mProperty.getDetails().size() > 0) {
            detailsLayout.setVisibility(View.VISIBLE);
            for (PropertyDetail detail : mProperty.getDetails()) {
                // Each row is inflated against the container to get its layout params, without
                // attaching it. It is attached explicitly by addView.
                View row = LayoutInflater.from(this).inflate(R.layout.property_detail_row_item, detailsContainer, false);
                ((TextView) row.findViewById(R.id.property_detail_row_name_text_view)).setText(detail.getName());
                ((TextView) row.findViewById(R.id.property_detail_row_value_text_view)).setText(detail.getValue());
                detailsContainer.addView(row);
            }
        } else {
            detailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Favourite
     */

    private void bindFavoriteButton() {
        // Both outcomes of toggleFavorite end here, which re-enables the button it disabled.
        mFavoriteButton.setEnabled(true);
        mFavoriteButton.setText(mProperty.isFavorite() ? R.string.property_detail_remove_favorite : R.string.property_detail_add_favorite);
    }

    private void toggleFavorite() {
        // The button stays disabled until the request answers, so quick taps cannot send a second
        // add or remove.
        mFavoriteButton.setEnabled(false);
        // The flag is captured before the request. onSuccess flips this captured value, and
        // onFailure leaves the listing's flag and label unchanged.
        final boolean isFavorite = mProperty.isFavorite();
        SMTAPI.APICallback<Object> callback = new SMTAPI.APICallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                mProperty.setFavorite(!isFavorite);
                bindFavoriteButton();
            }

            @Override
            public void onFailure(Throwable t) {
                bindFavoriteButton();
                Toast.makeText(PropertyDetailActivity.this, R.string.property_detail_favorite_failed, Toast.LENGTH_SHORT).show();
            }
        };
        // For example, with isFavorite true the listing is deleted from favourites. On success the
        // flag becomes false and the button shows the add label.
        if (isFavorite) {
            mPropertiesAPI.deletePropertyFromFavorites(callback, mPropertyId);
        } else {
            mPropertiesAPI.postPropertyToFavorites(callback, mPropertyId);
        }
    }

    /**
     * Contact: call the agent or request information
     */

    private void bindContact() {
        Agent agent = mProperty.getAgent();
        Broker broker = mProperty.getBroker();
        ImageView agentImageView = findViewById(R.id.property_detail_agent_image_view);
        // The agent's phone is preferred. The broker's phone is used only when the agent is
        // missing or has a null or empty number.
        String phone = null;
        if (agent != null) {
            agentImageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(agent.getPhotoUrl())
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(agentImageView);
            setText(R.id.property_detail_agent_name_text_view, agent.getName());
            phone = agent.getPhone();
        } else {
            agentImageView.setVisibility(View.GONE);
            setText(R.id.property_detail_agent_name_text_view, null);
        }
        setText(R.id.property_detail_broker_name_text_view, broker != null ? broker.getName() : null);
        if ((phone == null || phone.isEmpty()) && broker != null) {
            phone = broker.getPhone();
        }

        Button callButton = findViewById(R.id.property_detail_call_button);
        // The call button is shown only when some number was found.
        if (phone != null && !phone.isEmpty()) {
            final String phoneNumber = phone;
            callButton.setVisibility(View.VISIBLE);
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The attempt is reported first, then the dialer opens with the number filled
                    // in. ACTION_DIAL does not place the call itself.
                    mPropertiesAPI.postPhoneCallAttempted(mPropertyId, mProperty.getPropertyAgentId(), phoneNumber);
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
            });
        } else {
            callButton.setVisibility(View.GONE);
        }

        final EditText nameEditText = findViewById(R.id.property_detail_request_name_edit_text);
        final EditText emailEditText = findViewById(R.id.property_detail_request_email_edit_text);
        final EditText phoneEditText = findViewById(R.id.property_detail_request_phone_edit_text);
        final EditText messageEditText = findViewById(R.id.property_detail_request_message_edit_text);
        UserModel user = UserDefaultsController.getCurrentUser();
        // The fields are filled from the signed-in user only while the name field is empty, so
        // text already in it is not overwritten. The email is set together with the name.
        if (user != null && nameEditText.getText().length() == 0) {
            nameEditText.setText(user.getFullName());
            emailEditText.setText(user.getEmail());
        }
        findViewById(R.id.property_detail_request_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString().trim();
                String email = emailEditText.getText().toString().trim();
                // Name and email are required after trimming. Phone and message may be empty
                // strings.
                if (name.isEmpty() || email.isEmpty()) {
                    Toast.makeText(PropertyDetailActivity.this, R.string.property_detail_request_missing, Toast.LENGTH_SHORT).show();
                    return;
                }
                requestInformation(v, name, phoneEditText.getText().toString().trim(), email, messageEditText);
            }
        });
    }

    private void requestInformation(final View requestButton, String name, String phone, String email, final EditText messageEditText) {
        // The tapped button stays disabled until either callback re-enables it, so each tap sends
        // at most one request.
        requestButton.setEnabled(false);
        // The wrapper sends its fourth argument as the email and its fifth as the message.
        mPropertiesAPI.postRequestPropertyInformation(new SMTAPI.APICallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                requestButton.setEnabled(true);
                // Only the message is cleared after sending. Name, email and phone stay for
                // another request.
                messageEditText.setText("");
                Toast.makeText(PropertyDetailActivity.this, R.string.property_detail_request_sent, Toast.LENGTH_SHORT).show();

                EventBuilder.createAnalyticsEvent(AnalyticsEvents.PROPERTY_REQUEST)
                        .addParameter("property_id", mPropertyId)
                        .sendEvent();
            }

            @Override
            public void onFailure(Throwable t) {
                requestButton.setEnabled(true);
                Toast.makeText(PropertyDetailActivity.this, R.string.property_detail_request_failed, Toast.LENGTH_SHORT).show();
            }
        }, mPropertyId, name, phone, email, messageEditText.getText().toString().trim());
    }

    /**
     * Recommended listings
     */

    private void getRecommendedProperties() {
        // A failure is ignored, so the recommended section keeps its layout state.
        mPropertiesAPI.getRecommendedProperties(new SMTAPI.APICallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                // The callback is typed Object, so the result is cast to the list of recommended
                // listings it carries.
                bindRecommendedProperties((ArrayList<RecommendedProperty>) object);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        }, mPropertyId, RECOMMENDED_LIMIT, true, false);
    }

    private void bindRecommendedProperties(ArrayList<RecommendedProperty> properties) {
        LinearLayout recommendedContainer = findViewById(R.id.property_detail_recommended_container);
        // Old cards are removed first, so rebinding replaces the list rather than adding to it.
        recommendedContainer.removeAllViews();
        for (final RecommendedProperty property : properties) {
            View view = LayoutInflater.from(this).inflate(R.layout.recommended_property_view, recommendedContainer, false);
            Glide.with(this)
                    .load(property.getMainImageUrl())
                    .placeholder(R.drawable.property_image_placeholder)
                    .centerCrop()
                    .into((ImageView) view.findViewById(R.id.recommended_image_view));
            // The price arrives as a string. It is parsed to a double and then trimmed to whole
            // dollars like the main price.
            if (property.getPrice() != null) {
                ((TextView) view.findViewById(R.id.recommended_price_text_view)).setText(getFormattedPrice(Double.parseDouble(property.getPrice())));
            }
            ((TextView) view.findViewById(R.id.recommended_address_text_view)).setText(property.getCity() + ", " + property.getStateCode());
            TextView statusTextView = view.findViewById(R.id.property_status_text_view);
            // Only a "sold" status is written onto the card, in red. Other statuses leave the view
            // as inflated.
            if (property.getStatus() != null && property.getStatus().equalsIgnoreCase("sold")) {
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
                statusTextView.setText(property.getStatus());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a new instance of this screen on top of the current one, keyed by id,
                    // so Back returns here.
                    Intent intent = new Intent(PropertyDetailActivity.this, PropertyDetailActivity.class);
                    intent.putExtra(PROPERTY_ID, property.getPropertyId());
                    intent.putExtra(VIEW_SOURCE, RECOMMENDED_VIEW_SOURCE);
                    startActivity(intent);
                }
            });
            recommendedContainer.addView(view);
        }
        // The section is hidden when the list is empty. It is only ever shown after a successful
        // response.
        findViewById(R.id.property_detail_recommended_layout).setVisibility(properties.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
