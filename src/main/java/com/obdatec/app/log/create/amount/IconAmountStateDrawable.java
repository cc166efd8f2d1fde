/*
 * Builds a two-state button icon from one drawable resource, tinted gray_text while pressed and
 * light_text otherwise. The pressed state is added first because a StateListDrawable uses the
 * first entry that matches, and the empty state set matches every state.
 */
package com.obdatec.app.log.create.amount;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DrawableRes;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;

public class IconAmountStateDrawable extends StateListDrawable {

    public IconAmountStateDrawable(Context context, @DrawableRes int rawResourceId) {
        Drawable pressedDrawable = DrawableTinter.tintDrawable(context, rawResourceId, R.color.gray_text);
        addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);

        Drawable nonPressedDrawable = DrawableTinter.tintDrawable(context, rawResourceId, R.color.light_text);
        addState(new int[] {}, nonPressedDrawable);
    }
}
