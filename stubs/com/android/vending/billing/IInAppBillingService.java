// Stand-in for Google Play's in-app billing service (IInAppBillingService, billing API v3). On a
// device the Play Store app hosts it and the app binds to it; here there is no Play Store, so
// Stub.asInterface hands back one service in this process whatever binder the bind produced.
// It answers unpaid: getBuyIntent gives no buy intent (user cancelled) unless a test's own call to
// Stub.setPurchase has put a purchase there for that SKU; then the buy intent carries that
// purchase's data and signature as Play's purchase screen would return them.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public interface IInAppBillingService {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    final class Stub {

        private static final LocalService sService = new LocalService();

        private Stub() {
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            return sService;
        }

        /**
         * For tests: purchase flows for sku end with this purchase until clearPurchases. The data and
         * signature are used as given; the app checks the signature against its public key.
         */
        public static void setPurchase(Context context, String sku, String purchaseData, String signature) {
            Intent result = new Intent("com.android.vending.billing.PURCHASE");
            result.setPackage(context.getPackageName());
            result.putExtra("RESPONSE_CODE", LocalService.RESULT_OK);
            result.putExtra("INAPP_PURCHASE_DATA", purchaseData);
            result.putExtra("INAPP_DATA_SIGNATURE", signature);
            PendingIntent buyIntent = PendingIntent.getActivity(context, sku.hashCode(), result,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            sService.buyIntents.put(sku, buyIntent);
        }

        public static void clearPurchases() {
            sService.buyIntents.clear();
        }
    }

    final class LocalService implements IInAppBillingService {
        static final int RESULT_OK = 0;
        static final int RESULT_USER_CANCELED = 1;
        static final int RESULT_BILLING_UNAVAILABLE = 3;

        private final Map<String, PendingIntent> buyIntents = new HashMap<>();

        private LocalService() {
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            if (apiVersion < 3 || !("inapp".equals(type) || "subs".equals(type))) {
                return RESULT_BILLING_UNAVAILABLE;
            }
            return RESULT_OK;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                   String developerPayload) {
            Bundle bundle = new Bundle();
            if (isBillingSupported(apiVersion, packageName, type) != RESULT_OK) {
                bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                return bundle;
            }
            PendingIntent buyIntent = buyIntents.get(sku);
            if (buyIntent == null) {
                bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                return bundle;
            }
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putParcelable("BUY_INTENT", buyIntent);
            return bundle;
        }
    }
}
