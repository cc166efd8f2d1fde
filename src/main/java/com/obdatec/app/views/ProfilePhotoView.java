/*
 * Compound profile photo view: a photo with a camera badge, inflated from the profile_photo
 * layout. bind shows the user's remote image at small size with the plain camera icon, or the
 * add-camera icon when there is no image URL. loadImageFromFile previews a local image, and
 * clearImage restores the placeholder.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.helpers.Image;

public class ProfilePhotoView extends RelativeLayout {

    private ImageView profileImage;
    private ImageView cameraIcon;

    /**
     * This two-argument constructor is the one layout inflation calls, so the view works when
     * declared in XML.
     */
    public ProfilePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.profile_photo, this);
        profileImage = findViewById(R.id.photo_image_view);
        cameraIcon = findViewById(R.id.camera_icon);
    }

    public void bind(UserModel user, View.OnClickListener profileImageListener) {
        // The click listener is attached even when there is no user or image.
        profileImage.setOnClickListener(profileImageListener);
        if (user != null && user.getImageUrl() != null) {
            setCameraIcon();
            Glide.with(getContext())
                    .load(Image.getSmallUrl(user.getImageUrl()))
                    .placeholder(R.drawable.profile_image_placeholder)
                    .into(profileImage);
        } else {
            setCameraAddIcon();
        }
    }

    public void setCameraAddIcon() {
        cameraIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.camera_add));
    }

    public void setCameraIcon() {
        cameraIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.camera));
    }

    /**
     * Glide rotates the image by the given degrees and sizes it to 500 by 500 pixels before
     * showing it, with the placeholder shown while it loads.
     */
    public void loadImageFromFile(Uri imageUri, int rotation) {
        Glide.with(getContext())
                .load(imageUri)
                .placeholder(R.drawable.profile_image_placeholder)
                .transform(new Rotate(rotation))
                .override(500, 500)
                .into(profileImage);
    }

    public void clearImage() {
        // Going through Glide replaces any pending load into the same ImageView, so an older
        // request cannot overwrite the placeholder.
        Glide.with(getContext())
                .load(R.drawable.profile_image_placeholder)
                .into(profileImage);
    }

    public ImageView getProfileImageView() {
        return profileImage;
    }
}
