/*
 * Static helpers for the main bottom navigation bar. One sets how labels and items are laid out,
 * and the other turns tab switching on or off through the bar held by MainActivity.
 */
package com.obdatec.app.utils;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.obdatec.app.MainActivity;

/**
 * Settings of the main bottom navigation bar.
 */
public class BottomNavigationViewHelper {

    /** Keeps every tab's label shown and the items in place when one is selected. */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }

    /** Lets the user switch tabs, or not. */
    public static void enableBottomBar(boolean enabled) {
        MainActivity mainActivity = MainActivity.getMainActivity();
        // Does nothing when there is no main activity or it has no bar yet, so callers need not
        // check first.
        if (mainActivity == null || mainActivity.getBottomNavigationView() == null) {
            return;
        }
        Menu menu = mainActivity.getBottomNavigationView().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabled);
        }
    }
}
