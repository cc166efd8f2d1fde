/*
 * Tints a drawable with a color resource. wrap plus mutate gives a drawable whose tint does not
 * spread to others sharing its constant state. The color argument is a color resource id resolved
 * through ContextCompat, not an ARGB value.
 */
package com.obdatec.app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTinter {
    public static Drawable tintDrawable(Context context, Drawable base, int color) {
        final Drawable output = DrawableCompat.wrap(base).mutate();
        DrawableCompat.setTint(output, ContextCompat.getColor(context, color));
        return output;
    }

    public static Drawable tintDrawable(Context context, int resId, int color) {
        // AppCompatResources also loads vector drawables on older API levels.
        final Drawable base = AppCompatResources.getDrawable(context, resId);
        return tintDrawable(context, base, color);
    }
}
