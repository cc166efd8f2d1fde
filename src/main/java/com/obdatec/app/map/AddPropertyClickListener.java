/*
 * Reacts to a tap by checking network connectivity through the fragment's context. When online it
 * runs the fragment's add-property handler and then closes the speed-dial menu; otherwise it shows
 * the no-connection dialog.
 */
package com.obdatec.app.map;

import android.view.View;

import com.obdatec.app.common.NetworkConnection;

class AddPropertyClickListener implements View.OnClickListener {
    final MapFragment mapFragment;
    AddPropertyClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkConnection.isConnected(mapFragment.getContext())) {
            mapFragment.handleAddPropertyButton();
            mapFragment.speedDial.closeMenu();
        } else {
            NetworkConnection.getNoConnectionDialog(mapFragment.getContext()).show();
        }
    }
}
