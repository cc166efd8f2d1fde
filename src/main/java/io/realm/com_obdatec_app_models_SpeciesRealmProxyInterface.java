/*
 * Realm's accessor pairs for a species' id, name and icon address, all strings that may be null.
 */
package io.realm;

public interface com_obdatec_app_models_SpeciesRealmProxyInterface {
    public String realmGet$speciesId();
    public void realmSet$speciesId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
}
