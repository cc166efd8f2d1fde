/*
 * Gson fills cartItem from "cart_item". The class has no getter, so the saved item is parsed but
 * never read through it.
 */
package com.obdatec.app.z.mike.data.models.gear.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to adding a product to the cart: the cart item as saved.
 */
public class PostUserCartResponse {

    @Expose
    @SerializedName("cart_item")
    private CartItem cartItem;
}
