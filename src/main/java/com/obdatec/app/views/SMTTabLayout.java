/*
 * Adds a helper to the Material TabLayout that selects a tab by its position.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout whose tabs can be selected by position.
 */
public class SMTTabLayout extends TabLayout {

    public SMTTabLayout(Context context) {
        super(context);
    }

    public SMTTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectTab(int position) {
        // getTabAt returns null for a position outside the tabs, so a bad position is ignored
        // rather than throwing.
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
