/*
 * Gson reads each cart row from the cart reply. When the list is sent in a CartRequest, the same
 * five exposed fields are written back. Only gearId has a getter here.
 */
package com.obdatec.app.z.mike.data.models.gear.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product in the user's cart. The url is the merchant's product page; it carries the
 * smt_product_id and smt_merchant_id query parameters that the checkout reports back.
 */
public class CartItem {

    /**
     * The ints are primitive, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("gear_id")
    private int gearId;

    @Expose
    @SerializedName("merchant_id")
    private int merchantId;

    @Expose
    @SerializedName("merchant_gear_variant_id")
    private int merchantGearVariantId;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    public int getGearId() {
        return gearId;
    }
}
