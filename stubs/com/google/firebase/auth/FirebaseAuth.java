// Stand-in for Firebase Authentication (firebase-auth): a remote service. Custom-token sign-in
// answers with a user only when a test or the start has set an account with setAccount; else the
// sign-in task fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static FirebaseAuth sInstance;
    private static String sAccountUid;

    private FirebaseUser mCurrentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /** The uid a custom-token sign-in answers with; null makes sign-in fail. */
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
            final FirebaseUser user = new FirebaseUser(sAccountUid);
            mCurrentUser = user;
            source.setResult(new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }
            });
        }
        return source.getTask();
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public void signOut() {
        mCurrentUser = null;
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }
}
