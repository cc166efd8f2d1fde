/*
 * Builds a state-list icon from the remove-circle drawable that darkens while pressed, by drawing
 * a half-transparent black tint over the same image.
 */
package com.obdatec.app.log.create;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class IconRemoveDrawable extends StateListDrawable {

    public IconRemoveDrawable(Context context) {
        Drawable iconNormalDrawable = ContextCompat.getDrawable(context, R.drawable.icon_remove_circle);
        Drawable iconPressedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_remove_circle);
        iconPressedDrawable.setColorFilter(ContextCompat.getColor(context, R.color.black_alpha_50),
                PorterDuff.Mode.SRC_ATOP);

        // The pressed state is added first because a StateListDrawable uses the first entry whose
        // state set matches. The empty set added next matches every state, so if the order were
        // reversed the pressed tint would never show.
        addState(new int[]{android.R.attr.state_pressed}, iconPressedDrawable);
        addState(new int[]{}, iconNormalDrawable);
    }
}
