/*
 * Realm reads and writes a city row through these pairs. utcOffset is kept as a string and is not
 * parsed here.
 */
package io.realm;

import com.obdatec.app.models.Region;

/**
 * Accessors for a city. region is a single linked object and may be null; the coordinates are
 * boxed, so a missing one reads as null.
 */
public interface com_obdatec_app_models_CityRealmProxyInterface {
    /**
     * A string key, kept apart from the city's display name.
     */
    public String realmGet$cityId();
    public void realmSet$cityId(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public Region realmGet$region();
    public void realmSet$region(Region value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$utcOffset();
    public void realmSet$utcOffset(String value);
}
