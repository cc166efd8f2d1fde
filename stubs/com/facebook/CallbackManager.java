// Stand-in for the Facebook SDK's CallbackManager (facebook-core): Facebook login is a remote
// service. Login answers its callback directly, so no activity result is pending here.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {

    private CallbackManager() {}

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
