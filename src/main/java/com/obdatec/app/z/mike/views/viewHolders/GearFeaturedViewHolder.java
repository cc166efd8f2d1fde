/*
 * Fills a gear thumbnail card with a star rating, the price, a struck-through original price for
 * discounted gear, the title, an image and an on-sale badge, and forwards taps on the card to a
 * click handler. The child views are looked up and the star bitmap is decoded once in the
 * constructor, so bind can then be called for any gear. A long discounted price moves the strike
 * price into an alternate view and cuts the title to two lines.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.view.SMTRatingView;

public class GearFeaturedViewHolder {

    private static final String TAG = "GearFeaturedViewHolder";

    private final TextView thumbnailPrice;
    private final TextView thumbnailStrikePrice;
    private final TextView overflowPrice;
    private final TextView thumbnailTitle;
    private final ImageView thumbnailImage;
    private final SMTRatingView averageRating;
    private final ProBadgeView onSaleBadge;
    private final View itemView;
    private final Bitmap ratingStar;

    private final ThumbnailClickHandler clickHandler;

    public interface ThumbnailClickHandler {
        void onClick(Gear gear);
    }

    public GearFeaturedViewHolder(View itemView, ThumbnailClickHandler clickHandler) {
        thumbnailPrice = (TextView) itemView.findViewById(R.id.thumbnail_price);
        thumbnailStrikePrice = (TextView) itemView.findViewById(R.id.thumbnail_strike_price);
        overflowPrice = (TextView) itemView.findViewById(R.id.overflow_strike_price);
        thumbnailTitle = (TextView) itemView.findViewById(R.id.thumbnail_title);
        thumbnailImage = (ImageView) itemView.findViewById(R.id.gear_thumbnail_image);
        averageRating = (SMTRatingView) itemView.findViewById(R.id.rating_bar);
        onSaleBadge = (ProBadgeView) itemView.findViewById(R.id.sale_badge);

        this.itemView = itemView;
        this.clickHandler = clickHandler;

        // Decoded once per holder and handed to the rating view on each bind.
        ratingStar = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.icon_star);
    }

    public void bind(Gear gear) {
        final Context context = itemView.getContext();

        averageRating.setSize((int) context.getResources().getDimension(R.dimen.gear_rating_height));
        averageRating.setNoRatingBasedColor();
        averageRating.setRating(ratingStar, gear.getAverageRating());

        thumbnailPrice.setText(gear.getPrice(context));

        // A formatted price longer than six characters on discounted gear uses the overflow strike
        // view and a two-line title. For example, a seven-character price string takes this branch
        // and a six-character one does not. Each branch hides the other strike view because the
        // card's views are reused.
        if(gear.getPrice(context).length() > 6 && gear.isDiscounted()) {
            thumbnailStrikePrice.setVisibility(View.GONE);
            setStrikePrice(gear, overflowPrice);
            thumbnailTitle.setMaxLines(2);
        }
        else {
            overflowPrice.setVisibility(View.GONE);
            // Gear that is not discounted also lands here, and setStrikePrice then hides this
            // view.
            setStrikePrice(gear, thumbnailStrikePrice);
            thumbnailTitle.setMaxLines(3);
        }

        thumbnailTitle.setText(gear.getTitle());

        // Load thumbnail image
        final String gearImageUrl = gear.realmGet$imageUrl();
        String variantImageUrl = null;

        if (gear.getGearMerchant() != null && gear.getGearMerchant().getImageUrl() != null) {
            variantImageUrl = gear.getGearMerchant().getImageUrl();
        }

        // The merchant image wins when it is present. Otherwise the gear's own image URL is used.
        final String imageUrl = variantImageUrl != null ? variantImageUrl : gearImageUrl;

        // An exception thrown while starting the load is only logged. bind then carries on with
        // the description, click handler and badge.
        try {
            Glide.with(thumbnailImage.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.missingimage)
                    .error(R.drawable.missingimage)
                    .into(thumbnailImage);
        } catch (Exception e) {
            Log.i(TAG, "bind: error loading image");
        }

        thumbnailImage.setContentDescription(gear.getTitle());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHandler.onClick(gear);
            }
        });

        // Both branches set visibility because the badge view is reused across different gear.
        if(gear.isDiscounted()) {
            onSaleBadge.setText("On Sale");
            onSaleBadge.setVisibility(View.VISIBLE);
        }
        else {
            onSaleBadge.setVisibility(View.GONE);
        }
    }

    private void setStrikePrice(Gear gear, TextView strikeView) {
        final Context context = itemView.getContext();
        // Visibility follows the discount flag. For undiscounted gear the text and strike flag are
        // still applied, but to a hidden view.
        strikeView.setVisibility(gear.isDiscounted() ? View.VISIBLE : View.GONE);
        strikeView.setText(gear.getStrikePrice(context));
        // OR-ing keeps the existing paint flags, and repeating it on a reused view leaves the same
        // result.
        strikeView.setPaintFlags(strikeView.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
