/*
 * Maps the SpeciesItem model onto a Realm table with four nullable scalar columns (a string, two
 * integers and a double) and one link to a Species row. SpeciesItemColumnInfo resolves the column
 * indices once per schema, and every managed proxy reads and writes its row through those indices
 * via ProxyState. Static entry points bring objects in from a JSONObject, from a JSON stream, from
 * unmanaged instances (copy, copyOrUpdate) and through bulk insert paths. createDetachedCopy turns
 * a managed object back into a plain one. Each of these hands the species link to the matching
 * Species proxy methods, and the copy, insert and detach paths share a caller-supplied cache map
 * so that an object reached twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obdatec.app.models.Species;
import com.obdatec.app.models.SpeciesItem;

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
 * A managed SpeciesItem whose accessors go to the Realm row held in proxyState instead of Java
 * fields; equals and hashCode compare row identity, not field values.
 */
public class com_obdatec_app_models_SpeciesItemRealmProxy extends SpeciesItem
    implements RealmObjectProxy, com_obdatec_app_models_SpeciesItemRealmProxyInterface {

    /**
     * Holds the column indices of the SpeciesItem table as resolved from one schema; a proxy keeps
     * one instance in columnInfo and uses it for every row access.
     */
    static final class SpeciesItemColumnInfo extends ColumnInfo {
        long activitylogSpeciesIdIndex;
        long seenNumIndex;
        long harvestedNumIndex;
        long ratingPercentIndex;
        long speciesIndex;
        long maxColumnIndexValue;

        SpeciesItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Matches the five addColumnDetails calls below; keep the two in step when a column is
            // added.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpeciesItem");
            // Each call looks the named property up in the SpeciesItem object schema and returns
            // its column index; both name arguments are the same string for every column here.
            this.activitylogSpeciesIdIndex = addColumnDetails("activitylogSpeciesId", "activitylogSpeciesId", objectSchemaInfo);
            this.seenNumIndex = addColumnDetails("seenNum", "seenNum", objectSchemaInfo);
            this.harvestedNumIndex = addColumnDetails("harvestedNum", "harvestedNum", objectSchemaInfo);
            this.ratingPercentIndex = addColumnDetails("ratingPercent", "ratingPercent", objectSchemaInfo);
            this.speciesIndex = addColumnDetails("species", "species", objectSchemaInfo);
            // Read only after all columns are registered; copy hands this value to OsObjectBuilder
            // when it builds a new row.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then copy(src, this)
         * fills in the five indices and maxColumnIndexValue.
         */
        SpeciesItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SpeciesItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SpeciesItemColumnInfo src = (SpeciesItemColumnInfo) rawSrc;
            final SpeciesItemColumnInfo dst = (SpeciesItemColumnInfo) rawDst;
            dst.activitylogSpeciesIdIndex = src.activitylogSpeciesIdIndex;
            dst.seenNumIndex = src.seenNumIndex;
            dst.harvestedNumIndex = src.harvestedNumIndex;
            dst.ratingPercentIndex = src.ratingPercentIndex;
            dst.speciesIndex = src.speciesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set together by realm$injectObjectContext; until then, any accessor would
     * fail with a NullPointerException.
     */
    private SpeciesItemColumnInfo columnInfo;
    private ProxyState<SpeciesItem> proxyState;

    /**
     * proxyState must already be set when this body runs; in this file instances are made only by
     * newProxyInstance, which fills the object context first. Marking construction finished
     * switches every setter from its construction branch to normal checked writes.
     */
    com_obdatec_app_models_SpeciesItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: a second call keeps the existing state and ignores the
        // context.
        if (this.proxyState != null) {
            return;
        }

        // Realm, row, column info, the default-value flag and the excluded fields all come from
        // the context that newProxyInstance sets just before construction and clears right after,
        // so they must be captured here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SpeciesItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SpeciesItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$activitylogSpeciesId() {
        // The owning Realm is validated before every read, and the row is not touched if that
        // check throws.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activitylogSpeciesIdIndex);
    }

    /**
     * Every setter has two branches: one used while the proxy is still being built, and one for
     * ordinary writes afterwards that first validates the Realm.
     */
    @Override
    public void realmSet$activitylogSpeciesId(String value) {
        // During construction a value is written only if the context accepted default values;
        // otherwise it is dropped and the row keeps what it already held.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // This branch writes through the table with the row's index, not through the Row
                // setters that the post-construction path uses.
                row.getTable().setNull(columnInfo.activitylogSpeciesIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.activitylogSpeciesIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: validate the Realm, then write, mapping a null value to a null cell.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activitylogSpeciesIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.activitylogSpeciesIdIndex, value);
        }
    }

    @Override
    public Integer realmGet$seenNum() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null rather than 0, so callers must handle a missing count.
        if (proxyState.getRow$realm().isNull(columnInfo.seenNumIndex)) {
            return null;
        }
        // Stored as a long and narrowed to int, so values outside the int range do not survive: a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.seenNumIndex);
    }

    @Override
    public void realmSet$seenNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seenNumIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed and widened to long for storage; null never reaches this
                // line because of the check above.
                row.getTable().setLong(columnInfo.seenNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seenNumIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.seenNumIndex, value);
        }
    }

    @Override
    public Integer realmGet$harvestedNum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.harvestedNumIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.harvestedNumIndex);
    }

    @Override
    public void realmSet$harvestedNum(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.harvestedNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.harvestedNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.harvestedNumIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.harvestedNumIndex, value);
        }
    }

    @Override
    public Double realmGet$ratingPercent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ratingPercentIndex)) {
            return null;
        }
        // A null cell returns null; otherwise the stored double is boxed and returned.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ratingPercentIndex);
    }

    @Override
    public void realmSet$ratingPercent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingPercentIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.ratingPercentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingPercentIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.ratingPercentIndex, value);
        }
    }

    @Override
    public Species realmGet$species() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null without any lookup in the Species table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.speciesIndex)) {
            return null;
        }
        // Turns the linked row index into a Species object of the same Realm; the empty list means
        // no fields are excluded.
        return proxyState.getRealm$realm().get(Species.class, proxyState.getRow$realm().getLink(columnInfo.speciesIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$species(Species value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are skipped during construction;
            // createOrUpdateUsingJsonObject puts species there when its JSON carries that key.
            if (proxyState.getExcludeFields$realm().contains("species")) {
                return;
            }
            // An unmanaged Species is stored first with copyToRealm so there is a row to link to,
            // and the managed copy replaces value from here on.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((Species) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.speciesIndex);
            } else {
                proxyState.checkValidObject((RealmModel) value);
                // The link stores the row index of the target's own row, which is why value must
                // be a proxy at this point.
                row.getTable().setLink(columnInfo.speciesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Only the link cell is cleared here; nothing in this method removes the Species row
            // it pointed to.
            proxyState.getRow$realm().nullifyLink(columnInfo.speciesIndex);
            return;
        }
        proxyState.checkValidObject((RealmModel) value);
        // Unlike the construction branch, this path does not copy an unmanaged Species in first;
        // value goes through checkValidObject and is then read as a RealmObjectProxy for its row
        // index.
        proxyState.getRow$realm().setLink(columnInfo.speciesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the table the code expects: four scalar properties and an OBJECT link to the
     * Species table, in the same set of names that SpeciesItemColumnInfo resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SpeciesItem", 5, 0);
        builder.addPersistedProperty("activitylogSpeciesId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("seenNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("harvestedNum", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("ratingPercent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedLinkProperty("species", RealmFieldType.OBJECT, "Species");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new SpeciesItemColumnInfo and resolves the indices again from the given
     * schema.
     */
    public static SpeciesItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SpeciesItemColumnInfo(schemaInfo);
    }

    /**
     * Only keys present in json are written, an explicit JSON null becomes a null field, and any
     * other keys are ignored. The update flag matters only for the nested species, where it is
     * passed on to the Species proxy.
     */
    public static SpeciesItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // species is excluded from default handling when the JSON carries it, so the link is set
        // only once, below, from the parsed value.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("species")) {
            excludeFields.add("species");
        }
        // Always creates a new object: nothing here looks for an existing SpeciesItem to update.
        SpeciesItem obj = realm.createObjectInternal(SpeciesItem.class, true, excludeFields);
        final com_obdatec_app_models_SpeciesItemRealmProxyInterface objProxy = (com_obdatec_app_models_SpeciesItemRealmProxyInterface) obj;
        if (json.has("activitylogSpeciesId")) {
            if (json.isNull("activitylogSpeciesId")) {
                objProxy.realmSet$activitylogSpeciesId(null);
            } else {
                objProxy.realmSet$activitylogSpeciesId((String) json.getString("activitylogSpeciesId"));
            }
        }
        if (json.has("seenNum")) {
            if (json.isNull("seenNum")) {
                objProxy.realmSet$seenNum(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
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
        if (json.has("ratingPercent")) {
            if (json.isNull("ratingPercent")) {
                objProxy.realmSet$ratingPercent(null);
            } else {
                objProxy.realmSet$ratingPercent((double) json.getDouble("ratingPercent"));
            }
        }
        if (json.has("species")) {
            if (json.isNull("species")) {
                objProxy.realmSet$species(null);
            } else {
                // The nested JSON object is turned into a Species by its own proxy, with the same
                // realm and update flag, before it is linked.
                Species speciesObj = com_obdatec_app_models_SpeciesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("species"), update);
                objProxy.realmSet$species(speciesObj);
            }
        }
        return obj;
    }

    /**
     * Fields are collected on a plain unmanaged SpeciesItem and stored only at the end with
     * copyToRealm. Keys may come in any order, and a repeated key overwrites the earlier value.
     */
    public static SpeciesItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SpeciesItem obj = new SpeciesItem();
        final com_obdatec_app_models_SpeciesItemRealmProxyInterface objProxy = (com_obdatec_app_models_SpeciesItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activitylogSpeciesId")) {
                // skipValue consumes the null token; without it the reader would still sit on the
                // value when the loop calls nextName again.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activitylogSpeciesId(null);
                } else {
                    objProxy.realmSet$activitylogSpeciesId((String) reader.nextString());
                }
            } else if (name.equals("seenNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seenNum(null);
                } else {
                    // nextInt throws NumberFormatException if the token is not an int, for example
                    // 2.5.
                    objProxy.realmSet$seenNum((int) reader.nextInt());
                }
            } else if (name.equals("harvestedNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$harvestedNum(null);
                } else {
                    objProxy.realmSet$harvestedNum((int) reader.nextInt());
                }
            } else if (name.equals("ratingPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ratingPercent(null);
                } else {
                    objProxy.realmSet$ratingPercent((double) reader.nextDouble());
                }
            } else if (name.equals("species")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$species(null);
                } else {
                    // Reads the nested object from the same reader, so that call must consume
                    // exactly this object for the outer loop to continue at the next key.
                    Species speciesObj = com_obdatec_app_models_SpeciesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$species(speciesObj);
                }
            } else {
                // Unrecognised keys have their whole value skipped, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy for an existing row. The context must be filled before the
     * constructor runs and is cleared right after, so it does not carry over into the next object
     * built.
     */
    private static com_obdatec_app_models_SpeciesItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SpeciesItem.class), false, Collections.<String> emptyList());
        com_obdatec_app_models_SpeciesItemRealmProxy obj = new com_obdatec_app_models_SpeciesItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged, and one
     * managed by a Realm on another thread is refused. Otherwise the cache is checked, and on a
     * miss copy makes a new row; update is only passed on to the species link.
     */
    public static SpeciesItem copyOrUpdate(Realm realm, SpeciesItemColumnInfo columnInfo, SpeciesItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object of the same file
                // throws when its Realm lives on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SpeciesItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Scalars go into the new row in one OsObjectBuilder step, and the link is set afterwards on
     * the new proxy. Two calls with the same newObject and cache return the same proxy, not two
     * rows.
     */
    public static SpeciesItem copy(Realm realm, SpeciesItemColumnInfo columnInfo, SpeciesItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SpeciesItem) cachedRealmObject;
        }

        final com_obdatec_app_models_SpeciesItemRealmProxyInterface realmObjectSource = (com_obdatec_app_models_SpeciesItemRealmProxyInterface) newObject;
        Table table = realm.getTable(SpeciesItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.activitylogSpeciesIdIndex, realmObjectSource.realmGet$activitylogSpeciesId());
        builder.addInteger(columnInfo.seenNumIndex, realmObjectSource.realmGet$seenNum());
        builder.addInteger(columnInfo.harvestedNumIndex, realmObjectSource.realmGet$harvestedNum());
        builder.addDouble(columnInfo.ratingPercentIndex, realmObjectSource.realmGet$ratingPercent());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_obdatec_app_models_SpeciesItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache key is the unmanaged source object, so a later lookup by that instance, from
        // this call chain or a recursive one, finds this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Species speciesObj = realmObjectSource.realmGet$species();
        if (speciesObj == null) {
            realmObjectCopy.realmSet$species(null);
        } else {
            // A Species already copied in this call chain is reused, so two items sharing one
            // unmanaged Species end up linked to a single row.
            Species cachespecies = (Species) cache.get(speciesObj);
            if (cachespecies != null) {
                realmObjectCopy.realmSet$species(cachespecies);
            } else {
                // Otherwise the Species proxy copies it, using its column info from the schema and
                // the same cache and flags.
                realmObjectCopy.realmSet$species(com_obdatec_app_models_SpeciesRealmProxy.copyOrUpdate(realm, (com_obdatec_app_models_SpeciesRealmProxy.SpeciesColumnInfo) realm.getSchema().getColumnInfo(Species.class), speciesObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through raw table calls, without building a proxy, and returns
     * the row index. An object already managed by a Realm with the same path is not written again;
     * its existing index is returned. Null scalars are skipped, so those cells keep whatever the
     * new row holds.
     */
    public static long insert(Realm realm, SpeciesItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SpeciesItem.class);
        long tableNativePtr = table.getNativePtr();
        SpeciesItemColumnInfo columnInfo = (SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field or link is written, so a path through Species that leads back
        // to this object finds the index and stops.
        cache.put(object, rowIndex);
        String realmGet$activitylogSpeciesId = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$activitylogSpeciesId();
        if (realmGet$activitylogSpeciesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, realmGet$activitylogSpeciesId, false);
        }
        Integer realmGet$seenNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$seenNum();
        if (realmGet$seenNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
        }
        Integer realmGet$harvestedNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$harvestedNum();
        if (realmGet$harvestedNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
        }
        Double realmGet$ratingPercent = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$ratingPercent();
        if (realmGet$ratingPercent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, realmGet$ratingPercent, false);
        }

        Species speciesObj = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$species();
        // When species is null nothing is written, leaving the link cell as the new row created
        // it.
        if (speciesObj != null) {
            // The cache maps objects to row indices, so a Species seen earlier is linked without a
            // second insert.
            Long cachespecies = cache.get(speciesObj);
            if (cachespecies == null) {
                cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insert(realm, speciesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are fetched once for the whole batch. Each item must
     * be a SpeciesItem, or the cast throws ClassCastException. Cached objects are passed over, and
     * objects managed by a Realm with the same path only have their existing index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SpeciesItem.class);
        long tableNativePtr = table.getNativePtr();
        SpeciesItemColumnInfo columnInfo = (SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class);
        SpeciesItem object = null;
        while (objects.hasNext()) {
            object = (SpeciesItem) objects.next();
            // Duplicates in the iterator, or items already inserted through a link, are written
            // only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$activitylogSpeciesId = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$activitylogSpeciesId();
            if (realmGet$activitylogSpeciesId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, realmGet$activitylogSpeciesId, false);
            }
            Integer realmGet$seenNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$seenNum();
            if (realmGet$seenNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
            }
            Integer realmGet$harvestedNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$harvestedNum();
            if (realmGet$harvestedNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
            }
            Double realmGet$ratingPercent = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$ratingPercent();
            if (realmGet$ratingPercent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, realmGet$ratingPercent, false);
            }

            Species speciesObj = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$species();
            if (speciesObj != null) {
                Long cachespecies = cache.get(speciesObj);
                if (cachespecies == null) {
                    cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insert(realm, speciesObj, cache);
                }
                table.setLink(columnInfo.speciesIndex, rowIndex, cachespecies, false);
            }

        }
    }

    /**
     * Like insert, but every column is written explicitly: a null value sets a null cell and a
     * null species clears the link, so the row matches the object exactly. The species goes to the
     * Species proxy's insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, SpeciesItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SpeciesItem.class);
        long tableNativePtr = table.getNativePtr();
        SpeciesItemColumnInfo columnInfo = (SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class);
        // A fresh row is created here too; nothing in this method searches for an existing
        // SpeciesItem row to overwrite.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$activitylogSpeciesId = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$activitylogSpeciesId();
        if (realmGet$activitylogSpeciesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, realmGet$activitylogSpeciesId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, false);
        }
        Integer realmGet$seenNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$seenNum();
        if (realmGet$seenNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seenNumIndex, rowIndex, false);
        }
        Integer realmGet$harvestedNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$harvestedNum();
        if (realmGet$harvestedNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, false);
        }
        Double realmGet$ratingPercent = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$ratingPercent();
        if (realmGet$ratingPercent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, realmGet$ratingPercent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, false);
        }

        Species speciesObj = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$species();
        if (speciesObj != null) {
            Long cachespecies = cache.get(speciesObj);
            if (cachespecies == null) {
                cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, speciesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
        } else {
            // The link is cleared explicitly here, where insert would leave the cell untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.speciesIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
     * passed over and same-path managed objects only have their index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SpeciesItem.class);
        long tableNativePtr = table.getNativePtr();
        SpeciesItemColumnInfo columnInfo = (SpeciesItemColumnInfo) realm.getSchema().getColumnInfo(SpeciesItem.class);
        SpeciesItem object = null;
        while (objects.hasNext()) {
            object = (SpeciesItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$activitylogSpeciesId = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$activitylogSpeciesId();
            if (realmGet$activitylogSpeciesId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, realmGet$activitylogSpeciesId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activitylogSpeciesIdIndex, rowIndex, false);
            }
            Integer realmGet$seenNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$seenNum();
            if (realmGet$seenNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.seenNumIndex, rowIndex, realmGet$seenNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seenNumIndex, rowIndex, false);
            }
            Integer realmGet$harvestedNum = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$harvestedNum();
            if (realmGet$harvestedNum != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, realmGet$harvestedNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.harvestedNumIndex, rowIndex, false);
            }
            Double realmGet$ratingPercent = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$ratingPercent();
            if (realmGet$ratingPercent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, realmGet$ratingPercent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ratingPercentIndex, rowIndex, false);
            }

            Species speciesObj = ((com_obdatec_app_models_SpeciesItemRealmProxyInterface) object).realmGet$species();
            if (speciesObj != null) {
                Long cachespecies = cache.get(speciesObj);
                if (cachespecies == null) {
                    cachespecies = com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, speciesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.speciesIndex, rowIndex, cachespecies, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.speciesIndex, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed SpeciesItem and follows the species link down to
     * maxDepth. With maxDepth 0, the item is copied at depth 0, species is then requested at depth
     * 1, which exceeds 0, so the copy's species is null. A null realmObject also yields null.
     */
    public static SpeciesItem createDetachedCopy(SpeciesItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SpeciesItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SpeciesItem();
            // The cache entry records the shallowest depth at which this object has been copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links already reach at
                // least as deep; the cached copy is returned as is.
                return (SpeciesItem)cachedObject.object;
            }
            // Seen before only at a greater depth, for example minDepth 2 and now depth 1: the
            // same instance is refilled so its species is copied one level further, and minDepth
            // drops to 1.
            unmanagedObject = (SpeciesItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obdatec_app_models_SpeciesItemRealmProxyInterface unmanagedCopy = (com_obdatec_app_models_SpeciesItemRealmProxyInterface) unmanagedObject;
        com_obdatec_app_models_SpeciesItemRealmProxyInterface realmSource = (com_obdatec_app_models_SpeciesItemRealmProxyInterface) realmObject;
        // Scalars are copied by value through the proxy getters, each of which reads the row
        // behind realmSource.
        unmanagedCopy.realmSet$activitylogSpeciesId(realmSource.realmGet$activitylogSpeciesId());
        unmanagedCopy.realmSet$seenNum(realmSource.realmGet$seenNum());
        unmanagedCopy.realmSet$harvestedNum(realmSource.realmGet$harvestedNum());
        unmanagedCopy.realmSet$ratingPercent(realmSource.realmGet$ratingPercent());

        // Deep copy of species
        unmanagedCopy.realmSet$species(com_obdatec_app_models_SpeciesRealmProxy.createDetachedCopy(realmSource.realmGet$species(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported with fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like SpeciesItem =
        // proxy[{activitylogSpeciesId:null},{seenNum:3},...,{species:Species}].
        StringBuilder stringBuilder = new StringBuilder("SpeciesItem = proxy[");
        stringBuilder.append("{activitylogSpeciesId:");
        stringBuilder.append(realmGet$activitylogSpeciesId() != null ? realmGet$activitylogSpeciesId() : "null");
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
        stringBuilder.append(realmGet$ratingPercent() != null ? realmGet$ratingPercent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{species:");
        // Only the word Species or null is printed for the link, so the linked object's fields are
        // never expanded.
        stringBuilder.append(realmGet$species() != null ? "Species" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the three things equals compares: Realm path, table name and row index. With path
     * and table name both null and row index 5, the result is 31 * (31 * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; for an index
        // below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, so a plain unmanaged SpeciesItem
        // never equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdatec_app_models_SpeciesItemRealmProxy aSpeciesItem = (com_obdatec_app_models_SpeciesItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSpeciesItem.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSpeciesItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same file and table, equal row indices mean the same stored object.
        if (proxyState.getRow$realm().getIndex() != aSpeciesItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * This is the same string used as the table name in the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "SpeciesItem";
    }

    /**
     * Holds the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SpeciesItem";
    }
}
