// Stands in for the Mapbox Maps SDK (a native renderer, not served): a north/east/south/west box.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double latitudeNorth;
    private final double longitudeEast;
    private final double latitudeSouth;
    private final double longitudeWest;

    LatLngBounds(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        latitudeNorth = northLatitude;
        longitudeEast = eastLongitude;
        latitudeSouth = southLatitude;
        longitudeWest = westLongitude;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        // Only the north/south order is checked here, while the SDK's from() also rejects NaN and
        // latitudes outside -90 to 90.
        if (latNorth < latSouth) {
            throw new IllegalArgumentException("latNorth cannot be less than latSouth");
        }
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    public LatLng getCenter() {
        return new LatLng((getLatNorth() + getLatSouth()) / 2, (getLonEast() + getLonWest()) / 2);
    }

    /** A west edge east of the east edge means the box crosses the antimeridian. */
    public boolean contains(LatLng latLng) {
        double lat = latLng.getLatitude();
        if (lat > latitudeNorth || lat < latitudeSouth) {
            return false;
        }
        double lon = latLng.getLongitude();
        if (longitudeWest <= longitudeEast) {
            return lon >= longitudeWest && lon <= longitudeEast;
        }
        return lon >= longitudeWest || lon <= longitudeEast;
    }
}
