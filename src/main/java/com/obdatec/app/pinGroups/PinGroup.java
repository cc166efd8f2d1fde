/*
 * Models a named group of map pins. Gson fills it from server JSON, or it is built locally with a
 * name and bounds before being posted. It filters its pins by type, turns them into LocationModel
 * entries, and parses the GeoJSON shape string into lists of LatLng points for drawing. Fields
 * without SerializedName are mapped by Gson under their Java names. The transient bitmap is
 * skipped by both Gson and Java serialization.
 */
package com.obdatec.app.pinGroups;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PinGroup implements Serializable {

    private static final String TAG = "PinGroup";

    @SerializedName("user_pin_group_id")
    private String userPinGroupId;
    @SerializedName("user_id")
    private String userId = UserDefaultsController.getUserId();
    @SerializedName("name")
    private String name;
    @SerializedName("bounds")
    private String boundsString;
    @SerializedName("bounds_array")
    private PinGroupBounds bounds; // bounds as an object
    @SerializedName("created_ts")
    private String createdTs;
    @SerializedName("sport_type_id")
    private String sportTypeId;
    @SerializedName("species_id")
    private String speciesId;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("slug")
    private String slug;
    @SerializedName("shape")
    private String shape;
    @SerializedName("pin_count")
    private Double pinCount;
    @SerializedName("pins")
    private ArrayList<Pin> pins;
    @SerializedName("pin_types")
    private ArrayList<PinType> pinTypes;
    @SerializedName("access_users")
    private ArrayList<AccessUser> users;


    private transient Bitmap mapSnapShot;
    private ArrayList<ActivityLogModel> activityLogs;
    private ArrayList<String> pinIds; // needed when creating group
    private String mapImageUrl;
    private Double distanceToMapCenter;

    //Constructors...
    public PinGroup() {
    }

    /**
     * Sets only the raw bounds string. postNewPinGroup reads getBounds(), so a group built here
     * needs setBounds before it is posted.
     */
    public PinGroup(String name, String bounds) {
        this.name = name;
        this.boundsString = bounds;
    }

    //getters...
    public String getUserPinGroupId() {
        return userPinGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public PinGroupBounds getBounds() {
        return bounds;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getSpeciesId() {
        return speciesId;
    }

    public String getSlug() {
        return slug;
    }

    public String getPinGroupShape() {
        return shape;
    }

    public Double getPinCount() {
        return pinCount;
    }

    public ArrayList<ActivityLogModel> getActivityLogs() {
        return activityLogs;
    }

    public ArrayList<PinType> getPinTypes() {
        return pinTypes;
    }

    public ArrayList<Pin> getPins() {
        // A null list yields a new empty list that is not stored, so adding to the returned list
        // has no effect on the group; use setPins instead.
        if (pins == null) {
            return new ArrayList<>();
        }
        else {
            return pins;
        }
    }

    //setters...
    public void setName(String name) {
        this.name = name;
    }

    public void setBounds(PinGroupBounds bounds) {
        this.bounds = bounds;
    }

    public void setSpeciesId(String speciesId) {
        this.speciesId = speciesId;
    }

    public void setPins(ArrayList<Pin> pins) {
        this.pins = pins;
    }

    public ArrayList<String> getPinIds() {
        // Unlike getPins, this creates the list and stores it, so ids that callers add to the
        // returned list stay in the group for postNewPinGroup.
        if (this.pinIds == null) {
            this.pinIds = new ArrayList<>();
        }
        return pinIds;
    }

    public ArrayList<AccessUser> getUsers() {
        return users;
    }

    public ArrayList<String> getUserIDs() {
        // Each access entry's user is read directly, so every entry must carry a User. A null
        // users list gives an empty result.
        ArrayList<String> userIDs = new ArrayList<>();
        if(users != null) {
            for (AccessUser accessUser: users) {
                userIDs.add(accessUser.getUser().getUserId());
            }
        }
        return userIDs;
    }

    public void setPinIds(ArrayList<String> pinIds) {
        this.pinIds = pinIds;
    }

    public Double getDistanceToMapCenter() {
        return distanceToMapCenter;
    }

    public void setDistanceToMapCenter(Double distanceToMapCenter) {
        this.distanceToMapCenter = distanceToMapCenter;
    }


    public boolean containsWindComparablePin() {
        // Returns true as soon as any pin's type allows wind, and false for a group with no pins.
        // Every pin must have a pin type.
        for (Pin pin : getPins()) {
            if (pin.getPinType().allowsWind()) {
                return true;
            }
        }
        return false;
    }

    // use to return a list of pins based on the pin type id
    public ArrayList<Pin> getPinsByType(String pinTypeId){
        ArrayList<Pin> typePins = new ArrayList<>();
        for (Pin p: getPins()) {
            // The match ignores case, so "AB1" matches "ab1" here, but it would not in
            // getLocationModelsOfType, which uses equals.
            if (p.getPinType().getUserPinTypeID().equalsIgnoreCase(pinTypeId)) {
                typePins.add(p);
            }
        }
        return typePins;
    }

    public ArrayList<LocationModel> getLocationModels() {
        ArrayList<LocationModel> returnArray = new ArrayList<>();

        // generate a model from each
        for (Pin pin : getPins()) {
            // These models carry no group name or id, unlike the ones from
            // getLocationModelsOfType.
            LocationModel locationModel = new LocationModel(pin);
            returnArray.add(locationModel);
        }
        return returnArray;
    }

    // returns location models for the pins of the given pin type id
    public ArrayList<LocationModel> getLocationModelsOfType(String pinTypeId){
        ArrayList<LocationModel> typePins = new ArrayList<>();
        // A group without pins gives an empty list. Each model is tagged with this
        // group's name and id.
        for (Pin p: getPins()) {
            if (p.getPinType().getUserPinTypeID().equals(pinTypeId)) {
                LocationModel locationModel = new LocationModel(p);
                // set secondary information
                locationModel.setUserPinGroupName(this.name);
                locationModel.setUserPinGroupId(this.userPinGroupId);
                typePins.add(locationModel);
            }
        }
        return typePins;
    }


    // loads map snapshot onto pingroup model
    public void setMapSnapShot(Bitmap bitmap) {
        this.mapSnapShot = bitmap;
    }
    public Bitmap getMapSnapShot() {
        return this.mapSnapShot;
    }

    public void setMapImageUrl(String mapImageUrl) {
        this.mapImageUrl = mapImageUrl;
    }
    public String getMapImageUrl() {
        return this.mapImageUrl;
    }

    // creates array of latitude and longitude pairs which represent the shape
    public ArrayList<ArrayList<LatLng>> getPinGroupShapeList() {

        ArrayList<ArrayList<LatLng>> multiPolygon = new ArrayList<>();

        try {
            // The shape is expected to be a GeoJSON object whose "coordinates" holds arrays of
            // [longitude, latitude] pairs. For example,
            // {"coordinates":[[[-70.1,42.3],[-70.2,42.4]]]} gives one list holding
            // LatLng(42.3,-70.1) and LatLng(42.4,-70.2).
            JSONObject geoJson = new JSONObject(this.shape);
            JSONArray coordinates = geoJson.getJSONArray("coordinates");

            for (int i = 0 ; i < coordinates.length() ; i++) {
                JSONArray polygons = coordinates.getJSONArray(i);
                ArrayList<LatLng> latLngArrayList = new ArrayList<>();

                for (int j = 0 ; j < polygons.length() ; j++) {
                    JSONArray points = (JSONArray)polygons.get(j);
                    // Latitude is stored as the second number in geoJSON
                    latLngArrayList.add(new LatLng(((JSONArray) polygons.get(j)).getDouble(1), ((JSONArray) polygons.get(j)).getDouble(0)));
                }
                // A point list is added only after its inner loop finishes. If parsing fails, the
                // lists completed so far are kept, the partly read one is dropped, and the method
                // returns normally.
                multiPolygon.add(latLngArrayList);
                Log.e(TAG, "GeoJSON loaded");
            }
        }
        catch(Exception e) {
            Log.e(TAG, "Exception Loading GeoJSON: " + e.toString());
        }

        return multiPolygon;
    }
}
