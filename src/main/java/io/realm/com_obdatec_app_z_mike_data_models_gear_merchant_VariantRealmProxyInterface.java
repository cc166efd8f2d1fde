/*
 * Declares Realm getter and setter pairs for a variant's stored fields: an int id, its list of
 * options, and prices, links and an image link held as strings.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption;

public interface com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Options come back as a RealmList of VariantOption, the type whose accessors the option
     * interface above declares, so a variant links to separate stored option objects.
     */
    public RealmList<VariantOption> realmGet$variantOptions();
    public void realmSet$variantOptions(RealmList<VariantOption> value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$originalPrice();
    public void realmSet$originalPrice(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$affiliateUrl();
    public void realmSet$affiliateUrl(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
