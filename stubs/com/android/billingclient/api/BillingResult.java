// Stand-in for the Play Billing Library's BillingResult: Google Play billing is a device service
// that the JVM host lacks.
package com.android.billingclient.api;

public final class BillingResult {

    private final int mResponseCode;

    BillingResult(int responseCode) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
