// Stand-in for Firebase Authentication's AuthResult (firebase-auth): a remote service.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
