/*
 * Declares Realm getter and setter pairs for the four stored fields of a variant option: an int id
 * and three strings.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$option();
    public void realmSet$option(String value);
}
