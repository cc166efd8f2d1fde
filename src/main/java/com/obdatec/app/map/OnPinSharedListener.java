/*
 * Callbacks for a shared pin being received and for its upload succeeding or failing.
 */
package com.obdatec.app.map;

import com.obdatec.app.z.mike.data.models.location.LocationModel;

public interface OnPinSharedListener {
    void onPinShared(LocationModel locationModel);
    void onSharedPinUploaded();
    void onSharedPinUploadFailure();
}
