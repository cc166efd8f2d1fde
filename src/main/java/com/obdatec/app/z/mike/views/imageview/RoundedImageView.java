/*
 * Image view with rounded corners that loads remote images through Glide and shows or flips the
 * follow state of a user. The rounded look comes from the background shape and, where supported,
 * outline clipping.
 */
package com.obdatec.app.z.mike.views.imageview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.data.notifications.Notification;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        // Chains to the next constructor and then runs init again, so init must stay safe to
        // repeat.
        this(context, null);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * On Lollipop and later the outline comes from the background by default, so clipping to it
     * trims the image to the rounded shape; older versions show only the rounded background.
     */
    private void init(Context context){
        setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
        }
    }

    /**
     * A null url cancels any pending load and clears the image Glide put here.
     */
    public void setImageFromURL(String url){
        if (url != null) {
            Glide.with(getContext()).load(url).into(this);
        } else {
            Glide.with(getContext()).clear(this);
        }
    }

    /**
     * Sets the button that follows a user in a notification view.
     * This does not create a data binding.
     * @param notification The notification.
     */
    public void setNotificationListFollowButton(Notification notification){
        // Activated background with the followed icon when already following, normal background
        // with the follow icon otherwise.
        if (notification.getActingUser().isFollowing()){
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_activated, null));
            setImageResource(R.drawable.user_followed);
        } else {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_normal, null));
            setImageResource(R.drawable.user_follow);
        }
    }

    /**
     * Changes both the visuals and the model: a followed user gets the follow icon and its flag
     * becomes false, and the reverse. It uses the same drawable pairs as
     * setNotificationListFollowButton, so both stay consistent.
     */
    public void toggleNotificationListFollowButton(UserModel notification){
        if (notification.isFollowing()){
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_normal, null));
            setImageResource(R.drawable.user_follow);
            notification.setIsFollowing(false);
        } else {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_activated, null));
            setImageResource(R.drawable.user_followed);
            notification.setIsFollowing(true);
        }
    }
}
