/*
 * Holds one activity log entry as received from a JSON feed and stored in a Realm database: Gson
 * fills the exposed fields by their serialized keys, and the activity log id is the Realm primary
 * key. The constructor gives the four list fields empty lists, which setGear relies on because it
 * appends rather than replaces. Most accessors pass fields straight through. The derived ones are
 * the has/is checks and getLocation, which packs the five coordinate fields into a new
 * LocationModel.
 */
package com.obdatec.app.z.mike.data.models.activitylog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.models.City;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.Region;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.user.UserModelSummary;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class UserActivityLogSummary extends RealmObject implements Serializable {
  /**
   * Same text as the primary key field's name, so Realm queries that look up an entry by id can
   * refer to this constant.
   */
  public static final String REALM_LOG_ID = "activityLogId";

  @PrimaryKey
  @Expose
  @SerializedName("activitylog_id")
  private String activityLogId;

  @Expose
  @SerializedName("notes")
  private String notes;

  @Expose
  @SerializedName("created_ts")
  private String createdTs;

  @Expose
  @SerializedName("start_ts")
  private String startTs;

  @Expose
  @SerializedName("end_ts")
  private String endTs;

  @Expose
  @SerializedName("like_count")
  private Integer likeCount;

  @Expose
  @SerializedName("comment_count")
  private Integer commentCount;

  @Expose
  @SerializedName("city")
  private City city;

  @Expose
  @SerializedName("region")
  private Region region;

  /**
   * Boxed, so it stays null when the key is missing from the JSON, and isLikedByMe then returns
   * null rather than false.
   */
  @Expose
  @SerializedName("is_liked_by_me")
  private Boolean isLikedByMe;

  @Expose
  @SerializedName("species")
  private RealmList<SpeciesItem> speciesItems;

  @Expose
  @SerializedName("user")
  private UserModelSummary user;

  @Expose
  @SerializedName("comments")
  private RealmList<Comment> comments;

  @Expose
  @SerializedName("media")
  private RealmList<Media> media;

  @Expose
  @SerializedName("species_seen_sum")
  private Integer speciesSeenSum;

  @Expose
  @SerializedName("latitude")
  private Double latitude;

  @Expose
  @SerializedName("longitude")
  private Double longitude;

  /**
   * The fuzzy fields are kept apart from the exact latitude and longitude, and hasFuzzyLocation
   * looks only at these three.
   */
  @Expose
  @SerializedName("fuzzy_latitude")
  private Double fuzzy_latitude;

  @Expose
  @SerializedName("fuzzy_longitude")
  private Double fuzzy_longitude;

  @Expose
  @SerializedName("fuzzy_location_name")
  private String fuzzy_location_name;

  @Expose
  @SerializedName("url")
  private String url;

  @Expose
  @SerializedName("gear")
  private RealmList<Gear> gear;

  @Expose
  @SerializedName("ad")
  private Advertisement ad;

  @Expose
  @SerializedName("slug")
  private String slug;

  /**
   * Starts each list field empty so it is non-null before any setter or deserialization runs; a
   * JSON key that is present replaces the list, while setGear appends to it.
   */
  public UserActivityLogSummary() {
    this.comments = new RealmList<>();
    this.media = new RealmList<>();
    this.speciesItems = new RealmList<>();
    this.gear = new RealmList<>();
  }

  public String getActivityLogId() {
    return activityLogId;
  }

  /**
   * An empty string counts as no notes: null gives false, "" gives false, and "x" gives true.
   */
  public boolean hasNotes() {
    return notes != null && !notes.isEmpty();
  }

  public String getNotes() {
    return notes;
  }

  public String getCreatedTs() {
    return createdTs;
  }

  public String getStartTs() {
    return startTs;
  }

  public String getEndTs() {
    return endTs;
  }

  public Integer getLikeCount() {
    return likeCount;
  }

  public Integer getCommentCount() {
    return commentCount;
  }

  public City getCity() {
    return city;
  }

  public Region getRegion() {
    return region;
  }

  /**
   * Returns the stored Boolean as it is, so callers can get null as well as true or false.
   */
  public Boolean isLikedByMe() {
    return isLikedByMe;
  }

  public RealmList<SpeciesItem> getSpeciesItems() {
    return speciesItems;
  }

  public UserModelSummary getUser() {
    return user;
  }

  public List<Comment> getComments() {
    return comments;
  }

  public RealmList<Media> getMedia() {
    return media;
  }

  public Integer getSpeciesSeenSum() {
    return speciesSeenSum;
  }

  /**
   * Builds a fresh LocationModel on each call from the five coordinate fields, so setting values
   * on the result leaves this entry unchanged.
   */
  public LocationModel getLocation() {
    LocationModel locationModel = new LocationModel();
    locationModel.setLatitude(latitude);
    locationModel.setLongitude(longitude);
    locationModel.setFuzzyLatitude(fuzzy_latitude);
    locationModel.setFuzzyLongitude(fuzzy_longitude);
    locationModel.setFuzzyLocationName(fuzzy_location_name);
    return locationModel;
  }

  public String getFuzzyLocation() {
    return fuzzy_location_name;
  }

  /**
   * True when any one of the three fuzzy values is set: a name with both fuzzy coordinates null
   * still gives true, while exact coordinates alone give false.
   */
  public boolean hasFuzzyLocation() {
    return fuzzy_latitude != null || fuzzy_longitude != null || fuzzy_location_name != null;
  }

  public String getUrl() {
    return url;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setCreatedTs(String createdTs) {
    this.createdTs = createdTs;
  }

  public void setStartTs(String startTs) {
    this.startTs = startTs;
  }

  public void setEndTs(String endTs) {
    this.endTs = endTs;
  }

  public void setLikeCount(Integer likeCount) {
    this.likeCount = likeCount;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public void setCity(City city) {
    this.city = city;
  }

  public void setRegion(Region region) {
    this.region = region;
  }

  public void setLikedByMe(Boolean likedByMe) {
    isLikedByMe = likedByMe;
  }

  public void setSpeciesItems(RealmList<SpeciesItem> speciesItems) {
    this.speciesItems = speciesItems;
  }

  public void setUser(UserModelSummary user) {
    this.user = user;
  }

  public void setMedia(RealmList<Media> media) {
    this.media = media;
  }

  // Appends to the existing gear list rather than replacing it
  public void setGear(List<Gear> gear) {
    // The list is never replaced here, so calling this twice adds both batches: two stored items
    // plus a call with three leaves five.
    this.gear.addAll(gear);
  }

  public List<Gear> getGear() {
    return gear;
  }

  /**
   * An entry counts as an advertisement exactly when the ad field is non-null, whatever the other
   * fields hold.
   */
  public boolean isAd() {
    return ad != null;
  }

  public Advertisement getAd() {
    return ad;
  }
}
