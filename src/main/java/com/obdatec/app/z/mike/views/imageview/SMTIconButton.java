/*
 * Image view used as an icon button: the icon is centred and only scaled down if too large, and
 * setIcon tints it and adds a touch background.
 */
package com.obdatec.app.z.mike.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class SMTIconButton extends AppCompatImageView {

    /**
     * Kept from construction to resolve the tint color and touch drawable.
     */
    private Context mContext;

    public SMTIconButton(Context context) {
        super(context);
        init(context);
    }

    public SMTIconButton(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public SMTIconButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Sets a tint color, touch effect to icons.
     * @param resId Resource ID for the icon.
     * @param colorTintResId Resource ID for the color tint.
     */
    public void setIcon(Integer resId, int colorTintResId){
        // A null resId keeps the current image but still applies the tint and the touch
        // background.
        if (resId != null){
            setImageResource(resId);
        }
        // setColorFilter with a plain color uses SRC_ATOP mode, so every non-transparent pixel
        // takes the resolved color.
        setColorFilter(ContextCompat.getColor(mContext, colorTintResId));
        setBackground(ContextCompat.getDrawable(mContext, R.drawable.default_touch));
    }
}
