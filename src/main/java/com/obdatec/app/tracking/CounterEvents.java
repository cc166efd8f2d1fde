/*
 * Defines the string keys of running counters: EventBuilder.incrementCounter accepts one, and
 * EventTracker adds 1 to it in the Mixpanel people profile and logs it as a Facebook app event.
 */
package com.obdatec.app.tracking;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({
        CounterEvents.ACTIVITYLOG_FEED_VIEW_COUNT,
        CounterEvents.ACTIVITYLOG_LIKE_COUNT,
        CounterEvents.ACTIVITYLOG_COMMENT_COUNT,

        CounterEvents.USER_FOLLOW_COUNT,
        CounterEvents.ACTIVITYLOG_LIKE_COUNT,

        CounterEvents.GEAR_MY_GEAR_VIEW_COUNT,
        CounterEvents.GEAR_VIEW_COUNT,
        CounterEvents.GEAR_WISH_LIST_VIEW_COUNT,

        CounterEvents.MAP_VIEW_COUNT
})
public @interface CounterEvents {
    String ACTIVITYLOG_FEED_VIEW_COUNT = "activitylog_feed_view_count";
    String ACTIVITYLOG_LIKE_COUNT = "activitylog_like_count";
    String ACTIVITYLOG_COMMENT_COUNT = "activitylog_comment_count";

    String USER_FOLLOW_COUNT = "user_following_count";

    String GEAR_MY_GEAR_VIEW_COUNT = "gear_my_gear_view_count";
    String GEAR_VIEW_COUNT = "gear_view_count";
    String GEAR_WISH_LIST_VIEW_COUNT = "gear_wish_list_view_count";

    String MAP_VIEW_COUNT = "map_view_count";
}
