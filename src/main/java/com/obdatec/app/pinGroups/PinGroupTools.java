/*
 * Static helpers for pin groups around the map. getNearbyPinGroups keeps the groups within 1600
 * meters of the camera target and records each kept group's distance. getNearestPinGroup then
 * picks the smallest recorded distance, so it relies on that earlier call. getPinGroupOptions
 * builds a group's action menu from whether the current user owns it and whether any of its pins
 * allow wind comparison, and PinGroupOption carries each entry's ID, title and drawable.
 */
package com.obdatec.app.pinGroups;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.obdatec.app.R;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.ArrayList;

public class PinGroupTools {

    /**
     * Groups without bounds are skipped, and the result is empty when the camera has no target.
     * Each kept group in the caller's list is changed in place, because its distance is stored on
     * it.
     */
    public static ArrayList<PinGroup> getNearbyPinGroups(CameraPosition _mapboxCameraPosition, ArrayList<PinGroup> _pinGroups) {
        ArrayList<PinGroup> nearbyPinGroups = new ArrayList<>();

        for (PinGroup pinGroup : _pinGroups) {
            if ((pinGroup.getBounds() != null) && (_mapboxCameraPosition.target != null)) {
                // Mapbox distanceTo gives meters. For example, a center 1200 m away is kept with
                // distance 1200.0, and one 1700 m away is dropped.
                Double distanceToPinGroup = _mapboxCameraPosition.target.distanceTo(pinGroup.getBounds().getCenterPointCoordinates());

                if (distanceToPinGroup <= 1600.0) { // keep pin groups whose bounds center is within 1600 meters of the map center
                    pinGroup.setDistanceToMapCenter(distanceToPinGroup);
                    nearbyPinGroups.add(pinGroup);
                }
            }
        }

        return nearbyPinGroups;
    }

    /**
     * Returns null for an empty list. Because the test is a strict less-than, the earliest group
     * wins a tie: distances 900, 300, 300 select the second group.
     */
    public static PinGroup getNearestPinGroup(ArrayList<PinGroup> _pinGroup) {
        PinGroup nearestPinGroup = null;

        if (_pinGroup.size() > 0) {

            nearestPinGroup = _pinGroup.get(0);

            for (int i = 1; i < _pinGroup.size(); i++) {
                if (_pinGroup.get(i).getDistanceToMapCenter() < nearestPinGroup.getDistanceToMapCenter()) {
                    nearestPinGroup = _pinGroup.get(i);
                }
            }
        }

        return nearestPinGroup;
    }

    /**
     * Owners get share, add pin, forecast and send options; every user gets best stand only when
     * some pins allow wind comparison, plus forecast and create log.
     */
    public static ArrayList<PinGroupOption> getPinGroupOptions(PinGroup _pinGroup) {
        ArrayList<PinGroupOption> pinGroupOptions = new ArrayList();

        // Ownership means the group's user ID equals the stored user ID; the group's user ID must
        // be non-null for equals.
        if (_pinGroup.getUserId().equals(UserDefaultsController.getUserId())) {
            if (sWindComparison.getWindComparison().getAllowsWindPins(_pinGroup.getPins()).size() > 0) {
                pinGroupOptions.add(new PinGroupOption(100, "Share Access", R.drawable.ic_share));
                pinGroupOptions.add(new PinGroupOption(101, "Add Pin", R.drawable.ic_map_add_pin_gray));
                pinGroupOptions.add(new PinGroupOption(102, "Best Stand", R.drawable.ic_compare_stands));
                pinGroupOptions.add(new PinGroupOption(104, "Forecast", R.drawable.ic_forecast));
                pinGroupOptions.add(new PinGroupOption(105, "Send", R.drawable.ic_send_gray));
            } else {
                pinGroupOptions.add(new PinGroupOption(100, "Share Access", R.drawable.ic_share));
                pinGroupOptions.add(new PinGroupOption(101, "Add Pin", R.drawable.ic_map_add_pin_gray));
                pinGroupOptions.add(new PinGroupOption(104, "Forecast", R.drawable.ic_forecast));
                pinGroupOptions.add(new PinGroupOption(105, "Send", R.drawable.ic_send_gray));
            }
        } else {
            if (sWindComparison.getWindComparison().getAllowsWindPins(_pinGroup.getPins()).size() > 0) {
                pinGroupOptions.add(new PinGroupOption(102, "Best Stand", R.drawable.ic_compare_stands));
                pinGroupOptions.add(new PinGroupOption(104, "Forecast", R.drawable.ic_forecast));
            } else {
                pinGroupOptions.add(new PinGroupOption(104, "Forecast", R.drawable.ic_forecast));
            }
        }
        // Create Log is appended for every caller, after the other options. An owner with wind
        // pins therefore gets IDs 100, 101, 102, 104, 105, 103, and a non-owner without wind pins
        // gets 104, 103.
        pinGroupOptions.add(new PinGroupOption(103, "Create Log", R.drawable.icon_pencil));

        return pinGroupOptions;
    }

    /**
     * optionId (100 to 105) identifies the action, and imageUrl holds the drawable resource ID
     * that getPinGroupOptions passes in.
     */
    public static class PinGroupOption {

        public int optionId;
        public String title;
        public int imageUrl;

        public PinGroupOption(int _optionId, String _title, int _imageUrl) {
            optionId = _optionId;
            title = _title;
            imageUrl = _imageUrl;
        }
    }
}
