package com.obdatec.app.z.mike.data.utils.helpers.inappbilling;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play reports it: the purchase data JSON, kept verbatim for the receipt, and its
 * signature. A failed attempt is reported as a Purchase holding only the SKU.
 */
public class Purchase {
    private final String mSku;
    private final int mPurchaseState;
    private final String mOriginalJson;
    private final String mSignature;

    Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        mSku = json.optString("productId");
        mPurchaseState = json.optInt("purchaseState");
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
    }

    Purchase(String sku) {
        mSku = sku;
        mPurchaseState = -1;
        mOriginalJson = null;
        mSignature = null;
    }

    public String getSku() {
        return mSku;
    }

    /**
     * 0 purchased, 1 cancelled, 2 refunded; -1 for a failed attempt.
     */
    public int getPurchaseState() {
        return mPurchaseState;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
