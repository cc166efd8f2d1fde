/*
 * Maps the ActivityLogSpecies model onto a Realm table, with a proxy subclass whose getters and
 * setters read and write one native row through column indices resolved from the schema. Data gets
 * into the table three ways: from JSON (a parsed object or a stream), by copying an unmanaged
 * object with copyOrUpdate and copy, or by bulk insert and insertOrUpdate writing straight to the
 * table. Each path hands the species link to the matching Species proxy helpers and threads one
 * cache map through, so a source object met twice in a call maps to one row. The constructor
 * dereferences proxyState, so realm$injectObjectContext must already have filled it from the
 * thread-local object context, which newProxyInstance sets before construction and clears after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obdatec.app.models.ActivityLogSpecies;
import com.obdatec.app.models.Species;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of ActivityLogSpecies: once attached to a row, every field access goes to that
 * row instead of the Java fields of the superclass, and identity (equals, hashCode) is the row's
 * identity rather than field contents.
 */
@SuppressWarnings("all")
public class com_obdatec_app_models_ActivityLogSpeciesRealmProxy extends ActivityLogSpecies
  implements RealmObjectProxy, com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface {

  /**
   * Holds, for one schema, the column index of each of the five persisted fields; every getter,
   * setter, copy and insert here reads its indices from an instance of this class, so a field
   * added to the model needs an index field, a lookup in the schema constructor and a line in
   * copy.
   */
  static final class ActivityLogSpeciesColumnInfo extends ColumnInfo {
    /**
     * Highest column index in the table's schema, handed to OsObjectBuilder in copy together with
     * the table and import flags.
     */
    long maxColumnIndexValue;
    long activityLogSpeciesIdIndex;
    long speciesIndex;
    long seenNumIndex;
    long harvestedNumIndex;
    long ratingPercentIndex;

    /**
     * Resolves each index by field name in the "ActivityLogSpecies" object schema; super(5)
     * matches the five addColumnDetails calls that follow.
     */
    ActivityLogSpeciesColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActivityLogSpecies");
      this.activityLogSpeciesIdIndex = addColumnDetails("activityLogSpeciesId", "activityLogSpeciesId", objectSchemaInfo);
      this.speciesIndex = addColumnDetails("species", "species", objectSchemaInfo);
      this.seenNumIndex = addColumnDetails("seenNum", "seenNum", objectSchemaInfo);
      this.harvestedNumIndex = addColumnDetails("harvestedNum", "harvestedNum", objectSchemaInfo);
      this.ratingPercentIndex = addColumnDetails("ratingPercent", "ratingPercent", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a copy of an existing column info with the given mutability; copy(src, this) then
     * carries over every index.
     */
    ActivityLogSpeciesColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ActivityLogSpeciesColumnInfo(this, mutable);
    }

    /**
     * Copies all index fields including maxColumnIndexValue; an index left out here would stay at
     * zero in the copy and point every access for that field at column 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ActivityLogSpeciesColumnInfo src = (ActivityLogSpeciesColumnInfo) rawSrc;
      final ActivityLogSpeciesColumnInfo dst = (ActivityLogSpeciesColumnInfo) rawDst;
      dst.activityLogSpeciesIdIndex = src.activityLogSpeciesIdIndex;
      dst.speciesIndex = src.speciesIndex;
      dst.seenNumIndex = src.seenNumIndex;
      dst.harvestedNumIndex = src.harvestedNumIndex;
      dst.ratingPercentIndex = src.ratingPercentIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
   * every caller sees the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for the row this proxy is bound to; null until realm$injectObjectContext runs.
   */
  private ActivityLogSpeciesColumnInfo columnInfo;
  /**
   * Ties this proxy to its Realm, row, default-value policy and excluded fields; null until
   * realm$injectObjectContext runs, after which it is never replaced.
   */
  private ProxyState<ActivityLogSpecies> proxyState;

  /**
   * Marks construction finished so later setter calls write through the normal, checked path
   * instead of the construction path that may drop values.
   */
  com_obdatec_app_models_ActivityLogSpeciesRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Fills columnInfo and proxyState from the thread-local object context; the early return makes a
   * second call a no-op, so the binding chosen at the first call is kept.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ActivityLogSpeciesColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ActivityLogSpecies>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Checks the Realm is still usable, then reads the string straight from the bound row; a null
   * column yields null.
   */
  @SuppressWarnings("cast")
  public String realmGet$activityLogSpeciesId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityLogSpeciesIdIndex);
  }

  /**
   * During construction the value is written through the table with the trailing true flag, or
   * dropped entirely when default values are not accepted; newProxyInstance sets that policy to
   * false so field initializers in the model class cannot overwrite a row being copied into.
   */
  public void realmSet$activityLogSpeciesId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.activityLogSpeciesIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.activityLogSpeciesIdIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Past construction every write first checks the Realm is usable, then a null clears the
    // column and anything else stores the string.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.activityLogSpeciesIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.activityLogSpeciesIdIndex, value);
  }

  /**
   * An empty link yields null; otherwise the linked row index is turned into a managed Species
   * through the Realm with no excluded fields.
   */
  @SuppressWarnings("cast")
  public Species realmGet$species() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.speciesIndex)) {
      return null;
    }
    return (Species) proxyState.getRealm$realm().get(Species.class, proxyState.getRow$realm().getLink(columnInfo.speciesIndex), false, Collections.<String>emptyList());
  }

  /**
   * Link setter with the same two paths as the scalar setters, plus extra rules during
   * construction.
   */
  public void realmSet$species(Species value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject adds "species" to the excluded fields when its JSON has that
      // key, so a default Species from the model class is not copied in and then replaced by the
      // JSON value.
      if (proxyState.getExcludeFields$realm().contains("species")) {
          return;
      }
      // An unmanaged default Species is copied into this Realm first, because a link can only
      // store the row index of a managed object.
      if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.getRealm$realm()).copyToRealm((Species) value);
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.speciesIndex);
      } else {
        // checkValidObject runs on value before its proxy state is read for the row index stored
        // in the link.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.speciesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // Outside construction a null clears the link, otherwise the link is set to the target's row
    // index after the same validity checks.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.speciesIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.speciesIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Returns null for a null column; otherwise the stored long is narrowed to int, which is
   * lossless here because the setters only store values that came from an Integer.
   */
  public Integer realmGet$seenNum() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.seenNumIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.seenNumIndex);
  }

  /**
   * Same two-path pattern as the string setter; the Integer is unboxed and widened to long, since
   * the column keeps integers as long, and null clears the column.
   */
  public void realmSet$seenNum(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.seenNumIndex, row.getIndex(), true);
      } else {
        row.getTable().setLong(columnInfo.seenNumIndex, row.getIndex(), (long)value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.seenNumIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.seenNumIndex, (long) value);
  }

  /**
   * Same null handling and long-to-int narrowing as realmGet$seenNum, on the harvestedNum column.
   */
  public Integer realmGet$harvestedNum() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.harvestedNumIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.harvestedNumIndex);
  }

  /**
   * Mirrors realmSet$seenNum for the harvestedNum column.
   */
  public void realmSet$harvestedNum(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.harvestedNumIndex, row.getIndex(), true);
      } else {
        row.getTable().setLong(columnInfo.harvestedNumIndex, row.getIndex(), (long)value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.harvestedNumIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.harvestedNumIndex, (long) value);
  }

  /**
   * No null check because the field is a primitive double and its column is declared with the
   * required flag in the expected schema.
   */
  public double realmGet$ratingPercent() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.ratingPercentIndex);
  }

  /**
   * Primitive value, so there is no null branch; during construction the write is still dropped
   * when default values are not accepted.
   */
  public void realmSet$ratingPercent(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.ratingPercentIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.ratingPercentIndex, value);
  }

  /**
   * Declares five persisted properties and no computed ones; only ratingPercent has its last flag
   * set, which lines up with both JSON readers rejecting a null ratingPercent, and species is
   * declared as a link to the Species class.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActivityLogSpecies", 5, 0);
    builder.addPersistedProperty("activityLogSpeciesId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("species", RealmFieldType.OBJECT, "Species");
    builder.addPersistedProperty("seenNum", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("harvestedNum", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("ratingPercent", RealmFieldType.DOUBLE, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates column info whose indices are looked up in the given schema; the result is what the
   * static helpers below expect as columnInfo.
   */
  public static ActivityLogSpeciesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ActivityLogSpeciesColumnInfo(schemaInfo);
  }

  /**
   * Table name for this model; the same string as INTERNAL_CLASS_NAME and as the name used in the
   * schema lookups above.
   */
  public static String getSimpleClassName() {
    return "ActivityLogSpecies";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ActivityLogSpecies";
  }

  /**
   * Creates a new managed object at once with default values accepted, then overwrites only the
   * fields whose keys appear in the JSON, so a missing key keeps the model's default and an
   * explicit JSON null stores null; update is only passed on to the nested Species call.
   */
  public static ActivityLogSpecies createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("species")) {
      excludeFields.add("species");
    }
    // The excluded-field list must be built before this call, since creation is when defaults are
    // applied and realmSet$species consults the list at that point.
    ActivityLogSpecies obj = realm.createObjectInternal(ActivityLogSpecies.class, true, excludeFields);

    final com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface objProxy = (com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) obj;
    if (json.has("activityLogSpeciesId")) {
      if (json.isNull("activityLogSpeciesId")) {
        objProxy.realmSet$activityLogSpeciesId(null);
      } else {
        objProxy.realmSet$activityLogSpeciesId((String) json.getString("activityLogSpeciesId"));
      }
    }
    if (json.has("species")) {
      if (json.isNull("species")) {
        objProxy.realmSet$species(null);
      } else {
        // A non-null species object is created or updated through the Species proxy with the same
        // update flag, then linked.
        Species speciesObj = com_obdatec_app_models_SpeciesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("species"), update);
        objProxy.realmSet$species(speciesObj);
      }
    }
    if (json.has("seenNum")) {
      if (json.isNull("seenNum")) {
        objProxy.realmSet$seenNum(null);
      } else {
        objProxy.realmSet$seenNum((int) json.getInt("seenNum"));
      }
    }
    if (json.has("harvestedNum")) {
      if (json.isNull("harvestedNum")) {
        objProxy.realmSet$harvestedNum(null);
      } else {
        objProxy.realmSet$harvestedNum((int) json.getInt("harvestedNum"));
      }
    }
    // A null ratingPercent throws, but only after the object above has already been created, so
    // the caller's transaction decides whether that row stays.
    if (json.has("ratingPercent")) {
      if (json.isNull("ratingPercent")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'ratingPercent' to null.");
      } else {
        objProxy.realmSet$ratingPercent((double) json.getDouble("ratingPercent"));
      }
    }
    return obj;
  }

  /**
   * Fills a new unmanaged object while walking the JSON stream, then copies it into the Realm at
   * the end; a failure partway through leaves nothing added by this object.
   */
  public static ActivityLogSpecies createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    ActivityLogSpecies obj = new ActivityLogSpecies();
    final com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface objProxy = (com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      // Keys other than the five handled below fall through to skipValue, so unknown JSON fields
      // are ignored rather than rejected.
      String name = reader.nextName();
      if (name.equals("activityLogSpeciesId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$activityLogSpeciesId((String) reader.nextString());
        } else {
          // The null token has to be consumed before moving on, or the next nextName call would
          // find a value where it expects a name.
          reader.skipValue();
          objProxy.realmSet$activityLogSpeciesId(null);
        }
      } else if (name.equals("species")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$species(null);
        } else {
          // The nested species object is read from the same reader position by the Species proxy,
          // which leaves the reader after that object.
          Species speciesObj = com_obdatec_app_models_SpeciesRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$species(speciesObj);
        }
      } else if (name.equals("seenNum")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$seenNum((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$seenNum(null);
        }
      } else if (name.equals("harvestedNum")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$harvestedNum((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$harvestedNum(null);
        }
      } else if (name.equals("ratingPercent")) {
        // A null ratingPercent is consumed and then rejected, as in the JSON-object path, because
        // the column is required.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'ratingPercent' to null.");
        } else {
          objProxy.realmSet$ratingPercent((double) reader.nextDouble());
        }
      } else {
        reader.skipValue();
      }
    }
    // Closes the object opened by beginObject; the object is copied into the Realm only after the
    // whole JSON object has been read.
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  /**
   * Binds the thread-local context to the given row and column info with default values refused,
   * builds the proxy, then clears the context so a later construction on this thread cannot pick
   * up this row.
   */
  private static com_obdatec_app_models_ActivityLogSpeciesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActivityLogSpecies.class), false, Collections.<String> emptyList());
    com_obdatec_app_models_ActivityLogSpeciesRealmProxy obj = new com_obdatec_app_models_ActivityLogSpeciesRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Rejects objects managed by a Realm on another thread, returns an object already managed by a
   * Realm at the same path unchanged, and otherwise returns the cached copy or makes one.
   */
  public static ActivityLogSpecies copyOrUpdate(Realm realm, ActivityLogSpeciesColumnInfo columnInfo, ActivityLogSpecies object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ActivityLogSpecies) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Writes the scalar fields into a new row in one builder call, binds a proxy to it, caches the
   * proxy, and only then resolves the species link through the cache or the Species proxy, so a
   * cycle back to newObject finds the cached copy instead of recursing.
   */
  public static ActivityLogSpecies copy(Realm realm, ActivityLogSpeciesColumnInfo columnInfo, ActivityLogSpecies newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ActivityLogSpecies) cachedRealmObject;
    } else {
      final com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface realmObjectSource = (com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) newObject;
      Table table = realm.getTable(ActivityLogSpecies.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      // Add all non-"object reference" fields
      builder.addString(columnInfo.activityLogSpeciesIdIndex, realmObjectSource.realmGet$activityLogSpeciesId());
      builder.addInteger(columnInfo.seenNumIndex, realmObjectSource.realmGet$seenNum());
      builder.addInteger(columnInfo.harvestedNumIndex, realmObjectSource.realmGet$harvestedNum());
      builder.addDouble(columnInfo.ratingPercentIndex, realmObjectSource.realmGet$ratingPercent());

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      Row row = builder.createNewObject();
      com_obdatec_app_models_ActivityLogSpeciesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
      cache.put(newObject, realmObjectCopy);

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      Species speciesObj = realmObjectSource.realmGet$species();
      if (speciesObj == null) {
        realmObjectCopy.realmSet$species(null);
      } else {
        Species cachespecies = (Species) cache.get(speciesObj);
        if (cachespecies != null) {
          realmObjectCopy.realmSet$species(cachespecies);
        } else {
          realmObjectCopy.realmSet$species(com_obdatec_app_models_SpeciesRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_SpeciesRealmProxy.SpeciesColumnInfo) realm.getSchema().getColumnInfo(Species.class), speciesObj, update, cache, flags));
        }
      }
      return realmObjectCopy;
    }
  }

  /**
   * Adds one object without going through a proxy; an object already managed by a Realm at the
   * same path is not copied, and its own row index is returned instead.
   */
  public static long insert(Realm realm, ActivityLogSpecies object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          return objProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(ActivityLogSpecies.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogSpeciesColumnInfo columnInfo = (ActivityLogSpeciesColumnInfo) realm.getSchema().getColumnInfo(ActivityLogSpecies.class);
    // The row is created and cached before the species recursion, so a second encounter of the
    // same object within this call reuses this row index.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$activityLogSpeciesId = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$activityLogSpeciesId();
    // Null fields are simply not written, so a fresh row keeps whatever the column holds after
    // createRow for them.
    if (realmGet$activityLogSpeciesId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, realmGet$activityLogSpeciesId, false);
    }

    Species speciesObj = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$species();
    // The Species row index comes from the shared cache when that object was already inserted in
    // this call; otherwise the Species proxy inserts it and supplies the index.
    if (speciesObj != null) {
      Long cachespecies = cache.get(speciesObj);
      if (cachespecies == null) {
        cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insert(realm, speciesObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
    }

    Integer realmGet$seenNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$seenNum();
    if (realmGet$seenNum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
    }

    Integer realmGet$harvestedNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$harvestedNum();
    if (realmGet$harvestedNum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
    }

    // ratingPercent is primitive, so it is written unconditionally.
    Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$ratingPercent(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert: objects already in the cache are skipped entirely, managed same-path
   * objects only get their row index cached, and the rest get a new row filled as in the
   * single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ActivityLogSpecies.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogSpeciesColumnInfo columnInfo = (ActivityLogSpeciesColumnInfo) realm.getSchema().getColumnInfo(ActivityLogSpecies.class);
    ActivityLogSpecies object = null;
    while (objects.hasNext()) {
      object = (ActivityLogSpecies) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
              cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
              continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$activityLogSpeciesId = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$activityLogSpeciesId();
        if (realmGet$activityLogSpeciesId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, realmGet$activityLogSpeciesId, false);
        }

        Species speciesObj = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$species();
        if (speciesObj != null) {
          Long cachespecies = cache.get(speciesObj);
          if (cachespecies == null) {
            cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insert(realm, speciesObj, cache);
          }
          table.setLink(columnInfo.speciesIndex, rowIndex, cachespecies, false);
        }

        Integer realmGet$seenNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$seenNum();
        if (realmGet$seenNum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
        }

        Integer realmGet$harvestedNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$harvestedNum();
        if (realmGet$harvestedNum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
        }

        Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$ratingPercent(), false);
      }
    }
  }

  /**
   * Same flow as insert, except that null fields are written explicitly as null and a null species
   * clears the link; a new row is created each time, since this type is looked up by no key here.
   */
  public static long insertOrUpdate(Realm realm, ActivityLogSpecies object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          return objProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(ActivityLogSpecies.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogSpeciesColumnInfo columnInfo = (ActivityLogSpeciesColumnInfo) realm.getSchema().getColumnInfo(ActivityLogSpecies.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$activityLogSpeciesId = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$activityLogSpeciesId();
    if (realmGet$activityLogSpeciesId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, realmGet$activityLogSpeciesId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, false);
    }

    // A null species nullifies the link column instead of leaving it as createRow left it.
    Species speciesObj = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$species();
    if (speciesObj != null) {
      Long cachespecies = cache.get(speciesObj);
      if (cachespecies == null) {
        cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, speciesObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.speciesIndex, rowIndex);
    }

    Integer realmGet$seenNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$seenNum();
    if (realmGet$seenNum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.seenNumIndex, rowIndex, false);
    }

    Integer realmGet$harvestedNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$harvestedNum();
    if (realmGet$harvestedNum != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, false);
    }

    Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$ratingPercent(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with the same cache skipping and same-path handling as the bulk
   * insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ActivityLogSpecies.class);
    long tableNativePtr = table.getNativePtr();
    ActivityLogSpeciesColumnInfo columnInfo = (ActivityLogSpeciesColumnInfo) realm.getSchema().getColumnInfo(ActivityLogSpecies.class);
    ActivityLogSpecies object = null;
    while (objects.hasNext()) {
      object = (ActivityLogSpecies) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
              cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
              continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$activityLogSpeciesId = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$activityLogSpeciesId();
        if (realmGet$activityLogSpeciesId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, realmGet$activityLogSpeciesId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.activityLogSpeciesIdIndex, rowIndex, false);
        }

        Species speciesObj = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$species();
        if (speciesObj != null) {
          Long cachespecies = cache.get(speciesObj);
          if (cachespecies == null) {
            cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, speciesObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.speciesIndex, rowIndex);
        }

        Integer realmGet$seenNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$seenNum();
        if (realmGet$seenNum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.seenNumIndex, rowIndex, false);
        }

        Integer realmGet$harvestedNum = ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$harvestedNum();
        if (realmGet$harvestedNum != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, false);
        }

        Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, ((com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) object).realmGet$ratingPercent(), false);
      }
    }
  }

  /**
   * Returns null past maxDepth or for null input. With maxDepth 1, the root at depth 0 and its
   * species at depth 1 are copied, while links found at depth 2 come back null; objects are cached
   * with the depth they were reached at.
   */
  public static ActivityLogSpecies createDetachedCopy(ActivityLogSpecies realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ActivityLogSpecies unmanagedObject;
    // First visit: a new unmanaged object is cached before any field is copied, so a cycle
    // reaching this object again returns it instead of looping.
    if (cachedObject == null) {
      unmanagedObject = new ActivityLogSpecies();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ActivityLogSpecies)cachedObject.object;
      } else {
        unmanagedObject = (ActivityLogSpecies)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface unmanagedCopy = (com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) unmanagedObject;
    com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface realmSource = (com_obdatec_app_models_ActivityLogSpeciesRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$activityLogSpeciesId(realmSource.realmGet$activityLogSpeciesId());

    // Deep copy of species
    unmanagedCopy.realmSet$species(com_obdatec_app_models_SpeciesRealmProxy.createDetachedCopy(realmSource.realmGet$species(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$seenNum(realmSource.realmGet$seenNum());
    unmanagedCopy.realmSet$harvestedNum(realmSource.realmGet$harvestedNum());
    unmanagedCopy.realmSet$ratingPercent(realmSource.realmGet$ratingPercent());
    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" instead of reading a deleted or closed row; the species link prints
   * only as "Species" or "null", never its contents.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ActivityLogSpecies = proxy[");
    stringBuilder.append("{activityLogSpeciesId:");
    stringBuilder.append(realmGet$activityLogSpeciesId() != null ? realmGet$activityLogSpeciesId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{species:");
    stringBuilder.append(realmGet$species() != null ? "Species" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seenNum:");
    stringBuilder.append(realmGet$seenNum() != null ? realmGet$seenNum() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{harvestedNum:");
    stringBuilder.append(realmGet$harvestedNum() != null ? realmGet$harvestedNum() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ratingPercent:");
    stringBuilder.append(realmGet$ratingPercent());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes Realm path, table name and row index with the 31-multiplier scheme, folding the 64-bit
   * row index into an int by XOR of its high and low halves, so two proxies for the same row get
   * the same hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when both are this class and share Realm path, table name and row index;
   * field values are never compared, so two proxies for the same row are equal even as separate
   * instances.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_obdatec_app_models_ActivityLogSpeciesRealmProxy aActivityLogSpecies = (com_obdatec_app_models_ActivityLogSpeciesRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aActivityLogSpecies.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aActivityLogSpecies.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aActivityLogSpecies.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
