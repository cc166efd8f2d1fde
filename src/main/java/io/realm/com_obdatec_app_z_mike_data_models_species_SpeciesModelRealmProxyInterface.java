/*
 * Declares Realm getter and setter pairs for a stored species. It holds string ids for the species
 * itself, its parent and its forecast counterpart, plus a name, two image links and a locked flag.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxyInterface {
    public String realmGet$realmId();
    public void realmSet$realmId(String value);
    public String realmGet$species_id();
    public void realmSet$species_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
    public String realmGet$thumbnail_url();
    public void realmSet$thumbnail_url(String value);
    public String realmGet$parent_species_id();
    public void realmSet$parent_species_id(String value);
    public String realmGet$forecast_species_id();
    public void realmSet$forecast_species_id(String value);
    /**
     * is_locked is a primitive boolean, so unlike the string fields it can never be null.
     */
    public boolean realmGet$is_locked();
    public void realmSet$is_locked(boolean value);
}
