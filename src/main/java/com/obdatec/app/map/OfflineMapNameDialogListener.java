package com.obdatec.app.map;

/**
 * Listener for OfflineMapNameDialogFragment name entry and cancellation.
 */
public interface OfflineMapNameDialogListener {
    /**
     * Receives the entered offline map name, or the cancellation, from the dialog.
     */
    void onOfflineMapNameEntered(sOfflineMapManager.OfflineMapNameDialogFragment dialog, String offlineMapName);
    void onOfflineMapNameCanceled(sOfflineMapManager.OfflineMapNameDialogFragment dialog);
}
