/*
 * Actions a pin group options menu can raise, one method for each option row.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupOptionsInterface {
  void onShareAccessPressed();

  void onCreateLogPressed();

  void onForecastPressed();

  void onAddPinPressed();

  void onBestStandPressed();

  void onSendPressed();
}
