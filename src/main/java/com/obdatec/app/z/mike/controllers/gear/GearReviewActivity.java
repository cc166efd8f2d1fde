/*
 * Lets the user rate and review one gear item. newIntent saves the Gear to sRealmController and
 * passes its slug, and onCreate reads the gear back by that slug. It then fills in the preview
 * image, the title and an editable rating that starts at 0. The toolbar's right text posts the
 * review text and rating through GearAPI. The activity closes on success and shows a toast on
 * failure.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.view.SMTRatingView;

public class GearReviewActivity extends Activity {

    /**
     * Intent extra key for the gear slug, which is the lookup key into sRealmController.
     */
    private static final String GEAR_KEY = "GEAR_KEY";

    private SMTRatingView ratingBar;
    private EditText review;
    private Gear gear;
    private final GearAPI gearAPI = new GearAPI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureViews();
        configureAppBar();
    }

    private void configureViews() {
        setContentView(R.layout.fragment_gear_review);

        // The extras exist only when the activity is started with an intent that carries them, as
        // newIntent's does.
        String gearKey = getIntent().getExtras().getString(GEAR_KEY);
        gear = sRealmController.getInstance().getGear(gearKey);

        final ImageView gearPreview = findViewById(R.id.gear_preview);
        final AppFontTextView gearTitle = findViewById(R.id.gear_title);
        ratingBar = findViewById(R.id.rating);
        Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.icon_star);
        review = findViewById(R.id.gear_review_text);

        // Shows the missing-image drawable both while the image loads and if loading fails.
        Glide.with(this).load(gear.getImageUrl())
                .placeholder(R.drawable.missingimage).error(R.drawable.missingimage)
                .into(gearPreview);

        gearTitle.setText(gear.getTitle());
        ratingBar.setSize((int) getResources().getDimension(R.dimen.gear_rating_picker_height));
        ratingBar.setNoRatingBasedColor();
        // The rating starts at 0 stars, and setIsEditable lets the user change it.
        ratingBar.setRating(star, 0.0);
        ratingBar.setIsEditable();
    }

    private void configureAppBar() {
        final SMTToolbar toolbar = findViewById(R.id.gear_review_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white_smt));
        toolbar.setTintColor(R.color.darker_text);
        toolbar.hideElevation();
        toolbar.setTitle(R.string.write_review_title);
        SMTToolbar.OnToolbarListener toolBarListener = new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                GearReviewActivity.this.finish();
            }

            @Override
            public void onRightToolbarItemClick() {
                publishReview();
            }
        };
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, toolBarListener);
        toolbar.setRightText(R.string.log_create_publish, toolBarListener);
    }

    /**
     * Sends the gear id (not the slug), the current text and the current rating; the outcome is
     * handled by the callback below.
     */
    private void publishReview() {
        gearAPI.postGearReview(gear.getId(), review.getText().toString(),
                ratingBar.getRating(), getPostGearReviewCallback());
    }

    public static Intent newIntent(Gear gear, Context context) {
        Intent intent = new Intent(context, GearReviewActivity.class);
        sRealmController sRealmController = com.obdatec.app.z.mike.data.utils.controllers.sRealmController.getInstance();
        // The gear is saved only when a store instance exists, but the slug is put in the intent
        // either way.
        if (sRealmController != null) sRealmController.saveGearItem(gear);
        intent.putExtra(GEAR_KEY, gear.getSlug());
        return intent;
    }

    private SMTAPI.APICallback<ModelResponse> getPostGearReviewCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {

            @Override
            public void onSuccess(ModelResponse apiResponse) {
                // Closing returns to the detail screen, which reloads on resume when the network
                // is available.
                finish();
            }

            @Override
            public void onFailure(Throwable error) {
                // The activity stays open on failure, so the typed review and rating remain for
                // another try.
                Toast.makeText(GearReviewActivity.this.getBaseContext(),
                        "Failed to post review. Please try again", Toast.LENGTH_LONG).show();
            }
        };
    }
}
