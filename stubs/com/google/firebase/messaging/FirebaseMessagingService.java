// Stand-in for Firebase Cloud Messaging's service (firebase-messaging): a remote service; nothing
// delivers messages or tokens here, so only the hooks subclasses override remain.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
