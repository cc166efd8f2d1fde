/*
 * Holds one purchasable variant of a merchant offer as decoded from JSON and stored by Realm, with
 * its id, link, prices and the options that define it. GearMerchants reads each variant's id and
 * display label, and the URL and options of the first variant.
 */
package com.obdatec.app.z.mike.data.models.gear.merchant;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.List;

public class Variant extends RealmObject implements Serializable {

    @SerializedName("price")
    private String price;
    @SerializedName("url")
    private String url;
    @SerializedName("merchant_gear_variant_id")
    private int id;
    @SerializedName("gear_variant_options")
    private RealmList<VariantOption> variantOptions;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("affiliate_url")
    private String affiliateUrl;
    @Ignore
    private String displayValue;


    public Variant() {
    }

    /**
     * Joins every option's display string with " - " in list order, for example "Color Red - Size
     * M", and caches the result in a field Realm does not store. With no options the cached label
     * is the empty string.
     */
    String getDisplayValue() {
        if (displayValue == null) {
            if (variantOptions != null && variantOptions.size() > 0) {
                StringBuilder valueBuilder = new StringBuilder(variantOptions.get(0).getDisplayString());
                for (int i = 1; i < variantOptions.size(); i++) {
                    valueBuilder.append(" - ");
                    valueBuilder.append(variantOptions.get(i).getDisplayString());
                }

                displayValue = valueBuilder.toString();
            } else {
                displayValue = "";
            }
        }
        return displayValue;
    }

    public int getId() {
        return id;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public String getUrl() {
        return url;
    }
}
