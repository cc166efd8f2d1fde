/*
 * Realm's getter and setter for the one stored field, direction, a nullable string.
 */
package io.realm;

public interface com_obdatec_app_compareWind_IdealWindRealmProxyInterface {
    public String realmGet$direction();
    public void realmSet$direction(String value);
}
