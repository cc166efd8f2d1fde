/*
 * Implements a rounded image button that shows one of four location icons, chosen by the mode held
 * in currentMode. Each public location method first sets the mode and then calls
 * manageFabDrawable, which loads the matching drawable. For the targeted and tracking modes, it
 * also tints the drawable with the primary colour. The field starts as SEARCHING, but the
 * constructors set no icon themselves, so the image reflects a mode only after one of those
 * methods has run.
 */
package com.obdatec.app.map.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.imageview.RoundedImageView;

public class SquareLocationButton extends RoundedImageView {

    // Drawable Assets
    private static final int ENABLED = R.drawable.ic_location_enabled;
    /**
     * These int resource ids have the same names as the enum constants. The switch case labels
     * refer to the enum, while the getDrawable calls resolve these names to the int fields.
     */
    private static final int SEARCHING = R.drawable.ic_location_pending;
    private static final int TARGETED = R.drawable.ic_location_targeted;
    private static final int TRACKING = R.drawable.ic_location_tracking;

    // Location FAB Mode
    public LocationFabMode currentMode = LocationFabMode.SEARCHING;

    public enum LocationFabMode {
        ENABLED,
        TARGETED,
        TRACKING,
        SEARCHING
    }

    // Standard Constructor
    public SquareLocationButton(Context context) {
        super(context);
    }

    // Attribute Constructor
    public SquareLocationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Style Constructor
    public SquareLocationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each of the four setters stores the mode before redrawing, so getCurrentMode already returns
     * the new value. Assigning the public currentMode field directly changes the mode but does not
     * update the icon.
     */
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

    /**
     * Manages the Drawable to display depending on the current Mode.
     */
    private void manageFabDrawable() {
        // Every enum constant has its own case, so each mode maps to exactly one icon, and a fresh
        // drawable lookup happens on every call.
        switch (this.currentMode) {
            case SEARCHING:
                this.setImageDrawable(ContextCompat.getDrawable(getContext(), SEARCHING));
                break;
            case ENABLED:
                this.setImageDrawable(ContextCompat.getDrawable(getContext(), ENABLED));
                break;
            case TARGETED:
                // A SRC_ATOP filter keeps the alpha shape of the icon but replaces its colour with
                // the primary colour. Searching and enabled show the drawable's own colours.
                Drawable targeted = ContextCompat.getDrawable(getContext(), TARGETED);
                targeted.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP));
                this.setImageDrawable(targeted);
                break;
            case TRACKING:
                Drawable tracking = ContextCompat.getDrawable(getContext(), TRACKING);
                tracking.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP));
                this.setImageDrawable(tracking);
                break;
        }
    }

    /**
     * Returns the Currently Selected Mode.
     */
    public LocationFabMode getCurrentMode() {
        return this.currentMode;
    }
}
