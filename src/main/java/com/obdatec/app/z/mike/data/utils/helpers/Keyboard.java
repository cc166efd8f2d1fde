/*
 * Shows, hides or toggles the soft keyboard through the system input method service, with toggle
 * choosing hide or show by whether that service reports itself active.
 */
package com.obdatec.app.z.mike.data.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helper to show/hide keyboard
 *
 */

public class Keyboard {

    public static void show (Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state instead of forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token, so with no focus nothing is hidden.
        if(activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void toggle(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            hide(activity);
        else
            show(activity);
    }
}
