/*
 * Declares the same accessor pairs as the activity log model, field for field, with one
 * difference: the user link is typed UserModelSummary instead of UserModel. The interface holds no
 * logic. Each getter and setter pairs with one stored field of the summary record, including
 * single links to region, city and advertisement and lists of species items, gear, media and
 * comments.
 */
package io.realm;

import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.models.City;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.Region;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModelSummary;

public interface com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface {
    public String realmGet$activityLogId();
    public void realmSet$activityLogId(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$createdTs();
    public void realmSet$createdTs(String value);
    /**
     * Because this link is a UserModelSummary, an object of this type cannot be given a full
     * UserModel without converting it first, even though every other accessor matches the activity
     * log model.
     */
    public UserModelSummary realmGet$user();
    public void realmSet$user(UserModelSummary value);
    public Region realmGet$region();
    public void realmSet$region(Region value);
    public City realmGet$city();
    public void realmSet$city(City value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * startTs and endTs are Strings, so comparing them as times needs parsing first.
     */
    public String realmGet$startTs();
    public void realmSet$startTs(String value);
    public String realmGet$endTs();
    public void realmSet$endTs(String value);
    /**
     * As in the activity log model, the Double coordinates, the Integer counters and the Boolean
     * like flag are boxed and may come back null.
     */
    public Double realmGet$fuzzy_latitude();
    public void realmSet$fuzzy_latitude(Double value);
    public Double realmGet$fuzzy_longitude();
    public void realmSet$fuzzy_longitude(Double value);
    public Integer realmGet$speciesSeenSum();
    public void realmSet$speciesSeenSum(Integer value);
    public Advertisement realmGet$ad();
    public void realmSet$ad(Advertisement value);
    public String realmGet$fuzzy_location_name();
    public void realmSet$fuzzy_location_name(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public Integer realmGet$commentCount();
    public void realmSet$commentCount(Integer value);
    public Integer realmGet$likeCount();
    public void realmSet$likeCount(Integer value);
    public Boolean realmGet$isLikedByMe();
    public void realmSet$isLikedByMe(Boolean value);
    public RealmList<SpeciesItem> realmGet$speciesItems();
    public void realmSet$speciesItems(RealmList<SpeciesItem> value);
    public RealmList<Gear> realmGet$gear();
    public void realmSet$gear(RealmList<Gear> value);
    public RealmList<Media> realmGet$media();
    public void realmSet$media(RealmList<Media> value);
    public RealmList<Comment> realmGet$comments();
    public void realmSet$comments(RealmList<Comment> value);
}
