/*
 * Gives a LinearLayout the look of a service button: each constructor calls init, which applies
 * the rounded selector background and, on API 21 or later, an elevation shadow sized by a
 * dimension resource.
 */
package com.obdatec.app.views.button;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class ServiceButton extends LinearLayout {
    public ServiceButton(Context context) {
        super(context);
        init(context);
    }

    public ServiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setElevation only exists from API 21, so older devices get the background with no
        // shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(getResources().getDimension(R.dimen.service_button_shadow));
        }
        setBackground(ContextCompat.getDrawable(context, R.drawable.app_color_rounded_selector));
    }
}
