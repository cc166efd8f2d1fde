// Stand-in for Firebase Instance ID's result of getInstanceId (firebase-iid is a remote service).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
