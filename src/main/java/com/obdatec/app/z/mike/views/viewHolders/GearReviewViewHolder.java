/*
 * Displays one gear review: the author's round profile image, username, comment text, star rating
 * and pro badge. The rating view's size and color mode and the star bitmap are set up once in the
 * constructor, so bind only pushes in the values of the given review.
 */
package com.obdatec.app.z.mike.views.viewHolders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.GearReview;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.view.SMTRatingView;

public class GearReviewViewHolder extends SMTViewHolder {
    private final SMTRoundImageView profileImage;
    private final TextView commentBodyText;
    private final TextView usernameText;
    private final ProBadgeView proBadge;
    private final SMTRatingView ratingBar;
    private final Bitmap ratingStar;

    public GearReviewViewHolder(@NonNull View itemView) {
        super(itemView);

        profileImage = (SMTRoundImageView) itemView.findViewById(R.id.comment_profile_image);
        commentBodyText = (TextView) itemView.findViewById(R.id.comment_body_text);
        usernameText = (TextView) itemView.findViewById(R.id.comment_username_text);
        proBadge = (ProBadgeView) itemView.findViewById(R.id.comment_pro_badge);
        ratingBar = (SMTRatingView) itemView.findViewById(R.id.rating_bar);
        // The rating-height dimension is converted to whole pixels by truncating the float.
        ratingBar.setSize((int) itemView.getResources().getDimension(R.dimen.gear_rating_height));
        ratingBar.setNoRatingBasedColor();
        // Decoded once per holder and reused on every bind.
        ratingStar = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.icon_star);
    }

    public void bind(GearReview review) {
        // The review must carry a user, because the profile image, name and badge are all read
        // from it without a check.
        final UserModel user = review.getUser();
        profileImage.setImageFromURL(user.getSmallImageUrl());
        usernameText.setText(user.getUsernameWithAt());
        commentBodyText.setText(review.getComment());

        ratingBar.setRating(ratingStar, review.getRating());
        // Passes the whole user model so the badge decides its own visibility from it.
        proBadge.setVisibility(user);
    }
}
