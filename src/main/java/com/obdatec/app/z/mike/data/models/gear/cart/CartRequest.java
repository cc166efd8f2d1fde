/*
 * Wraps the cart's item list so that Gson writes it under the single "products" key.
 */
package com.obdatec.app.z.mike.data.models.gear.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the checkout host's prepare_checkout: the cart's products, each with its url and
 * quantity.
 */
public class CartRequest {

    @Expose
    @SerializedName("products")
    private final List<CartItem> products;

    public CartRequest(GetCartResponse cart) {
        // Holds the response's own list, not a copy, so later changes to that list appear in this
        // request.
        products = cart.getItems();
    }
}
