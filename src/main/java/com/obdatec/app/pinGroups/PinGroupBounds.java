/*
 * Holds a pin group's bottom-left, top-right and centre points as two-number lists named in the
 * JSON, and turns each into a LatLng. A getter treats the pair as longitude first when the first
 * value cannot be a latitude.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public class PinGroupBounds implements Serializable {
  @SerializedName("bottom_left")
  private ArrayList<Double> bottomLeftCoordinates;
  @SerializedName("top_right")
  private ArrayList<Double> topRightCoordinates;
  @SerializedName("center_point")
  private ArrayList<Double> centerPointCoordinates;

  public PinGroupBounds(Double bottomLeftLatitude, Double bottomLeftLongitude, Double topRightLatitude, Double topRightLongitude) {
    bottomLeftCoordinates = new ArrayList<>();
    topRightCoordinates = new ArrayList<>();
    // The constructor leaves the centre list empty and fills only the two corner lists, latitude
    // first.
    centerPointCoordinates = new ArrayList<>();
    bottomLeftCoordinates.add(bottomLeftLatitude);
    bottomLeftCoordinates.add(bottomLeftLongitude);
    topRightCoordinates.add(topRightLatitude);
    topRightCoordinates.add(topRightLongitude);
  }

  public LatLng getBottomLeftCoordinates() {
    // A first value outside -90 to 90 cannot be a latitude, so the pair is swapped. For example,
    // [-97.5, 35.2] gives LatLng(35.2, -97.5). Exactly 90 or -90 is kept as latitude first.
    if (bottomLeftCoordinates.get(0) > 90.0 || bottomLeftCoordinates.get(0) < -90){
      return new LatLng(bottomLeftCoordinates.get(1),bottomLeftCoordinates.get(0));
    }
    return new LatLng(bottomLeftCoordinates.get(0),bottomLeftCoordinates.get(1));
  }

  public LatLng getTopRightCoordinates() {
    if (topRightCoordinates.get(0) > 90.0 || topRightCoordinates.get(0) < -90){
      return new LatLng(topRightCoordinates.get(1),topRightCoordinates.get(0));
    }
    return new LatLng(topRightCoordinates.get(0),topRightCoordinates.get(1));
  }

  public LatLng getCenterPointCoordinates() {
    if (centerPointCoordinates.get(0) > 90.0 || centerPointCoordinates.get(0) < -90){
      return new LatLng(centerPointCoordinates.get(1),centerPointCoordinates.get(0));
    }
    return new LatLng(centerPointCoordinates.get(0),centerPointCoordinates.get(1));
  }
}
