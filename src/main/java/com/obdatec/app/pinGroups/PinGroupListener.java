/*
 * Callbacks for creating, naming, selecting and deleting pin groups and for choosing pins.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupListener {

  void onPostPinGroupFailed();

  void onPinGroupPosted(PinGroup newPinGroup);

  void onPinGroupNameEntered(String pinGroupName);

  void onNewPinNameEntered(PinGroup pinGroup);

  void onPinGroupNameCanceled();

  void onPinGroupSelected(PinGroup pinGroup);

  void onPinsSelected();

  /**
   * sharedDeleted tells the listener whether a shared group was involved.
   */
  void onPinGroupDeleted(String pinGroupId, boolean sharedDeleted);
}
