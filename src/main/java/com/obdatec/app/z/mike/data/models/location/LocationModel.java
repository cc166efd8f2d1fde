/*
 * A map place record that Realm stores and Gson serializes. It holds an id, a type tag, a name and
 * subtext, coordinates, optional fuzzy coordinates, pin-group membership, a score and a pin type.
 * Constructors and static factories build it from Pins, PinGroups, Android Locations and map
 * Markers. Most factories set objectType, which isCurrentLocation and isUserPin later test.
 * Coordinates are kept as two boxed Doubles: setCoordinates splits a LatLng, and getCoordinates
 * and getLocationObject put them back together.
 */
package com.obdatec.app.z.mike.data.models.location;

import android.content.Context;
import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.pinGroups.PinGroup;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationModel extends RealmObject implements Serializable {
  /**
   * Type tags stored in objectType. Only CURRENT_LOCATION_OBJECT_TYPE and USER_PIN_OBJECT_TYPE are
   * set or tested in this class.
   */
  public static final String CURRENT_LOCATION_OBJECT_TYPE = "current_location";
  public static final String USER_PIN_OBJECT_TYPE = "user_pin";
  public static final String PROPERTY_OBJECT_TYPE = "property";
  public static final String CITY_OBJECT_TYPE = "city";
  public static final String COUNTY_OBJECT_TYPE = "county";
  public static final String ADDRESS_OBJECT_TYPE = "address";
  public static final String POI_OBJECT_TYPE = "poi";

  /**
   * Realm primary key. Gson reads it from either "object_id" or "user_pin_id". The
   * current-location factories never set it, so it stays null for them.
   */
  @PrimaryKey
  @SerializedName(value = "object_id", alternate = {"user_pin_id"})
  @Expose
  private String objectId;

  @SerializedName("object_type")
  @Expose
  private String objectType;

  @SerializedName("object_slug")
  @Expose
  private String object_slug;

  private String name;
  private String subtext;
  /**
   * These are boxed, so they stay null until set. getCoordinates, equals and getLocationObject
   * unbox or dereference them, so coordinates must be set before those are called.
   */
  private Double latitude;
  private Double longitude;

  /**
   * Only stored and returned through their setters and getters. Nothing else in this class reads
   * them.
   */
  private Double fuzzy_latitude;
  private Double fuzzy_longitude;
  private String fuzzy_location_name;

  @SerializedName("user_pin_group_id")
  private String userPinGroupId;

  @SerializedName("user_pin_group_name")
  private String userPinGroupName;

  @SerializedName("user_pin_group_user_id")
  private String userPinGroupUserId;

  /**
   * Primitive, so it defaults to 0.0 when never set.
   */
  private double score;

  @SerializedName("user_pin_type")
  @Expose
  private PinType pinType;

  /**
   * Starts name and subtext as empty strings and gives a fresh PinType, so a bare instance has no
   * null name.
   */
  public LocationModel(){
    setName("");
    setSubtext("");
    setPinType(new PinType());
  }

  public LocationModel(LatLng coordinates){
    setName("");
    setSubtext("");
    setPinType(new PinType());
    setCoordinates(coordinates);
  }

  /**
   * The defaults are set first and then overwritten from the pin. If pin.getPinType() returns
   * null, getPinType later replaces it with a new PinType.
   */
  public LocationModel(Pin pin){
    setName("");
    setSubtext("");
    setPinType(new PinType());
    setName(pin.getName());
    setCoordinates(pin.getLatLng());
    setObjectId(pin.getUserPinId());
    setPinType(pin.getPinType());
  }

  /**
   * Same as the Pin constructor, and also copies the group's id, name and owner id.
   */
  public LocationModel(Pin pin, PinGroup pinGroup){
    setName("");
    setSubtext("");
    setPinType(new PinType());
    setName(pin.getName());
    setCoordinates(pin.getLatLng());
    setObjectId(pin.getUserPinId());
    setPinType(pin.getPinType());
    setUserPinGroupId(pinGroup.getUserPinGroupId());
    setUserPinGroupName(pinGroup.getName());
    setUserPinGroupUserId(pinGroup.getUserId());
  }

  /**
   * Writes the type id into the PinType the no-arg constructor created, so no null check is
   * needed.
   */
  public static LocationModel createUserPin(LatLng latLng, String userPinType){
    LocationModel location = new LocationModel();
    location.setObjectType(USER_PIN_OBJECT_TYPE);
    location.setCoordinates(latLng);
    location.getPinType().setUserPinTypeID(userPinType);
    return location;
  }

  /**
   * The caller supplies the name, and the subtext comes from a string resource. Both this and
   * createCurrentLocation copy only the latitude and longitude from the Android Location.
   */
  public static LocationModel createYourLocation(Context context, Location location, String name){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
    yourLocation.setName(name);
    yourLocation.setSubtext(context.getString(R.string.your_location));
    yourLocation.setLatitude(location.getLatitude());
    yourLocation.setLongitude(location.getLongitude());
    return yourLocation;
  }

  public static LocationModel createCurrentLocation(Context context, Location location){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
    yourLocation.setName(context.getString(R.string.current_location));
    yourLocation.setLatitude(location.getLatitude());
    yourLocation.setLongitude(location.getLongitude());
    return yourLocation;
  }

  /**
   * Uses a literal English name instead of a string resource.
   */
  public static LocationModel createCrosshairLocation(Location location){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
    yourLocation.setName("Current Map Location");
    yourLocation.setLatitude(location.getLatitude());
    yourLocation.setLongitude(location.getLongitude());
    return yourLocation;
  }

  /**
   * Copies only the name and coordinates and retags the copy as current location. The source's id,
   * pin type and group fields are dropped.
   */
  public static LocationModel createPinLocation(LocationModel pinModel){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
    yourLocation.setName(pinModel.getName());
    yourLocation.setLatitude(pinModel.getLatitude());
    yourLocation.setLongitude(pinModel.getLongitude());
    return yourLocation;
  }

  /**
   * Builds one entry per pin, each tagged current location with no id, so an empty group gives an
   * empty list.
   */
  public static ArrayList<LocationModel> createPinGroupLocations(PinGroup pinGroup){
    ArrayList<LocationModel> locationsInPinGroup = new ArrayList<>();
    for(Pin pin : pinGroup.getPins()){
      LocationModel yourLocation = new LocationModel();
      yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
      yourLocation.setName(pin.getName());
      yourLocation.setCoordinates(pin.getLatLng());
      locationsInPinGroup.add(yourLocation);
    }
    return locationsInPinGroup;
  }

  /**
   * Places the whole group at the center point of its bounds.
   */
  public static LocationModel createPinGroupLocation(PinGroup pinGroup){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(CURRENT_LOCATION_OBJECT_TYPE);
    yourLocation.setName(pinGroup.getName());
    yourLocation.setCoordinates(pinGroup.getBounds().getCenterPointCoordinates());
    return yourLocation;
  }

  /**
   * Unlike the LocationModel overload, this keeps the pin's id and pin type and tags the result as
   * a user pin.
   */
  public static LocationModel createPinLocation(Pin pin){
    LocationModel yourLocation = new LocationModel();
    yourLocation.setObjectType(USER_PIN_OBJECT_TYPE);
    yourLocation.setName(pin.getName());
    yourLocation.setCoordinates(pin.getLatLng());
    yourLocation.setObjectId(pin.getUserPinId());

    yourLocation.setPinType(pin.getPinType());
    return yourLocation;
  }

  /**
   * objectType is left null here, so isCurrentLocation and isUserPin both return false for the
   * result.
   */
  public static LocationModel createPinLocation(Marker marker, String usePinTypeID){
    LocationModel location = new LocationModel();
    location.setCoordinates(marker.getPosition());
    location.getPinType().setUserPinTypeID(usePinTypeID);
    return location;
  }

  /**
   * objectType is null for objects built by the constructors or createPinLocation(Marker), so this
   * guard returns false for them.
   */
  public boolean isCurrentLocation(){
    if(getObjectType() == null)
      return false;
    return getObjectType().equals(CURRENT_LOCATION_OBJECT_TYPE);
  }

  public boolean isUserPin(){
    if(getObjectType() == null)
      return false;
    return getObjectType().equals(USER_PIN_OBJECT_TYPE);
  }

  public void setObjectId(String objectId){
    this.objectId = objectId;
  }

  public void setObjectType(String type){
    this.objectType = type;
  }

  public String getObjectType(){
    return this.objectType;
  }

  public String getObjectId(){
    return objectId;
  }

  public void setObjectSlug(String object_slug){
    this.object_slug = object_slug;
  }

  public String getObjectSlug(){
    return object_slug;
  }

  public String getName(){
    return this.name;
  }

  public void setName(String name){
    this.name = name;
  }

  public String getSubtext(){
    return this.subtext;
  }

  public void setSubtext(String subtext){
    this.subtext = subtext;
  }

  public Double getLatitude() {
    return this.latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return this.longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }
  
  /**
   * For example, LatLng(40.0, -74.0) stores latitude 40.0 and longitude -74.0. A null argument
   * throws before either field is written.
   */
  public void setCoordinates(LatLng coordinates){
    setLatitude(coordinates.getLatitude());
    setLongitude(coordinates.getLongitude());
  }
  
  /**
   * Builds a new LatLng on every call. If either field is null, unboxing throws a
   * NullPointerException.
   */
  public LatLng getCoordinates(){
    return new LatLng(getLatitude(), getLongitude());
  }

  public String getUserPinGroupId() {
    return this.userPinGroupId;
  }

  public void setUserPinGroupId(String userPinGroupId) {
    this.userPinGroupId = userPinGroupId;
  }

  public String getUserPinGroupName() {
    return this.userPinGroupName;
  }

  public void setUserPinGroupName(String userPinGroupName) {
    this.userPinGroupName = userPinGroupName;
  }

  public String getUserPinGroupUserId() {
    return this.userPinGroupUserId;
  }

  public void setUserPinGroupUserId(String userPinGroupUserId) {
    this.userPinGroupUserId = userPinGroupUserId;
  }

  public double getScore(){
    return score;
  }

  public void setScore(double score){
    this.score = score;
  }

  public void setFuzzyLatitude(Double fuzzy_latitude){
    this.fuzzy_latitude = fuzzy_latitude;
  }
  public void setFuzzyLongitude(Double fuzzy_longitude){
    this.fuzzy_longitude = fuzzy_longitude;
  }
  public void setFuzzyLocationName(String fuzzy_location_name){
    this.fuzzy_location_name = fuzzy_location_name;
  }

  public Double getFuzzyLatitude(){
    return fuzzy_latitude;
  }
  public Double getFuzzyLongitude(){
    return fuzzy_longitude;
  }
  public String getFuzzyLocationName(){
    return fuzzy_location_name;
  }

  /**
   * This takes a LocationModel, not an Object, so it overloads Object.equals rather than
   * overriding it, and collection lookups do not use it. It compares name, latitude and longitude
   * exactly, so 40.0 and 40.0000001 count as different. It throws if the argument's name or
   * coordinates are null.
   */
  public boolean equals(LocationModel location){
    return location.getName().equals(getName())
        && location.getLatitude().equals(getLatitude())
        && location.getLongitude().equals(getLongitude());
  }

  /**
   * Lazily creates a PinType, so this never returns null even after setPinType(null) or
   * deserialization without the field.
   */
  public PinType getPinType(){
    if(pinType == null)
      pinType = new PinType();
    return pinType;
  }

  /**
   * Converts to the app's other Location type, carrying only the coordinates, name, id and type
   * tag. Subtext, slug, pin type and group fields are not copied.
   */
  public com.obdatec.app.data.Location getLocationObject(){
    com.obdatec.app.data.Location location = new com.obdatec.app.data.Location();
    location.setCoordinates(getLatitude(), getLongitude());
    location.setName(getName());
    location.setObjectId(objectId);
    location.setObjectType(objectType);
    return location;
  }

  public void setPinType(PinType userPinType) {
    this.pinType = userPinType;
  }
}
