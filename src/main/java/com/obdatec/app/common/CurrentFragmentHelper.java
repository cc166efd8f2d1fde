/*
 * Returns the first fragment listed by the activity's support FragmentManager, or null when that
 * list is null or empty.
 */
package com.obdatec.app.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CurrentFragmentHelper {

    public static Fragment getCurrentFragment(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getFragments() != null && !manager.getFragments().isEmpty()) {
            return manager.getFragments().get(0);
        } else {
            return null;
        }
    }
}
