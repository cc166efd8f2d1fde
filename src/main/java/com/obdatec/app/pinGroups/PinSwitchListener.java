/*
 * Callback for a pin's include switch, keyed by the pin's object id.
 */
package com.obdatec.app.pinGroups;

public interface PinSwitchListener {
	void onPinIncluded(String id);
	void onPinRemoved(String id);
}
