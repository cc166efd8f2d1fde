/*
 * Realm-persisted record of one species: its id, parent and forecast species ids, display name,
 * icon and thumbnail URLs, and a locked flag. It also implements Serializable for Java
 * serialization.
 */
package com.obdatec.app.z.mike.data.models.species;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SpeciesModel extends RealmObject implements Serializable {

    /**
     * The constructor gives every instance this same key, so Realm can hold only one SpeciesModel
     * row at a time.
     */
    @PrimaryKey
    private String realmId;
    private String species_id;
    private String parent_species_id;
    private String forecast_species_id;
    private String name;
    private String icon_url;
    private String thumbnail_url;
    private boolean is_locked;

    /**
     * Realm needs a public no-argument constructor; it also sets the fixed primary key.
     */
    public SpeciesModel(){
        this.realmId = "realm_species";
    }

    public String getSpeciesId() {
        return species_id;
    }

    public void setSpeciesId(String species_id) {
        this.species_id = species_id;
    }

    public String getParentSpeciesId() {
        return parent_species_id;
    }

    public void setParentSpeciesId(String parent_species_id) {
        this.parent_species_id = parent_species_id;
    }

    public String getForecastSpeciesId() {
        return forecast_species_id;
    }

    public void setForecastSpeciesId(String forecast_species_id) {
        this.forecast_species_id = forecast_species_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public void setThumbnailUrl(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    /**
     * is_locked has no setter and defaults to false; the boxed result is never null.
     */
    public Boolean isLocked(){
        return is_locked;
    }
}
