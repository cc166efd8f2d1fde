/*
 * Gson sets items only when "cart_items" is present. getItems returns the list itself, and
 * CartRequest sends that same list.
 */
package com.obdatec.app.z.mike.data.models.gear.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cart; the item list starts empty, so a reply without the key is an empty cart.
 */
public class GetCartResponse {

    @Expose
    @SerializedName("cart_items")
    private List<CartItem> items = new ArrayList<>();

    public List<CartItem> getItems() {
        return items;
    }
}
