/*
 * Fills one gear card with a product's price, strike price, title, description, image, rating,
 * review count, sale badge and shipping icons, and for deal-of-the-week cards keeps a live
 * countdown to the deal's end. SingleItemViewHolder builds a new instance for each card it binds,
 * so bind runs right after construction and stores the gear in a field that the countdown later
 * reads. The countdown is a Runnable that rewrites the text and reposts itself through a Handler
 * every 30 seconds until its posts are removed. bindDealClock starts it, registers the holder with
 * the fragment as its timer handler, and tags the card view with the holder so the next holder for
 * that card stops the old loop.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearTimerHandler;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.view.SMTRatingView;

public class GearSingleViewHolder implements GearTimerHandler {

    public interface ThumbnailClickHandler {
        void onClick(Gear gear);
    }

    private static final String TAG = "GearSingleViewHolder";

    private final AppFontTextView productPrice;
    private final AppFontTextView productStrikePrice;
    private final AppFontTextView productTitle;
    private final AppFontTextView productDescription;
    private final ImageView productImage;
    private final SMTRatingView averageRating;
    private final AppFontTextView dealCountdown;
    private final ProBadgeView saleBadge;
    private final ImageView trendingIcon;
    private final ImageView freeShippingIcon;
    private final AppFontTextView freeShippingText;
    private final AppFontTextView numberOfReviews;
    /**
     * Star bitmap decoded from resources in the constructor and handed to the rating view on each
     * bind.
     */
    private final Bitmap ratingStar;
    private final View itemView;
    private final GearFeaturedViewHolder.ThumbnailClickHandler clickHandler;

    /**
     * Fixed at construction; when true, bind starts the countdown, otherwise the countdown text is
     * made invisible.
     */
    private final boolean dealOfTheWeek;
    /**
     * Set by bind and read by each countdown update, so the loop must not run before bind.
     */
    private Gear gear;

    /**
     * Drives the 30-second countdown loop; created in the constructor, so its posts run on the
     * thread that built the holder.
     */
    private Handler mHandler;
    private SMTFragment fragment;

    public GearSingleViewHolder(View itemView, GearFeaturedViewHolder.ThumbnailClickHandler clickHandler, boolean dealOfTheWeek, SMTFragment fragment) {
        super();
        this.dealOfTheWeek = dealOfTheWeek;
        this.fragment = fragment;
        productPrice = itemView.findViewById(R.id.thumbnail_price);
        productStrikePrice = itemView.findViewById(R.id.thumbnail_strike_price);
        productTitle = itemView.findViewById(R.id.single_item_title);
        productDescription = itemView.findViewById(R.id.single_item_description);
        productImage = itemView.findViewById(R.id.gear_thumbnail_image);
        averageRating = itemView.findViewById(R.id.single_rating_bar);
        dealCountdown = itemView.findViewById(R.id.ends_in_text);
        saleBadge = itemView.findViewById(R.id.sale_badge);
        trendingIcon = itemView.findViewById(R.id.trending_icon);
        freeShippingIcon = itemView.findViewById(R.id.shipping_icon);
        freeShippingText = itemView.findViewById(R.id.free_shipping_text);
        numberOfReviews = itemView.findViewById(R.id.number_of_reviews_text_view);

        this.itemView = itemView;
        this.clickHandler = clickHandler;

        mHandler = new Handler();
        ratingStar = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.icon_star);
    }

    public void bind(Gear gear) {
        final Context context = itemView.getContext();

        this.gear = gear;
        // The rating bar is sized from the gear_rating_height dimension, truncated to whole
        // pixels, before the stars are drawn.
        averageRating.setSize((int) context.getResources().getDimension(R.dimen.gear_rating_height));
        averageRating.setNoRatingBasedColor();
        averageRating.setRating(ratingStar, gear.getAverageRating());
        productPrice.setText(gear.getPrice(context));


        //if price string is too long for single line resize / adjust layout
        if (gear.getPrice(context).length() > 6 && gear.isDiscounted()) {
            // setStrikePrice sets the view to VISIBLE for discounted gear, so it is hidden after.
            setStrikePrice(gear, productStrikePrice);
            // Example: a discounted price string such as "$1,299.99" has 9 characters, more than
            // 6, so the strike price is hidden and the title is held to two lines.
            productStrikePrice.setVisibility(View.GONE);
            productTitle.setMaxLines(2);
        } else {
            // A discounted 6-character price such as "$49.99" keeps its visible strike price and
            // lets the title use three lines; gear that is not discounted also lands here.
            setStrikePrice(gear, productStrikePrice);
            productTitle.setMaxLines(3);
        }

        productTitle.setHtmlText(gear.getTitle());
        productDescription.setHtmlText(gear.getDescription());
        // Glide shows missingimage while the image loads and also when the load fails.
        Glide.with(context).load(gear.getImageUrl()).placeholder(R.drawable.missingimage).error(R.drawable.missingimage).into(productImage);
        productImage.setContentDescription(gear.getTitle());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the gear passed to this bind to the handler given at construction.
                clickHandler.onClick(gear);
            }
        });

        if (dealOfTheWeek) {
            // Other cards hide the countdown text with INVISIBLE, so its space in the layout is
            // kept.
            bindDealClock(gear);
        } else {
            dealCountdown.setVisibility(View.INVISIBLE);
        }

        if(gear.isDiscounted()) {
            saleBadge.setText("On Sale");
            saleBadge.setVisibility(View.VISIBLE);
        }

        // A missing merchant counts as no free shipping; in that case the trending icon is hidden
        // along with both shipping views.
        if (gear.getGearMerchant() != null && gear.getGearMerchant().isFreeShipping()) {
            freeShippingIcon.setVisibility(View.VISIBLE);
            freeShippingText.setVisibility(View.VISIBLE);
        } else {
            freeShippingIcon.setVisibility(View.GONE);
            freeShippingText.setVisibility(View.GONE);
            trendingIcon.setVisibility(View.GONE);
        }

        // Example: a rating count of 12 is shown as "(12)".
        numberOfReviews.setText("(" + gear.getRatingCount() + ")" );

    }

    private void setStrikePrice(Gear gear, TextView productStrikePrice) {
        Context context = itemView.getContext();
        productStrikePrice.setVisibility(gear.isDiscounted() ? View.VISIBLE : View.GONE);
        productStrikePrice.setText(gear.getStrikePrice(context));
        // ORs in the strike-through flag so paint flags already on the view are kept.
        productStrikePrice.setPaintFlags(productStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    @Override
    public void startTimer() {
        startRepeatingTask();
    }

    @Override
    public void stopTimer() {
        stopRepeatingTask();
    }


    private void bindDealClock(Gear gear) {

        // A holder is built for each bind, so the countdown of the holder that last showed this
        // card is stopped here.
        if (itemView.getTag(R.id.ends_in_text) instanceof GearSingleViewHolder)
            ((GearSingleViewHolder) itemView.getTag(R.id.ends_in_text)).stopRepeatingTask();
        // Stores this holder on the card so the holder bound next can stop this loop.
        itemView.setTag(R.id.ends_in_text, this);
        // Without a merchant or an end time no loop starts and the text reads "Deal has ended";
        // the view's visibility is left as it was.
        if (gear.getGearMerchant() != null) {
            if (gear.getGearMerchant().getEndsAt() != null) {
                dealCountdown.setVisibility(View.VISIBLE);
                fragment.setGearTimerHandler(this);
                // Runs the first update at once; that run posts the next one.
                startRepeatingTask();
            } else {
                String text = "Deal has ended";
                dealCountdown.setText(text);
            }
        } else {
            String text = "Deal has ended";
            dealCountdown.setText(text);
        }
    }

    void startRepeatingTask() {
        // Runs the checker on the calling thread right away; later runs come from the Handler.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Removes any queued run of the checker, which ends the loop because each run is what
        // posts the next.
        mHandler.removeCallbacks(mStatusChecker);
    }

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                setDealCountdown();
            } finally {
                // Posting in finally keeps the loop going even when an update throws.
                mHandler.postDelayed(mStatusChecker, 30000);
            }
        }
    };

    /**
     * Relies on the gear's merchant being non-null, which bindDealClock checks before the loop
     * starts.
     */
    private void setDealCountdown() {

        int days = gear.getGearMerchant().getDaysUntilDealEnds();
        int hours = gear.getGearMerchant().getHoursUntilDealEnds();
        int mins = gear.getGearMerchant().getMinutesUntilDealEnds();

        // Example: 3 days and 4 hours reads "Deal ends in 3 days, 4 hours"; exactly 1 day uses the
        // singular "day".
        if (days > 1) {
            String text = "Deal ends in " + days + " days, " + hours + " hours";
            dealCountdown.setText(text);

        } else if (days == 1) {
            String text = "Deal ends in " + days + " day, " + hours + " hours";
            dealCountdown.setText(text);
        } else {
            // Under a day the time is shown as h:mm; 5 hours and 42 minutes gives "Deal ends in
            // 5:42".
            if (hours >= 0 && mins >= 10) {
                String text = "Deal ends in " + hours + ":" + mins;
                dealCountdown.setText(text);
            } else if (mins >= 0 && mins <= 9) {
                // Single-digit minutes get a leading zero: 5 hours and 7 minutes gives "5:07".
                String text = "Deal ends in " + hours + ":0" + mins;
                dealCountdown.setText(text);
            } else {
                // Reached when minutes are negative, or when hours are negative with ten or more
                // minutes.
                String text = "Deal has ended";
                dealCountdown.setText(text);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        stopRepeatingTask();
    }

}
