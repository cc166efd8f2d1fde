// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging): a remote service;
// nothing delivers messages here and the app's handler reads none of it.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
