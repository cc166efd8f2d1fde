/*
 * Declares Realm getter and setter pairs for a full stored user profile. It covers identity and
 * name fields, email, image and profile links, social and activity counts, relationship and
 * account flags, and lists of recent logs, recent gear, pin group summaries and favourite land
 * properties. The summary interface that follows repeats only the identity fields and the pro
 * flag.
 */
package io.realm;

import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.properties.Property;
import com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary;
import com.obdatec.app.z.mike.data.models.gear.Gear;

public interface com_obdatec_app_z_mike_data_models_user_UserModelRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    /**
     * Counts use boxed Integer, so each may be null when a count is absent, which is distinct from
     * zero.
     */
    public Integer realmGet$property_favorite_count();
    public void realmSet$property_favorite_count(Integer value);
    /**
     * Relationship flags are primitive booleans and cannot be null; a flag that was never set
     * reads as false.
     */
    public boolean realmGet$is_follower();
    public void realmSet$is_follower(boolean value);
    public boolean realmGet$is_following();
    public void realmSet$is_following(boolean value);
    public boolean realmGet$is_blocked();
    public void realmSet$is_blocked(boolean value);
    public Integer realmGet$follower_count();
    public void realmSet$follower_count(Integer value);
    public Integer realmGet$following_count();
    public void realmSet$following_count(Integer value);
    public Integer realmGet$activitylog_hunt_count();
    public void realmSet$activitylog_hunt_count(Integer value);
    public Integer realmGet$activitylog_fish_count();
    public void realmSet$activitylog_fish_count(Integer value);
    public Integer realmGet$gear_count();
    public void realmSet$gear_count(Integer value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public boolean realmGet$is_pro();
    public void realmSet$is_pro(boolean value);
    /**
     * The four collections are RealmLists of other model types, so the profile links to separate
     * stored objects for logs, gear, pin groups and land favourites.
     */
    public RealmList<UserActivityLogSummary> realmGet$recent_logs();
    public void realmSet$recent_logs(RealmList<UserActivityLogSummary> value);
    public RealmList<Gear> realmGet$recent_gear();
    public void realmSet$recent_gear(RealmList<Gear> value);
    public RealmList<PinGroupSummary> realmGet$pin_group_summaries();
    public void realmSet$pin_group_summaries(RealmList<PinGroupSummary> value);
    public RealmList<Property> realmGet$land_favorites();
    public void realmSet$land_favorites(RealmList<Property> value);
    /**
     * is_metric is a primitive boolean, so the unit preference is never null.
     */
    public boolean realmGet$is_metric();
    public void realmSet$is_metric(boolean value);
    public String realmGet$pro_manage_url();
    public void realmSet$pro_manage_url(String value);
    /**
     * The unread notification count is a boxed Integer like the other counts and may be null.
     */
    public Integer realmGet$unread_notification_count();
    public void realmSet$unread_notification_count(Integer value);
}
