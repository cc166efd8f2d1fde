/*
 * Data holder for one purchasable plan: button and description text, the sport type and device OS
 * it applies to, a store product id with its USD price, a FeatureModel list, and two more numbered
 * button and product id pairs. Its getters and setters store or return each field as is.
 */
package com.obdatec.app.z.mike.data.models.pro;

import java.util.ArrayList;

public class SubscriptionModel {

    /**
     * Its accessors are named getPurchase_button_text and setPurchase_button_text, but they read
     * and write this purchase_button field; a field-based JSON mapper sees only the field name.
     */
    private String purchase_button;
    private String upgrade_button;

    private String purchase_text;
    private String sport_type_id;
    private String device_os;
    private String provider_product_id;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null.
     */
    private double price_usd;
    private ArrayList<FeatureModel> features;

    /**
     * The _1 and _2 fields are independent Strings. Nothing in the class ties each upgrade button
     * to the product id with the same suffix, so callers must keep them in step.
     */
    private String upgrade_button_1;
    private String provider_product_id_1;

    private String upgrade_button_2;
    private String provider_product_id_2;

    public String getUpgrade_button() {
        return upgrade_button;
    }

    public void setUpgrade_button(String upgrade_button) {
        this.upgrade_button = upgrade_button;
    }

    public String getPurchase_button_text() {
        return purchase_button;
    }

    public void setPurchase_button_text(String purchase_button_text) {
        this.purchase_button = purchase_button_text;
    }

    public String getPurchase_text() {
        return purchase_text;
    }

    public void setPurchase_text(String purchase_text) {
        this.purchase_text = purchase_text;
    }

    public String getSport_type_id() {
        return sport_type_id;
    }

    public void setSport_type_id(String sport_type_id) {
        this.sport_type_id = sport_type_id;
    }

    public String getDevice_os() {
        return device_os;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public String getProvider_product_id() {
        return provider_product_id;
    }

    public void setProvider_product_id(String provider_product_id) {
        this.provider_product_id = provider_product_id;
    }

    public double getPrice_usd() {
        return price_usd;
    }

    public void setPrice_usd(double price_usd) {
        this.price_usd = price_usd;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this model; it is
     * null until set.
     */
    public ArrayList<FeatureModel> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<FeatureModel> features) {
        this.features = features;
    }

    public String getUpgrade_button_2() {
        return upgrade_button_2;
    }

    public void setUpgrade_button_2(String upgrade_button_2) {
        this.upgrade_button_2 = upgrade_button_2;
    }

    public String getProvider_product_id_2() {
        return provider_product_id_2;
    }

    public void setProvider_product_id_2(String provider_product_id_2) {
        this.provider_product_id_2 = provider_product_id_2;
    }

    public String getUpgrade_button_1() {
        return upgrade_button_1;
    }

    public void setUpgrade_button_1(String upgrade_button_1) {
        this.upgrade_button_1 = upgrade_button_1;
    }

    public String getProvider_product_id_1() {
        return provider_product_id_1;
    }

    public void setProvider_product_id_1(String provider_product_id_1) {
        this.provider_product_id_1 = provider_product_id_1;
    }
}
