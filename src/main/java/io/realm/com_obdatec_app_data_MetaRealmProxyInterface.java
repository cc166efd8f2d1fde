/*
 * Accessors for a stored code and message. code is a primitive int, so an unset code reads 0.
 */
package io.realm;

public interface com_obdatec_app_data_MetaRealmProxyInterface {
    public int realmGet$code();
    public void realmSet$code(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
