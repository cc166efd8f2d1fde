/*
 * Declares the accessor contract for a stored activity log entry. It has getter and setter pairs
 * for text and timestamps, exact and fuzzy coordinates, counters and a like flag. It also covers
 * single links to a user, region, city and advertisement, and lists of species items, gear, media
 * and comments. The interface holds no logic; every read or write of these fields goes through the
 * class implementing it.
 */
package io.realm;

import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.models.City;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.Region;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public interface com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface {
    public String realmGet$activityLogId();
    public void realmSet$activityLogId(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * The timestamps createdTs, startTs and endTs are kept as String, so any ordering or date
     * arithmetic needs parsing by the caller.
     */
    public String realmGet$createdTs();
    public void realmSet$createdTs(String value);
    public UserModel realmGet$user();
    public void realmSet$user(UserModel value);
    public Region realmGet$region();
    public void realmSet$region(Region value);
    public City realmGet$city();
    public void realmSet$city(City value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$startTs();
    public void realmSet$startTs(String value);
    public String realmGet$endTs();
    public void realmSet$endTs(String value);
    /**
     * The fuzzy coordinates and fuzzy_location_name are separate fields from latitude and
     * longitude below; setting one pair does not update the other.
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
    /**
     * The counts use boxed Integer and isLikedByMe uses boxed Boolean, so each may be null and
     * needs a check before unboxing.
     */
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
