/*
 * Counts positive events in the default SharedPreferences and asks a delegate to request an app
 * rating every 25 events, up to five requests. After the fifth request, the next call marks the
 * app rated; after that, or after any setAppRated call, counting stops. Only the Context of the
 * first getInstance call is used. setDelegate must run before the 25th counted event, because the
 * delegate is called without a null check.
 */
package com.obdatec.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class sRatingRequester
{
    public interface RatingRequestDelegate
    {
        void onRatingMilestoneReached();
    }

    private static sRatingRequester ratingRequester;
    private RatingRequestDelegate delegate;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    private static final int POSITIVE_EVENTS_MILESTONE = 25;
    private static final String POSITIVE_EVENTS = "positive_events";
    private static final String RATING_REQUESTS = "rating_requests";
    private static final String APP_RATED = "app_rated";
    private boolean appRated;

    public static sRatingRequester getInstance(Context context)
    {
        if (ratingRequester == null)
        {
            ratingRequester = new sRatingRequester(context);
        }
        return ratingRequester;
    }

    private sRatingRequester(Context context)
    {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        appRated = mSharedPreferences.getBoolean(APP_RATED, false);

    }

    public void setDelegate(RatingRequestDelegate ratingRequestDelegate)
    {
        delegate = ratingRequestDelegate;
    }

    public void incrementPositiveEvents()
    {
        if (!appRated)
        {
            int ratingRequests = mSharedPreferences.getInt(RATING_REQUESTS, 0);
            if (ratingRequests < 5)
            {
                int positiveEvents = mSharedPreferences.getInt(POSITIVE_EVENTS, 0) + 1;
                editor = mSharedPreferences.edit();
                editor.putInt(POSITIVE_EVENTS, positiveEvents);
                editor.apply();

                // Events 25, 50, 75, 100 and 125 trigger the five requests, and event 126 finds
                // five requests and marks the app rated.
                if (positiveEvents % POSITIVE_EVENTS_MILESTONE == 0)
                {
                    // Reuses the editor already applied above; this second apply persists the
                    // request count.
                    editor.putInt(RATING_REQUESTS, ratingRequests + 1);
                    editor.apply();
                    delegate.onRatingMilestoneReached();
                }
            }
            else
            {
                setAppRated(true);
            }
        }
    }

    public void setAppRated(boolean rated)
    {
        // The editor is created here when no positive event has yet been counted in this instance.
        if (editor == null)
        {
            editor = mSharedPreferences.edit();
        }
        editor.putBoolean(APP_RATED, rated);
        editor.apply();
        appRated = true;
    }
}
