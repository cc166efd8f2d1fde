// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging): a remote service.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            String value = mBundle.getString(key);
            if (value != null) data.put(key, value);
        }
        return data;
    }
}
