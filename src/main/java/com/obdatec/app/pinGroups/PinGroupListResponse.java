/*
 * Gson target for a pin group list, read from the JSON field user_pin_groups.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PinGroupListResponse {

  @SerializedName("user_pin_groups")
  private
  ArrayList<PinGroup> pinGroups;

  public ArrayList<PinGroup> getPinGroups() {
    return pinGroups;
  }
}
