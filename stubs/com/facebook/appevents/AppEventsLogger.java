// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core): app events go to a remote
// service. Nothing reads them here, so the user id and the events go nowhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
    }

    public static void setUserID(String userId) {
    }

    public void logEvent(String eventName, double valueToSum) {
    }
}
