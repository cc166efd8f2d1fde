// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): Facebook login and Graph are a
// remote service. It holds the account that a test or the start sets; login answers with it and
// Graph "me" reads it. Without one, login answers as cancelled.
package com.facebook;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {

    private static JSONObject sAccount;

    private FacebookSdk() {}

    /**
     * Does nothing; the SDK reads the app ID from the manifest here, and its other calls fail
     * until this has run.
     */
    public static void sdkInitialize(Context context) {
    }

    /** The account login answers with; a null userId clears it. */
    public static synchronized void setAccount(String userId, String name, String email) {
        if (userId == null) {
            sAccount = null;
            return;
        }
        try {
            JSONObject account = new JSONObject();
            account.put("id", userId);
            account.put("name", name);
            account.put("email", email);
            sAccount = account;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the account set, or null. */
    public static synchronized JSONObject getAccount() {
        if (sAccount == null) return null;
        try {
            return new JSONObject(sAccount.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
