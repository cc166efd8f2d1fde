/*
 * The constructor is package-private, so only this package creates one. IabHelper builds one per
 * failed launch from the SKU it was asked to buy.
 */
package com.obdatec.app.z.mike.data.utils.helpers.inappbilling;

/**
 * A purchase attempt as IabHelper reports it to its listener. The listener hears only of attempts
 * that could not start (a purchase made returns to the activity), so there is no purchase data,
 * signature or state, only the SKU.
 */
public class Purchase {
    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    /**
     * -1: nothing was purchased.
     */
    public int getPurchaseState() {
        return -1;
    }

    /**
     * Always null, so a caller must not parse or verify the JSON and signature from this object.
     */
    public String getOriginalJson() {
        return null;
    }

    public String getSignature() {
        return null;
    }
}
