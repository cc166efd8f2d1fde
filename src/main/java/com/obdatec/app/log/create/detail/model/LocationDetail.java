/*
 * Holds the place attached to a log entry as a Location whose name serves as the title and whose
 * subtext serves as the subtitle; it counts as filled in once the name is non-empty.
 */
package com.obdatec.app.log.create.detail.model;

import com.obdatec.app.data.Location;

public class LocationDetail implements Detail {

    private Location location;

    /**
     * Starts with empty strings rather than nulls, so isValidEntry and the getters work before any
     * location is chosen.
     */
    public LocationDetail() {
        location = new Location();
        location.setName("");
        location.setSubtext("");
    }

    public LocationDetail(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocationTitle(String title) {
        // Writes into the current Location object, so anyone holding that same object sees the
        // change.
        location.setName(title);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public boolean isValidEntry() {
        // Needs a non-null name; the no-arg constructor guarantees one, but a passed-in Location
        // may not.
        return !location.getName().isEmpty();
    }

    public String getLocationSubtitle() {
        return location.getSubtext();
    }

    public String getLocationTitle() {
        return location.getName();
    }

    @Override
    public int getDetailType() {
        return LOCATION_SECTION_TYPE;
    }
}
