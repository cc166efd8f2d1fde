/*
 * Binds the ActivityLogModel schema to one row of a Realm table. The proxy subclass sends every
 * field read and write to the stored row, and its static methods import objects from JSON, copy or
 * update unmanaged graphs into a realm, bulk-insert them, and build detached copies.
 * ActivityLogModelColumnInfo maps each field name to a column index once per schema, and every
 * accessor and static writer reads columns through it. A proxy is only usable after
 * realm$injectObjectContext has read the thread-local object context, which creators fill with
 * objectContext.set just before construction and empty with clear just after. Linked City, Region,
 * UserModel and Advertisement objects, and the Comment, Media, SpeciesItem and Gear lists, are
 * handed to the matching static methods of their own proxy classes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.models.City;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.Region;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of ActivityLogModel whose accessors read and write the bound row instead of Java
 * fields. Its instance state (columnInfo, proxyState and the four cached lists) is filled only by
 * realm$injectObjectContext. A new instance is therefore meaningful only when it is built while a
 * thread-local object context is set, as newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject do. Writing a field directly on this class would bypass the row,
 * so all access goes through the realmGet$ and realmSet$ methods.
 */
@SuppressWarnings("all")
public class com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy extends ActivityLogModel
    implements RealmObjectProxy, com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface {

  /**
   * Holds the column index of each of the 24 persisted fields for one schema. Indexes are looked
   * up by name when the object is built, so they follow the actual table layout rather than the
   * order of declaration. Every accessor and static writer in this class addresses columns only
   * through these values, never through fixed positions.
   */
  static final class ActivityLogModelColumnInfo extends ColumnInfo {
    /**
     * Column index of the primary key. It is also the column used by every key lookup in the
     * static import, copy and insert methods.
     */
    long activityLogIdIndex;
    long notesIndex;
    long createdTsIndex;
    long startTsIndex;
    long endTsIndex;
    long likeCountIndex;
    long commentCountIndex;
    long cityIndex;
    long regionIndex;
    long isLikedByMeIndex;
    long userIndex;
    /**
     * Indexes of the four list columns. The list getters pass them to getModelList, and the
     * inserters wrap them in OsList, so each one must name a LIST property in the schema.
     */
    long commentsIndex;
    long mediaIndex;
    long speciesItemsIndex;
    long slugIndex;
    long speciesSeenSumIndex;
    long latitudeIndex;
    long longitudeIndex;
    long fuzzy_latitudeIndex;
    long fuzzy_longitudeIndex;
    long fuzzy_location_nameIndex;
    long urlIndex;
    long gearIndex;
    long adIndex;
    /**
     * Largest column index in the table, read from the schema rather than counted. It is passed to
     * each OsObjectBuilder in copy and update, so it has to describe the same table as the index
     * fields above.
     */
    long maxColumnIndexValue;

    /**
     * Resolves every index from the live schema. The 24 passed to super matches the number of
     * addColumnDetails calls below, so adding a field means raising both. Each addColumnDetails
     * call takes the Java field name and the stored column name, and the two are identical for
     * every field here.
     */
    ActivityLogModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(24);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActivityLogModel");
      this.activityLogIdIndex = addColumnDetails("activityLogId", "activityLogId", objectSchemaInfo);
      this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
      this.createdTsIndex = addColumnDetails("createdTs", "createdTs", objectSchemaInfo);
      this.startTsIndex = addColumnDetails("startTs", "startTs", objectSchemaInfo);
      this.endTsIndex = addColumnDetails("endTs", "endTs", objectSchemaInfo);
      this.likeCountIndex = addColumnDetails("likeCount", "likeCount", objectSchemaInfo);
      this.commentCountIndex = addColumnDetails("commentCount", "commentCount", objectSchemaInfo);
      this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
      this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
      this.isLikedByMeIndex = addColumnDetails("isLikedByMe", "isLikedByMe", objectSchemaInfo);
      this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
      this.commentsIndex = addColumnDetails("comments", "comments", objectSchemaInfo);
      this.mediaIndex = addColumnDetails("media", "media", objectSchemaInfo);
      this.speciesItemsIndex = addColumnDetails("speciesItems", "speciesItems", objectSchemaInfo);
      this.slugIndex = addColumnDetails("slug", "slug", objectSchemaInfo);
      this.speciesSeenSumIndex = addColumnDetails("speciesSeenSum", "speciesSeenSum", objectSchemaInfo);
      this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
      this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
      this.fuzzy_latitudeIndex = addColumnDetails("fuzzy_latitude", "fuzzy_latitude", objectSchemaInfo);
      this.fuzzy_longitudeIndex = addColumnDetails("fuzzy_longitude", "fuzzy_longitude", objectSchemaInfo);
      this.fuzzy_location_nameIndex = addColumnDetails("fuzzy_location_name", "fuzzy_location_name", objectSchemaInfo);
      this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
      this.gearIndex = addColumnDetails("gear", "gear", objectSchemaInfo);
      this.adIndex = addColumnDetails("ad", "ad", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean). The base class receives the mutability flag, then
     * copy(src, this) moves every index field, so the clone addresses exactly the same columns as
     * the source.
     */
    ActivityLogModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns an independent ColumnInfo with the requested mutability, so a caller can keep its
     * own snapshot of the index map without sharing this instance.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ActivityLogModelColumnInfo(this, mutable);
    }

    /**
     * Moves every index field from one map to the other. The casts assume both sides are
     * ActivityLogModelColumnInfo and throw ClassCastException otherwise. A new index field must be
     * added here as well, or a clone would keep that field at Java's default of 0 and address the
     * wrong column.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ActivityLogModelColumnInfo src = (ActivityLogModelColumnInfo) rawSrc;
      final ActivityLogModelColumnInfo dst = (ActivityLogModelColumnInfo) rawDst;
      dst.activityLogIdIndex = src.activityLogIdIndex;
      dst.notesIndex = src.notesIndex;
      dst.createdTsIndex = src.createdTsIndex;
      dst.startTsIndex = src.startTsIndex;
      dst.endTsIndex = src.endTsIndex;
      dst.likeCountIndex = src.likeCountIndex;
      dst.commentCountIndex = src.commentCountIndex;
      dst.cityIndex = src.cityIndex;
      dst.regionIndex = src.regionIndex;
      dst.isLikedByMeIndex = src.isLikedByMeIndex;
      dst.userIndex = src.userIndex;
      dst.commentsIndex = src.commentsIndex;
      dst.mediaIndex = src.mediaIndex;
      dst.speciesItemsIndex = src.speciesItemsIndex;
      dst.slugIndex = src.slugIndex;
      dst.speciesSeenSumIndex = src.speciesSeenSumIndex;
      dst.latitudeIndex = src.latitudeIndex;
      dst.longitudeIndex = src.longitudeIndex;
      dst.fuzzy_latitudeIndex = src.fuzzy_latitudeIndex;
      dst.fuzzy_longitudeIndex = src.fuzzy_longitudeIndex;
      dst.fuzzy_location_nameIndex = src.fuzzy_location_nameIndex;
      dst.urlIndex = src.urlIndex;
      dst.gearIndex = src.gearIndex;
      dst.adIndex = src.adIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads. It describes the schema this proxy expects, and
   * getExpectedObjectSchemaInfo returns this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Assigned once in realm$injectObjectContext from the context's column info. Every accessor
   * reads its column indexes from here.
   */
  private ActivityLogModelColumnInfo columnInfo;
  /**
   * Ties the proxy to its realm and row. It also carries the construction flags that each setter
   * checks: under construction, accept default values, and excluded fields.
   */
  private ProxyState<ActivityLogModel> proxyState;
  /**
   * Live views over the list columns, built lazily and cached by the matching realmGet$ method, so
   * repeated calls return the same RealmList instance. Each stays null until its first read.
   */
  private RealmList<Comment> commentsRealmList;
  private RealmList<Media> mediaRealmList;
  private RealmList<SpeciesItem> speciesItemsRealmList;
  private RealmList<Gear> gearRealmList;

  /**
   * Package-private, so only code in io.realm can build proxies, and each caller shown here does
   * it between objectContext.set and clear. proxyState is dereferenced in this body, so
   * realm$injectObjectContext must already have created it by the time the body runs. Marking
   * construction finished switches every setter from its default-value path to the normal managed
   * path.
   */
  com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded fields from the
   * thread-local context into this proxy. The early return makes a second call do nothing, so the
   * state set by the first call is never replaced.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // The context is thread-local. The caller must have set it on this same thread just before
    // constructing the proxy, which is why every creator in this class calls set immediately
    // before new and clear right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ActivityLogModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ActivityLogModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key straight from the row. checkIfValid runs first, so a realm that is
   * closed or used from the wrong thread fails before the row is touched.
   */
  @SuppressWarnings("cast")
  public String realmGet$activityLogId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityLogIdIndex);
  }

  /**
   * The primary key is fixed once the row exists. A value assigned while the proxy is under
   * construction is silently dropped, and any call made afterwards throws RealmException, even
   * when it passes the current value.
   */
  public void realmSet$activityLogId(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Reached only after construction. The validity check runs before the throw, so a closed realm
    // is reported as that error instead of as a key change.
    throw new RealmException("Primary key field 'activityLogId' cannot be changed after object was created.");
  }

  /**
   * String columns are nullable here, so a stored null comes back as null with no default value
   * put in its place.
   */
  @SuppressWarnings("cast")
  public String realmGet$notes() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
  }

  /**
   * Two write paths. While the proxy is under construction, a value is written only if the context
   * accepts default values, and it goes through the table with the default flag set. After
   * construction the row is written directly. In both paths null becomes an explicit setNull,
   * because the column is nullable.
   */
  public void realmSet$notes(String value) {
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance and the update lookups pass false for this flag, so a constructor default
      // can never overwrite the data of a row that already exists.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.notesIndex, row$realm.getIndex(), true);
        return;
      }
      // The final true flags this write as a default value rather than an explicit one. It is the
      // only difference from the managed path below.
      row$realm.getTable().setString(columnInfo.notesIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Managed path, taken by every call made after construction. The validity check comes first,
    // then a direct row write.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.notesIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
  }

  /**
   * Timestamps are stored as strings exactly as given. Nothing in this class parses or checks
   * their format.
   */
  @SuppressWarnings("cast")
  public String realmGet$createdTs() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdTsIndex);
  }

  /**
   * Same two paths as realmSet$notes. A write made during construction needs acceptDefaultValue
   * and is flagged as a default, and a later write goes straight to the row.
   */
  public void realmSet$createdTs(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.createdTsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.createdTsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdTsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.createdTsIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$startTs() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startTsIndex);
  }

  /**
   * Same rule again: null clears the column on either path, and a construction-time write is
   * skipped when defaults are refused.
   */
  public void realmSet$startTs(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.startTsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.startTsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.startTsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.startTsIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$endTs() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endTsIndex);
  }

  /**
   * Mirrors realmSet$startTs for the end timestamp. No check ties the two timestamps to each
   * other.
   */
  public void realmSet$endTs(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.endTsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.endTsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.endTsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.endTsIndex, value);
  }

  /**
   * Integer columns are stored as 64-bit longs. The isNull check is needed because getLong returns
   * a primitive that cannot express null. For values written through this class, the int cast
   * gives back exactly what was stored, for example a stored 7 returns Integer 7.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$likeCount() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.likeCountIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountIndex);
  }

  /**
   * Both branches unbox only after the null test, so a null Integer never reaches the unboxing and
   * cannot throw NullPointerException; it clears the column instead.
   */
  public void realmSet$likeCount(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.likeCountIndex, row$realm.getIndex(), true);
        return;
      }
      // Under construction the Integer is unboxed with intValue and widened to long for setLong,
      // which stores the same number, for example 12 is stored as 12L.
      row$realm.getTable().setLong(columnInfo.likeCountIndex, row$realm.getIndex(), value.intValue(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.likeCountIndex);
      return;
    }
    // Auto-unboxing turns value into the long that setLong takes. It runs only after the null
    // branch above has returned for null.
    proxyState.getRow$realm().setLong(columnInfo.likeCountIndex, value);
  }

  /**
   * A stored count written as given. It is not derived from the comments list, so the two can
   * differ.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$commentCount() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.commentCountIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountIndex);
  }

  /**
   * Same nullable-integer handling as realmSet$likeCount, on the commentCount column.
   */
  public void realmSet$commentCount(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.commentCountIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.commentCountIndex, row$realm.getIndex(), value.intValue(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.commentCountIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.commentCountIndex, value);
  }

  /**
   * A null link returns null. Otherwise getLink gives the target row index, and realm.get wraps it
   * in a City proxy with defaults off and no excluded fields. No field caches the result, so each
   * call builds a new proxy object for the same row.
   */
  @SuppressWarnings("cast")
  public City realmGet$city() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.cityIndex)) {
      return null;
    }
    return (City) proxyState.getRealm$realm().get(City.class, proxyState.getRow$realm().getLink(columnInfo.cityIndex), false, Collections.<String>emptyList());
  }

  /**
   * Under construction the link is written only when defaults are accepted and city is not
   * excluded. createOrUpdateUsingJsonObject excludes city whenever its JSON carries one, so only
   * the JSON value ends up stored. An unmanaged City is copied into the realm first, because a
   * link can only point at an existing row.
   */
  public void realmSet$city(City value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("city")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // The cast requires the proxy's realm to be a typed Realm. copyToRealm returns the managed
        // counterpart, and that object replaces value for the rest of the method.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.nullifyLink(columnInfo.cityIndex);
        return;
      }
      // Confirms the value is a valid managed object before its row index is read and stored as
      // the link target.
      proxyState.checkValidObject(value);
      row$realm.getTable().setLink(columnInfo.cityIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    // After construction there is no copyToRealm step, so the caller must pass a City that already
    // belongs to this realm. It is checked, then cast to RealmObjectProxy to read its row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.cityIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.cityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Same lookup as realmGet$city, for the Region link. A fresh proxy is built on every call that
   * finds a link.
   */
  @SuppressWarnings("cast")
  public Region realmGet$region() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.regionIndex)) {
      return null;
    }
    return (Region) proxyState.getRealm$realm().get(Region.class, proxyState.getRow$realm().getLink(columnInfo.regionIndex), false, Collections.<String>emptyList());
  }

  /**
   * Mirrors realmSet$city: the value is excluded when the JSON import supplies region, an
   * unmanaged value is copied during construction, and after construction the value must already
   * be managed. A null value clears the link without deleting any Region row.
   */
  public void realmSet$region(Region value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("region")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.nullifyLink(columnInfo.regionIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row$realm.getTable().setLink(columnInfo.regionIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.regionIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.regionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Boolean column with three states: null, true or false. isNull is checked first because
   * getBoolean returns a primitive.
   */
  @SuppressWarnings("cast")
  public Boolean realmGet$isLikedByMe() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isLikedByMeIndex)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLikedByMeIndex);
  }

  /**
   * Same two paths as the string setters. A null Boolean becomes an explicit null, not false.
   */
  public void realmSet$isLikedByMe(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.isLikedByMeIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setBoolean(columnInfo.isLikedByMeIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isLikedByMeIndex);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.isLikedByMeIndex, value);
  }

  /**
   * Resolves the UserModel link the same way the City and Region getters do, returning null when
   * the link is empty.
   */
  @SuppressWarnings("cast")
  public UserModel realmGet$user() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
      return null;
    }
    return (UserModel) proxyState.getRealm$realm().get(UserModel.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same rules as the other single-link setters: user is excluded when supplied by JSON, copied
   * into the realm during construction when unmanaged, and validated before linking afterwards.
   */
  public void realmSet$user(UserModel value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("user")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.nullifyLink(columnInfo.userIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row$realm.getTable().setLink(columnInfo.userIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Builds the RealmList once over the row's list column and caches it, so later calls skip
   * getModelList. The list is a live view: edits through it change the stored list, which the JSON
   * import relies on when it calls clear and add on it.
   */
  @SuppressWarnings("cast")
  public RealmList<Comment> realmGet$comments() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (commentsRealmList != null) {
      return commentsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentsIndex);
      commentsRealmList = new RealmList<Comment>(Comment.class, osList, proxyState.getRealm$realm());
      return commentsRealmList;
    }
  }

  /**
   * Replaces the stored contents of the comments list with value. During construction, unless
   * defaults are refused or comments is excluded, an unmanaged input list is rebuilt with each
   * unmanaged item copied into the realm. Unlike the scalar setters this path does not return, so
   * control then falls through to the same row-writing code used after construction.
   */
  public void realmSet$comments(RealmList<Comment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("comments")) {
        return;
      }
      // Items that are null or already managed go in as they are, and only unmanaged ones are
      // copied. The caller's list object is left unchanged, because a new RealmList takes its
      // place in value.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Comment> original = value;
        value = new RealmList<Comment>();
        for (Comment item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both the construction path and the managed path arrive here. The validity check guards the
    // list read that follows.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentsIndex);
    // Example: the stored list has 3 links and value has 3 items, so positions 0 to 2 are
    // overwritten with setRow. With 3 stored and 2 given, the list is emptied and the 2 rows are
    // appended in order.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Comment linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // A null value ends here with the list emptied, so passing null and passing an empty list
      // give the same stored result.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Comment linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live view as realmGet$comments, over the media column.
   */
  @SuppressWarnings("cast")
  public RealmList<Media> realmGet$media() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (mediaRealmList != null) {
      return mediaRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaIndex);
      mediaRealmList = new RealmList<Media>(Media.class, osList, proxyState.getRealm$realm());
      return mediaRealmList;
    }
  }

  /**
   * Same replacement rules as realmSet$comments: unmanaged items are copied during construction,
   * lists of equal length are overwritten in place, and any other length empties the list and
   * rebuilds it.
   */
  public void realmSet$media(RealmList<Media> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("media")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Media> original = value;
        value = new RealmList<Media>();
        for (Media item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Media linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Media linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Cached live view over the speciesItems column, built on first access.
   */
  @SuppressWarnings("cast")
  public RealmList<SpeciesItem> realmGet$speciesItems() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (speciesItemsRealmList != null) {
      return speciesItemsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speciesItemsIndex);
      speciesItemsRealmList = new RealmList<SpeciesItem>(SpeciesItem.class, osList, proxyState.getRealm$realm());
      return speciesItemsRealmList;
    }
  }

  /**
   * Same replacement rules as the other list setters. A null value leaves the speciesItems list
   * empty.
   */
  public void realmSet$speciesItems(RealmList<SpeciesItem> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("speciesItems")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<SpeciesItem> original = value;
        value = new RealmList<SpeciesItem>();
        for (SpeciesItem item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speciesItemsIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        SpeciesItem linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        SpeciesItem linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Nullable string read directly from the slug column.
   */
  @SuppressWarnings("cast")
  public String realmGet$slug() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.slugIndex);
  }

  /**
   * Same two write paths as realmSet$notes, with null clearing the slug column.
   */
  public void realmSet$slug(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.slugIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.slugIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.slugIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.slugIndex, value);
  }

  /**
   * Nullable integer stored as a long. It is independent of speciesItems, so nothing here keeps it
   * equal to any count of that list.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$speciesSeenSum() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.speciesSeenSumIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.speciesSeenSumIndex);
  }

  /**
   * Same nullable-integer handling as realmSet$likeCount.
   */
  public void realmSet$speciesSeenSum(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.speciesSeenSumIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.speciesSeenSumIndex, row$realm.getIndex(), value.intValue(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.speciesSeenSumIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.speciesSeenSumIndex, value);
  }

  /**
   * Nullable double. isNull is tested first because getDouble returns a primitive.
   */
  @SuppressWarnings("cast")
  public Double realmGet$latitude() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.latitudeIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.latitudeIndex);
  }

  /**
   * Null clears the column on either path. Any non-null double is stored as given, with no range
   * check applied to the latitude value.
   */
  public void realmSet$latitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.latitudeIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.latitudeIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.latitudeIndex, value);
  }

  /**
   * Same nullable-double read as realmGet$latitude, on the longitude column.
   */
  @SuppressWarnings("cast")
  public Double realmGet$longitude() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.longitudeIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.longitudeIndex);
  }

  /**
   * Same nullable-double write paths as realmSet$latitude. The longitude value is not
   * range-checked either.
   */
  public void realmSet$longitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.longitudeIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.longitudeIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.longitudeIndex, value);
  }

  /**
   * Nullable double read from its own column. It is stored separately from latitude, and nothing
   * here derives one from the other.
   */
  @SuppressWarnings("cast")
  public Double realmGet$fuzzy_latitude() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fuzzy_latitudeIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.fuzzy_latitudeIndex);
  }

  /**
   * Same nullable-double write paths as realmSet$latitude, on the fuzzy_latitude column.
   */
  public void realmSet$fuzzy_latitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.fuzzy_latitudeIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.fuzzy_latitudeIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fuzzy_latitudeIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fuzzy_latitudeIndex, value);
  }

  @SuppressWarnings("cast")
  public Double realmGet$fuzzy_longitude() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fuzzy_longitudeIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.fuzzy_longitudeIndex);
  }

  /**
   * Same nullable-double write paths, on the fuzzy_longitude column.
   */
  public void realmSet$fuzzy_longitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.fuzzy_longitudeIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.fuzzy_longitudeIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fuzzy_longitudeIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fuzzy_longitudeIndex, value);
  }

  /**
   * Nullable string read straight from the fuzzy_location_name column.
   */
  @SuppressWarnings("cast")
  public String realmGet$fuzzy_location_name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fuzzy_location_nameIndex);
  }

  /**
   * Same string write rules as realmSet$notes.
   */
  public void realmSet$fuzzy_location_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.fuzzy_location_nameIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.fuzzy_location_nameIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fuzzy_location_nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fuzzy_location_nameIndex, value);
  }

  /**
   * Nullable string column. Nothing here checks that it holds a well-formed address.
   */
  @SuppressWarnings("cast")
  public String realmGet$url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
  }

  /**
   * Same string write rules as realmSet$notes, on the url column.
   */
  public void realmSet$url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // default value of the field is used
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.urlIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.urlIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.urlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
  }

  /**
   * Cached live view over the gear list column, built on first access.
   */
  @SuppressWarnings("cast")
  public RealmList<Gear> realmGet$gear() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (gearRealmList != null) {
      return gearRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gearIndex);
      gearRealmList = new RealmList<Gear>(Gear.class, osList, proxyState.getRealm$realm());
      return gearRealmList;
    }
  }

  /**
   * Same replacement rules as realmSet$comments, applied to Gear items. During construction, gear
   * is skipped when the JSON import supplies it.
   */
  public void realmSet$gear(RealmList<Gear> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("gear")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Gear> original = value;
        value = new RealmList<Gear>();
        for (Gear item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gearIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Gear linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Gear linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Resolves the Advertisement link like the other single-link getters, returning null when no
   * link is stored.
   */
  @SuppressWarnings("cast")
  public Advertisement realmGet$ad() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.adIndex)) {
      return null;
    }
    return (Advertisement) proxyState.getRealm$realm().get(Advertisement.class, proxyState.getRow$realm().getLink(columnInfo.adIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same single-link rules as realmSet$city, for the Advertisement target.
   */
  public void realmSet$ad(Advertisement value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("ad")) {
        return;
      }
      // An unmanaged Advertisement is inserted with copyToRealm before linking, and only while the
      // proxy is under construction.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.nullifyLink(columnInfo.adIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row$realm.getTable().setLink(columnInfo.adIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.adIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.adIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Describes the 24 stored properties in the same order as the column info. The three flags after
   * the type are primary key, indexed and required: activityLogId is an indexed, nullable string
   * key, and every other scalar is a plain nullable column. Each link property names its target
   * class; OBJECT holds one link and LIST an ordered list of links.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for the 24 persisted properties added below and zero computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActivityLogModel", 24, 0);
    // A nullable primary key, which is why every key lookup in this class has a findFirstNull
    // branch for a null key.
    builder.addPersistedProperty("activityLogId", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createdTs", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("startTs", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("endTs", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("likeCount", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("commentCount", RealmFieldType.INTEGER, false, false, false);
    // Single links carry no nullability flag here, and the getters return null for an empty link.
    builder.addPersistedLinkProperty("city", RealmFieldType.OBJECT, "City");
    builder.addPersistedLinkProperty("region", RealmFieldType.OBJECT, "Region");
    builder.addPersistedProperty("isLikedByMe", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "UserModel");
    // List links to Comment rows. Their order is kept, and each list setter either rewrites
    // positions in place or rebuilds the list.
    builder.addPersistedLinkProperty("comments", RealmFieldType.LIST, "Comment");
    builder.addPersistedLinkProperty("media", RealmFieldType.LIST, "Media");
    builder.addPersistedLinkProperty("speciesItems", RealmFieldType.LIST, "SpeciesItem");
    builder.addPersistedProperty("slug", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("speciesSeenSum", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fuzzy_latitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fuzzy_longitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fuzzy_location_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("gear", RealmFieldType.LIST, "Gear");
    builder.addPersistedLinkProperty("ad", RealmFieldType.OBJECT, "Advertisement");
    return builder.build();
  }

  /**
   * Returns the schema built at class load, the same instance on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a fresh index map for the given schema. Callers obtain column indexes through it
   * rather than by position.
   */
  public static ActivityLogModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ActivityLogModelColumnInfo(schemaInfo);
  }

  /**
   * The stored class name. It must agree with the name used in the column info and in the schema
   * builder, since all three refer to the same table.
   */
  public static String getSimpleClassName() {
    return "ActivityLogModel";
  }

  /**
   * Exposes the same internal class name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ActivityLogModel";
  }

  /**
   * Imports one JSON object. With update true it first looks for a row with the same activityLogId
   * and binds a proxy to it; otherwise, or when no row matches, it creates a new row keyed by the
   * JSON value. Every key present in the JSON is then written through the setters: absent keys
   * keep the row's current values, and explicit JSON nulls clear them. Nested objects and arrays
   * are imported recursively with the same update flag.
   */
  @SuppressWarnings("cast")
  public static ActivityLogModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the link and list fields present in the JSON. A new row is created with these
    // excluded, so the default-value path of those setters returns early and does not store links
    // the JSON is about to replace. The capacity of 8 equals the number of link and list fields.
    final List<String> excludeFields = new ArrayList<String>(8);
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(ActivityLogModel.class);
      ActivityLogModelColumnInfo columnInfo = (ActivityLogModelColumnInfo) realm.getSchema().getColumnInfo(ActivityLogModel.class);
      long pkColumnIndex = columnInfo.activityLogIdIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is true both for a JSON null and for a missing key, so an update without
      // an activityLogId key looks for the row whose key is null.
      if (json.isNull("activityLogId")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("activityLogId"));
      }
      // A match binds a proxy to the existing row with default values refused, so nothing in the
      // row changes until the explicit setters below run. The finally block clears the
      // thread-local context even if construction throws.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ActivityLogModel.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. A new object must be created, and its key
    // can come only from the JSON.
    if (obj == null) {
      if (json.has("city")) {
        excludeFields.add("city");
      }
      if (json.has("region")) {
        excludeFields.add("region");
      }
      if (json.has("user")) {
        excludeFields.add("user");
      }
      if (json.has("comments")) {
        excludeFields.add("comments");
      }
      if (json.has("media")) {
        excludeFields.add("media");
      }
      if (json.has("speciesItems")) {
        excludeFields.add("speciesItems");
      }
      if (json.has("gear")) {
        excludeFields.add("gear");
      }
      if (json.has("ad")) {
        excludeFields.add("ad");
      }
      // Creating a row needs the key to be present. A missing activityLogId throws
      // IllegalArgumentException, while an explicit null creates the row keyed by null. The true
      // argument lets constructor defaults apply, except for the excluded fields.
      if (json.has("activityLogId")) {
        if (json.isNull("activityLogId")) {
          obj = (io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy) realm.createObjectInternal(ActivityLogModel.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy) realm.createObjectInternal(ActivityLogModel.class, json.getString("activityLogId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'activityLogId'.");
      }
    }

    // Handle all fields

    if (json.has("notes")) {
      // Every scalar follows the same rule: an absent key leaves the column unchanged, a JSON null
      // sets it to null, and any other value is written with its type. The object is no longer
      // under construction here, so these setters take the managed path.
      if (json.isNull("notes")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$notes(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
      }
    }
    if (json.has("createdTs")) {
      if (json.isNull("createdTs")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$createdTs(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$createdTs((String) json.getString("createdTs"));
      }
    }
    if (json.has("startTs")) {
      if (json.isNull("startTs")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$startTs(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$startTs((String) json.getString("startTs"));
      }
    }
    if (json.has("endTs")) {
      if (json.isNull("endTs")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$endTs(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$endTs((String) json.getString("endTs"));
      }
    }
    // getInt reads numbers and numeric strings and truncates fractions, so a JSON 3.9 stores 3. A
    // value that cannot be read as an int throws JSONException out of the whole import.
    if (json.has("likeCount")) {
      if (json.isNull("likeCount")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$likeCount(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
      }
    }
    if (json.has("commentCount")) {
      if (json.isNull("commentCount")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$commentCount(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$commentCount((int) json.getInt("commentCount"));
      }
    }
    // A nested object is imported through the City proxy with the same update flag, and the link
    // setter then stores the resulting row.
    if (json.has("city")) {
      if (json.isNull("city")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$city(null);
      } else {
        // getJSONObject throws JSONException when the value is not an object, for example a plain
        // string.
        City cityObj = com_obdatec_app_models_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city"), update);
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$city(cityObj);
      }
    }
    if (json.has("region")) {
      if (json.isNull("region")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$region(null);
      } else {
        Region regionObj = com_obdatec_app_models_RegionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("region"), update);
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$region(regionObj);
      }
    }
    // getBoolean accepts JSON true and false and the strings "true" and "false" ignoring case;
    // anything else throws JSONException.
    if (json.has("isLikedByMe")) {
      if (json.isNull("isLikedByMe")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$isLikedByMe(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$isLikedByMe((boolean) json.getBoolean("isLikedByMe"));
      }
    }
    if (json.has("user")) {
      if (json.isNull("user")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$user(null);
      } else {
        UserModel userObj = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$user(userObj);
      }
    }
    // The stored list is emptied first and refilled in array order, so the result mirrors the
    // array exactly, and an empty array leaves an empty list. realmGet$comments returns the cached
    // live list, so each add inside the loop goes to the same list.
    if (json.has("comments")) {
      if (json.isNull("comments")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$comments(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$comments().clear();
        // getJSONArray throws when the value is not an array, and getJSONObject throws for any
        // element that is not an object, so one bad element aborts the import.
        JSONArray array = json.getJSONArray("comments");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Comment commentObj = com_obdatec_app_models_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$comments().add(commentObj);
        }
      }
    }
    // Same clear-and-refill handling as comments, with each element imported through the Media
    // proxy.
    if (json.has("media")) {
      if (json.isNull("media")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$media(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$media().clear();
        JSONArray array = json.getJSONArray("media");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Media mediaObj = com_obdatec_app_models_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$media().add(mediaObj);
        }
      }
    }
    // Same clear-and-refill handling, with SpeciesItem elements imported in array order.
    if (json.has("speciesItems")) {
      if (json.isNull("speciesItems")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$speciesItems(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$speciesItems().clear();
        JSONArray array = json.getJSONArray("speciesItems");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          SpeciesItem speciesItemsObj = com_obdatec_app_models_SpeciesItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$speciesItems().add(speciesItemsObj);
        }
      }
    }
    if (json.has("slug")) {
      if (json.isNull("slug")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$slug(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$slug((String) json.getString("slug"));
      }
    }
    if (json.has("speciesSeenSum")) {
      if (json.isNull("speciesSeenSum")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$speciesSeenSum(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$speciesSeenSum((int) json.getInt("speciesSeenSum"));
      }
    }
    // getDouble reads numbers and numeric strings, for example "12.5" becomes 12.5.
    if (json.has("latitude")) {
      if (json.isNull("latitude")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$latitude(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$latitude((double) json.getDouble("latitude"));
      }
    }
    if (json.has("longitude")) {
      if (json.isNull("longitude")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$longitude(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$longitude((double) json.getDouble("longitude"));
      }
    }
    if (json.has("fuzzy_latitude")) {
      if (json.isNull("fuzzy_latitude")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_latitude(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_latitude((double) json.getDouble("fuzzy_latitude"));
      }
    }
    if (json.has("fuzzy_longitude")) {
      if (json.isNull("fuzzy_longitude")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_longitude(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_longitude((double) json.getDouble("fuzzy_longitude"));
      }
    }
    if (json.has("fuzzy_location_name")) {
      if (json.isNull("fuzzy_location_name")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_location_name(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$fuzzy_location_name((String) json.getString("fuzzy_location_name"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$url(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
      }
    }
    // Same clear-and-refill handling, with Gear elements imported through the Gear proxy.
    if (json.has("gear")) {
      if (json.isNull("gear")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$gear(null);
      } else {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$gear().clear();
        JSONArray array = json.getJSONArray("gear");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Gear gearObj = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmGet$gear().add(gearObj);
        }
      }
    }
    // The nested Advertisement object is imported with the same update flag, then linked.
    if (json.has("ad")) {
      if (json.isNull("ad")) {
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$ad(null);
      } else {
        Advertisement adObj = com_obdatec_app_advertisements_AdvertisementRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ad"), update);
        ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj).realmSet$ad(adObj);
      }
    }
    // Returns the managed proxy, whether it was newly created or bound to an existing row.
    return obj;
  }

  /**
   * Streams one JSON object into a new unmanaged ActivityLogModel and then copies it into the
   * realm, so no row exists until the whole object has been read. There is no update mode here.
   * Keys are matched by exact name, unknown keys are skipped, and each explicit null is consumed
   * and stored as null.
   */
  @SuppressWarnings("cast")
  public static ActivityLogModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    ActivityLogModel obj = new ActivityLogModel();
    // The cast relies on ActivityLogModel implementing the proxy interface. obj is a plain model,
    // so these calls reach its own accessors, not a row.
    final com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface objProxy = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) obj;
    reader.beginObject();
    // Set for both a value and an explicit null, so only a key that is missing entirely fails the
    // check after the loop.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("activityLogId")) {
        // A null token is consumed with skipValue before null is stored, keeping the reader in
        // step with the stream.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$activityLogId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$activityLogId(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("notes")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$notes((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$notes(null);
        }
      } else if (name.equals("createdTs")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$createdTs((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$createdTs(null);
        }
      } else if (name.equals("startTs")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$startTs((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$startTs(null);
        }
      } else if (name.equals("endTs")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$endTs((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$endTs(null);
        }
      } else if (name.equals("likeCount")) {
        if (reader.peek() != JsonToken.NULL) {
          // JsonReader.nextInt throws NumberFormatException when the token cannot be read exactly
          // as an int, for example 3.5.
          objProxy.realmSet$likeCount((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$likeCount(null);
        }
      } else if (name.equals("commentCount")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$commentCount((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$commentCount(null);
        }
      } else if (name.equals("city")) {
        // Link fields check for NULL first. Otherwise the reader, positioned at the nested object,
        // is handed to the City proxy, which consumes that object.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$city(null);
        } else {
          City cityObj = com_obdatec_app_models_CityRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$city(cityObj);
        }
      } else if (name.equals("region")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$region(null);
        } else {
          Region regionObj = com_obdatec_app_models_RegionRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$region(regionObj);
        }
      } else if (name.equals("isLikedByMe")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$isLikedByMe((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          objProxy.realmSet$isLikedByMe(null);
        }
      } else if (name.equals("user")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user(null);
        } else {
          UserModel userObj = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$user(userObj);
        }
      } else if (name.equals("comments")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$comments(null);
        } else {
          // A fresh unmanaged list is installed before reading, so the adds below have a target;
          // an empty array leaves it empty. Items are appended in stream order.
          objProxy.realmSet$comments(new RealmList<Comment>());
          reader.beginArray();
          while (reader.hasNext()) {
            Comment item = com_obdatec_app_models_CommentRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$comments().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("media")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$media(null);
        } else {
          objProxy.realmSet$media(new RealmList<Media>());
          reader.beginArray();
          while (reader.hasNext()) {
            Media item = com_obdatec_app_models_MediaRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$media().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("speciesItems")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$speciesItems(null);
        } else {
          objProxy.realmSet$speciesItems(new RealmList<SpeciesItem>());
          reader.beginArray();
          while (reader.hasNext()) {
            SpeciesItem item = com_obdatec_app_models_SpeciesItemRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$speciesItems().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("slug")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$slug((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$slug(null);
        }
      } else if (name.equals("speciesSeenSum")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$speciesSeenSum((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$speciesSeenSum(null);
        }
      } else if (name.equals("latitude")) {
        if (reader.peek() != JsonToken.NULL) {
          // nextDouble also accepts a numeric string token, and then stores the parsed value.
          objProxy.realmSet$latitude((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$latitude(null);
        }
      } else if (name.equals("longitude")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$longitude((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$longitude(null);
        }
      } else if (name.equals("fuzzy_latitude")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fuzzy_latitude((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fuzzy_latitude(null);
        }
      } else if (name.equals("fuzzy_longitude")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fuzzy_longitude((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fuzzy_longitude(null);
        }
      } else if (name.equals("fuzzy_location_name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fuzzy_location_name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fuzzy_location_name(null);
        }
      } else if (name.equals("url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$url(null);
        }
      } else if (name.equals("gear")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$gear(null);
        } else {
          objProxy.realmSet$gear(new RealmList<Gear>());
          reader.beginArray();
          while (reader.hasNext()) {
            Gear item = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$gear().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("ad")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$ad(null);
        } else {
          Advertisement adObj = com_obdatec_app_advertisements_AdvertisementRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$ad(adObj);
        }
      } else {
        // An unknown key is skipped together with its whole value, nested objects and arrays
        // included, so extra fields do not break parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the object is fully consumed, so when it throws the reader is already
    // past endObject.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'activityLogId'.");
    }
    // copyToRealm turns the unmanaged object and everything it links to into rows, and returns the
    // managed result.
    return realm.copyToRealm(obj);
  }

  /**
   * Binds a new proxy to a row that already exists. The context is set, the constructor reads it
   * through realm$injectObjectContext, and then it is cleared, so a later construction on this
   * thread does not inherit this row.
   */
  private static com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActivityLogModel.class), false, Collections.<String> emptyList());
    io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy obj = new io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying an object graph into a realm. An object already managed by this realm
   * is returned as it is, and the cache makes each source object map to one managed result even
   * when the graph has cycles or shared nodes. With update true, a row with the same activityLogId
   * is overwritten by update; otherwise, or when no row matches, copy creates a new one.
   */
  public static ActivityLogModel copyOrUpdate(Realm realm, ActivityLogModelColumnInfo columnInfo,
      ActivityLogModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread is rejected with IllegalArgumentException, before
        // any lookup is made.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // The same path means the same realm file, so the object is already stored and is returned
        // unchanged. A managed object from a different file on this thread falls through and is
        // copied like an unmanaged one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to results made earlier in this call tree. A hit returns that
    // result, which ends cycles and stores a shared child only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ActivityLogModel) cachedRealmObject;
    }

    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy realmObject = null;
    // canUpdate starts as the caller's request and drops to false when no row with the key exists.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ActivityLogModel.class);
      long pkColumnIndex = columnInfo.activityLogIdIndex;
      String value = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$activityLogId();
      long rowIndex = Table.NO_MATCH;
      // The key is nullable, so a null key is searched with findFirstNull and an update then
      // targets the row whose key is null.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // No match, so a new row is created even though an update was requested.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy();
          // Cached before update runs, so children that refer back to this object resolve to the
          // existing row instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update overwrites the bound row, and copy creates a new one. Both receive the same cache and
    // flags.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject. Scalars are collected in an OsObjectBuilder and written by a
   * single createNewObject call. Links and lists are set afterwards through the new proxy, each
   * child taken from the cache or copied recursively with copyOrUpdate using the caller's update
   * flag.
   */
  public static ActivityLogModel copy(Realm realm, ActivityLogModelColumnInfo columnInfo,
      ActivityLogModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again because copy can be reached directly, not only through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ActivityLogModel) cachedRealmObject;
    }

    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface realmObjectSource = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) newObject;

    Table table = realm.getTable(ActivityLogModel.class);
    // flags are the caller's ImportFlag set, passed to the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.activityLogIdIndex, realmObjectSource.realmGet$activityLogId());
    builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());
    builder.addString(columnInfo.createdTsIndex, realmObjectSource.realmGet$createdTs());
    builder.addString(columnInfo.startTsIndex, realmObjectSource.realmGet$startTs());
    builder.addString(columnInfo.endTsIndex, realmObjectSource.realmGet$endTs());
    builder.addInteger(columnInfo.likeCountIndex, realmObjectSource.realmGet$likeCount());
    builder.addInteger(columnInfo.commentCountIndex, realmObjectSource.realmGet$commentCount());
    builder.addBoolean(columnInfo.isLikedByMeIndex, realmObjectSource.realmGet$isLikedByMe());
    builder.addString(columnInfo.slugIndex, realmObjectSource.realmGet$slug());
    builder.addInteger(columnInfo.speciesSeenSumIndex, realmObjectSource.realmGet$speciesSeenSum());
    builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
    builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
    builder.addDouble(columnInfo.fuzzy_latitudeIndex, realmObjectSource.realmGet$fuzzy_latitude());
    builder.addDouble(columnInfo.fuzzy_longitudeIndex, realmObjectSource.realmGet$fuzzy_longitude());
    builder.addString(columnInfo.fuzzy_location_nameIndex, realmObjectSource.realmGet$fuzzy_location_name());
    builder.addString(columnInfo.urlIndex, realmObjectSource.realmGet$url());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The new proxy is bound with defaults off, so the link setters below take the managed path
    // and store exactly what the source holds.
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    City cityObj = realmObjectSource.realmGet$city();
    // A null source link is written as an explicit null link.
    if (cityObj == null) {
      realmObjectCopy.realmSet$city(null);
    } else {
      City cachecity = (City) cache.get(cityObj);
      if (cachecity != null) {
        realmObjectCopy.realmSet$city(cachecity);
      } else {
        realmObjectCopy.realmSet$city(com_obdatec_app_models_CityRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityObj, update, cache, flags));
      }
    }

    Region regionObj = realmObjectSource.realmGet$region();
    if (regionObj == null) {
      realmObjectCopy.realmSet$region(null);
    } else {
      Region cacheregion = (Region) cache.get(regionObj);
      if (cacheregion != null) {
        realmObjectCopy.realmSet$region(cacheregion);
      } else {
        realmObjectCopy.realmSet$region(com_obdatec_app_models_RegionRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_RegionRealmProxy.RegionColumnInfo) realm.getSchema().getColumnInfo(Region.class), regionObj, update, cache, flags));
      }
    }

    UserModel userObj = realmObjectSource.realmGet$user();
    if (userObj == null) {
      realmObjectCopy.realmSet$user(null);
    } else {
      UserModel cacheuser = (UserModel) cache.get(userObj);
      if (cacheuser != null) {
        realmObjectCopy.realmSet$user(cacheuser);
      } else {
        realmObjectCopy.realmSet$user(com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), userObj, update, cache, flags));
      }
    }

    RealmList<Comment> commentsList = realmObjectSource.realmGet$comments();
    // A null source list leaves the new list as it was created. Otherwise it is cleared and
    // refilled in source order. Example: source comments [a, b] where b is already in the cache
    // gives [copy of a, cached b].
    if (commentsList != null) {
      RealmList<Comment> commentsRealmList = realmObjectCopy.realmGet$comments();
      commentsRealmList.clear();
      for (int i = 0; i < commentsList.size(); i++) {
        Comment commentsItem = commentsList.get(i);
        Comment cachecomments = (Comment) cache.get(commentsItem);
        if (cachecomments != null) {
          commentsRealmList.add(cachecomments);
        } else {
          commentsRealmList.add(com_obdatec_app_models_CommentRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), commentsItem, update, cache, flags));
        }
      }
    }

    RealmList<Media> mediaList = realmObjectSource.realmGet$media();
    // Same refill pattern as comments, for Media items.
    if (mediaList != null) {
      RealmList<Media> mediaRealmList = realmObjectCopy.realmGet$media();
      mediaRealmList.clear();
      for (int i = 0; i < mediaList.size(); i++) {
        Media mediaItem = mediaList.get(i);
        Media cachemedia = (Media) cache.get(mediaItem);
        if (cachemedia != null) {
          mediaRealmList.add(cachemedia);
        } else {
          mediaRealmList.add(com_obdatec_app_models_MediaRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class), mediaItem, update, cache, flags));
        }
      }
    }

    RealmList<SpeciesItem> speciesItemsList = realmObjectSource.realmGet$speciesItems();
    if (speciesItemsList != null) {
      RealmList<SpeciesItem> speciesItemsRealmList = realmObjectCopy.realmGet$speciesItems();
      speciesItemsRealmList.clear();
      for (int i = 0; i < speciesItemsList.size(); i++) {
        SpeciesItem speciesItemsItem = speciesItemsList.get(i);
        SpeciesItem cachespeciesItems = (SpeciesItem) cache.get(speciesItemsItem);
        if (cachespeciesItems != null) {
          speciesItemsRealmList.add(cachespeciesItems);
        } else {
          speciesItemsRealmList.add(com_obdatec_app_models_SpeciesItemRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_SpeciesItemRealmProxy.SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class), speciesItemsItem, update, cache, flags));
        }
      }
    }

    RealmList<Gear> gearList = realmObjectSource.realmGet$gear();
    if (gearList != null) {
      RealmList<Gear> gearRealmList = realmObjectCopy.realmGet$gear();
      gearRealmList.clear();
      for (int i = 0; i < gearList.size(); i++) {
        Gear gearItem = gearList.get(i);
        Gear cachegear = (Gear) cache.get(gearItem);
        if (cachegear != null) {
          gearRealmList.add(cachegear);
        } else {
          gearRealmList.add(com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.GearColumnInfo) realm.getSchema().getColumnInfo(Gear.class), gearItem, update, cache, flags));
        }
      }
    }

    // The Advertisement link is resolved last, after every list, from the cache or by a recursive
    // copyOrUpdate.
    Advertisement adObj = realmObjectSource.realmGet$ad();
    if (adObj == null) {
      realmObjectCopy.realmSet$ad(null);
    } else {
      Advertisement cachead = (Advertisement) cache.get(adObj);
      if (cachead != null) {
        realmObjectCopy.realmSet$ad(cachead);
      } else {
        realmObjectCopy.realmSet$ad(com_obdatec_app_advertisements_AdvertisementRealmProxy.copyOrUpdate(realm, (com_obdatec_app_advertisements_AdvertisementRealmProxy.AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class), adObj, update, cache, flags));
      }
    }

    // Returns the proxy for the new row. The cache now also holds every child copied along the
    // way.
    return realmObjectCopy;
  }

  /**
   * Writes object as a new row without building a proxy for the result, and returns its row index.
   * A managed object of this realm returns its own index. If a row with the same key already
   * exists, throwDuplicatePrimaryKeyException is called, so insert never overwrites. Linked
   * objects are inserted recursively unless the cache already holds their row index.
   */
  public static long insert(Realm realm, ActivityLogModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ActivityLogModel.class);
    // The static native setters below take this pointer instead of the Table object.
    long tableNativePtr = table.getNativePtr();
    ActivityLogModelColumnInfo columnInfo = (ActivityLogModelColumnInfo) realm.getSchema().getColumnInfo(ActivityLogModel.class);
    long pkColumnIndex = columnInfo.activityLogIdIndex;
    String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$activityLogId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey creates the row with its key already set, so the key column is
      // never written again below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // A key match means the row already exists, and insert rejects it here rather than updating
      // it.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before any link is followed, so a child pointing back to this object finds the row
    // index and the recursion stops.
    cache.put(object, rowIndex);
    String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$notes();
    // Null scalars are skipped, because the row is brand new and skipping leaves its initial
    // value. The final false marks each write as an explicit value, not a default.
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
    }
    String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$createdTs();
    if (realmGet$createdTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
    }
    String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$startTs();
    if (realmGet$startTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
    }
    String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$endTs();
    if (realmGet$endTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
    }
    Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$likeCount();
    if (realmGet$likeCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
    }
    Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$commentCount();
    if (realmGet$commentCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
    }

    // The child's row index comes from the cache when the City was already written in this batch,
    // otherwise from a recursive insert, which also fills the cache.
    City citye = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$city();
    if (citye != null) {
      Long cacheitem = cache.get(citye);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_models_CityRealmProxy.insert(realm, citye, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cacheitem, false);
    }

    Region regione = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$region();
    if (regione != null) {
      Long cacheitem = cache.get(regione);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_models_RegionRealmProxy.insert(realm, regione, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheitem, false);
    }
    Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$isLikedByMe();
    if (realmGet$isLikedByMe != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
    }

    UserModel usere = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$user();
    if (usere != null) {
      Long cacheitem = cache.get(usere);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insert(realm, usere, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheitem, false);
    }

    RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$comments();
    // Items are appended in order to the new row's list. An item already in the cache is linked
    // again without being inserted again, so a repeated item appears twice in the list but exists
    // once in its table.
    if (commentsList != null) {
      OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
      for (Comment commentsItem : commentsList) {
        Long cacheItemIndexcomments = cache.get(commentsItem);
        if (cacheItemIndexcomments == null) {
          cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insert(realm, commentsItem, cache);
        }
        commentsOsList.addRow(cacheItemIndexcomments);
      }
    }

    RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$media();
    if (mediaList != null) {
      OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
      for (Media mediaItem : mediaList) {
        Long cacheItemIndexmedia = cache.get(mediaItem);
        if (cacheItemIndexmedia == null) {
          cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insert(realm, mediaItem, cache);
        }
        mediaOsList.addRow(cacheItemIndexmedia);
      }
    }

    RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesItems();
    if (speciesItemsList != null) {
      OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
      for (SpeciesItem speciesItemsItem : speciesItemsList) {
        Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
        if (cacheItemIndexspeciesItems == null) {
          cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, speciesItemsItem, cache);
        }
        speciesItemsOsList.addRow(cacheItemIndexspeciesItems);
      }
    }
    String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$slug();
    if (realmGet$slug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
    }
    Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesSeenSum();
    if (realmGet$speciesSeenSum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
    }
    Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$latitude();
    if (realmGet$latitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
    }
    Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$longitude();
    if (realmGet$longitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
    }
    Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_latitude();
    if (realmGet$fuzzy_latitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
    }
    Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_longitude();
    if (realmGet$fuzzy_longitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
    }
    String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_location_name();
    if (realmGet$fuzzy_location_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
    }
    String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    }

    RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$gear();
    if (gearList != null) {
      OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
      for (Gear gearItem : gearList) {
        Long cacheItemIndexgear = cache.get(gearItem);
        if (cacheItemIndexgear == null) {
          cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, gearItem, cache);
        }
        gearOsList.addRow(cacheItemIndexgear);
      }
    }

    Advertisement ade = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$ad();
    if (ade != null) {
      Long cacheitem = cache.get(ade);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, ade, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cacheitem, false);
    }

    // Returns the index of the new row, which the cache also holds for object.
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, native pointer and column info are fetched once for the whole
   * iterator, and one cache is shared, so an object already handled, earlier in the iterator or
   * through a link, is skipped. A duplicate key still goes to throwDuplicatePrimaryKeyException,
   * just as in the single-object form.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ActivityLogModel.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogModelColumnInfo columnInfo = (ActivityLogModelColumnInfo) realm.getSchema().getColumnInfo(ActivityLogModel.class);
    long pkColumnIndex = columnInfo.activityLogIdIndex;
    ActivityLogModel object = null;
    while (objects.hasNext()) {
      object = (ActivityLogModel) objects.next();
      // An object already in the cache was written earlier, as an iterator item or as a link
      // target, and is skipped entirely.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object of this realm is only recorded with its own row index, and nothing is
          // written for it.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$activityLogId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before its fields and links are written, for the same cycle reason as in the
        // single-object insert.
        cache.put(object, rowIndex);
        String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$createdTs();
        if (realmGet$createdTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
        }
        String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$startTs();
        if (realmGet$startTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
        }
        String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$endTs();
        if (realmGet$endTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
        }
        Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$likeCount();
        if (realmGet$likeCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
        }
        Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        }

        City citye = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$city();
        if (citye != null) {
          Long cacheitem = cache.get(citye);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_models_CityRealmProxy.insert(realm, citye, cache);
          }
          // Link writes in this loop go through the Table object, still with the default flag
          // false.
          table.setLink(columnInfo.cityIndex, rowIndex, cacheitem, false);
        }

        Region regione = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$region();
        if (regione != null) {
          Long cacheitem = cache.get(regione);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_models_RegionRealmProxy.insert(realm, regione, cache);
          }
          table.setLink(columnInfo.regionIndex, rowIndex, cacheitem, false);
        }
        Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$isLikedByMe();
        if (realmGet$isLikedByMe != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
        }

        UserModel usere = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$user();
        if (usere != null) {
          Long cacheitem = cache.get(usere);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insert(realm, usere, cache);
          }
          table.setLink(columnInfo.userIndex, rowIndex, cacheitem, false);
        }

        RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$comments();
        if (commentsList != null) {
          OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
          for (Comment commentsItem : commentsList) {
            Long cacheItemIndexcomments = cache.get(commentsItem);
            if (cacheItemIndexcomments == null) {
              cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insert(realm, commentsItem, cache);
            }
            commentsOsList.addRow(cacheItemIndexcomments);
          }
        }

        RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$media();
        if (mediaList != null) {
          OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
          for (Media mediaItem : mediaList) {
            Long cacheItemIndexmedia = cache.get(mediaItem);
            if (cacheItemIndexmedia == null) {
              cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insert(realm, mediaItem, cache);
            }
            mediaOsList.addRow(cacheItemIndexmedia);
          }
        }

        RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesItems();
        if (speciesItemsList != null) {
          OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
          for (SpeciesItem speciesItemsItem : speciesItemsList) {
            Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
            if (cacheItemIndexspeciesItems == null) {
              cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, speciesItemsItem, cache);
            }
            speciesItemsOsList.addRow(cacheItemIndexspeciesItems);
          }
        }
        String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$slug();
        if (realmGet$slug != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        }
        Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesSeenSum();
        if (realmGet$speciesSeenSum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
        }
        Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        }
        Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_latitude();
        if (realmGet$fuzzy_latitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
        }
        Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_longitude();
        if (realmGet$fuzzy_longitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
        }
        String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_location_name();
        if (realmGet$fuzzy_location_name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
        }
        String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }

        RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$gear();
        if (gearList != null) {
          OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
          for (Gear gearItem : gearList) {
            Long cacheItemIndexgear = cache.get(gearItem);
            if (cacheItemIndexgear == null) {
              cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, gearItem, cache);
            }
            gearOsList.addRow(cacheItemIndexgear);
          }
        }

        Advertisement ade = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$ad();
        if (ade != null) {
          Long cacheitem = cache.get(ade);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, ade, cache);
          }
          table.setLink(columnInfo.adIndex, rowIndex, cacheitem, false);
        }

      }
    }
  }

  /**
   * Like insert, but a row with the same key is reused instead of rejected, and every field is
   * written, nulls included: null scalars become null and null links are cleared. The row
   * therefore ends up matching object in all fields, not only its non-null ones.
   */
  public static long insertOrUpdate(Realm realm, ActivityLogModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ActivityLogModel.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogModelColumnInfo columnInfo = (ActivityLogModelColumnInfo) realm.getSchema().getColumnInfo(ActivityLogModel.class);
    long pkColumnIndex = columnInfo.activityLogIdIndex;
    String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$activityLogId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Creates the row only when no key matched; otherwise rowIndex already points at the row to
    // overwrite.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Cached before links are followed, so a cycle back to this object reuses the index instead of
    // recursing.
    cache.put(object, rowIndex);
    String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$notes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
    } else {
      // An explicit null write is needed because the row may already exist and still hold an older
      // value.
      Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
    }
    String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$createdTs();
    if (realmGet$createdTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdTsIndex, rowIndex, false);
    }
    String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$startTs();
    if (realmGet$startTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startTsIndex, rowIndex, false);
    }
    String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$endTs();
    if (realmGet$endTs != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endTsIndex, rowIndex, false);
    }
    Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$likeCount();
    if (realmGet$likeCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.likeCountIndex, rowIndex, false);
    }
    Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$commentCount();
    if (realmGet$commentCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
    }

    City citye = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$city();
    if (citye != null) {
      Long cacheitem = cache.get(citye);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, citye, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cacheitem, false);
    } else {
      // Clears a previous City link on an existing row. The City row itself is not removed.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, rowIndex);
    }

    Region regione = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$region();
    if (regione != null) {
      Long cacheitem = cache.get(regione);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, regione, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheitem, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.regionIndex, rowIndex);
    }
    Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$isLikedByMe();
    if (realmGet$isLikedByMe != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, false);
    }

    UserModel usere = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$user();
    if (usere != null) {
      Long cacheitem = cache.get(usere);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insertOrUpdate(realm, usere, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheitem, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
    }
    // The list is read from the row first so its size can be compared. Equal sizes are overwritten
    // in place with setRow, and any other size is emptied with removeAll and rebuilt. A null
    // source list leaves the stored list empty. Example: 2 stored items and 5 in the source give
    // removeAll, then 5 addRow calls.
    OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
    RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$comments();
    if (commentsList != null && commentsList.size() == commentsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = commentsList.size();
      for (int i = 0; i < objects; i++) {
        Comment commentsItem = commentsList.get(i);
        Long cacheItemIndexcomments = cache.get(commentsItem);
        if (cacheItemIndexcomments == null) {
          cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, commentsItem, cache);
        }
        commentsOsList.setRow(i, cacheItemIndexcomments);
      }
    } else {
      // Reached for unequal sizes and for a null source list. In the null case only the removeAll
      // runs.
      commentsOsList.removeAll();
      if (commentsList != null) {
        for (Comment commentsItem : commentsList) {
          Long cacheItemIndexcomments = cache.get(commentsItem);
          if (cacheItemIndexcomments == null) {
            cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, commentsItem, cache);
          }
          commentsOsList.addRow(cacheItemIndexcomments);
        }
      }
    }

    // Same compare-then-overwrite-or-rebuild handling as comments, for the media list.
    OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
    RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$media();
    if (mediaList != null && mediaList.size() == mediaOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = mediaList.size();
      for (int i = 0; i < objects; i++) {
        Media mediaItem = mediaList.get(i);
        Long cacheItemIndexmedia = cache.get(mediaItem);
        if (cacheItemIndexmedia == null) {
          cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
        }
        mediaOsList.setRow(i, cacheItemIndexmedia);
      }
    } else {
      mediaOsList.removeAll();
      if (mediaList != null) {
        for (Media mediaItem : mediaList) {
          Long cacheItemIndexmedia = cache.get(mediaItem);
          if (cacheItemIndexmedia == null) {
            cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
          }
          mediaOsList.addRow(cacheItemIndexmedia);
        }
      }
    }

    OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
    RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesItems();
    if (speciesItemsList != null && speciesItemsList.size() == speciesItemsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = speciesItemsList.size();
      for (int i = 0; i < objects; i++) {
        SpeciesItem speciesItemsItem = speciesItemsList.get(i);
        Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
        if (cacheItemIndexspeciesItems == null) {
          cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, speciesItemsItem, cache);
        }
        speciesItemsOsList.setRow(i, cacheItemIndexspeciesItems);
      }
    } else {
      speciesItemsOsList.removeAll();
      if (speciesItemsList != null) {
        for (SpeciesItem speciesItemsItem : speciesItemsList) {
          Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
          if (cacheItemIndexspeciesItems == null) {
            cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, speciesItemsItem, cache);
          }
          speciesItemsOsList.addRow(cacheItemIndexspeciesItems);
        }
      }
    }

    String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$slug();
    if (realmGet$slug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
    }
    Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesSeenSum();
    if (realmGet$speciesSeenSum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, false);
    }
    Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$latitude();
    if (realmGet$latitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
    }
    Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$longitude();
    if (realmGet$longitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
    }
    Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_latitude();
    if (realmGet$fuzzy_latitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, false);
    }
    Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_longitude();
    if (realmGet$fuzzy_longitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, false);
    }
    String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_location_name();
    if (realmGet$fuzzy_location_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, false);
    }
    String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }

    // Same list handling for gear; nested Gear objects are written with insertOrUpdate, so they
    // may also overwrite existing rows.
    OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
    RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$gear();
    if (gearList != null && gearList.size() == gearOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = gearList.size();
      for (int i = 0; i < objects; i++) {
        Gear gearItem = gearList.get(i);
        Long cacheItemIndexgear = cache.get(gearItem);
        if (cacheItemIndexgear == null) {
          cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, gearItem, cache);
        }
        gearOsList.setRow(i, cacheItemIndexgear);
      }
    } else {
      gearOsList.removeAll();
      if (gearList != null) {
        for (Gear gearItem : gearList) {
          Long cacheItemIndexgear = cache.get(gearItem);
          if (cacheItemIndexgear == null) {
            cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, gearItem, cache);
          }
          gearOsList.addRow(cacheItemIndexgear);
        }
      }
    }

    Advertisement ade = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$ad();
    if (ade != null) {
      Long cacheitem = cache.get(ade);
      if (cacheitem == null) {
        cacheitem = com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, ade, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cacheitem, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.adIndex, rowIndex);
    }

    // Returns the index of the created or overwritten row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same overwrite rules for each object. The shared cache
   * means an object that appears twice, directly or as a link, is written only once, on its first
   * occurrence.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ActivityLogModel.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogModelColumnInfo columnInfo = (ActivityLogModelColumnInfo) realm.getSchema().getColumnInfo(ActivityLogModel.class);
    long pkColumnIndex = columnInfo.activityLogIdIndex;
    ActivityLogModel object = null;
    while (objects.hasNext()) {
      object = (ActivityLogModel) objects.next();
      // A repeated iterator item is skipped here, so its second occurrence cannot overwrite values
      // written by the first.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$activityLogId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row with this key is reused without any error, unlike the batch insert.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$createdTs();
        if (realmGet$createdTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.createdTsIndex, rowIndex, false);
        }
        String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$startTs();
        if (realmGet$startTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.startTsIndex, rowIndex, false);
        }
        String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$endTs();
        if (realmGet$endTs != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.endTsIndex, rowIndex, false);
        }
        Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$likeCount();
        if (realmGet$likeCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.likeCountIndex, rowIndex, false);
        }
        Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
        }

        City citye = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$city();
        if (citye != null) {
          Long cacheitem = cache.get(citye);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, citye, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cacheitem, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, rowIndex);
        }

        Region regione = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$region();
        if (regione != null) {
          Long cacheitem = cache.get(regione);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, regione, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheitem, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.regionIndex, rowIndex);
        }
        Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$isLikedByMe();
        if (realmGet$isLikedByMe != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, false);
        }

        UserModel usere = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$user();
        if (usere != null) {
          Long cacheitem = cache.get(usere);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insertOrUpdate(realm, usere, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheitem, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        // Same list comparison as the single-object form. The loop counter is named objectsCount
        // to avoid clashing with the iterator parameter named objects.
        OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
        RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$comments();
        if (commentsList != null && commentsList.size() == commentsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
          int objectsCount = commentsList.size();
          for (int i = 0; i < objectsCount; i++) {
            Comment commentsItem = commentsList.get(i);
            Long cacheItemIndexcomments = cache.get(commentsItem);
            if (cacheItemIndexcomments == null) {
              cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, commentsItem, cache);
            }
            commentsOsList.setRow(i, cacheItemIndexcomments);
          }
        } else {
          commentsOsList.removeAll();
          if (commentsList != null) {
            for (Comment commentsItem : commentsList) {
              Long cacheItemIndexcomments = cache.get(commentsItem);
              if (cacheItemIndexcomments == null) {
                cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, commentsItem, cache);
              }
              commentsOsList.addRow(cacheItemIndexcomments);
            }
          }
        }

        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
        RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$media();
        if (mediaList != null && mediaList.size() == mediaOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
          int objectsCount = mediaList.size();
          for (int i = 0; i < objectsCount; i++) {
            Media mediaItem = mediaList.get(i);
            Long cacheItemIndexmedia = cache.get(mediaItem);
            if (cacheItemIndexmedia == null) {
              cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
            }
            mediaOsList.setRow(i, cacheItemIndexmedia);
          }
        } else {
          mediaOsList.removeAll();
          if (mediaList != null) {
            for (Media mediaItem : mediaList) {
              Long cacheItemIndexmedia = cache.get(mediaItem);
              if (cacheItemIndexmedia == null) {
                cacheItemIndexmedia = com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
              }
              mediaOsList.addRow(cacheItemIndexmedia);
            }
          }
        }

        OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
        RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesItems();
        if (speciesItemsList != null && speciesItemsList.size() == speciesItemsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
          int objectsCount = speciesItemsList.size();
          for (int i = 0; i < objectsCount; i++) {
            SpeciesItem speciesItemsItem = speciesItemsList.get(i);
            Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
            if (cacheItemIndexspeciesItems == null) {
              cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, speciesItemsItem, cache);
            }
            speciesItemsOsList.setRow(i, cacheItemIndexspeciesItems);
          }
        } else {
          speciesItemsOsList.removeAll();
          if (speciesItemsList != null) {
            for (SpeciesItem speciesItemsItem : speciesItemsList) {
              Long cacheItemIndexspeciesItems = cache.get(speciesItemsItem);
              if (cacheItemIndexspeciesItems == null) {
                cacheItemIndexspeciesItems = com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, speciesItemsItem, cache);
              }
              speciesItemsOsList.addRow(cacheItemIndexspeciesItems);
            }
          }
        }

        String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$slug();
        if (realmGet$slug != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }
        Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$speciesSeenSum();
        if (realmGet$speciesSeenSum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, false);
        }
        Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_latitude();
        if (realmGet$fuzzy_latitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, false);
        }
        Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_longitude();
        if (realmGet$fuzzy_longitude != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, false);
        }
        String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$fuzzy_location_name();
        if (realmGet$fuzzy_location_name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, false);
        }
        String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }

        OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
        RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$gear();
        if (gearList != null && gearList.size() == gearOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
          int objectsCount = gearList.size();
          for (int i = 0; i < objectsCount; i++) {
            Gear gearItem = gearList.get(i);
            Long cacheItemIndexgear = cache.get(gearItem);
            if (cacheItemIndexgear == null) {
              cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, gearItem, cache);
            }
            gearOsList.setRow(i, cacheItemIndexgear);
          }
        } else {
          gearOsList.removeAll();
          if (gearList != null) {
            for (Gear gearItem : gearList) {
              Long cacheItemIndexgear = cache.get(gearItem);
              if (cacheItemIndexgear == null) {
                cacheItemIndexgear = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, gearItem, cache);
              }
              gearOsList.addRow(cacheItemIndexgear);
            }
          }
        }

        Advertisement ade = ((com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) object).realmGet$ad();
        if (ade != null) {
          Long cacheitem = cache.get(ade);
          if (cacheitem == null) {
            cacheitem = com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, ade, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cacheitem, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.adIndex, rowIndex);
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object down to maxDepth. Scalars are always copied.
   * Single links are copied at currentDepth + 1 and come back null once that exceeds maxDepth, and
   * lists at currentDepth == maxDepth are set to null rather than copied. The cache keeps one
   * unmanaged object per source, so shared and cyclic references stay shared in the copy.
   */
  public static ActivityLogModel createDetachedCopy(ActivityLogModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: maxDepth 1. The root at depth 0 copies its City at depth 1, and that City's own
    // links, asked for at depth 2, return null here.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache entry records the shallowest depth at which the source was copied so far.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ActivityLogModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ActivityLogModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // An object already copied at the same or a shallower depth has at least as many levels
        // filled, so it is reused as it is. Example: first met at depth 2 and met again at depth
        // 1, it is refilled from depth 1 and minDepth drops to 1.
        return (ActivityLogModel)cachedObject.object;
      }
      unmanagedObject = (ActivityLogModel)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Both sides are used through the proxy interface: unmanagedCopy reaches ActivityLogModel's
    // own accessors, while realmSource, when it is a proxy, reaches the row-backed ones.
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface unmanagedCopy = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) unmanagedObject;
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface realmSource = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) realmObject;

    // Deep copy of activityLogId
    unmanagedCopy.realmSet$activityLogId(realmSource.realmGet$activityLogId());

    // Deep copy of notes
    unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());

    // Deep copy of createdTs
    unmanagedCopy.realmSet$createdTs(realmSource.realmGet$createdTs());

    // Deep copy of startTs
    unmanagedCopy.realmSet$startTs(realmSource.realmGet$startTs());

    // Deep copy of endTs
    unmanagedCopy.realmSet$endTs(realmSource.realmGet$endTs());

    // Deep copy of likeCount
    unmanagedCopy.realmSet$likeCount(realmSource.realmGet$likeCount());

    // Deep copy of commentCount
    unmanagedCopy.realmSet$commentCount(realmSource.realmGet$commentCount());

    // Deep copy of city
    unmanagedCopy.realmSet$city(com_obdatec_app_models_CityRealmProxy.createDetachedCopy(realmSource.realmGet$city(), currentDepth + 1, maxDepth, cache));

    // Deep copy of region
    unmanagedCopy.realmSet$region(com_obdatec_app_models_RegionRealmProxy.createDetachedCopy(realmSource.realmGet$region(), currentDepth + 1, maxDepth, cache));

    // Deep copy of isLikedByMe
    unmanagedCopy.realmSet$isLikedByMe(realmSource.realmGet$isLikedByMe());

    // Deep copy of user
    unmanagedCopy.realmSet$user(com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

    // Deep copy of comments
    if (currentDepth == maxDepth) {
      // At the depth limit the list is null rather than empty, which is how a list that was not
      // copied differs from an empty one.
      unmanagedCopy.realmSet$comments(null);
    } else {
      RealmList<Comment> managedcommentsList = realmSource.realmGet$comments();
      RealmList<Comment> unmanagedcommentsList = new RealmList<Comment>();
      unmanagedCopy.realmSet$comments(unmanagedcommentsList);
      int nextDepth = currentDepth + 1;
      // The managed list getter never returns null, so its size is read without a check. Each item
      // is copied one level deeper, keeping list order.
      int size = managedcommentsList.size();
      for (int i = 0; i < size; i++) {
        Comment item = com_obdatec_app_models_CommentRealmProxy.createDetachedCopy(managedcommentsList.get(i), nextDepth, maxDepth, cache);
        unmanagedcommentsList.add(item);
      }
    }

    // Deep copy of media
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$media(null);
    } else {
      RealmList<Media> managedmediaList = realmSource.realmGet$media();
      RealmList<Media> unmanagedmediaList = new RealmList<Media>();
      unmanagedCopy.realmSet$media(unmanagedmediaList);
      int nextDepth = currentDepth + 1;
      // Same depth rule as comments: each Media item is copied at nextDepth.
      int size = managedmediaList.size();
      for (int i = 0; i < size; i++) {
        Media item = com_obdatec_app_models_MediaRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
        unmanagedmediaList.add(item);
      }
    }

    // Deep copy of speciesItems
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$speciesItems(null);
    } else {
      RealmList<SpeciesItem> managedspeciesItemsList = realmSource.realmGet$speciesItems();
      RealmList<SpeciesItem> unmanagedspeciesItemsList = new RealmList<SpeciesItem>();
      unmanagedCopy.realmSet$speciesItems(unmanagedspeciesItemsList);
      int nextDepth = currentDepth + 1;
      int size = managedspeciesItemsList.size();
      for (int i = 0; i < size; i++) {
        SpeciesItem item = com_obdatec_app_models_SpeciesItemRealmProxy.createDetachedCopy(managedspeciesItemsList.get(i), nextDepth, maxDepth, cache);
        unmanagedspeciesItemsList.add(item);
      }
    }

    // Deep copy of slug
    unmanagedCopy.realmSet$slug(realmSource.realmGet$slug());

    // Deep copy of speciesSeenSum
    unmanagedCopy.realmSet$speciesSeenSum(realmSource.realmGet$speciesSeenSum());

    // Deep copy of latitude
    unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());

    // Deep copy of longitude
    unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());

    // Deep copy of fuzzy_latitude
    unmanagedCopy.realmSet$fuzzy_latitude(realmSource.realmGet$fuzzy_latitude());

    // Deep copy of fuzzy_longitude
    unmanagedCopy.realmSet$fuzzy_longitude(realmSource.realmGet$fuzzy_longitude());

    // Deep copy of fuzzy_location_name
    unmanagedCopy.realmSet$fuzzy_location_name(realmSource.realmGet$fuzzy_location_name());

    // Deep copy of url
    unmanagedCopy.realmSet$url(realmSource.realmGet$url());

    // Deep copy of gear
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$gear(null);
    } else {
      RealmList<Gear> managedgearList = realmSource.realmGet$gear();
      RealmList<Gear> unmanagedgearList = new RealmList<Gear>();
      unmanagedCopy.realmSet$gear(unmanagedgearList);
      int nextDepth = currentDepth + 1;
      int size = managedgearList.size();
      for (int i = 0; i < size; i++) {
        Gear item = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createDetachedCopy(managedgearList.get(i), nextDepth, maxDepth, cache);
        unmanagedgearList.add(item);
      }
    }

    // Deep copy of ad
    unmanagedCopy.realmSet$ad(com_obdatec_app_advertisements_AdvertisementRealmProxy.createDetachedCopy(realmSource.realmGet$ad(), currentDepth + 1, maxDepth, cache));

    // Returns the unmanaged object, which other parts of the copied graph may also reference
    // through the cache.
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, links and lists included,
   * in one OsObjectBuilder pass that ends in updateExistingObject. Linked children are taken from
   * the cache or passed to copyOrUpdate with update forced to true, so existing children with
   * matching keys are overwritten as well. Returns the same managed realmObject that was passed
   * in.
   */
  static ActivityLogModel update(Realm realm, ActivityLogModelColumnInfo columnInfo,
      ActivityLogModel realmObject, ActivityLogModel newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface realmObjectTarget = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) realmObject;
    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface realmObjectSource = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxyInterface) newObject;
    Table table = realm.getTable(ActivityLogModel.class);
    // The builder collects the new values; nothing reaches the row until updateExistingObject runs
    // at the end.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // The key is written too, with the value already used to find this row, so it stays the same.
    builder.addString(columnInfo.activityLogIdIndex, realmObjectSource.realmGet$activityLogId());
    builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());
    builder.addString(columnInfo.createdTsIndex, realmObjectSource.realmGet$createdTs());
    builder.addString(columnInfo.startTsIndex, realmObjectSource.realmGet$startTs());
    builder.addString(columnInfo.endTsIndex, realmObjectSource.realmGet$endTs());
    builder.addInteger(columnInfo.likeCountIndex, realmObjectSource.realmGet$likeCount());
    builder.addInteger(columnInfo.commentCountIndex, realmObjectSource.realmGet$commentCount());

    City citye = realmObjectSource.realmGet$city();
    if (citye == null) {
      // A null source link is written as an explicit null, clearing any previous City link.
      builder.addNull(columnInfo.cityIndex);
    } else {
      City cachecity = (City) cache.get(citye);
      if (cachecity != null) {
        builder.addObject(columnInfo.cityIndex, cachecity);
      } else {
        builder.addObject(columnInfo.cityIndex, com_obdatec_app_models_CityRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), citye, true, cache, flags));
      }
    }

    Region regione = realmObjectSource.realmGet$region();
    if (regione == null) {
      builder.addNull(columnInfo.regionIndex);
    } else {
      Region cacheregion = (Region) cache.get(regione);
      if (cacheregion != null) {
        builder.addObject(columnInfo.regionIndex, cacheregion);
      } else {
        builder.addObject(columnInfo.regionIndex, com_obdatec_app_models_RegionRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_RegionRealmProxy.RegionColumnInfo) realm.getSchema().getColumnInfo(Region.class), regione, true, cache, flags));
      }
    }
    builder.addBoolean(columnInfo.isLikedByMeIndex, realmObjectSource.realmGet$isLikedByMe());

    UserModel usere = realmObjectSource.realmGet$user();
    if (usere == null) {
      builder.addNull(columnInfo.userIndex);
    } else {
      UserModel cacheuser = (UserModel) cache.get(usere);
      if (cacheuser != null) {
        builder.addObject(columnInfo.userIndex, cacheuser);
      } else {
        builder.addObject(columnInfo.userIndex, com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), usere, true, cache, flags));
      }
    }

    RealmList<Comment> commentsList = realmObjectSource.realmGet$comments();
    if (commentsList != null) {
      // A new list of managed children is assembled and handed to the builder, and it replaces the
      // stored list as a whole.
      RealmList<Comment> commentsManagedCopy = new RealmList<Comment>();
      for (int i = 0; i < commentsList.size(); i++) {
        Comment commentsItem = commentsList.get(i);
        Comment cachecomments = (Comment) cache.get(commentsItem);
        if (cachecomments != null) {
          commentsManagedCopy.add(cachecomments);
        } else {
          commentsManagedCopy.add(com_obdatec_app_models_CommentRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), commentsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.commentsIndex, commentsManagedCopy);
    } else {
      // A null source list is stored as empty, so an update always resets this column.
      builder.addObjectList(columnInfo.commentsIndex, new RealmList<Comment>());
    }

    RealmList<Media> mediaList = realmObjectSource.realmGet$media();
    if (mediaList != null) {
      RealmList<Media> mediaManagedCopy = new RealmList<Media>();
      for (int i = 0; i < mediaList.size(); i++) {
        Media mediaItem = mediaList.get(i);
        Media cachemedia = (Media) cache.get(mediaItem);
        if (cachemedia != null) {
          mediaManagedCopy.add(cachemedia);
        } else {
          mediaManagedCopy.add(com_obdatec_app_models_MediaRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class), mediaItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.mediaIndex, mediaManagedCopy);
    } else {
      builder.addObjectList(columnInfo.mediaIndex, new RealmList<Media>());
    }

    RealmList<SpeciesItem> speciesItemsList = realmObjectSource.realmGet$speciesItems();
    if (speciesItemsList != null) {
      RealmList<SpeciesItem> speciesItemsManagedCopy = new RealmList<SpeciesItem>();
      for (int i = 0; i < speciesItemsList.size(); i++) {
        SpeciesItem speciesItemsItem = speciesItemsList.get(i);
        SpeciesItem cachespeciesItems = (SpeciesItem) cache.get(speciesItemsItem);
        if (cachespeciesItems != null) {
          speciesItemsManagedCopy.add(cachespeciesItems);
        } else {
          speciesItemsManagedCopy.add(com_obdatec_app_models_SpeciesItemRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_SpeciesItemRealmProxy.SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class), speciesItemsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.speciesItemsIndex, speciesItemsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.speciesItemsIndex, new RealmList<SpeciesItem>());
    }
    builder.addString(columnInfo.slugIndex, realmObjectSource.realmGet$slug());
    builder.addInteger(columnInfo.speciesSeenSumIndex, realmObjectSource.realmGet$speciesSeenSum());
    builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
    builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
    builder.addDouble(columnInfo.fuzzy_latitudeIndex, realmObjectSource.realmGet$fuzzy_latitude());
    builder.addDouble(columnInfo.fuzzy_longitudeIndex, realmObjectSource.realmGet$fuzzy_longitude());
    builder.addString(columnInfo.fuzzy_location_nameIndex, realmObjectSource.realmGet$fuzzy_location_name());
    builder.addString(columnInfo.urlIndex, realmObjectSource.realmGet$url());

    RealmList<Gear> gearList = realmObjectSource.realmGet$gear();
    if (gearList != null) {
      RealmList<Gear> gearManagedCopy = new RealmList<Gear>();
      for (int i = 0; i < gearList.size(); i++) {
        Gear gearItem = gearList.get(i);
        Gear cachegear = (Gear) cache.get(gearItem);
        if (cachegear != null) {
          gearManagedCopy.add(cachegear);
        } else {
          gearManagedCopy.add(com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.GearColumnInfo) realm.getSchema().getColumnInfo(Gear.class), gearItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.gearIndex, gearManagedCopy);
    } else {
      builder.addObjectList(columnInfo.gearIndex, new RealmList<Gear>());
    }

    Advertisement ade = realmObjectSource.realmGet$ad();
    if (ade == null) {
      builder.addNull(columnInfo.adIndex);
    } else {
      Advertisement cachead = (Advertisement) cache.get(ade);
      if (cachead != null) {
        builder.addObject(columnInfo.adIndex, cachead);
      } else {
        builder.addObject(columnInfo.adIndex, com_obdatec_app_advertisements_AdvertisementRealmProxy.copyOrUpdate(realm, (com_obdatec_app_advertisements_AdvertisementRealmProxy.AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class), ade, true, cache, flags));
      }
    }

    // Applies every collected value at once. If a child copy above throws, this call is never
    // reached and the row keeps its old field values.
    builder.updateExistingObject();
    // Returns the target proxy, not newObject, so callers continue with the managed object.
    return realmObject;
  }

  /**
   * Returns a one-line summary for debugging. An invalid object returns a fixed text instead,
   * since its fields can no longer be read. Links print only their type name or null, and lists
   * only their size, so the output never walks into linked objects.
   */
  @Override
  public String toString() {
    // Tested first because each getter below runs checkIfValid and would fail on an invalid
    // object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ActivityLogModel = proxy[");
    stringBuilder.append("{activityLogId:");
    stringBuilder.append(realmGet$activityLogId() != null ? realmGet$activityLogId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notes:");
    stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdTs:");
    stringBuilder.append(realmGet$createdTs() != null ? realmGet$createdTs() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTs:");
    stringBuilder.append(realmGet$startTs() != null ? realmGet$startTs() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endTs:");
    stringBuilder.append(realmGet$endTs() != null ? realmGet$endTs() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{likeCount:");
    stringBuilder.append(realmGet$likeCount() != null ? realmGet$likeCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commentCount:");
    stringBuilder.append(realmGet$commentCount() != null ? realmGet$commentCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city:");
    // Only whether a City link exists is shown, so printing never follows the link.
    stringBuilder.append(realmGet$city() != null ? "City" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{region:");
    stringBuilder.append(realmGet$region() != null ? "Region" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isLikedByMe:");
    stringBuilder.append(realmGet$isLikedByMe() != null ? realmGet$isLikedByMe() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "UserModel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{comments:");
    // Lists print as RealmList<Comment>[n]. The getter never returns null here, so size needs no
    // null check.
    stringBuilder.append("RealmList<Comment>[").append(realmGet$comments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media:");
    stringBuilder.append("RealmList<Media>[").append(realmGet$media().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{speciesItems:");
    stringBuilder.append("RealmList<SpeciesItem>[").append(realmGet$speciesItems().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{slug:");
    stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{speciesSeenSum:");
    stringBuilder.append(realmGet$speciesSeenSum() != null ? realmGet$speciesSeenSum() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latitude:");
    stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{longitude:");
    stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fuzzy_latitude:");
    stringBuilder.append(realmGet$fuzzy_latitude() != null ? realmGet$fuzzy_latitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fuzzy_longitude:");
    stringBuilder.append(realmGet$fuzzy_longitude() != null ? realmGet$fuzzy_longitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fuzzy_location_name:");
    stringBuilder.append(realmGet$fuzzy_location_name() != null ? realmGet$fuzzy_location_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gear:");
    stringBuilder.append("RealmList<Gear>[").append(realmGet$gear().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ad:");
    stringBuilder.append(realmGet$ad() != null ? "Advertisement" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives other code access to this proxy's realm and row, as the link and list setters do when
   * they read a value's row index.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the realm path, table name and row index, the same three values equals compares, so
   * equal proxies hash alike. The index is folded from 64 to 32 bits: for index 4294967299 (2^32 +
   * 3), index ^ (index >>> 32) is 4294967298, whose int cast is 2.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // The usual 17 and 31 multipliers combine the three parts so that their order affects the
    // result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row: same class, same realm path, same table
   * name and same row index. Field values are not compared, so two rows with identical content are
   * still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A plain ActivityLogModel is never equal to a proxy, because the classes differ.
    if (o == null || getClass() != o.getClass()) return false;

    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy aActivityLogModel = (com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aActivityLogModel.proxyState.getRealm$realm().getPath();
    // A null-tolerant comparison, in which two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aActivityLogModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index decides last, after the realm and table are known to match.
    if (proxyState.getRow$realm().getIndex() != aActivityLogModel.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
