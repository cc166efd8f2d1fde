/*
 * An image view that draws the wind icon unscaled and centered, and turns it to a given wind
 * direction in degrees.
 */
package com.obdatec.app.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class WindImageView extends AppCompatImageView {

    public WindImageView(Context context) {
        super(context);
        init(context);
    }

    public WindImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WindImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // CENTER keeps the icon at its own size in the middle of the view, which is also the
        // default pivot for setRotation.
        setScaleType(ImageView.ScaleType.CENTER);
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wind));
    }

    public void setWindDegree(int windDegree) {
        // The icon is rotated by the degree minus 180: 0 gives -180, a half turn, while 180 leaves
        // it as drawn.
        setRotation(windDegree - 180);
    }
}
