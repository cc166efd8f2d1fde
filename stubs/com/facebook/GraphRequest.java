// Stand-in for the Facebook SDK's GraphRequest (facebook-core): the Graph API is a remote service.
// A "me" request answers, on the main looper, from the account set through FacebookSdk.setAccount
// when the token belongs to it, with the fields asked for ("email" only when granted).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = answerMe();
                if (mCallback != null) {
                    mCallback.onCompleted(me, new GraphResponse());
                }
            }
        });
    }

    private JSONObject answerMe() {
        JSONObject account = FacebookSdk.getAccount();
        if (account == null || mAccessToken == null
                || !account.optString("id").equals(mAccessToken.getUserId())) {
            // No account, or a token for another user, gives a null object and an empty
            // GraphResponse; the SDK would also describe the error in the response.
            return null;
        }
        String fields = mParameters.getString("fields", "id,name");
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("email") && !mAccessToken.getPermissions().contains("email")) continue;
                if (!account.isNull(field)) me.put(field, account.get(field));
            }
        } catch (JSONException e) {
            return null;
        }
        return me;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
