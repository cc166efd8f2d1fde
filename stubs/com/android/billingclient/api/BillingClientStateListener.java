// Stand-in for the Play Billing Library's BillingClientStateListener: Google Play billing is a
// device service that the JVM host lacks.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
