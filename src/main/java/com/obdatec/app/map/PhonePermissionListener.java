/*
 * Callback for a granted phone permission; LandOwnerDialog implements it to retry the call.
 */
package com.obdatec.app.map;

public interface PhonePermissionListener {
    void onPhonePermissionGranted();
}
