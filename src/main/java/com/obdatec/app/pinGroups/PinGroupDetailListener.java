/*
 * Callbacks for a download's start, its progress with time remaining, and its final status.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupDetailListener {

  void onDownloadStarted();

  void onDownloadStatusChanged(int progress, long timeRemaining);

  void onDownloadFinished(int status);
}
