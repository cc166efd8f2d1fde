/*
 * Holds one activity log entry as a Realm object that Gson fills from JSON. Its keys cover timing,
 * like and comment counters, notes, place, user, species, media, gear and an optional
 * advertisement. Collections start empty in the constructor, and coordinates are stored flat but
 * handed out combined as a LocationModel. An entry that carries an ad object is treated as an
 * advertisement rather than a log.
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
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class ActivityLogModel extends RealmObject implements Serializable {

    /**
     * Realm primary key, so storing a second object with the same id replaces the first rather
     * than adding a row.
     */
    @Expose
    @PrimaryKey
    @SerializedName("activitylog_id")
    private String activityLogId;

    @Expose
    @SerializedName("city")
    private City city;

    @Expose
    @SerializedName("created_ts")
    private String createdTs;

    @Expose
    @SerializedName("end_ts")
    private String endTs;

    /**
     * Counters and flags are boxed types, so a key missing from the JSON leaves them null rather
     * than zero or false.
     */
    @Expose
    @SerializedName("comment_count")
    private Integer commentCount;

    @Expose
    @SerializedName("like_count")
    private Integer likeCount;

    @Expose
    @SerializedName("is_liked_by_me")
    private Boolean isLikedByMe;


    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("start_ts")
    private String startTs;

    @Expose
    @SerializedName("user")
    private UserModel user;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("species")
    private RealmList<SpeciesItem> speciesItems;

    @Expose
    @SerializedName("comments")
    private RealmList<Comment> comments;

    @Expose
    @SerializedName("region")
    private Region region;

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
     * The fuzzy fields hold a blurred location next to the exact latitude and longitude;
     * getLocation and hasFuzzyLocation read them together.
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
    @SerializedName("gear")
    private RealmList<Gear> gear;

    @Expose
    @SerializedName("ad")
    private Advertisement ad;

    /**
     * Matches the field name activityLogId exactly; if the field is renamed, this string has to
     * change with it.
     */
    public static final String REALM_LOG_ID = "activityLogId";

    /**
     * Gson uses this no-arg constructor when one exists, so the four lists start empty, and the
     * getters and setGear's addAll get a list even when the JSON omits those keys.
     */
    public ActivityLogModel() {
        comments = new RealmList<>();
        media = new RealmList<>();
        speciesItems = new RealmList<>();
        gear = new RealmList<>();
    }

    public String getActivityLogId() {
        return activityLogId;
    }


    /**
     * Both null and an empty string count as no notes, but a string of only spaces counts as
     * notes.
     */
    public boolean hasNotes() {
        return notes != null && !notes.isEmpty();
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getStartTs() {
        return startTs;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    public String getEndTs() {
        return endTs;
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * May return null, so unboxing it directly in a condition throws a NullPointerException.
     */
    public Boolean isLikedByMe() {
        return isLikedByMe;
    }

    public void setLikedByMe(Boolean likedByMe) {
        isLikedByMe = likedByMe;
    }

    public RealmList<SpeciesItem> getSpeciesItems() {
        return speciesItems;
    }

    public void setSpeciesItems(RealmList<SpeciesItem> speciesItems) {
        this.speciesItems = speciesItems;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public RealmList<Media> getMedia() {
        return media;
    }

    public void setMedia(RealmList<Media> media) {
        this.media = media;
    }

    public Integer getSpeciesSeenSum() {
        return speciesSeenSum;
    }

    /**
     * Builds a new LocationModel from the five flat fields on every call, so editing the result
     * never changes this entry; null coordinates are passed through as they are.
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
     * True when any single fuzzy field is set; for example, a name with both coordinates null
     * still returns true.
     */
    public boolean hasFuzzyLocation() {
        return fuzzy_latitude != null || fuzzy_longitude != null || fuzzy_location_name != null;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Appends rather than replaces, so calling it twice with the list [a] leaves the gear list as
     * [a, a].
     */
    public void setGear(List<Gear> gear) {
        this.gear.addAll(gear);
    }

    public List<Gear> getGear() {
        return gear;
    }

    /**
     * An entry counts as an ad only when the ad object is present, whatever its other fields hold.
     */
    public boolean isAd() {
        return ad != null;
    }

    public Advertisement getAd() {
        return ad;
    }

}
