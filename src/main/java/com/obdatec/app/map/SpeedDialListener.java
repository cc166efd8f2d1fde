package com.obdatec.app.map;

/**
 * Notifies when the SpeedDial is opened or closed
 */
public interface SpeedDialListener {
    void onSpeedDialClosed();
    void onSpeedDialOpened();
}
