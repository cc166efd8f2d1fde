/*
 * Progress bar whose indeterminate drawable is tinted with one colour, taken from the layout
 * attribute when given and the primary colour otherwise.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class AppProgressBar extends ProgressBar {

    public AppProgressBar(Context context) {
        this(context, null);
    }

    public AppProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int color = ContextCompat.getColor(getContext(), R.color.primary);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppProgressBar);
            // Index 0 is the first attribute of the AppProgressBar styleable; when it is unset,
            // the primary colour is used.
            color = a.getColor(0, ContextCompat.getColor(getContext(), R.color.primary));
            a.recycle();
        }

        setColorFilter(color);
    }

    /**
     * Only the indeterminate drawable is tinted. SRC_IN keeps its shape and alpha but replaces its
     * colour, and nothing happens when there is no such drawable.
     */
    public void setColorFilter(int color) {
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
