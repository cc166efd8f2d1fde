/*
 * Plain image view that loads remote images through Glide and can show the follow state of a
 * notification's acting user with the follow drawables.
 */
package com.obdatec.app.z.mike.views.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.data.notifications.Notification;

public class SMTImageView extends AppCompatImageView {

    public SMTImageView(Context context) {
        super(context);
        init(context);
    }

    public SMTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Empty hook that all three constructors call; being public, an override in a subclass runs
     * from the constructor, before that subclass's own fields are set.
     */
    public void init(Context context){
    }

    public void setImageFromURL(String url) {
        // Unlike RoundedImageView, a null url is ignored: the current image and any pending Glide
        // load are left as they are.
        if (url != null){
            Glide.with(getContext()).load(url).into(this);
        }
    }

    /**
     * Sets the button that follows a user in a notification view.
     * This does not create a data binding.
     * @param notification The notification.
     */
    public void setNotificationListFollowButton(Notification notification){
        if (notification.getActingUser().isFollowing()){
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_activated, null));
            setImageResource(R.drawable.user_followed);
        } else {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.follow_normal, null));
            setImageResource(R.drawable.user_follow);
        }
    }
}
