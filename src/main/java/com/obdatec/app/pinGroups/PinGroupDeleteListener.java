/*
 * Callbacks that report whether deleting a pin group succeeded or failed.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupDeleteListener {
  void onPinGroupDeleted();

  void onPinGroupDeleteFailed();
}
