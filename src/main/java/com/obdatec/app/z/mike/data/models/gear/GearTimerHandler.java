/*
 * Contract for objects whose timer can be started and stopped.
 */
package com.obdatec.app.z.mike.data.models.gear;

public interface GearTimerHandler {
    void startTimer();

    void stopTimer();
}
