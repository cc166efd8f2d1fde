/*
 * Holds the merchant behind an offer, with its id, title and link, as decoded from JSON and stored
 * by Realm; GearMerchants exposes the title and id.
 */
package com.obdatec.app.z.mike.data.models.gear.merchant;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Merchant extends RealmObject implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("merchant_id")
    private int merchantId;
    @SerializedName("title")
    private String title;

    public Merchant() {
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return merchantId;
    }
}
