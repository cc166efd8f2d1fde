/*
 * Single callback with no arguments; implementers decide what it triggers.
 */
package com.obdatec.app.pinGroups;

public interface UserAccessUpdateListener {
	void onAccessUpdated();
}
