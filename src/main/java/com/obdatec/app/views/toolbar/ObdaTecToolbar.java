/*
 * A Toolbar with the app's primary color, no start inset beside the navigation icon, and a shadow
 * that screens can switch on or off. Helpers set the navigation icon to a white close icon or a
 * back arrow, or tint a given icon before setting it.
 */
package com.obdatec.app.views.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;

@Deprecated
public class ObdaTecToolbar extends Toolbar {
    public ObdaTecToolbar(Context context) {
        super(context);
        init(context);
    }

    public ObdaTecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ObdaTecToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        showElevation();
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        // A zero inset places the title right after the navigation icon rather than at the default
        // keyline.
        setContentInsetStartWithNavigation(0);
    }

    public void showElevation() {
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(getResources().getDimension(R.dimen.toolbar_shadow_height));
        }
    }

    /**
     * Screens that make the toolbar background transparent call this so no shadow is drawn under
     * it.
     */
    public void hideElevation() {
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(0);
        }
    }

    public void setNavigationIcon(Drawable icon, Integer colorId) {
        if (colorId != null) {
            // Wrapping and mutating gives a tintable instance, so tinting it does not affect other
            // users of the same drawable; colorId is passed to setTint as a color int, and any
            // failure is only logged before the icon is set anyway.
            try {
                icon = DrawableCompat.wrap(icon).mutate();
                DrawableCompat.setTint(icon, colorId);
            } catch (Exception e) {
                Log.e("setLeftButton", e.toString());
            }
        }
        setNavigationIcon(icon);
    }

    public void setNavigationIconAsCloseIcon() {
        setNavigationIcon(DrawableTinter.tintDrawable(getContext(), R.drawable.ic_close_inverse, R.color.white));
    }

    public void setNavigationIconAsBackIcon() {
        setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse));
    }
}
