// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth): a remote service; the user
// is the account set through FirebaseAuth.setAccount.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }
}
