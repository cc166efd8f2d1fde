/*
 * Callback that receives the regulation a user picked.
 */
package com.obdatec.app.profile;

public interface RegulationSelectionListener {

    void onRegulationSelected(Regulation selectedRegulation);

}
