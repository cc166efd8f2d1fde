/*
 * Declares the two-way contract of the welcome flow. The host pushes the values it holds into each
 * step through the setters, and a step reports new values and the next step number back through
 * OnInteractionListener.
 */
package com.obdatec.app.welcome;

import androidx.fragment.app.Fragment;

/**
 * A step of the welcome flow. The hosting activity hands each step the values it collected so far
 * and is told which step comes next.
 */
public interface WelcomeView {

    void setNewUser(boolean isNewUser);

    void setFacebookUser(boolean isFacebookUser);

    void setEmail(String email);

    void setProgressText(int page, int maxPage);

    void setNextButtonEnabled(boolean setEnabled);

    void verify();

    /**
     * The step number, as passed to {@link OnInteractionListener#setNextPage(int)}.
     */
    int getWelcomeViewType();

    interface OnInteractionListener {
        /**
         * Shows the step with that number; 10 finishes the flow.
         */
        void setNextPage(int view);

        /**
         * Each of these setters has a WelcomeView counterpart, so values a step reports here can
         * be handed to later steps through requestUserValues.
         */
        void setIsNewEmailUser(boolean isNewUser);

        void setEmail(String email);

        void setIsFacebookUser(boolean isFacebookUser);

        /**
         * Asks the host to pass its user values to the fragment through its {@link WelcomeView}
         * setters.
         */
        void requestUserValues(Fragment fragment);
    }
}
