package com.obdatec.app.map;

import android.view.View;

import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.compareWind.sWindComparison;

/**
 * Handles the compare-wind button. It runs a comparison only when online, the pin type is
 * wind-comparable, and more than one pin allows wind. Otherwise it explains why not.
 */
class CompareWindClickListener implements View.OnClickListener {

    final MapActivity activity;

    CompareWindClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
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
