package com.obdatec.app.tracking;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives Firebase messages while the app is in the foreground; they are currently ignored.
 */
public class SMTFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The body is empty, so foreground messages have no effect.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
