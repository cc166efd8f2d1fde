/*
 * Declares Realm getter and setter pairs for a stored map location. It holds exact and fuzzy
 * coordinates, a fuzzy place name, pin group id, name and owner, the name, id, type, slug and
 * subtext of the object it points to, a score, and a pin type.
 */
package io.realm;

import com.obdatec.app.data.maps.get.PinType;

public interface com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxyInterface {
    /**
     * Coordinates use boxed Double, so a latitude or longitude can be null, unlike score further
     * down, a primitive double that always holds a number.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Double realmGet$fuzzy_latitude();
    public void realmSet$fuzzy_latitude(Double value);
    public Double realmGet$fuzzy_longitude();
    public void realmSet$fuzzy_longitude(Double value);
    public String realmGet$fuzzy_location_name();
    public void realmSet$fuzzy_location_name(String value);
    public String realmGet$userPinGroupId();
    public void realmSet$userPinGroupId(String value);
    public String realmGet$userPinGroupName();
    public void realmSet$userPinGroupName(String value);
    public String realmGet$userPinGroupUserId();
    public void realmSet$userPinGroupUserId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$objectType();
    public void realmSet$objectType(String value);
    public String realmGet$subtext();
    public void realmSet$subtext(String value);
    public double realmGet$score();
    public void realmSet$score(double value);
    public String realmGet$object_slug();
    public void realmSet$object_slug(String value);
    /**
     * The pin type accessor takes and returns the PinType model type directly, not a string or
     * number.
     */
    public PinType realmGet$pinType();
    public void realmSet$pinType(PinType value);
}
