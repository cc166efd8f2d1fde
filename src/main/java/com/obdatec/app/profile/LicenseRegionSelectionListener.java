/*
 * Callback receiving the LicenseRegion tapped in LicenseRegionAdapter.
 */
package com.obdatec.app.profile;

public interface LicenseRegionSelectionListener {
    void onRegionSelected(LicenseRegion region);
}
