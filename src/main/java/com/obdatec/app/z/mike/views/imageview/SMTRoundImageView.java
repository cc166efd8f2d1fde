/*
 * Circular image view from the CircleImageView library that loads a remote photo through Glide
 * over a grey fill. Without a url it shows the placeholder avatar over the clear fill color.
 */
package com.obdatec.app.z.mike.views.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SMTRoundImageView extends CircleImageView {

    /**
     * Kept from construction to resolve the fill colors and the avatar drawable.
     */
    private Context mContext;

    public SMTRoundImageView(Context context) {
        super(context);
        init(context);
    }

    public SMTRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        this.mContext = context;
    }

    public void setImageFromURL(String url) {
        if (url != null) {
            // The fill paints the circle behind the image, so the grey shows while the photo loads
            // and wherever the photo is transparent.
            setFillColor(ContextCompat.getColor(mContext, R.color.grey_200));
            Glide.with(getContext()).load(url).into(this);
        } else {
            // Cancelling any pending load, plus the clear fill and the placeholder avatar, covers
            // a null url, so the view never keeps a stale photo.
            Glide.with(getContext()).clear(this);
            setFillColor(ContextCompat.getColor(mContext, R.color.clear));
            setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_avatar));
        }
    }
}
