/*
 * Opens a user's profile by id; LogSectionFragment passes itself to LogViewHolder for this.
 */
package com.obdatec.app.log.feed;

public interface OnUsernameClickedListener {

    void viewUserProfile(final String userId);

}
