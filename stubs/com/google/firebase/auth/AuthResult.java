// Stand-in for Firebase Authentication's AuthResult (firebase-auth): a remote service. The callers
// only ask whether sign-in succeeded, so the result holds nothing.
package com.google.firebase.auth;

public interface AuthResult {
}
