/*
 * A RadioGroup subclass holding a satellite/terrain style field that defaults to the satellite
 * value. Its constructors only pass through to RadioGroup.
 */
package com.obdatec.app.map.MapMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class MapStyleRadioGroup extends RadioGroup {

    private static final int MAP_STYLE_SATELLITE = 0;
    private static final int MAP_STYLE_TERRAIN = 1;

    private int mapStyleChecked = MAP_STYLE_SATELLITE;


    public MapStyleRadioGroup(Context context) {
        super(context);
    }

    public MapStyleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
