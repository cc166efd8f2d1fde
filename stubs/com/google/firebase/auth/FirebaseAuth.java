// Stand-in for Firebase Authentication (firebase-auth): a remote service. Custom-token sign-in
// succeeds with any non-empty token (the app's server issued it); an empty or null one fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        // An empty or null token gives a failed task here, while Firebase throws
        // IllegalArgumentException at the call.
        if (token == null || token.isEmpty()) {
            source.setException(new IllegalArgumentException("Given String is empty or null"));
        } else {
            source.setResult(new AuthResult() {
            });
        }
        return source.getTask();
    }

    public void signOut() {
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }
}
