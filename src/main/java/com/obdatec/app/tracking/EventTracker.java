/*
 * Sends user identity, user properties, events and counters to Firebase Analytics, Mixpanel and
 * the Facebook app events logger. setUserId identifies the user in all three and fills the
 * Mixpanel people fields. The package-private log and increment methods are called by
 * EventBuilder. The Mixpanel client is created on first use and cached on the application object,
 * so later calls reuse it.
 */
package com.obdatec.app.tracking;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class EventTracker {

    /**
     * The same key names a Firebase user property in setSMTUserIdProperty and a Mixpanel people
     * field in setUserId.
     */
    private static final String USER_ID_PROPERTY = "smt_user_id";
    private static final String IS_METRIC_PROPERTY = "is_metric";

    @Retention(RetentionPolicy.SOURCE)
    private @interface Properties {
    }

    /**
     * Record user attributes.
     */
    public static void setUserId(UserModel user) {
        // A null user or user id returns before any service is touched, so the previously
        // identified user stays in place.
        if (user == null || user.getUserId() == null) {
            return;
        }

        String userId = user.getUserId();
        FirebaseAnalytics.getInstance(ObdaTecApplication.getInstance()).setUserId(userId);

        MixpanelAPI mixpanelAPI = getMixpanelInstance();
        // Both the event identity and the people profile are identified before the set calls, so
        // the fields below are attached to this user's profile.
        mixpanelAPI.identify(userId);
        mixpanelAPI.getPeople().identify(userId);
        mixpanelAPI.getPeople().set(IS_METRIC_PROPERTY, user.getIsMetric());
        mixpanelAPI.getPeople().set(USER_ID_PROPERTY, user.getUserId());
        mixpanelAPI.getPeople().set("$email", user.getEmail());
        mixpanelAPI.getPeople().set("$first_name", user.getFirstName());
        mixpanelAPI.getPeople().set("$last_name", user.getLastName());
        mixpanelAPI.getPeople().set("is_pro", user.isPro());
        mixpanelAPI.getPeople().set("username", user.getUsername());

        AppEventsLogger.setUserID(userId);
    }

    public static void setIsMetricProperty(Boolean isMetric) {
        // Firebase user properties are strings, so true becomes "true". A null isMetric throws a
        // NullPointerException here.
        setProperty(IS_METRIC_PROPERTY, isMetric.toString());
    }

    /**
     * Record Sportsman Tracker User id
     */
    public static void setSMTUserIdProperty(String userId) {
        setProperty(USER_ID_PROPERTY, userId);
    }

    private static void setProperty(String key, String value) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ObdaTecApplication.getInstance());
        instance.setUserProperty(key, value);
    }

    static void logFirebaseEvent(String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(ObdaTecApplication.getInstance()).logEvent(event, bundle);
    }

    static void logMixPanelEvent(String event, JSONObject params) {
        // A null params comes from an empty parameter map in EventBuilder, and the event is then
        // tracked with no properties.
        if (params == null) {
            getMixpanelInstance().track(event);
        } else {
            getMixpanelInstance().track(event, params);
        }
    }

    static void incrementValueToSum(String event) {
        // Each counter event adds exactly 1 to the Mixpanel people property and logs a Facebook
        // event with a value of 1.
        getMixpanelInstance().getPeople().increment(event, 1);
        AppEventsLogger.newLogger(ObdaTecApplication.getInstance()).logEvent(event, 1);
    }

    /**
     * initializes the instance variable of {@link com.mixpanel.android.mpmetrics.MixpanelAPI} and returns it.
     */
    private static MixpanelAPI getMixpanelInstance() {
        // On the first call the client is built from the mixpanel_token string resource and stored
        // on the application. Later calls return the stored client.
        if (ObdaTecApplication.getInstance().getMixPanel() == null) {
            MixpanelAPI mMixpanelAPI =
                    MixpanelAPI.getInstance(
                            ObdaTecApplication.getInstance(),
                            ObdaTecApplication.getInstance().getString(R.string.mixpanel_token));
            ObdaTecApplication.getInstance().setMixPanel(mMixpanelAPI);
        }
        return ObdaTecApplication.getInstance().getMixPanel();
    }
}
