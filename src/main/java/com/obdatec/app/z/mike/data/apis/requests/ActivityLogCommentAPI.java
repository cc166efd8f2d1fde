/*
 * Fetches, posts, deletes and flags comments on activity logs. Each method passes a call from
 * getCalls() to the inherited call() with an anonymous SMTAPICallbacks. Fetch and post results are
 * parsed with Gson and handed to a single OnCommentCallbacks listener. Delete only sends an
 * analytics event, and flag only issues the request. Fetch and post use the listener without a
 * null check, so setOnCommentCallbacks must run before their replies arrive.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Comments;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;

import java.util.List;

public class ActivityLogCommentAPI extends SMTAPI
{
    /// Constants ///

    private static final String COMMENT_ORDER_BY_ASC = "ASC";
    /**
     * Every fetch is sorted by comment id in ascending order, starts at offset 0 and asks for at
     * most 100 comments; no method here changes the offset.
     */
    private static final String COMMENT_SORT_BY_ID   = "activitylog_comment_id";
    private static final int    COMMENT_LIMIT        = 100;
    private static final int    COMMENT_OFFSET       = 0;

    /// Interfaces ///

    public interface OnCommentCallbacks
    {
        void onGetCommentsSuccess  (List<Comment> comments);
        void onGetCommentsFailure  (Throwable throwable);
        void onPostCommentSuccess  (Comment comment);
        void onPostCommentFailure  (Throwable throwable);
    }

    /// Instance Attributes ///

    private OnCommentCallbacks mOnCommentCallbacks;

    /// Public methods ///

    public void setOnCommentCallbacks(OnCommentCallbacks onCommentCallbacks)
    {
        // The listener is read when each reply arrives, so replacing it redirects replies to
        // requests already in flight.
        this.mOnCommentCallbacks = onCommentCallbacks;
    }

    /**
     * Convenience overload that passes null for comment_id_gte, so only the fixed sort, order,
     * offset and limit constrain the fetch.
     */
    public void getComments(String activityLogId)
    {
        getComments(
                activityLogId,
                null
        );
    }

    /**
     * comment_id_gte is forwarded unchanged alongside the four fixed constants, in the order the
     * call interface expects: sort field, order, offset, then limit.
     */
    public void getComments(
            String activityLogId,
            String comment_id_gte
    )
    {
        call(
                getCalls().getComments(
                        activityLogId,
                        comment_id_gte,
                        COMMENT_SORT_BY_ID,
                        COMMENT_ORDER_BY_ASC,
                        COMMENT_OFFSET,
                        COMMENT_LIMIT
                ), new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response)
                    {
                        try
                        {
                            // Build gson object
                            Gson gson = new Gson();
                            // Parses the response data into Comments and passes its list() on. A
                            // parse error, a null Comments, or an exception from
                            // onGetCommentsSuccess is caught below and reported as a fetch
                            // failure.
                            Comments comments = gson.fromJson(
                                    response.getData(),
                                    Comments.class
                            );

                            mOnCommentCallbacks.onGetCommentsSuccess(comments.list());
                        }

                        catch(Throwable throwable)
                        {
                            mOnCommentCallbacks.onGetCommentsFailure(throwable);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        mOnCommentCallbacks.onGetCommentsFailure(throwable);
                    }
                }
        );
    }

    public void postComment(
            String activityLogId,
            String comment
    )
    {
        call(
                getCalls().postComment(
                        activityLogId,
                        comment
                ), new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response)
                    {
                        try
                        {
                            // Build gson object
                            Gson gson = new Gson();
                            // The new comment sits under a comment member of the response data, so
                            // the data is first read as a generic JsonObject, and only that member
                            // is then converted to Comment.
                            JsonObject jsonObject = gson.fromJson(
                                    response.getData(),
                                    JsonObject.class
                            );
                            Comment postedComment = gson.fromJson(
                                    jsonObject.get("comment"),
                                    Comment.class
                            );

                            // The analytics event is sent only after the listener returns. If
                            // onPostCommentSuccess throws, the catch reports a post failure and no
                            // event is recorded.
                            mOnCommentCallbacks.onPostCommentSuccess(postedComment);

                            // Send tracking event
                            EventBuilder.createAnalyticsEvent("activitylog_comment_create")
                                    .addParameter("activitylog_comment_id", activityLogId)
                                    .incrementCounter("activitylog_comment_count")
                                    .sendEvent();
                        }

                        catch(Throwable throwable)
                        {
                            mOnCommentCallbacks.onPostCommentFailure(throwable);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        mOnCommentCallbacks.onPostCommentFailure(throwable);
                    }
                }
        );
    }

    /**
     * The listener is not told about either outcome; a successful delete only sends an analytics
     * event carrying the comment id.
     */
    public void deleteComment(String activityLogCommentId)
    {
        call(
                getCalls().deleteComment(
                        activityLogCommentId
                ), new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response)
                    {
                        // Send tracking event
                        EventBuilder.createAnalyticsEvent("activitylog_comment_delete")
                                .addParameter("activitylog_comment_id", activityLogCommentId)
                                .sendEvent();
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                    }
                }
        );
    }

    public void flagComment(String activityLogId)
    {
        call(
                getCalls().postCommentFlag(
                        activityLogId
                ), new SMTAPICallbacks() {
                    @Override
                    public void onSuccess(ModelResponse response)
                    {
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                    }
                }
        );
    }
}
