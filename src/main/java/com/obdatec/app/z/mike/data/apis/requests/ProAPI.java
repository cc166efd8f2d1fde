/*
 * Fetches and posts the user's Pro subscription through the request helper inherited from SMTAPI,
 * and decodes the data of each successful response with Gson. A single shared instance from
 * getInstance holds one listener. Register that listener with setOnProSubscriptionCallbacks before
 * calling getProSubscription or postProSubscription, because results that arrive while it is null
 * are dropped. Errors from decoding or from reading fields go to a failure callback instead of
 * being thrown.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import com.google.gson.Gson;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.pro.ProResponse;
import com.obdatec.app.z.mike.data.models.pro.SubscriptionModel;
import com.obdatec.app.z.mike.data.models.pro.SyncReceiptModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public class ProAPI extends SMTAPI {

    private OnProPurchasedListener mOnProPurchasedListener;
    /**
     * Both requests report to this one listener, and a later set replaces the earlier one. Results
     * therefore go to whichever listener is registered when the response arrives, not when the
     * request was made.
     */
    private OnProCallbacks mOnProSubscriptionCallbacks;

    private static ProAPI sProAPI;

    /**
     * Creates the instance lazily on first use and returns the same one afterwards, so every
     * caller shares the listener registered on it.
     */
    public static ProAPI getInstance() {
        if (sProAPI == null) {
            sProAPI = new ProAPI();
        }

        return sProAPI;
    }

    public void setOnProPurchasedListener(OnProPurchasedListener onProPurchasedListener) {

    }

    public interface OnProCallbacks {
        void onGetProSubscriptionSuccess(UserModel user, SubscriptionModel subscription);
        void onGetProSubscriptionFailure(Throwable throwable);
        void onPostProSubscriptionGoogleSuccess(UserModel user);
        void onPostProSubscriptionGoogleFailure(Throwable throwable);
    }

    public void setOnProSubscriptionCallbacks(OnProCallbacks callback) {
        this.mOnProSubscriptionCallbacks = callback;
    }


    public void getProSubscription() {
       call(getCalls().getProSubscription(), new SMTAPICallbacks() {
           @Override
           public void onSuccess(ModelResponse response) {
                // Returns before any parsing when no listener is set, so the response is discarded
                // rather than decoded.
                if (mOnProSubscriptionCallbacks == null) return;

               try {
                   Gson gson = new Gson();
                   // The data holds a user and a subscription. If the parse result is null, the
                   // NullPointerException from reading it lands in the catch below and becomes a
                   // failure callback.
                   ProResponse proResponse = gson.fromJson(response.getData(), ProResponse.class);
                   UserModel user = proResponse.getUser();
                   SubscriptionModel subscription = proResponse.getSubscription();

                   mOnProSubscriptionCallbacks.onGetProSubscriptionSuccess(user, subscription);

               } catch (Throwable t) {
                   mOnProSubscriptionCallbacks.onGetProSubscriptionFailure(t);
               }
           }

           @Override
           public void onFailure(Throwable e) {
               if (mOnProSubscriptionCallbacks != null)
                    mOnProSubscriptionCallbacks.onGetProSubscriptionFailure(e);
           }
       });
    }


    /**
     * Sends the store purchase token to the server and, on success, decodes the returned user from
     * the receipt model.
     */
    public void postProSubscription(String purchaseToken) {
        call(getCalls().postProReceiptGoogle(purchaseToken), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (mOnProSubscriptionCallbacks != null) {
                    try {
                        Gson gson = new Gson();
                        SyncReceiptModel model = gson.fromJson(response.getData(),
                                SyncReceiptModel.class);
                        UserModel user = model.getUser();
                        mOnProSubscriptionCallbacks.onPostProSubscriptionGoogleSuccess(user);
                    } catch (Throwable t) {
                        mOnProSubscriptionCallbacks.onGetProSubscriptionFailure(t);
                    }

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mOnProSubscriptionCallbacks != null) {
                    mOnProSubscriptionCallbacks.onPostProSubscriptionGoogleFailure(e);
                }
            }
        });
    }


}
