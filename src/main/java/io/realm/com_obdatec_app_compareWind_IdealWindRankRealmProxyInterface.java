/*
 * Declares Realm's getter and setter pairs for a ranked ideal-wind entry; its name, rank, percent
 * and coordinates are all kept as strings.
 */
package io.realm;

import com.obdatec.app.compareWind.IdealWind;

public interface com_obdatec_app_compareWind_IdealWindRankRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$rank();
    public void realmSet$rank(String value);
    public String realmGet$percent();
    public void realmSet$percent(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    /**
     * Links the entry to many IdealWind objects through a RealmList.
     */
    public RealmList<IdealWind> realmGet$idealWinds();
    public void realmSet$idealWinds(RealmList<IdealWind> value);
}
