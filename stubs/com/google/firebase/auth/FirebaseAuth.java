// Stand-in for Firebase Authentication (firebase-auth): a remote service. Custom-token sign-in
// succeeds only when a test or the start has set an account with setAccount; else the sign-in
// task fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();
    private static String sAccountUid;

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    /** The account a custom-token sign-in answers for; null makes sign-in fail. */
    public static void setAccount(String uid) {
        sAccountUid = uid;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (token == null || token.isEmpty()) {
            source.setException(new IllegalArgumentException("Given String is empty or null"));
        } else if (sAccountUid == null) {
            source.setException(new Exception("Firebase sign-in unavailable: no account set"));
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
