/*
 * Stores sunrise and sunset as Realm-persisted strings and formats them for display through
 * DateUtils. getRiseTime and getSetTime follow one pattern: a null stored value yields an empty
 * string, otherwise the value goes through DateUtils.convertMilitaryToStandardTimeJoda and is
 * lowercased. The plain getters and setters route through the realmGet$/realmSet$ accessors so a
 * Realm proxy can serve stored values.
 */
package com.obdatec.app.z.mike.data.models.forecast.nested;

import com.obdatec.app.common.DateUtils;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ForecastSun extends RealmObject implements Serializable,
        com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxyInterface {

    private String rise_military;
    private String set_military;

    public ForecastSun() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getRiseTime() {
        // An unset sunrise returns an empty string, so the converter is never called with null.
        if (realmGet$rise_military() != null) {
            // Lowercasing covers the whole converted string, including any letters the converter
            // adds.
            return DateUtils.convertMilitaryToStandardTimeJoda(realmGet$rise_military()).toLowerCase();
        }

        return "";
    }

    public String getSetTime() {
        // Same null handling and lowercasing as getRiseTime, applied to the sunset value.
        if (realmGet$set_military() != null) {
            return DateUtils.convertMilitaryToStandardTimeJoda(realmGet$set_military()).toLowerCase();
        }

        return "";
    }

    /*
              Getters and Setters
        --------------------------------------
     */

    public String getRiseMilitary() {
        return realmGet$rise_military();
    }

    public void setRiseMilitary(String riseMilitary) {
        realmSet$rise_military(riseMilitary);
    }

    public String getSetMilitary() {
        return realmGet$set_military();
    }

    public void setSetMilitary(String setMilitary) {
        realmSet$set_military(setMilitary);
    }

    @Override
    public String realmGet$rise_military() {
        return rise_military;
    }

    @Override
    public String realmGet$set_military() {
        return set_military;
    }

    @Override
    public void realmSet$rise_military(String rise_military) {
        this.rise_military = rise_military;
    }

    @Override
    public void realmSet$set_military(String set_military) {
        this.set_military = set_military;
    }
}
