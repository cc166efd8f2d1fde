// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core): app events go to a remote
// service. The user id and the events are recorded in memory.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    private static final List<Bundle> sLoggedEvents = Collections.synchronizedList(new ArrayList<Bundle>());
    private static String sUserId;

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        newLogger(application).logEvent("fb_mobile_activate_app", 1);
    }

    public static void setUserID(String userId) {
        sUserId = userId;
    }

    public static String getUserID() {
        return sUserId;
    }

    public void logEvent(String eventName, double valueToSum) {
        Bundle event = new Bundle();
        event.putString("_eventName", eventName);
        event.putDouble("_valueToSum", valueToSum);
        sLoggedEvents.add(event);
    }

    /** Each event as a Bundle with "_eventName" and "_valueToSum". */
    public static List<Bundle> getLoggedEvents() {
        return sLoggedEvents;
    }
}
