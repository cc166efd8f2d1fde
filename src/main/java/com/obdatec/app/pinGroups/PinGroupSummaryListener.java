/*
 * Callback with no arguments that signals the pin group summaries have changed.
 */
package com.obdatec.app.pinGroups;

public interface PinGroupSummaryListener {
    void pinGroupSummariesUpdated();
}
