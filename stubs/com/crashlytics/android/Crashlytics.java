// Stand-in for Fabric Crashlytics (com.crashlytics.android): a remote crash-reporting service.
// Nothing reads reports here, so logged exceptions and keys go nowhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }
}
