// Stand-in for the Play Billing Library's BillingClient: Google Play billing is a device service
// that the JVM host lacks. It connects and answers unpaid (no purchases); only a test's own call
// to setTestPurchases may add purchases.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    private static final Map<String, List<Purchase>> sTestPurchases = new HashMap<>();

    private boolean mReady;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the purchases queryPurchases answers for a SKU type. */
    public static synchronized void setTestPurchases(String skuType, List<Purchase> purchases) {
        sTestPurchases.put(skuType, new ArrayList<>(purchases));
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Setup always reports OK after a post to the main looper, and
        // onBillingServiceDisconnected is never called; the library binds to the Play Store's
        // billing service and can fail or lose that connection.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) {
            return new Purchase.PurchasesResult(
                    new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            // Only purchases stored through setTestPurchases come back, as a fresh copy on each
            // call, and an unknown SKU type gives an empty list; the library reads the purchases
            // Play holds for the account.
            List<Purchase> set = sTestPurchases.get(skuType);
            purchases = set == null ? new ArrayList<Purchase>() : new ArrayList<>(set);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    public static final class Builder {

        private PurchasesUpdatedListener mListener;

        /**
         * Does nothing, and build never checks that it was called; the library's build throws when
         * pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient();
        }
    }
}
