package com.obdatec.app.map;

import android.view.View;

import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.compareWind.sWindComparison;

/**
 * Handles the compare-wind button. On the map fragment it starts the compare-wind state; on
 * MapActivity it runs a comparison only when online, the pin type is wind-comparable, and more
 * than one pin allows wind. Otherwise it explains why not.
 */
class CompareWindClickListener implements View.OnClickListener {
    final MapFragment mapFragment;
    final MapActivity activity;

    CompareWindClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
        this.activity = null;
    }

    CompareWindClickListener(MapActivity activity) {
        this.mapFragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mapFragment != null) {
            // Without a network only a dialog is shown, and the compare-wind state is left unchanged.
            if (NetworkConnection.isConnected(mapFragment.getContext())) {
                mapFragment.speedDial.closeMenu();
                mapFragment.setUpCompareWindUI();
                mapFragment.currentProcess = MapFragment.CurrentProcess.COMPARE_WIND;
                mapFragment.cancelButton.setText("Cancel");
            } else {
                NetworkConnection.getNoConnectionDialog(mapFragment.getContext()).show();
            }
            return;
        }
        if (NetworkConnection.isConnected(activity)) {
            activity.speedDial.closeMenu();
            String pinTypeId = activity.mPinType;
            if (sWindComparison.isWindComparableType(pinTypeId)) {
                // At least two wind-capable pins are needed before a comparison is requested.
                if (sWindComparison.getWindComparison().getAllowsWindPins(activity.pins).size() > 1) {
                    activity.getWindComparison();
                    activity.setIsLoading(true);
                } else {
                    activity.showNoStandsDialog();
                }
            } else {
                activity.showNoStandsDialog();
            }
        } else {
            NetworkConnection.getNoConnectionDialog(activity).show();
        }
    }
}
