/*
 * Lets the rank list ask its host activity to move the map camera.
 */
package com.obdatec.app.compareWind;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public interface WindComparisonListener {
    void onRankingSelected(CameraPosition cameraPosition);
}
