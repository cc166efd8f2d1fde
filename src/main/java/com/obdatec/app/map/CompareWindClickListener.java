package com.obdatec.app.map;

import android.view.View;

import com.obdatec.app.common.NetworkConnection;

class CompareWindClickListener implements View.OnClickListener {
    final MapFragment mapFragment;
    CompareWindClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        // Without a network only a dialog is shown, and the compare-wind state is left unchanged.
        if (NetworkConnection.isConnected(mapFragment.getContext())) {
            mapFragment.speedDial.closeMenu();
            mapFragment.setUpCompareWindUI();
            mapFragment.currentProcess = MapFragment.CurrentProcess.COMPARE_WIND;
            mapFragment.cancelButton.setText("Cancel");
        } else {
            NetworkConnection.getNoConnectionDialog(mapFragment.getContext()).show();
        }
    }
}
