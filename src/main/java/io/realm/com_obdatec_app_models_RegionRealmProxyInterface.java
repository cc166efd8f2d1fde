/*
 * Realm's accessor pairs for a region's id and name. Both are strings and may be null.
 */
package io.realm;

public interface com_obdatec_app_models_RegionRealmProxyInterface {
    public String realmGet$regionId();
    public void realmSet$regionId(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
}
