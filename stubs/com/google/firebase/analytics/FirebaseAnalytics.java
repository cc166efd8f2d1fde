// Stand-in for Firebase Analytics (firebase-analytics): a remote service. Events, user id and user
// properties are recorded in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mEvents = new ArrayList<>();
    private final Map<String, String> mUserProperties = new HashMap<>();
    private String mUserId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        mEvents.add(new Pair<>(name, params == null ? null : new Bundle(params)));
    }

    public void setUserId(String id) {
        mUserId = id;
    }

    public void setUserProperty(String name, String value) {
        mUserProperties.put(name, value);
    }

    public List<Pair<String, Bundle>> getLoggedEvents() {
        return mEvents;
    }

    public Map<String, String> getUserProperties() {
        return mUserProperties;
    }

    public String getUserId() {
        return mUserId;
    }
}
