/*
 * Holds one option of a variant, its option name, text and value, as decoded from JSON and stored
 * by Realm.
 */
package com.obdatec.app.z.mike.data.models.gear.merchant;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class VariantOption extends RealmObject implements Serializable {

    @SerializedName("merchant_gear_variant_id")
    private int id;
    @SerializedName("value")
    private String value;
    @SerializedName("text")
    private String text;
    @SerializedName("option")
    private String option;

    public VariantOption() {
    }

    /**
     * Capitalizes the first letter of option and appends a space and text, so option "size" with
     * text "M" gives "Size M"; option must be non-null and non-empty or substring throws.
     */
    String getDisplayString() {

        return String.format("%1$s%2$s %3$s", option.substring(0, 1).toUpperCase(), option.substring(1), text);
    }

    public String getOption() {
        return option;
    }

    public String getValue() {
        return value;
    }
}
