/*
 * Actions on a feed log that its host carries out; LogSectionFragment implements them and passes
 * itself to each bound LogViewHolder.
 */
package com.obdatec.app.log.feed;

public interface OnLogInteractionListener {

    void deleteLog(int position, String activityLogId);

    void flagLog(int position, String activityLogId);

    void likeActivityLog(String activityLogId);

    void unlikeActivityLog(String activityLogId);

    void openSearch(int position);

    void openComments(int position);

    void openProSubscription();

}
