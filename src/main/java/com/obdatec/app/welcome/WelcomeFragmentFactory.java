/*
 * Maps a welcome step number to a new fragment and passes the page colour to every step except the
 * launch page.
 */
package com.obdatec.app.welcome;

import androidx.fragment.app.Fragment;

/**
 * Creates the fragment of each welcome step from its number.
 */
public class WelcomeFragmentFactory {

    /**
     * Uses 0 as the colour, for callers that have none to give.
     */
    public static Fragment newFragment(int view) {
        return newFragment(view, 0);
    }

    /**
     * @param backgroundColor the resolved colour of the step's page
     */
    public static Fragment newFragment(int view, int backgroundColor) {
        // Steps 1 to 5 each have a fragment; any other number, such as 0 or 10, falls to the
        // launch fragment, which takes no colour.
        switch (view) {
            case 1:
                return WelcomeEmailFragment.newInstance(backgroundColor);
            case 2:
                return WelcomePasswordFragment.newInstance(backgroundColor);
            case 3:
                return WelcomeUsernameFragment.newInstance(backgroundColor);
            case 4:
                return WelcomeNameFragment.newInstance(backgroundColor);
            case 5:
                return PasswordResetSentFragment.newInstance(backgroundColor);
            default:
                return WelcomeLaunchFragment.newInstance();
        }
    }
}
