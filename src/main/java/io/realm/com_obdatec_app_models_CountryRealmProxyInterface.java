/*
 * Realm's accessor pairs for the two stored country fields.
 */
package io.realm;

/**
 * Accessors for a country: its id and name, both strings.
 */
public interface com_obdatec_app_models_CountryRealmProxyInterface {
    public String realmGet$countryId();
    public void realmSet$countryId(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
