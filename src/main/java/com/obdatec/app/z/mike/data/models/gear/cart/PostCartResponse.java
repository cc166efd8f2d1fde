/*
 * Gson reads the single "url" key. getUrl returns null when the reply lacks it, since the field
 * has no default.
 */
package com.obdatec.app.z.mike.data.models.gear.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The checkout host's answer: the page where the cart is checked out.
 */
public class PostCartResponse {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
