/*
 * A Realm-persisted profile of one user, keyed by userId, holding identity fields, follow and
 * block flags, activity counters and lists of recent logs, gear, favourite properties and pin
 * group summaries. It can be created empty or seeded from a User with only the id, names and image
 * URL. Display helpers derive an @-prefixed username, a small image URL and a full name with
 * fallbacks. Both setPinGroupSummaries overloads rebuild the stored summaries first and then hand
 * this object to UserDefaultsController together with the listener.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.users.User;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.pinGroups.PinGroupSummaryListener;
import com.obdatec.app.properties.Property;
import com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Image;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserModel extends RealmObject implements Serializable {

    /**
     * userId is both the "user_id" JSON key and the Realm primary key, so Realm keeps at most one
     * stored row per id.
     */
    @Expose
    @SerializedName("user_id")
    @PrimaryKey
    private String userId;

    private String uuid;
    private String email;
    private String username;
    private String first_name;
    private String last_name;
    private String about;
    private String image_url;
    private String pro_manage_url;
    private String url;
    private boolean is_pro;
    private boolean is_blocked;
    private boolean is_follower;
    private boolean is_following;
    private String fullName;
    /**
     * Counters are boxed Integer, so they stay null when no value was supplied, which is distinct
     * from 0; callers that unbox them must handle null.
     */
    private Integer gear_count;
    private Integer activitylog_hunt_count;
    private Integer activitylog_fish_count;
    private Integer following_count;
    private Integer follower_count;
    private Integer unread_notification_count;
    private RealmList<UserActivityLogSummary> recent_logs;
    private RealmList<Gear> recent_gear;
    private RealmList<Property> land_favorites;
    private Integer property_favorite_count;
    /**
     * Defaults to false for the no-arg constructor; the User constructor sets it to false as well.
     */
    private boolean is_metric = false;

    private RealmList<PinGroupSummary> pin_group_summaries;

    public UserModel() {
    }

    /**
     * Copies only the id, username, names and image URL; email, flags, counters and lists keep
     * their defaults of null or false.
     */
    public UserModel(User user) {
        userId = user.getUserId();
        username = user.getUsername();
        first_name = user.getFirstName();
        last_name = user.getLastName();
        image_url = user.getImageUrl();
        is_metric = false;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getUsername() {
        return username;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAbout() {
        return about;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getUsernameWithAt() {
        return "@"+ username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean getIsMetric() {
        return is_metric;
    }

    public void setIsMetric(boolean is_metric) {
        this.is_metric = is_metric;
    }

    public String getImageUrl(){
        return this.image_url;
    }

    /**
     * Returns null without calling Image.getSmallUrl when no image URL is set; otherwise the whole
     * conversion is left to that helper.
     */
    public String getSmallImageUrl(){
        if(image_url != null){
            return Image.getSmallUrl(image_url);
        }else{
            return null;
        }
    }

    public void setImageUrl(String url) {
        this.image_url = url;
    }

    public boolean isPro(){
        return is_pro;
    }

    public void setIsPro(boolean is_pro) {
        this.is_pro = is_pro;
    }

    public String getProManageUrl() {
        return pro_manage_url;
    }

    public void setProManageUrl(String pro_manage_url) {
        this.pro_manage_url = pro_manage_url;
    }

    public Integer getUnreadNotificationCount() {
        return unread_notification_count;
    }

    public void setUnreadNotificationCount(Integer unread_notification_count) {
        this.unread_notification_count = unread_notification_count;
    }

    public Integer getFollowingCount() {
        return following_count;
    }

    public void setFollowingCount(Integer following_count) {
        this.following_count = following_count;
    }

    public Integer getFollowerCount() {
        return follower_count;
    }

    public void setFollowerCount(Integer follower_count) {
        this.follower_count = follower_count;
    }

    public Integer getActivitylogHuntCount() {
        return activitylog_hunt_count;
    }

    public void setActivitylogHuntCount(Integer huntCount) {
        this.activitylog_hunt_count = huntCount;
    }

    public Integer getActivitylogFishCount() {
        return activitylog_fish_count;
    }

    public void setActivitylogFishCount(Integer fishCount) {
        this.activitylog_fish_count = fishCount;
    }

    public boolean isFollowing() {
        return is_following;
    }

    public void setIsFollowing(boolean is_following) {
        this.is_following = is_following;
    }

    public boolean isFollower() {
        return is_follower;
    }

    public void setIsFollower(boolean is_follower) {
        this.is_follower = is_follower;
    }

    public boolean isBlocked() {
        return is_blocked;
    }

    public void setIsBlocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }

    public void setFullName(String fullName){
        this.fullName = fullName;
    }

    /**
     * Prefers an explicitly set fullName. Otherwise it joins first and last name with one space,
     * so "Ann" and "Lee" give "Ann Lee", then falls back to whichever single part is present. It
     * returns an empty string, never null, when none is set.
     */
    public String getFullName() {
        if (this.fullName != null) {
            return this.fullName;
        } else if (this.first_name != null && this.last_name != null) {
            return String.format("%s %s", this.first_name, this.last_name);
        } else if (this.first_name != null) {
            return this.first_name;
        } else if (this.last_name != null) {
            return this.last_name;
        } else {
            return "";
        }
    }

    public Integer getGearCount() {
        return gear_count;
    }
    public void setGearCount(Integer gearCount) {
        this.gear_count = gearCount;
    }

    public Integer getPropertyFavoriteCount() {
        return  property_favorite_count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object's
     * list; the result is null if the list was never set.
     */
    public List<UserActivityLogSummary> getRecentLogs() {
        return recent_logs;
    }

    public RealmList<Gear> getRecentGear() {
        return recent_gear;
    }
    public RealmList<Property> getLandFavorites() {
        return land_favorites;
    }

    /**
     * Copies the elements into a new ArrayList, so callers get a plain list detached from the
     * RealmList. An unset list yields an empty list rather than null.
     */
    public ArrayList<PinGroupSummary> getPinGroupSummaries() {
        if (pin_group_summaries != null) {
            ArrayList<PinGroupSummary> pinGroupSummaries = new ArrayList<>();
            for (PinGroupSummary summary :
                    pin_group_summaries) {
                pinGroupSummaries.add(summary);
            }
            return pinGroupSummaries;
        }
        return new ArrayList<>();
    }

    public void setPinGroupSummaries(List<PinGroup> pinGroups,
                                     PinGroupSummaryListener listener) {
        // Replaces any earlier summaries with a new unmanaged RealmList. Each PinGroup is
        // converted through PinGroupSummary's constructor, in input order, and a null pinGroups
        // throws NullPointerException at the loop.
        pin_group_summaries = new RealmList<>();
        for (PinGroup group :
                pinGroups) {
            pin_group_summaries.add(new PinGroupSummary(group));
        }

        // Persisting happens only after the list is fully rebuilt, so UserDefaultsController
        // receives the complete set.
        UserDefaultsController.setCurrentUserPinGroupSummaries(this, listener);
    }

    /**
     * Replaces all stored summaries with the given ones, then persists this user through
     * UserDefaultsController with the listener.
     */
    public void setPinGroupSummaries(
        ArrayList<PinGroupSummary> pinGroupSummaries, PinGroupSummaryListener listener) {

        // Same replace-then-persist order as the PinGroup overload, except the given summaries are
        // added as they are, with no conversion.
        pin_group_summaries = new RealmList<>();
        for (PinGroupSummary summary :
                pinGroupSummaries) {
            pin_group_summaries.add(summary);
        }

        UserDefaultsController.setCurrentUserPinGroupSummaries(this, listener);
    }
}
