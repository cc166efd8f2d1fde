// Stand-in for Firebase Instance ID (firebase-iid): a remote service that issues push tokens.
// No token exists until a test or the start sets one with setToken.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();
    private static String sToken;

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    public String getToken() {
        return sToken;
    }

    /** Mixpanel asks for the token this way. */
    public Task<InstanceIdResult> getInstanceId() {
        // Fails at once when no token has been set, while Firebase fetches one from its servers
        // instead.
        final String token = sToken;
        if (token == null) {
            return Tasks.forException(new IOException("No push token"));
        }
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
