/*
 * Wraps the server's activity log endpoints: fetching a filtered page of logs, deleting a log, and
 * adding or removing a like or a flag on one. Each public request method passes a call from
 * getCalls() to the inherited call(), along with an anonymous SMTAPICallbacks whose onSuccess and
 * onFailure hand the outcome to one of three listener fields. The listener fields are read when a
 * reply arrives, not when the request is made. Replies to deletes and likes send an analytics
 * event before the listener is notified.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogResponse;

import java.util.List;

public class ActivityLogAPI extends SMTAPI {
    public static int LOG_LIMIT = 28;
    /**
     * Receives the results of fetches and deletes, and is shared by every such request made
     * through this instance.
     */
    private OnActivityLogCallbacks mOnActivityLogCallbacks;
    /**
     * Receives like and unlike results; when it is null, those replies only send their analytics
     * event.
     */
    private OnActivityLogLikeCallbacks mOnActivityLogLikeCallbacks;
    /**
     * Receives flag results; when it is null, flag replies have no effect at all.
     */
    private OnActivityLogFlagCallbacks mOnActivityLogFlagCallbacks;

    /**
     * Listener for the fetch and delete requests; each request kind has one success and one
     * failure method.
     */
    public  interface OnActivityLogCallbacks {
        void onGetActivityLogSuccess     (List<ActivityLogModel> activityLogModels);
        void onGetActivityLogFailure     (Throwable throwable);
        void onDeleteActivityLogSuccess  ();
        void onDeleteActivityLogFailure  (Throwable throwable);
    }

    public interface OnActivityLogLikeCallbacks {
        void onPostActivityLogLikeSuccess    ();
        void onPostActivityLogLikeFailure    (Throwable throwable);
        void onDeleteActivityLogLikeSuccess  ();
        void onDeleteActivityLogLikeFailure  (Throwable throwable);
    }

    public interface OnActivityLogFlagCallbacks {
        void onPostActivityLogFlagSuccess    ();
        void onPostActivityLogFlagFailure    (Throwable throwable);
        void onDeleteActivityLogFlagSuccess  ();
        void onDeleteActivityLogFlagFailure  (Throwable throwable);
    }


    /**
     * Replaces the fetch and delete listener; a reply still in flight is delivered to whichever
     * listener is set when it arrives.
     */
    public void setOnGetActivityLogCallbacks(OnActivityLogCallbacks callbacks) {
        this.mOnActivityLogCallbacks = callbacks;
    }

    /**
     * Forwards every filter to the endpoint unchanged, inserting a fixed true between sortBy and
     * search; boxed arguments may be null and are passed on as null. Unlike the delete path, this
     * one uses mOnActivityLogCallbacks without a null check, so a listener must be set before the
     * reply arrives.
     */
    @SuppressWarnings("ConstantConditions")
    public void getActivityLogs(String userId,
                                String teamId,
                                String startDate,
                                String endDate,
                                Boolean isPublic,
                                Double latitude,
                                Double longitude,
                                Integer radius,
                                Integer limit,
                                Integer offset,
                                String orderBy,
                                String sortBy,
                                String search,
                                String activityType,
                                boolean tagUser,
                                boolean false_positive) {
        call(getCalls().getActivityLogs(
                userId,
                teamId,
                startDate,
                endDate,
                isPublic,
                latitude,
                longitude,
                radius,
                limit,
                offset,
                orderBy,
                sortBy,
                true,
                search,
                activityType,
                tagUser,
                false_positive
        ), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    // Parses the response data as an ActivityLogResponse and takes its list. A
                    // malformed payload, a null parse result, or an exception thrown by
                    // onGetActivityLogSuccess itself is caught below and reported as a fetch
                    // failure, so a listener can see a failure right after a success.
                    List<ActivityLogModel> activityLogModels = new Gson()
                            .fromJson(
                                    response.getData(),
                                    ActivityLogResponse.class
                            ).getActivityLogs();
                    mOnActivityLogCallbacks.onGetActivityLogSuccess(activityLogModels);
                } catch (Throwable throwable) {
                    mOnActivityLogCallbacks.onGetActivityLogFailure(throwable);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mOnActivityLogCallbacks.onGetActivityLogFailure(throwable);
            }
        });
    }

    public void deleteActivityLog(String activityLogId) {
        call(getCalls().deleteActivityLog(activityLogId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // The event is sent before the listener check, so the delete is recorded in
                // analytics even when no listener is set.
                EventBuilder.createAnalyticsEvent("activitylog_delete")
                        .addParameter("activitylog_id", activityLogId)
                        .sendEvent();

                if (null != mOnActivityLogCallbacks) {
                    mOnActivityLogCallbacks.onDeleteActivityLogSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (null != mOnActivityLogCallbacks) {
                    mOnActivityLogCallbacks.onDeleteActivityLogFailure(throwable);
                }
            }
        });
    }

    public void postActivityLogLike(String activityLogId) {
        call(getCalls().postActivityLogLike(activityLogId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Records the like with a fixed single_tap gesture and increments a running like
                // counter; removing a like sends its own event but does not change that counter.
                EventBuilder.createAnalyticsEvent("activitylog_like_create")
                        .addParameter("activitylog_id", activityLogId)
                        .addParameter("gesture", "single_tap")
                        .incrementCounter("activitylog_like_count")
                        .sendEvent();

                if (null != mOnActivityLogLikeCallbacks) {
                    mOnActivityLogLikeCallbacks.onPostActivityLogLikeSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (null != mOnActivityLogLikeCallbacks) {
                    mOnActivityLogLikeCallbacks.onPostActivityLogLikeFailure(throwable);
                }
            }
        });
    }

    /**
     * Mirrors postActivityLogLike but reports through the delete-like methods of the same
     * listener.
     */
    public void deleteActivityLogLike(String activityLogId) {
        call(getCalls().deleteActivityLogLike(activityLogId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                EventBuilder.createAnalyticsEvent("activitylog_like_delete")
                        .addParameter("activitylog_id", activityLogId)
                        .sendEvent();

                if (null != mOnActivityLogLikeCallbacks) {
                    mOnActivityLogLikeCallbacks.onDeleteActivityLogLikeSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (null != mOnActivityLogLikeCallbacks) {
                    mOnActivityLogLikeCallbacks.onDeleteActivityLogLikeFailure(throwable);
                }
            }
        });
    }

    /**
     * Flag requests send no analytics event and only pass the outcome to the flag listener, if one
     * is set.
     */
    public void postActivityLogFlag(String activityLogId) {
        call(getCalls().postActivityLogFlag(activityLogId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (null != mOnActivityLogFlagCallbacks) {
                    mOnActivityLogFlagCallbacks.onPostActivityLogFlagSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (null != mOnActivityLogFlagCallbacks) {
                    mOnActivityLogFlagCallbacks.onPostActivityLogFlagFailure(throwable);
                }
            }
        });
    }

    public void deleteActivityLogFlag(String activityLogId) {
        call(getCalls().deleteActivityLogFlag(activityLogId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (null != mOnActivityLogFlagCallbacks) {
                    mOnActivityLogFlagCallbacks.onDeleteActivityLogFlagSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (null != mOnActivityLogFlagCallbacks) {
                    mOnActivityLogFlagCallbacks.onDeleteActivityLogFlagFailure(throwable);
                }
            }
        });
    }


}
