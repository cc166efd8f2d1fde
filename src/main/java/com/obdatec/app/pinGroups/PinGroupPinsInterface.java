/*
 * Callback through which PinGroupPinsAdapter reports the user pin type ID of a tapped row.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupPinsInterface {

    void onPinTypeSelected(String pinTypeId);
}
