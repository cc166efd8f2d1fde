/*
 * Binds the UserActivityLogSummary model to its Realm table. Each instance wraps one table row
 * through proxyState, and every realmGet$/realmSet$ reads or writes a column whose index comes
 * from the shared UserActivityLogSummaryColumnInfo. Static helpers bring data in from JSON
 * objects, JSON streams and unmanaged objects (copyOrUpdate, copy, update), or write whole object
 * graphs straight to the table (insert, insertOrUpdate) and return row indices instead of proxies.
 * createDetachedCopy moves data the other way, into plain objects. Linked City, Region,
 * UserModelSummary, Comment, Media, SpeciesItem, Gear and Advertisement objects are handled by
 * those types' proxies, with an identity cache passed down so shared and circular references
 * resolve once.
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
import com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModelSummary;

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
 * Managed form of UserActivityLogSummary: it overrides every realmGet$/realmSet$ accessor so that
 * reads and writes go to the database row instead of Java fields. Instances are created only after
 * BaseRealm.objectContext has been filled for the row they will wrap.
 */
@SuppressWarnings("all")
public class com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy extends UserActivityLogSummary
    implements RealmObjectProxy, com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in this Realm's schema. The lookup by name
     * happens once, so the accessors index columns directly, and every proxy of this class in a
     * Realm reads the same instance through the object context.
     */
    static final class UserActivityLogSummaryColumnInfo extends ColumnInfo {
        /**
         * Highest column index of the table, taken from the schema; copy and update pass it to
         * OsObjectBuilder.
         */
        long maxColumnIndexValue;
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

        UserActivityLogSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 24 matches the number of properties registered below and in
            // createExpectedObjectSchemaInfo.
            super(24);
            // The class is looked up by its internal name, which must be the same string used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserActivityLogSummary");
            // addColumnDetails records the Java field name against the column name (identical for
            // every property here) and returns the column index kept in the matching field.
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
            // Read only after every column has been registered; copy(src, dst) carries it over
            // along with the per-column indices.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): mutability goes to the base class and the indices
         * come from copy(src, this).
         */
        UserActivityLogSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same indices with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserActivityLogSummaryColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer: any column field added to this class must be copied here too,
         * otherwise dst keeps its old value for it, or 0 when dst was just built by the copy
         * constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be UserActivityLogSummaryColumnInfo; any other ColumnInfo
            // subclass causes a ClassCastException.
            final UserActivityLogSummaryColumnInfo src = (UserActivityLogSummaryColumnInfo) rawSrc;
            final UserActivityLogSummaryColumnInfo dst = (UserActivityLogSummaryColumnInfo) rawDst;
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
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy needs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; every accessor indexes the row
     * through it.
     */
    private UserActivityLogSummaryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the Realm, the row, the
     * accept-default flag and the excluded field names that the setters consult.
     */
    private ProxyState<UserActivityLogSummary> proxyState;
    /**
     * Lazily created live list wrapper, together with the three below: the first realmGet$ call
     * for a list property stores it here, so later calls on this proxy return the same RealmList
     * instance.
     */
    private RealmList<Comment> commentsRealmList;
    private RealmList<Media> mediaRealmList;
    private RealmList<SpeciesItem> speciesItemsRealmList;
    private RealmList<Gear> gearRealmList;

    /**
     * Package-private, and every creation site in this file fills BaseRealm.objectContext just
     * before the new call. proxyState is assigned only in realm$injectObjectContext, so that
     * method must already have run when this body executes. Marking construction finished moves
     * the setters from default-value handling to ordinary writes.
     */
    com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context (Realm, row, column info, default flag, excluded
     * fields) into this proxy. The guard makes it take effect only once per instance, so a later
     * call cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread. Callers set it just before constructing a proxy
        // and clear it afterwards, as newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info; each caller here passes
        // realm.getSchema().getColumnInfo(UserActivityLogSummary.class) or the columnInfo given to
        // it.
        this.columnInfo = (UserActivityLogSummaryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserActivityLogSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid first rejects access through a
     * closed Realm or from another thread, and the result is null for a row whose key is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$activityLogId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityLogIdIndex);
    }

    /**
     * Setter calls made while the model's constructor runs are swallowed, so an initializer cannot
     * overwrite the key the row was created with. After construction every call throws
     * RealmException, even one that passes the current key.
     */
    @Override
    public void realmSet$activityLogId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'activityLogId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column is null; notes is declared nullable in
     * createExpectedObjectSchemaInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Two paths. While the model's constructor runs, the setter handles initializer values as
     * defaults. Afterwards it writes directly to the row. The same structure repeats in every
     * scalar setter below.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            // The accept-default flag is false when an existing row is wrapped (newProxyInstance,
            // copyOrUpdate, JSON update). Initializer values are then dropped and do not overwrite
            // stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the trailing true, which marks the value as a
                // default instead of an explicit change; null clears the column.
                row$realm.getTable().setNull(columnInfo.notesIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.notesIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        // After construction a write needs an open Realm on the owning thread.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the column; any other string, including an empty one, is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Timestamps are kept as plain strings, with no parsing or format check here or in the setter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdTsIndex);
    }

    /**
     * Same default and direct-write paths as realmSet$notes, on the createdTs column.
     */
    @Override
    public void realmSet$createdTs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdTsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.createdTsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdTsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdTsIndex, value);
        }
    }

    /**
     * Returns the stored string or null, unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startTsIndex);
    }

    /**
     * Stores whatever string is passed; nothing here compares startTs with createdTs or endTs.
     */
    @Override
    public void realmSet$startTs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.startTsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.startTsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.startTsIndex, value);
        }
    }

    /**
     * Returns the stored string or null; like the other timestamps it is not interpreted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$endTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endTsIndex);
    }

    /**
     * Default writes carry the default flag; later writes replace the column value directly, and
     * null clears it.
     */
    @Override
    public void realmSet$endTs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.endTsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.endTsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.endTsIndex, value);
        }
    }

    /**
     * isNull is checked first because a long cannot express absence. The stored long is narrowed
     * to int, so a stored value outside the int range wraps; for example 2147483648 reads back as
     * -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.likeCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountIndex);
    }

    /**
     * Stores value.intValue() widened to long; null clears the column instead of storing 0.
     */
    @Override
    public void realmSet$likeCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.likeCountIndex, row$realm.getIndex(), true);
            } else {
                // Default write during construction; the trailing true flags it as a default
                // value.
                row$realm.getTable().setLong(columnInfo.likeCountIndex, row$realm.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.likeCountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.likeCountIndex, value.intValue());
        }
    }

    /**
     * Reads only the stored counter; nothing ties it to the size of the comments list.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$commentCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.commentCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountIndex);
    }

    /**
     * Writes are independent of realmSet$comments, so changing the list leaves this number as it
     * was.
     */
    @Override
    public void realmSet$commentCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.commentCountIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.commentCountIndex, row$realm.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentCountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.commentCountIndex, value.intValue());
        }
    }

    /**
     * Returns null for an empty link. Otherwise the Realm builds a City object for the linked row
     * index with defaults disabled and no excluded fields.
     */
    @Override
    public City realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(City.class, proxyState.getRow$realm().getLink(columnInfo.cityIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, a default is skipped when defaults are not accepted or when city is
     * listed in excludeFields (as done by the JSON import, which sets city itself). An unmanaged
     * City is first copied into the Realm so the link can point at a row.
     */
    @Override
    public void realmSet$city(City value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("city")) {
                return;
            }
            // The cast to Realm is needed because copyToRealm lives on Realm, not on BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.cityIndex);
            } else {
                // checkValidObject rejects an object that is unmanaged, invalid or owned by
                // another Realm before its row index is read.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.cityIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction no copy is made: value must already be a managed City of this Realm
        // or checkValidObject throws. null removes the link without deleting the City row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cityIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.cityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Like realmGet$city: null for an empty link, otherwise an object for the linked Region row.
     */
    @Override
    public Region realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.regionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Region.class, proxyState.getRow$realm().getLink(columnInfo.regionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Default handling during construction mirrors realmSet$city, using the region entry of
     * excludeFields. Afterwards only managed Region objects of this Realm are accepted.
     */
    @Override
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
            } else {
                proxyState.checkValidObject(value);
                // The link stores only the target's row index, taken from the Region proxy's row.
                row$realm.getTable().setLink(columnInfo.regionIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.regionIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.regionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Three possible results: null when unset, otherwise the stored boolean. Unboxing a null
     * result into a boolean throws NullPointerException.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isLikedByMe() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isLikedByMeIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLikedByMeIndex);
    }

    /**
     * Boolean.FALSE and null are stored differently, the first as false and the second as a
     * cleared column.
     */
    @Override
    public void realmSet$isLikedByMe(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.isLikedByMeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setBoolean(columnInfo.isLikedByMeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isLikedByMeIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isLikedByMeIndex, value);
        }
    }

    /**
     * Returns the linked UserModelSummary object or null when no user is linked.
     */
    @Override
    public UserModelSummary realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UserModelSummary.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged UserModelSummary is copied into the Realm before linking,
     * unless defaults are refused or user is excluded. Afterwards a managed object of this Realm
     * is required.
     */
    @Override
    public void realmSet$user(UserModelSummary value) {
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
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.userIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
        } else {
            proxyState.checkValidObject(value);
            // Only the row index of the user's proxy is stored; the user row itself is not
            // changed.
            proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The first call wraps the row's Comment link list in a RealmList and stores it in
     * commentsRealmList. Later calls return that same live wrapper, which reflects the stored
     * list.
     */
    @Override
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
     * Replaces the whole stored list with the given elements. During construction, defaults are
     * ignored when not accepted or when comments is excluded, and an unmanaged list is rebuilt so
     * that each unmanaged Comment is first copied with copyToRealm. Null and already managed items
     * are kept as they are.
     */
    @Override
    public void realmSet$comments(RealmList<Comment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("comments")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                // Convert unmanaged to managed.
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<Comment> managedList = new RealmList<Comment>();
                Iterator<Comment> unmanagedIterator = value.iterator();
                while (unmanagedIterator.hasNext()) {
                    Comment next = unmanagedIterator.next();
                    // A null entry is passed through unchanged here; whether it can be stored is
                    // left to the writes below.
                    if (next == null || RealmObject.isManaged(next)) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.copyToRealm(next));
                    }
                }
                value = managedList;
            }
        }

        // From here on both paths run, so a default list given during construction is written with
        // ordinary, non-default list operations.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentsIndex);

        // With equal sizes each slot is overwritten in place by setRow, so passing this proxy's
        // own managed list back in keeps its contents; clearing first would empty that list before
        // it is read. Example: stored 3, value 3, so setRow at 0, 1 and 2.
        if (value != null && value.size() == osList.size()){
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel linkedObject = (RealmModel) value.get(i);
                // An element that is unmanaged or belongs to another Realm throws
                // IllegalArgumentException here, after the earlier slots have already been
                // changed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null, so the stored list is emptied first and a null value
            // leaves it empty. Example: stored 3, value of 2, so removeAll and then two addRow
            // calls.
            osList.removeAll();
            if (value == null){
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel lisObjects = (RealmModel) value.get(i);
                proxyState.checkValidObject(lisObjects);
                osList.addRow(((RealmObjectProxy) lisObjects).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$comments, for the Media list column.
     */
    @Override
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
     * Same replace-the-list rules as realmSet$comments: unmanaged items are copied only during
     * construction, lists of equal length are overwritten slot by slot, and anything else is
     * cleared and refilled.
     */
    @Override
    public void realmSet$media(RealmList<Media> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                // Convert unmanaged to managed.
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<Media> managedList = new RealmList<Media>();
                Iterator<Media> unmanagedIterator = value.iterator();
                while (unmanagedIterator.hasNext()) {
                    Media next = unmanagedIterator.next();
                    // Already managed Media items and nulls go into the new list as they are; only
                    // unmanaged ones are copied.
                    if (next == null || RealmObject.isManaged(next)) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.copyToRealm(next));
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaIndex);

        // Slot-by-slot overwrite keeps the operation correct when value is this proxy's own cached
        // media list.
        if (value != null && value.size() == osList.size()){
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing also handles a null value, which leaves the media list empty rather than
            // unchanged.
            osList.removeAll();
            if (value == null){
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel lisObjects = (RealmModel) value.get(i);
                proxyState.checkValidObject(lisObjects);
                osList.addRow(((RealmObjectProxy) lisObjects).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Caches the SpeciesItem list wrapper on first use; its contents are read live from the row.
     */
    @Override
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
     * Replaces the speciesItems list. The rules are those of realmSet$comments, and speciesSeenSum
     * is not recalculated here.
     */
    @Override
    public void realmSet$speciesItems(RealmList<SpeciesItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("speciesItems")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                // Convert unmanaged to managed.
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<SpeciesItem> managedList = new RealmList<SpeciesItem>();
                Iterator<SpeciesItem> unmanagedIterator = value.iterator();
                while (unmanagedIterator.hasNext()) {
                    SpeciesItem next = unmanagedIterator.next();
                    if (next == null || RealmObject.isManaged(next)) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.copyToRealm(next));
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speciesItemsIndex);

        // Equal lengths: each position receives the row index of the matching element, in source
        // order.
        if (value != null && value.size() == osList.size()){
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal lengths or null: removeAll drops the links only, and the SpeciesItem rows
            // stay in the Realm.
            osList.removeAll();
            if (value == null){
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel lisObjects = (RealmModel) value.get(i);
                proxyState.checkValidObject(lisObjects);
                osList.addRow(((RealmObjectProxy) lisObjects).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the stored slug string or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$slug() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.slugIndex);
    }

    /**
     * The slug is not checked for uniqueness or format; any string, or null, is stored.
     */
    @Override
    public void realmSet$slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.slugIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.slugIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.slugIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.slugIndex, value);
        }
    }

    /**
     * Nullable integer read the same way as likeCount, narrowed from the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$speciesSeenSum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.speciesSeenSumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.speciesSeenSumIndex);
    }

    /**
     * Stores value.intValue(); null clears the column. This number is written independently of the
     * speciesItems list.
     */
    @Override
    public void realmSet$speciesSeenSum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.speciesSeenSumIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.speciesSeenSumIndex, row$realm.getIndex(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.speciesSeenSumIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.speciesSeenSumIndex, value.intValue());
        }
    }

    /**
     * Returns the stored double or null. No range check is applied here or in the setter, so a
     * value outside -90..90 is kept as given.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latitudeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latitudeIndex);
    }

    /**
     * value is unboxed for setDouble only after the null test, so a null never reaches unboxing.
     */
    @Override
    public void realmSet$latitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.latitudeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.latitudeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.latitudeIndex, value);
        }
    }

    /**
     * Returns the stored longitude or null; the latitude and longitude columns are read
     * independently.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.longitudeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Writing longitude alone leaves latitude as it was; each coordinate has its own nullable
     * column.
     */
    @Override
    public void realmSet$longitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.longitudeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.longitudeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.longitudeIndex, value);
        }
    }

    /**
     * A separate column from latitude; neither accessor reads or derives the other.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$fuzzy_latitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fuzzy_latitudeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fuzzy_latitudeIndex);
    }

    /**
     * Stores the given value without using latitude; null clears the column.
     */
    @Override
    public void realmSet$fuzzy_latitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fuzzy_latitudeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.fuzzy_latitudeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fuzzy_latitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.fuzzy_latitudeIndex, value);
        }
    }

    /**
     * Returns the stored value or null, independently of longitude.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$fuzzy_longitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fuzzy_longitudeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fuzzy_longitudeIndex);
    }

    /**
     * Same default and direct-write paths as the other Double setters, on the fuzzy_longitude
     * column.
     */
    @Override
    public void realmSet$fuzzy_longitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fuzzy_longitudeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.fuzzy_longitudeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fuzzy_longitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.fuzzy_longitudeIndex, value);
        }
    }

    /**
     * Returns the stored name or null; it is not derived from the fuzzy coordinates.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fuzzy_location_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fuzzy_location_nameIndex);
    }

    /**
     * Any string, or null, is stored; nothing ties it to the fuzzy coordinates.
     */
    @Override
    public void realmSet$fuzzy_location_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fuzzy_location_nameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fuzzy_location_nameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fuzzy_location_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fuzzy_location_nameIndex, value);
        }
    }

    /**
     * Returns the stored string; it is not parsed or validated.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * The value is stored as plain text with no URL format check.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.urlIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.urlIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Caches the Gear list wrapper on the first call, as the other list getters do.
     */
    @Override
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
     * Replaces the gear list following the same rules as the other list setters. Outside
     * construction every element must already be a managed Gear of this Realm.
     */
    @Override
    public void realmSet$gear(RealmList<Gear> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("gear")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                // Convert unmanaged to managed.
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<Gear> managedList = new RealmList<Gear>();
                Iterator<Gear> unmanagedIterator = value.iterator();
                while (unmanagedIterator.hasNext()) {
                    Gear next = unmanagedIterator.next();
                    if (next == null || RealmObject.isManaged(next)) {
                        managedList.add(next);
                    } else {
                        managedList.add(realm.copyToRealm(next));
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.gearIndex);

        // Equal lengths: positions are rewritten one by one, which keeps the gear list's own
        // contents when it is passed back in.
        if (value != null && value.size() == osList.size()){
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise the list is rebuilt from scratch; a null value ends with an empty list.
            osList.removeAll();
            if (value == null){
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++){
                RealmModel lisObjects = (RealmModel) value.get(i);
                proxyState.checkValidObject(lisObjects);
                osList.addRow(((RealmObjectProxy) lisObjects).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the linked Advertisement object or null when the link is empty.
     */
    @Override
    public Advertisement realmGet$ad() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.adIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Advertisement.class, proxyState.getRow$realm().getLink(columnInfo.adIndex), false, Collections.<String>emptyList());
    }

    /**
     * Construction-time defaults for ad are skipped when not accepted or when ad is in
     * excludeFields, and an unmanaged Advertisement is copied into the Realm before linking.
     */
    @Override
    public void realmSet$ad(Advertisement value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ad")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.adIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.adIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.adIndex);
        } else {
            proxyState.checkValidObject(value);
            // After construction only the target's row index is stored, once checkValidObject has
            // accepted the object.
            proxyState.getRow$realm().setLink(columnInfo.adIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the table this proxy expects: 24 persisted properties, matching the capacity given
     * to the builder. Link and list properties name their target class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserActivityLogSummary", 24, 0);
        // The flags after the type are primary key, indexed and required. activityLogId is the
        // primary key and indexed but not required, so a null key is allowed, which is why the
        // lookups below search with findFirstNull for a null key.
        builder.addPersistedProperty("activityLogId", RealmFieldType.STRING, true, true, false);
        // Each scalar property other than the key is neither primary key, indexed nor required, so
        // all of them accept null; the boxed Integer, Double and Boolean accessors rely on that.
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdTs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endTs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("likeCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("commentCount", RealmFieldType.INTEGER, false, false, false);
        // An OBJECT property links to at most one row of the named class; the LIST properties
        // below hold ordered lists of such links.
        builder.addPersistedLinkProperty("city", RealmFieldType.OBJECT, "City");
        builder.addPersistedLinkProperty("region", RealmFieldType.OBJECT, "Region");
        builder.addPersistedProperty("isLikedByMe", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "UserModelSummary");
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

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indices from the given schema instead of assuming the order of
     * expectedObjectSchemaInfo.
     */
    public static UserActivityLogSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserActivityLogSummaryColumnInfo(schemaInfo);
    }

    /**
     * Same internal name used in the schema lookups and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "UserActivityLogSummary";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserActivityLogSummary";
    }

    /**
     * Creates or updates one row from a JSONObject and returns its proxy. With update true it
     * first looks for a row whose activityLogId equals the JSON key; on a hit that row is wrapped
     * with defaults disabled. Otherwise a new row is created with the key, which the JSON must
     * contain. Each property present in the JSON is then written, and absent ones are left alone,
     * so an update merges instead of replacing.
     */
    public static UserActivityLogSummary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list properties present in the JSON; the new object's setters skip
        // defaults for them, so they are filled only from the JSON below. The capacity 8 equals
        // the number of such properties.
        final List<String> excludeFields = new ArrayList<String>(8);
        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserActivityLogSummary.class);
            UserActivityLogSummaryColumnInfo columnInfo = (UserActivityLogSummaryColumnInfo) realm.getSchema().getColumnInfo(UserActivityLogSummary.class);
            long pkColumnIndex = columnInfo.activityLogIdIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing, so with update true a JSON without
            // activityLogId looks up the row holding a null key.
            if (json.isNull("activityLogId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString coerces non-string values, so a numeric key of 42 matches a stored
                // "42".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("activityLogId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are disabled so setter calls made during construction do not
                    // overwrite the stored values of the matched row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserActivityLogSummary.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this thread's
                    // context pointing at the row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row matched the key.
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
            if (json.has("activityLogId")) {
                if (json.isNull("activityLogId")) {
                    // Creates the row with a null key, accepting defaults except for the excluded
                    // link and list properties.
                    obj = (io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy) realm.createObjectInternal(UserActivityLogSummary.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy) realm.createObjectInternal(UserActivityLogSummary.class, json.getString("activityLogId"), true, excludeFields);
                }
            } else {
                // Checked only on the create path; an update that found a row never requires the
                // key in the JSON.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'activityLogId'.");
            }
        }

        // From here every write goes through the proxy setters, which now make ordinary writes
        // because construction has finished.
        final com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface objProxy = obj;
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("createdTs")) {
            if (json.isNull("createdTs")) {
                objProxy.realmSet$createdTs(null);
            } else {
                objProxy.realmSet$createdTs((String) json.getString("createdTs"));
            }
        }
        if (json.has("startTs")) {
            if (json.isNull("startTs")) {
                objProxy.realmSet$startTs(null);
            } else {
                objProxy.realmSet$startTs((String) json.getString("startTs"));
            }
        }
        if (json.has("endTs")) {
            if (json.isNull("endTs")) {
                objProxy.realmSet$endTs(null);
            } else {
                objProxy.realmSet$endTs((String) json.getString("endTs"));
            }
        }
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                objProxy.realmSet$likeCount(null);
            } else {
                // getInt truncates a fractional number, so 5.9 is stored as 5.
                objProxy.realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                objProxy.realmSet$commentCount(null);
            } else {
                objProxy.realmSet$commentCount((int) json.getInt("commentCount"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                // The nested City is created or updated by the City proxy's own JSON importer with
                // the same update flag, and the managed result is then linked.
                City cityObj = com_obdatec_app_models_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city"), update);
                objProxy.realmSet$city(cityObj);
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                objProxy.realmSet$region(null);
            } else {
                Region regionObj = com_obdatec_app_models_RegionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("region"), update);
                objProxy.realmSet$region(regionObj);
            }
        }
        if (json.has("isLikedByMe")) {
            if (json.isNull("isLikedByMe")) {
                objProxy.realmSet$isLikedByMe(null);
            } else {
                // A JSON null clears the flag through realmSet$isLikedByMe(null) rather than
                // storing false.
                objProxy.realmSet$isLikedByMe((boolean) json.getBoolean("isLikedByMe"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // A nested user object goes through the UserModelSummary proxy's importer with the
                // same update flag before being linked.
                UserModelSummary userObj = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                objProxy.realmSet$comments(null);
            } else {
                // Existing entries are removed first, so the JSON array replaces the whole list;
                // the removed Comment rows stay in the Realm.
                objProxy.realmGet$comments().clear();
                JSONArray array = json.getJSONArray("comments");
                // Each element must be a JSON object; getJSONObject throws JSONException for any
                // other element, after the earlier items were already added.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Comment commentObj = com_obdatec_app_models_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    // realmGet$comments returns the cached live list, so every add in the loop
                    // goes to the same list.
                    objProxy.realmGet$comments().add(commentObj);
                }
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                // As with comments, the media list is emptied and then filled in array order.
                objProxy.realmGet$media().clear();
                JSONArray array = json.getJSONArray("media");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Media mediaObj = com_obdatec_app_models_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$media().add(mediaObj);
                }
            }
        }
        if (json.has("speciesItems")) {
            if (json.isNull("speciesItems")) {
                objProxy.realmSet$speciesItems(null);
            } else {
                // The speciesItems list is replaced in array order; speciesSeenSum is set only
                // from its own JSON field.
                objProxy.realmGet$speciesItems().clear();
                JSONArray array = json.getJSONArray("speciesItems");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SpeciesItem speciesItemsObj = com_obdatec_app_models_SpeciesItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$speciesItems().add(speciesItemsObj);
                }
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                objProxy.realmSet$slug(null);
            } else {
                objProxy.realmSet$slug((String) json.getString("slug"));
            }
        }
        if (json.has("speciesSeenSum")) {
            if (json.isNull("speciesSeenSum")) {
                objProxy.realmSet$speciesSeenSum(null);
            } else {
                // Like likeCount, getInt truncates fractional values and coerces numeric strings.
                objProxy.realmSet$speciesSeenSum((int) json.getInt("speciesSeenSum"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                objProxy.realmSet$latitude(null);
            } else {
                // getDouble coerces a numeric string to a double.
                objProxy.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("fuzzy_latitude")) {
            if (json.isNull("fuzzy_latitude")) {
                objProxy.realmSet$fuzzy_latitude(null);
            } else {
                objProxy.realmSet$fuzzy_latitude((double) json.getDouble("fuzzy_latitude"));
            }
        }
        if (json.has("fuzzy_longitude")) {
            if (json.isNull("fuzzy_longitude")) {
                objProxy.realmSet$fuzzy_longitude(null);
            } else {
                objProxy.realmSet$fuzzy_longitude((double) json.getDouble("fuzzy_longitude"));
            }
        }
        if (json.has("fuzzy_location_name")) {
            if (json.isNull("fuzzy_location_name")) {
                objProxy.realmSet$fuzzy_location_name(null);
            } else {
                objProxy.realmSet$fuzzy_location_name((String) json.getString("fuzzy_location_name"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("gear")) {
            if (json.isNull("gear")) {
                objProxy.realmSet$gear(null);
            } else {
                // The gear array replaces the list; each element is imported by the Gear proxy
                // with the same update flag.
                objProxy.realmGet$gear().clear();
                JSONArray array = json.getJSONArray("gear");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Gear gearObj = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$gear().add(gearObj);
                }
            }
        }
        if (json.has("ad")) {
            if (json.isNull("ad")) {
                objProxy.realmSet$ad(null);
            } else {
                // A nested ad object is imported by the Advertisement proxy and then linked.
                Advertisement adObj = com_obdatec_app_advertisements_AdvertisementRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ad"), update);
                objProxy.realmSet$ad(adObj);
            }
        }
        // On creation, properties the JSON did not mention keep the values the model's
        // initializers wrote, since defaults were accepted; on update they keep the row's old
        // values.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain UserActivityLogSummary, then copies it
     * into the Realm with copyToRealm and returns the managed result. Unlike the JSONObject path
     * there is no update mode. Nested objects are read by their own proxies' stream readers and
     * attached to the plain object.
     */
    @SuppressWarnings("cast")
    public static UserActivityLogSummary createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so these realmSet$ calls are the model's
        // own, and this object is not managed until copyToRealm at the end.
        final UserActivityLogSummary obj = new UserActivityLogSummary();
        final com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface objProxy = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activityLogId")) {
                // peek chooses between a value and JSON null; the null token must still be
                // consumed with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activityLogId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activityLogId(null);
                }
                // Set for both a value and an explicit null, so a null key still passes the check
                // after the loop.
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
                    // nextInt throws when the number cannot be represented exactly as an int, such
                    // as 5.5 or a value beyond the int range.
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    // The nested reader consumes the entire City object, leaving the stream at the
                    // next property name.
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
                    UserModelSummary userObj = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comments(null);
                } else {
                    // A fresh list is installed first so realmGet$comments returns it for the
                    // adds; an empty JSON array leaves an empty list, not null.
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
                    // nextDouble also accepts a numeric string token.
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
                    // Same pattern as comments: install an empty list, then append each Gear read
                    // from the array.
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
                // Unknown property names are skipped along with their whole value, nested objects
                // and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key is reported after
        // every nested value was processed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'activityLogId'.");
        }
        // copyToRealm stores the object and everything it links to and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context for the constructor
     * and clearing it afterwards.
     */
    private static com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserActivityLogSummary.class), false, Collections.<String>emptyList());
        io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy obj = new io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for making any UserActivityLogSummary managed in realm. A proxy managed by a
     * Realm with the same path is returned unchanged, and one owned by a Realm on another thread
     * is rejected. An object already in cache returns its copy. With update true and a row holding
     * the same activityLogId, that row is wrapped and overwritten by update; otherwise copy
     * creates a new row.
     */
    public static UserActivityLogSummary copyOrUpdate(Realm realm, UserActivityLogSummaryColumnInfo columnInfo, UserActivityLogSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state has no Realm falls through and is copied like an unmanaged
            // object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different file path means a different Realm, so the object is
                // copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserActivityLogSummary) cachedRealmObject;
        } else {
            UserActivityLogSummary realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(UserActivityLogSummary.class);
                final long pkColumnIndex = columnInfo.activityLogIdIndex;
                String value = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$activityLogId();
                long rowIndex = Table.NO_MATCH;
                // A null key is matched with findFirstNull, in line with the nullable primary key
                // in the schema.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy();
                        // Cached before update runs, so links that lead back to this object
                        // resolve to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            // canUpdate stays true only when a matching row exists. With update true and no match,
            // copy still receives update true and passes it on to linked objects.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source. All scalar columns, key included, go into one
     * OsObjectBuilder write; links and lists are then set through the new proxy's setters. A
     * source already in cache returns its existing copy.
     */
    public static UserActivityLogSummary copy(Realm realm, UserActivityLogSummaryColumnInfo columnInfo, UserActivityLogSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserActivityLogSummary) cachedRealmObject;
        } else {
            com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface unmanagedSource = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) newObject;
            Table table = realm.getTable(UserActivityLogSummary.class);
            // flags are handed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.activityLogIdIndex, unmanagedSource.realmGet$activityLogId());
            builder.addString(columnInfo.notesIndex, unmanagedSource.realmGet$notes());
            builder.addString(columnInfo.createdTsIndex, unmanagedSource.realmGet$createdTs());
            builder.addString(columnInfo.startTsIndex, unmanagedSource.realmGet$startTs());
            builder.addString(columnInfo.endTsIndex, unmanagedSource.realmGet$endTs());
            builder.addInteger(columnInfo.likeCountIndex, unmanagedSource.realmGet$likeCount());
            builder.addInteger(columnInfo.commentCountIndex, unmanagedSource.realmGet$commentCount());
            builder.addBoolean(columnInfo.isLikedByMeIndex, unmanagedSource.realmGet$isLikedByMe());
            builder.addString(columnInfo.slugIndex, unmanagedSource.realmGet$slug());
            builder.addInteger(columnInfo.speciesSeenSumIndex, unmanagedSource.realmGet$speciesSeenSum());
            builder.addDouble(columnInfo.latitudeIndex, unmanagedSource.realmGet$latitude());
            builder.addDouble(columnInfo.longitudeIndex, unmanagedSource.realmGet$longitude());
            builder.addDouble(columnInfo.fuzzy_latitudeIndex, unmanagedSource.realmGet$fuzzy_latitude());
            builder.addDouble(columnInfo.fuzzy_longitudeIndex, unmanagedSource.realmGet$fuzzy_longitude());
            builder.addString(columnInfo.fuzzy_location_nameIndex, unmanagedSource.realmGet$fuzzy_location_name());
            builder.addString(columnInfo.urlIndex, unmanagedSource.realmGet$url());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // newProxyInstance wraps the row with defaults disabled, so its construction writes
            // nothing to the new row.
            com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            City cityObj = unmanagedSource.realmGet$city();
            if (cityObj == null) {
                realmObjectCopy.realmSet$city(null);
            } else {
                // The cache is keyed by source objects, so a City reached through several paths is
                // copied only once.
                City cachecity = (City) cache.get(cityObj);
                if (cachecity != null) {
                    realmObjectCopy.realmSet$city(cachecity);
                } else {
                    // City's column info is fetched from the schema for this call, and the update
                    // flag received by copy is passed on.
                    realmObjectCopy.realmSet$city(com_obdatec_app_models_CityRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityObj, update, cache, flags));
                }
            }
            Region regionObj = unmanagedSource.realmGet$region();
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
            UserModelSummary userObj = unmanagedSource.realmGet$user();
            if (userObj == null) {
                realmObjectCopy.realmSet$user(null);
            } else {
                UserModelSummary cacheuser = (UserModelSummary) cache.get(userObj);
                if (cacheuser != null) {
                    realmObjectCopy.realmSet$user(cacheuser);
                } else {
                    realmObjectCopy.realmSet$user(com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.UserModelSummaryColumnInfo) realm.getSchema().getColumnInfo(UserModelSummary.class), userObj, update, cache, flags));
                }
            }
            RealmList<Comment> commentsList = unmanagedSource.realmGet$comments();
            // A null source list leaves the new row's list empty; a non-null one is cleared and
            // refilled in source order.
            if (commentsList != null) {
                RealmList<Comment> commentsRealmList = realmObjectCopy.realmGet$comments();
                commentsRealmList.clear();
                for (int i = 0; i < commentsList.size(); i++) {
                    Comment commentsItem = commentsList.get(i);
                    // A repeated source item maps to the same cached copy, so the managed list
                    // links the same row twice.
                    Comment cachecomments = (Comment) cache.get(commentsItem);
                    if (cachecomments != null) {
                        commentsRealmList.add(cachecomments);
                    } else {
                        commentsRealmList.add(com_obdatec_app_models_CommentRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), commentsItem, update, cache, flags));
                    }
                }
            }
            RealmList<Media> mediaList = unmanagedSource.realmGet$media();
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
            RealmList<SpeciesItem> speciesItemsList = unmanagedSource.realmGet$speciesItems();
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
            RealmList<Gear> gearList = unmanagedSource.realmGet$gear();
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
            Advertisement adObj = unmanagedSource.realmGet$ad();
            // Setting null here is safe on a new row and keeps the ad link empty.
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

            // The returned proxy is the same instance stored in cache for newObject.
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object and its reachable graph straight into the table without creating proxies,
     * returning the row index. A primary key that already exists triggers a duplicate-key
     * exception, so insert never overwrites. Null scalars and links are skipped, leaving the new
     * row's initial values.
     */
    public static long insert(Realm realm, UserActivityLogSummary object, Map<RealmModel, Long> cache) {
        // An object already stored in a Realm with this path is not written again; its own row
        // index is returned and its fields are not compared.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserActivityLogSummary.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityLogSummaryColumnInfo columnInfo = (UserActivityLogSummaryColumnInfo) realm.getSchema().getColumnInfo(UserActivityLogSummary.class);
        long pkColumnIndex = columnInfo.activityLogIdIndex;
        String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$activityLogId();
        // A null key is looked up with the null search, matching the nullable primary key column.
        long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds the row already holding the key; the remaining columns
            // are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when the key already exists; this call throws, so the code after it
            // runs only for new rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a linked object that points back here reuses this
        // row index instead of being inserted again.
        cache.put(object, rowIndex);
        String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            // The trailing false marks these as explicit, non-default writes.
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$createdTs();
        if (realmGet$createdTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
        }
        String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$startTs();
        if (realmGet$startTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
        }
        String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$endTs();
        if (realmGet$endTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
        }
        Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$likeCount();
        if (realmGet$likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
        }
        Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        }
        City realmGet$city = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            // cache maps already written objects to row indices; on a miss the City is inserted
            // first by its own proxy, and that row index is linked.
            Long cachecity = cache.get(realmGet$city);
            if (cachecity == null) {
                cachecity = com_obdatec_app_models_CityRealmProxy.insert(realm, realmGet$city, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cachecity, false);
        }
        Region realmGet$region = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Long cacheregion = cache.get(realmGet$region);
            if (cacheregion == null) {
                cacheregion = com_obdatec_app_models_RegionRealmProxy.insert(realm, realmGet$region, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheregion, false);
        }
        Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$isLikedByMe();
        if (realmGet$isLikedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
        }
        UserModelSummary realmGet$user = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Long cacheuser = cache.get(realmGet$user);
            if (cacheuser == null) {
                cacheuser = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insert(realm, realmGet$user, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }
        RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$comments();
        if (commentsList != null) {
            // The list handle is opened on the new row and items are appended in source order; an
            // item that appears twice is appended twice with the same row index.
            OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
            for (Comment commentsItem : commentsList) {
                Long cacheitem = cache.get(commentsItem);
                if (cacheitem == null) {
                    cacheitem = com_obdatec_app_models_CommentRealmProxy.insert(realm, commentsItem, cache);
                }
                commentsOsList.addRow(cacheitem);
            }
        }
        RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$media();
        if (mediaList != null) {
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
            for (Media mediaItem : mediaList) {
                Long cacheitem = cache.get(mediaItem);
                if (cacheitem == null) {
                    cacheitem = com_obdatec_app_models_MediaRealmProxy.insert(realm, mediaItem, cache);
                }
                mediaOsList.addRow(cacheitem);
            }
        }
        RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesItems();
        if (speciesItemsList != null) {
            OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
            for (SpeciesItem speciesItemsItem : speciesItemsList) {
                Long cacheitem = cache.get(speciesItemsItem);
                if (cacheitem == null) {
                    cacheitem = com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, speciesItemsItem, cache);
                }
                speciesItemsOsList.addRow(cacheitem);
            }
        }
        String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        }
        Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesSeenSum();
        if (realmGet$speciesSeenSum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
        }
        Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        }
        Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_latitude();
        if (realmGet$fuzzy_latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
        }
        Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_longitude();
        if (realmGet$fuzzy_longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
        }
        String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_location_name();
        if (realmGet$fuzzy_location_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
        }
        String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$gear();
        if (gearList != null) {
            OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
            for (Gear gearItem : gearList) {
                Long cacheitem = cache.get(gearItem);
                if (cacheitem == null) {
                    cacheitem = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, gearItem, cache);
                }
                gearOsList.addRow(cacheitem);
            }
        }
        Advertisement realmGet$ad = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$ad();
        if (realmGet$ad != null) {
            Long cachead = cache.get(realmGet$ad);
            if (cachead == null) {
                cachead = com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, realmGet$ad, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cachead, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in cache are skipped, a managed object of the same
     * Realm path is only recorded with its row index, and every other object gets a new row, with
     * a duplicate key throwing as in the single-object insert. The table and column info are
     * fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserActivityLogSummary.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityLogSummaryColumnInfo columnInfo = (UserActivityLogSummaryColumnInfo) realm.getSchema().getColumnInfo(UserActivityLogSummary.class);
        long pkColumnIndex = columnInfo.activityLogIdIndex;
        UserActivityLogSummary object = null;
        while (objects.hasNext()) {
            object = (UserActivityLogSummary) objects.next();
            // An object repeated in the iterator, or already written as a link of an earlier one,
            // is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$activityLogId();
                long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are written, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }
                String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$createdTs();
                if (realmGet$createdTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
                }
                String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$startTs();
                if (realmGet$startTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
                }
                String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$endTs();
                if (realmGet$endTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
                }
                Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$likeCount();
                if (realmGet$likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
                }
                Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$commentCount();
                if (realmGet$commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
                }
                City realmGet$city = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Long cachecity = cache.get(realmGet$city);
                    if (cachecity == null) {
                        cachecity = com_obdatec_app_models_CityRealmProxy.insert(realm, realmGet$city, cache);
                    }
                    // Links the City row by index without the default flag.
                    table.setLink(columnInfo.cityIndex, rowIndex, cachecity, false);
                }
                Region realmGet$region = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Long cacheregion = cache.get(realmGet$region);
                    if (cacheregion == null) {
                        cacheregion = com_obdatec_app_models_RegionRealmProxy.insert(realm, realmGet$region, cache);
                    }
                    table.setLink(columnInfo.regionIndex, rowIndex, cacheregion, false);
                }
                Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$isLikedByMe();
                if (realmGet$isLikedByMe != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
                }
                UserModelSummary realmGet$user = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Long cacheuser = cache.get(realmGet$user);
                    if (cacheuser == null) {
                        cacheuser = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insert(realm, realmGet$user, cache);
                    }
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser, false);
                }
                RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$comments();
                if (commentsList != null) {
                    // Appends to the list of the row just created, which starts empty.
                    OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
                    for (Comment commentsItem : commentsList) {
                        Long cacheitem = cache.get(commentsItem);
                        if (cacheitem == null) {
                            cacheitem = com_obdatec_app_models_CommentRealmProxy.insert(realm, commentsItem, cache);
                        }
                        commentsOsList.addRow(cacheitem);
                    }
                }
                RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$media();
                if (mediaList != null) {
                    OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
                    for (Media mediaItem : mediaList) {
                        Long cacheitem = cache.get(mediaItem);
                        if (cacheitem == null) {
                            cacheitem = com_obdatec_app_models_MediaRealmProxy.insert(realm, mediaItem, cache);
                        }
                        mediaOsList.addRow(cacheitem);
                    }
                }
                RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesItems();
                if (speciesItemsList != null) {
                    OsList speciesItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speciesItemsIndex);
                    for (SpeciesItem speciesItemsItem : speciesItemsList) {
                        Long cacheitem = cache.get(speciesItemsItem);
                        if (cacheitem == null) {
                            cacheitem = com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, speciesItemsItem, cache);
                        }
                        speciesItemsOsList.addRow(cacheitem);
                    }
                }
                String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
                }
                Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesSeenSum();
                if (realmGet$speciesSeenSum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
                }
                Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                }
                Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                }
                Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_latitude();
                if (realmGet$fuzzy_latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
                }
                Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_longitude();
                if (realmGet$fuzzy_longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
                }
                String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_location_name();
                if (realmGet$fuzzy_location_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
                }
                String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$gear();
                if (gearList != null) {
                    OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
                    for (Gear gearItem : gearList) {
                        Long cacheitem = cache.get(gearItem);
                        if (cacheitem == null) {
                            cacheitem = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, gearItem, cache);
                        }
                        gearOsList.addRow(cacheitem);
                    }
                }
                Advertisement realmGet$ad = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$ad();
                if (realmGet$ad != null) {
                    Long cachead = cache.get(realmGet$ad);
                    if (cachead == null) {
                        cachead = com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, realmGet$ad, cache);
                    }
                    table.setLink(columnInfo.adIndex, rowIndex, cachead, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same activityLogId is reused and overwritten instead of
     * raising an error. Every column is written: a null scalar is stored as null and a null link
     * is cleared, so the row ends up matching the object, whereas insert skips nulls.
     */
    public static long insertOrUpdate(Realm realm, UserActivityLogSummary object, Map<RealmModel, Long> cache) {
        // Objects already stored in this Realm are returned by row index without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserActivityLogSummary.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityLogSummaryColumnInfo columnInfo = (UserActivityLogSummaryColumnInfo) realm.getSchema().getColumnInfo(UserActivityLogSummary.class);
        long pkColumnIndex = columnInfo.activityLogIdIndex;
        String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$activityLogId();
        long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // An existing row is kept as it is, and the writes below overwrite it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            // An explicit null clears any value a previous version of the row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$createdTs();
        if (realmGet$createdTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdTsIndex, rowIndex, false);
        }
        String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$startTs();
        if (realmGet$startTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTsIndex, rowIndex, false);
        }
        String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$endTs();
        if (realmGet$endTs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTsIndex, rowIndex, false);
        }
        Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$likeCount();
        if (realmGet$likeCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.likeCountIndex, rowIndex, false);
        }
        Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
        }
        City realmGet$city = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Long cachecity = cache.get(realmGet$city);
            if (cachecity == null) {
                cachecity = com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, realmGet$city, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cachecity, false);
        } else {
            // nativeNullifyLink removes only the link; the previously linked City row stays in the
            // Realm.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, rowIndex);
        }
        Region realmGet$region = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Long cacheregion = cache.get(realmGet$region);
            if (cacheregion == null) {
                cacheregion = com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, realmGet$region, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheregion, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.regionIndex, rowIndex);
        }
        Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$isLikedByMe();
        if (realmGet$isLikedByMe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, false);
        }
        UserModelSummary realmGet$user = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Long cacheuser = cache.get(realmGet$user);
            if (cacheuser == null) {
                cacheuser = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insertOrUpdate(realm, realmGet$user, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        // The list handle is opened before the source is read so that its current size can pick
        // the write method below.
        OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
        RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$comments();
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
            // Different lengths or a null source: the list is emptied, so a null source list ends
            // up empty rather than unchanged. Example: stored 2, source 5, so removeAll and then
            // five addRow calls.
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
        // Media list handled exactly like comments: overwrite in place for equal sizes, otherwise
        // clear and append.
        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
        RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$media();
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
        RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesItems();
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
            // A null speciesItems source also empties the stored list.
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
        String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }
        Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesSeenSum();
        if (realmGet$speciesSeenSum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, false);
        }
        Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_latitude();
        if (realmGet$fuzzy_latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, false);
        }
        Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_longitude();
        if (realmGet$fuzzy_longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, false);
        }
        String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_location_name();
        if (realmGet$fuzzy_location_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, false);
        }
        String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
        RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$gear();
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
            // Unequal sizes rebuild the gear list from the source in order.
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
        Advertisement realmGet$ad = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$ad();
        if (realmGet$ad != null) {
            Long cachead = cache.get(realmGet$ad);
            if (cachead == null) {
                cachead = com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, realmGet$ad, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cachead, false);
        } else {
            // A null ad clears the link, unlike insert, which would leave it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.adIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each object not yet in cache is written by key, reusing a
     * matching row, with nulls written explicitly and lists replaced as in the single-object
     * version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserActivityLogSummary.class);
        long tableNativePtr = table.getNativePtr();
        UserActivityLogSummaryColumnInfo columnInfo = (UserActivityLogSummaryColumnInfo) realm.getSchema().getColumnInfo(UserActivityLogSummary.class);
        long pkColumnIndex = columnInfo.activityLogIdIndex;
        UserActivityLogSummary object = null;
        while (objects.hasNext()) {
            object = (UserActivityLogSummary) objects.next();
            // Repeats within the batch are skipped, so the first occurrence of an object
            // determines what is written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$activityLogId();
                long rowIndex = (primaryKeyValue == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when no row carries this key; otherwise the found
                    // row is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$notes = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                String realmGet$createdTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$createdTs();
                if (realmGet$createdTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdTsIndex, rowIndex, realmGet$createdTs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdTsIndex, rowIndex, false);
                }
                String realmGet$startTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$startTs();
                if (realmGet$startTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTsIndex, rowIndex, realmGet$startTs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTsIndex, rowIndex, false);
                }
                String realmGet$endTs = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$endTs();
                if (realmGet$endTs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTsIndex, rowIndex, realmGet$endTs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTsIndex, rowIndex, false);
                }
                Integer realmGet$likeCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$likeCount();
                if (realmGet$likeCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, realmGet$likeCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.likeCountIndex, rowIndex, false);
                }
                Integer realmGet$commentCount = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$commentCount();
                if (realmGet$commentCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
                }
                City realmGet$city = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Long cachecity = cache.get(realmGet$city);
                    if (cachecity == null) {
                        cachecity = com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, realmGet$city, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, rowIndex, cachecity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, rowIndex);
                }
                Region realmGet$region = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Long cacheregion = cache.get(realmGet$region);
                    if (cacheregion == null) {
                        cacheregion = com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, realmGet$region, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.regionIndex, rowIndex, cacheregion, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.regionIndex, rowIndex);
                }
                Boolean realmGet$isLikedByMe = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$isLikedByMe();
                if (realmGet$isLikedByMe != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, realmGet$isLikedByMe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isLikedByMeIndex, rowIndex, false);
                }
                UserModelSummary realmGet$user = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Long cacheuser = cache.get(realmGet$user);
                    if (cacheuser == null) {
                        cacheuser = com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insertOrUpdate(realm, realmGet$user, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                OsList commentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsIndex);
                RealmList<Comment> commentsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$comments();
                if (commentsList != null && commentsList.size() == commentsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the contents are the same list.
                    int objectsSize = commentsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Comment commentsItem = commentsList.get(i);
                        Long cacheItemIndexcomments = cache.get(commentsItem);
                        if (cacheItemIndexcomments == null) {
                            cacheItemIndexcomments = com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                        }
                        commentsOsList.setRow(i, cacheItemIndexcomments);
                    }
                } else {
                    // removeAll then append handles both the null source and differing lengths.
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
                RealmList<Media> mediaList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$media();
                if (mediaList != null && mediaList.size() == mediaOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the contents are the same list.
                    int objectsSize = mediaList.size();
                    for (int i = 0; i < objectsSize; i++) {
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
                RealmList<SpeciesItem> speciesItemsList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesItems();
                if (speciesItemsList != null && speciesItemsList.size() == speciesItemsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the contents are the same list.
                    int objectsSize = speciesItemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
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
                String realmGet$slug = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
                }
                Integer realmGet$speciesSeenSum = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$speciesSeenSum();
                if (realmGet$speciesSeenSum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, realmGet$speciesSeenSum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.speciesSeenSumIndex, rowIndex, false);
                }
                Double realmGet$latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
                }
                Double realmGet$longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
                }
                Double realmGet$fuzzy_latitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_latitude();
                if (realmGet$fuzzy_latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, realmGet$fuzzy_latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_latitudeIndex, rowIndex, false);
                }
                Double realmGet$fuzzy_longitude = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_longitude();
                if (realmGet$fuzzy_longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, realmGet$fuzzy_longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_longitudeIndex, rowIndex, false);
                }
                String realmGet$fuzzy_location_name = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$fuzzy_location_name();
                if (realmGet$fuzzy_location_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, realmGet$fuzzy_location_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fuzzy_location_nameIndex, rowIndex, false);
                }
                String realmGet$url = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                OsList gearOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.gearIndex);
                RealmList<Gear> gearList = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$gear();
                if (gearList != null && gearList.size() == gearOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the contents are the same list.
                    int objectsSize = gearList.size();
                    for (int i = 0; i < objectsSize; i++) {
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
                Advertisement realmGet$ad = ((com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) object).realmGet$ad();
                if (realmGet$ad != null) {
                    Long cachead = cache.get(realmGet$ad);
                    if (cachead == null) {
                        cachead = com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, realmGet$ad, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.adIndex, rowIndex, cachead, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.adIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. An object
     * beyond maxDepth becomes null, and at exactly maxDepth the lists are set to null while
     * scalars and single links are still requested. cache maps each managed object to its copy and
     * the shallowest depth it was copied at, so shared or circular references yield one copy per
     * object.
     */
    public static UserActivityLogSummary createDetachedCopy(UserActivityLogSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 1 from depth 0 copies this object fully; city is copied at depth 1
        // with its own lists null, and any link from that city is requested at depth 2 and comes
        // back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserActivityLogSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserActivityLogSummary();
            // Registered before the fields are copied, so a cycle back to this object finds the
            // entry and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at the same or a shallower depth, which reached at least as far,
                // so the cached copy is returned as it is.
                return (UserActivityLogSummary)cachedObject.object;
            }
            // Seen before only at a deeper level, where less was copied. The same instance is
            // refilled from this shallower depth so that every reference to it sees the extra
            // data.
            unmanagedObject = (UserActivityLogSummary)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface unmanagedCopy = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) unmanagedObject;
        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface realmSource = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) realmObject;
        int nextDepth = currentDepth + 1;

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
        unmanagedCopy.realmSet$city(com_obdatec_app_models_CityRealmProxy.createDetachedCopy(realmSource.realmGet$city(), nextDepth, maxDepth, cache));

        // Deep copy of region
        unmanagedCopy.realmSet$region(com_obdatec_app_models_RegionRealmProxy.createDetachedCopy(realmSource.realmGet$region(), nextDepth, maxDepth, cache));

        // Deep copy of isLikedByMe
        unmanagedCopy.realmSet$isLikedByMe(realmSource.realmGet$isLikedByMe());

        // Deep copy of user
        unmanagedCopy.realmSet$user(com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$user(), nextDepth, maxDepth, cache));

        // Deep copy of comments
        if (currentDepth == maxDepth) {
            // At the depth limit the list is null, while a copied empty list stays empty, so the
            // two cases stay distinct.
            unmanagedCopy.realmSet$comments(null);
        } else {
            RealmList<Comment> managedcommentsList = realmSource.realmGet$comments();
            RealmList<Comment> unmanagedcommentsList = new RealmList<Comment>();
            // The new list is attached before it is filled. Items are copied at nextDepth, which
            // here is at most maxDepth, so no item is cut off by depth.
            unmanagedCopy.realmSet$comments(unmanagedcommentsList);
            int size = managedcommentsList.size();
            for (int i = 0; i < size; i++) {
                Comment item = managedcommentsList.get(i);
                Comment unmanagedItem = com_obdatec_app_models_CommentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedcommentsList.add(unmanagedItem);
            }
        }

        // Deep copy of media
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$media(null);
        } else {
            RealmList<Media> managedmediaList = realmSource.realmGet$media();
            RealmList<Media> unmanagedmediaList = new RealmList<Media>();
            unmanagedCopy.realmSet$media(unmanagedmediaList);
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                Media item = managedmediaList.get(i);
                Media unmanagedItem = com_obdatec_app_models_MediaRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedmediaList.add(unmanagedItem);
            }
        }

        // Deep copy of speciesItems
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$speciesItems(null);
        } else {
            RealmList<SpeciesItem> managedspeciesItemsList = realmSource.realmGet$speciesItems();
            RealmList<SpeciesItem> unmanagedspeciesItemsList = new RealmList<SpeciesItem>();
            unmanagedCopy.realmSet$speciesItems(unmanagedspeciesItemsList);
            int size = managedspeciesItemsList.size();
            for (int i = 0; i < size; i++) {
                SpeciesItem item = managedspeciesItemsList.get(i);
                SpeciesItem unmanagedItem = com_obdatec_app_models_SpeciesItemRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedspeciesItemsList.add(unmanagedItem);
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
            int size = managedgearList.size();
            for (int i = 0; i < size; i++) {
                Gear item = managedgearList.get(i);
                Gear unmanagedItem = com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedgearList.add(unmanagedItem);
            }
        }

        // Deep copy of ad
        unmanagedCopy.realmSet$ad(com_obdatec_app_advertisements_AdvertisementRealmProxy.createDetachedCopy(realmSource.realmGet$ad(), nextDepth, maxDepth, cache));

        // Returns the cached instance for realmObject, which other references in the copied graph
        // may share.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every property of newObject in a single builder
     * write. Links and list items are resolved through cache or copyOrUpdate with update forced to
     * true, so linked objects with matching keys are updated too. A null link is written as null
     * and a null list as an empty list.
     */
    static UserActivityLogSummary update(Realm realm, UserActivityLogSummaryColumnInfo columnInfo, UserActivityLogSummary realmObject, UserActivityLogSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface realmObjectTarget = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) realmObject;
        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface realmObjectSource = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxyInterface) newObject;
        Table table = realm.getTable(UserActivityLogSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.activityLogIdIndex, realmObjectSource.realmGet$activityLogId());
        builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.createdTsIndex, realmObjectSource.realmGet$createdTs());
        builder.addString(columnInfo.startTsIndex, realmObjectSource.realmGet$startTs());
        builder.addString(columnInfo.endTsIndex, realmObjectSource.realmGet$endTs());
        builder.addInteger(columnInfo.likeCountIndex, realmObjectSource.realmGet$likeCount());
        builder.addInteger(columnInfo.commentCountIndex, realmObjectSource.realmGet$commentCount());

        // Add "city"
        City cityObj = realmObjectSource.realmGet$city();
        if (cityObj == null) {
            builder.addNull(columnInfo.cityIndex);
        } else {
            City cachecity = (City) cache.get(cityObj);
            if (cachecity != null) {
                // A cached City is already managed, so it is linked directly without another copy.
                builder.addObject(columnInfo.cityIndex, cachecity);
            } else {
                builder.addObject(columnInfo.cityIndex, com_obdatec_app_models_CityRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityObj, true, cache, flags));
            }
        }

        // Add "region"
        Region regionObj = realmObjectSource.realmGet$region();
        if (regionObj == null) {
            builder.addNull(columnInfo.regionIndex);
        } else {
            Region cacheregion = (Region) cache.get(regionObj);
            if (cacheregion != null) {
                builder.addObject(columnInfo.regionIndex, cacheregion);
            } else {
                builder.addObject(columnInfo.regionIndex, com_obdatec_app_models_RegionRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_RegionRealmProxy.RegionColumnInfo) realm.getSchema().getColumnInfo(Region.class), regionObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isLikedByMeIndex, realmObjectSource.realmGet$isLikedByMe());

        // Add "user"
        UserModelSummary userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            builder.addNull(columnInfo.userIndex);
        } else {
            UserModelSummary cacheuser = (UserModelSummary) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userIndex, cacheuser);
            } else {
                builder.addObject(columnInfo.userIndex, com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.copyOrUpdate(realm, (com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.UserModelSummaryColumnInfo) realm.getSchema().getColumnInfo(UserModelSummary.class), userObj, true, cache, flags));
            }
        }

        // Add "comments"
        RealmList<Comment> commentsList = realmObjectSource.realmGet$comments();
        if (commentsList != null) {
            // The list is built from managed objects first and passed to the builder in one piece.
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
            // A null source list still replaces the stored list, leaving it empty.
            builder.addObjectList(columnInfo.commentsIndex, new RealmList<Comment>());
        }

        // Add "media"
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

        // Add "speciesItems"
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

        // Add "gear"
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

        // Add "ad"
        Advertisement adObj = realmObjectSource.realmGet$ad();
        if (adObj == null) {
            builder.addNull(columnInfo.adIndex);
        } else {
            Advertisement cachead = (Advertisement) cache.get(adObj);
            if (cachead != null) {
                builder.addObject(columnInfo.adIndex, cachead);
            } else {
                builder.addObject(columnInfo.adIndex, com_obdatec_app_advertisements_AdvertisementRealmProxy.copyOrUpdate(realm, (com_obdatec_app_advertisements_AdvertisementRealmProxy.AdvertisementColumnInfo) realm.getSchema().getColumnInfo(Advertisement.class), adObj, true, cache, flags));
            }
        }

        // Values collected above reach this row's columns only here.
        builder.updateExistingObject();
        // Returns the existing proxy, which now reads the new values.
        return realmObject;
    }

    /**
     * Builds a one-line summary; an object that is no longer valid prints only "Invalid object".
     * Linked objects print their class name instead of their contents, so cycles cannot recurse,
     * and lists print only their size, such as RealmList<Comment>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserActivityLogSummary = proxy[");
        stringBuilder.append("{activityLogId:");
        // Each getter is called up to twice, once for the null test and once for the value.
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
        // A linked City appears as the text City; its fields are not read.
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
        stringBuilder.append(realmGet$user() != null ? "UserModelSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        // Only the list size is shown; realmGet$comments also creates and caches the list wrapper
        // if it did not exist yet.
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
     * Exposes this proxy's state so other code can read its Realm and row, as the link setters and
     * copyOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm file path, table name and row index, the same three values that equals
     * compares. The row index is folded from 64 to 32 bits by XOR-ing its halves; for example
     * index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row index of
     * the same table in the same Realm file; field values are not compared. An unmanaged
     * UserActivityLogSummary never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy aUserActivityLogSummary = (com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserActivityLogSummary.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: equal when both paths are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserActivityLogSummary.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only the row index is left to compare once path and table name match.
        if (proxyState.getRow$realm().getIndex() != aUserActivityLogSummary.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
