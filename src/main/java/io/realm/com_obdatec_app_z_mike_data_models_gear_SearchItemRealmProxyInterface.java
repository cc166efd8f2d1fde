/*
 * Realm's accessor pairs for a search term and its updatedAt, a long that reads 0 when unset.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxyInterface {
    public String realmGet$term();
    public void realmSet$term(String value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
}
