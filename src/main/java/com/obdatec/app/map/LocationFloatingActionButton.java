/*
 * A floating action button whose icon shows the state of the user's location. Each of the four
 * public mode methods records a LocationFabMode in currentMode and then redraws the icon, so the
 * field and the icon change together. The targeted and tracking modes color their icons with the
 * primary color.
 */
package com.obdatec.app.map;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdatec.app.R;

public class LocationFloatingActionButton extends FloatingActionButton {

    /**
     * These int constants share their names with the enum constants. Inside the switch, the case
     * labels name enum values, while the arguments to getDrawable resolve to these drawable ids.
     */
    private static final int ENABLED = R.drawable.ic_map_location_found;
    private static final int SEARCHING = R.drawable.ic_map_location_pending;
    private static final int TARGETED = R.drawable.ic_walking;
    private static final int TRACKING = R.drawable.ic_icon_small_clear;

    protected enum LocationFabMode {ENABLED, TARGETED, TRACKING, SEARCHING}

    public LocationFabMode currentMode;

    /**
     * Every constructor starts in SEARCHING but does not call manageFabDrawable, so the icon
     * follows the mode only after the first mode method runs.
     */
    public LocationFloatingActionButton(Context context) {
        super(context);
        this.currentMode = LocationFabMode.SEARCHING;
    }

    public LocationFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentMode = LocationFabMode.SEARCHING;
    }

    public LocationFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.currentMode = LocationFabMode.SEARCHING;
    }

    public void locationEnabled() {
        currentMode = LocationFabMode.ENABLED;
        manageFabDrawable();
    }

    public void locationSearching() {
        currentMode = LocationFabMode.SEARCHING;
        manageFabDrawable();
    }

    public void locationTargeted() {
        currentMode = LocationFabMode.TARGETED;
        manageFabDrawable();
    }

    public void locationTracking() {
        currentMode = LocationFabMode.TRACKING;
        manageFabDrawable();
    }

    private void manageFabDrawable() {
        switch (currentMode) {
            case SEARCHING:
                setImageDrawable(ContextCompat.getDrawable(getContext(), SEARCHING));
                break;
            case ENABLED:
                setImageDrawable(ContextCompat.getDrawable(getContext(), ENABLED));
                break;
            case TARGETED:
                Drawable targetedDrawable = ContextCompat.getDrawable(getContext(), TARGETED);
                // SRC_ATOP paints the primary color over the icon's opaque pixels only, keeping
                // the shape while changing its color.
                PorterDuffColorFilter tintFilter = new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP
                );
                targetedDrawable.setColorFilter(tintFilter);

                setImageDrawable(targetedDrawable);
                break;
            case TRACKING:
                Drawable trackingDrawable = ContextCompat.getDrawable(getContext(), TRACKING);
                PorterDuffColorFilter srcFilter = new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP
                );
                trackingDrawable.setColorFilter(srcFilter);

                setImageDrawable(trackingDrawable);
                break;
            default:
                break;
        }
    }

    public LocationFabMode getCurrentMode() {
        return currentMode;
    }
}
