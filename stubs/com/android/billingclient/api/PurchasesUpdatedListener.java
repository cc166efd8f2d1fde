// Stand-in for the Play Billing Library's PurchasesUpdatedListener: Google Play billing is a
// device service that the JVM host lacks; nothing is bought here, so it is never called.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
