// Stand-in for Fabric Crashlytics (com.crashlytics.android): a remote crash-reporting service.
// Logged exceptions and keys are recorded in memory.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics extends Kit {

    private static final List<Throwable> sLoggedExceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    private static final Map<String, String> sKeys = Collections.synchronizedMap(new HashMap<String, String>());

    public static void logException(Throwable throwable) {
        sLoggedExceptions.add(throwable);
    }

    public static void setString(String key, String value) {
        sKeys.put(key, value);
    }

    public static List<Throwable> getLoggedExceptions() {
        return sLoggedExceptions;
    }

    public static Map<String, String> getKeys() {
        return sKeys;
    }
}
