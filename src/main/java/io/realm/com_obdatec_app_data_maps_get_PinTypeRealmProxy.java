/*
 * Backs a managed PinType with one row of a Realm table, so each property getter and setter reads
 * or writes a column of that row rather than a Java field. PinTypeColumnInfo resolves the nine
 * property names to column indices in the live schema, and createExpectedObjectSchemaInfo declares
 * the schema this code expects to find. Static helpers bring data in four ways: from a JSONObject,
 * from a streaming JsonReader, by copying an object through an OsObjectBuilder, or by writing rows
 * directly with native table calls. createDetachedCopy carries data back out into a plain PinType.
 * A proxy gets its Realm, row and column info only from the shared object context, which
 * newProxyInstance fills just before construction and clears just after; equality and hashing
 * follow the row's location, not its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obdatec.app.data.maps.get.PinType;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PinType so a managed instance can be handed out wherever a PinType is expected, while
 * every property access is sent to the stored row.
 */
public class com_obdatec_app_data_maps_get_PinTypeRealmProxy extends PinType
    implements RealmObjectProxy, com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface {

    /**
     * Caches the column index of each persisted property, looked up once by name, so the accessors
     * never have to search the schema on each call.
     */
    static final class PinTypeColumnInfo extends ColumnInfo {
        long pinTypeCountIndex;
        long userPinTypeIDIndex;
        long nameIndex;
        long pinImageIndex;
        long isPredictableIndex;
        long sportTypeIdIndex;
        long pinURLIndex;
        long iconURLIndex;
        long allowsWindIndex;
        /**
         * Highest column index reported by the object schema; copy passes it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndexValue;

        PinTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine matches the nine properties registered below and in
            // createExpectedObjectSchemaInfo, so adding a property means changing both counts.
            super(9);
            // Looks the class up by the internal name "PinType", the same string used by the
            // schema builder, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinType");
            // Each call returns the index the schema gave that property; for every field here the
            // Java name and the stored name are the same string.
            this.pinTypeCountIndex = addColumnDetails("pinTypeCount", "pinTypeCount", objectSchemaInfo);
            this.userPinTypeIDIndex = addColumnDetails("userPinTypeID", "userPinTypeID", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.pinImageIndex = addColumnDetails("pinImage", "pinImage", objectSchemaInfo);
            this.isPredictableIndex = addColumnDetails("isPredictable", "isPredictable", objectSchemaInfo);
            this.sportTypeIdIndex = addColumnDetails("sportTypeId", "sportTypeId", objectSchemaInfo);
            this.pinURLIndex = addColumnDetails("pinURL", "pinURL", objectSchemaInfo);
            this.iconURLIndex = addColumnDetails("iconURL", "iconURL", objectSchemaInfo);
            this.allowsWindIndex = addColumnDetails("allowsWind", "allowsWind", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor handles its own state and the shared copy(src, dst) fills the
         * indices, so this path and copy(boolean) stay in step.
         */
        PinTypeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance built through the copy constructor, so every index comes
            // across with the requested mutability.
            return new PinTypeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast, so src and dst must both be PinTypeColumnInfo; any other
            // ColumnInfo throws ClassCastException. A field added to the class must also be copied
            // here, or a copy would keep the long default of 0.
            final PinTypeColumnInfo src = (PinTypeColumnInfo) rawSrc;
            final PinTypeColumnInfo dst = (PinTypeColumnInfo) rawDst;
            dst.pinTypeCountIndex = src.pinTypeCountIndex;
            dst.userPinTypeIDIndex = src.userPinTypeIDIndex;
            dst.nameIndex = src.nameIndex;
            dst.pinImageIndex = src.pinImageIndex;
            dst.isPredictableIndex = src.isPredictableIndex;
            dst.sportTypeIdIndex = src.sportTypeIdIndex;
            dst.pinURLIndex = src.pinURLIndex;
            dst.iconURLIndex = src.iconURLIndex;
            dst.allowsWindIndex = src.allowsWindIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext; every accessor takes its column index from here.
     */
    private PinTypeColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; it then carries the owning Realm, the row,
     * and the default-value and excluded-field settings.
     */
    private ProxyState<PinType> proxyState;

    com_obdatec_app_data_maps_get_PinTypeRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this body runs, or this
        // line throws NullPointerException. Marking construction finished moves the setters from
        // the default-value path to the normal row path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes the injection happen once per instance; a second call leaves the
        // existing state as it is.
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by newProxyInstance right before construction. Its column info is
        // cast to PinTypeColumnInfo, so it must belong to the PinType class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PinTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PinType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Together these two settings decide how setter calls made during construction are
        // treated.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so a read on a Realm that can no longer be used fails before the
     * row is touched.
     */
    @SuppressWarnings("cast")
    public Double realmGet$pinTypeCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes before getDouble, so a stored null comes back as a Java null instead
        // of going through the double read.
        if (proxyState.getRow$realm().isNull(columnInfo.pinTypeCountIndex)) {
            return null;
        }
        // A stored 2 comes back boxed as Double 2.0.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pinTypeCountIndex);
    }

    /**
     * There are two write paths. During construction the value goes through the Table, and only
     * when defaults are accepted. After construction it goes to the row once the Realm has been
     * checked.
     */
    public void realmSet$pinTypeCount(Double value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned during construction are dropped and
            // the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks these construction-time writes as default values; the path
                // after construction uses the row setters instead.
                row.getTable().setNull(columnInfo.pinTypeCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.pinTypeCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, every write checks the Realm before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinTypeCountIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.pinTypeCountIndex, value);
        }
    }

    /**
     * The column is declared optional in createExpectedObjectSchemaInfo, so the result may be null
     * and is returned as is.
     */
    @SuppressWarnings("cast")
    public String realmGet$userPinTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPinTypeIDIndex);
    }

    /**
     * Same two-phase pattern as realmSet$pinTypeCount, using string writes; a null value clears
     * the cell.
     */
    public void realmSet$userPinTypeID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPinTypeIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userPinTypeIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPinTypeIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userPinTypeIDIndex, value);
        }
    }

    /**
     * Optional string column, read with the same validity check as the other getters; it may
     * return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Construction-time writes are honoured only when defaults are accepted; otherwise the value
     * is dropped silently.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Returns the stored string or null, with no conversion applied.
     */
    @SuppressWarnings("cast")
    public String realmGet$pinImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinImageIndex);
    }

    /**
     * A null argument writes a null cell rather than an empty string.
     */
    public void realmSet$pinImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pinImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pinImageIndex, value);
        }
    }

    /**
     * Required boolean column, so there is no null path and the primitive is returned directly.
     */
    public boolean realmGet$isPredictable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPredictableIndex);
    }

    /**
     * There is no null branch because the parameter is primitive and the column is required. The
     * JSON importers reject null for this field before a call could get here.
     */
    public void realmSet$isPredictable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPredictableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPredictableIndex, value);
    }

    /**
     * Optional double column with the same null handling as pinTypeCount; a stored 3 comes back as
     * Double 3.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$sportTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sportTypeIdIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sportTypeIdIndex);
    }

    /**
     * A null argument is written as a null cell, not as 0.0, on both the construction path and the
     * normal path.
     */
    public void realmSet$sportTypeId(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sportTypeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.sportTypeIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sportTypeIdIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.sportTypeIdIndex, value);
        }
    }

    /**
     * Optional string column; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pinURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinURLIndex);
    }

    /**
     * Same construction and post-construction split as the other string setters.
     */
    public void realmSet$pinURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pinURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pinURLIndex, value);
        }
    }

    /**
     * Reads the stored string after the validity check; it may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$iconURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconURLIndex);
    }

    /**
     * A null value clears the cell; any other string is stored as given.
     */
    public void realmSet$iconURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconURLIndex, value);
        }
    }

    /**
     * Required boolean; it has no null state to report.
     */
    public boolean realmGet$allowsWind() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowsWindIndex);
    }

    /**
     * Writes the primitive directly on both paths, since a required boolean has no null case.
     */
    public void realmSet$allowsWind(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowsWindIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowsWindIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 and 0 are the persisted and computed property counts. In each call below, the
        // three flags are primary key, indexed and required: no property is a key or indexed, and
        // only the two booleans are required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PinType", 9, 0);
        builder.addPersistedProperty("pinTypeCount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("userPinTypeID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pinImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isPredictable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sportTypeId", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("pinURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allowsWind", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema, which is expected to contain the PinType
     * class.
     */
    public static PinTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PinTypeColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static PinType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, with defaults accepted and nothing excluded.
        // An exception part-way through this method therefore comes after the row exists.
        final PinType obj = realm.createObjectInternal(PinType.class, true, Collections.<String>emptyList());
        final com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface objProxy = (com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) obj;
        // Only keys present in the JSON are applied; a missing key leaves the new row's value for
        // that column alone.
        if (json.has("pinTypeCount")) {
            if (json.isNull("pinTypeCount")) {
                objProxy.realmSet$pinTypeCount(null);
            } else {
                // org.json's getDouble also accepts numeric strings, so "2.5" is stored as 2.5.
                objProxy.realmSet$pinTypeCount((double) json.getDouble("pinTypeCount"));
            }
        }
        if (json.has("userPinTypeID")) {
            if (json.isNull("userPinTypeID")) {
                objProxy.realmSet$userPinTypeID(null);
            } else {
                objProxy.realmSet$userPinTypeID((String) json.getString("userPinTypeID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("pinImage")) {
            if (json.isNull("pinImage")) {
                objProxy.realmSet$pinImage(null);
            } else {
                objProxy.realmSet$pinImage((String) json.getString("pinImage"));
            }
        }
        if (json.has("isPredictable")) {
            if (json.isNull("isPredictable")) {
                // A JSON null for a required boolean throws IllegalArgumentException rather than
                // being stored as false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPredictable' to null.");
            } else {
                objProxy.realmSet$isPredictable((boolean) json.getBoolean("isPredictable"));
            }
        }
        if (json.has("sportTypeId")) {
            if (json.isNull("sportTypeId")) {
                objProxy.realmSet$sportTypeId(null);
            } else {
                objProxy.realmSet$sportTypeId((double) json.getDouble("sportTypeId"));
            }
        }
        if (json.has("pinURL")) {
            if (json.isNull("pinURL")) {
                objProxy.realmSet$pinURL(null);
            } else {
                objProxy.realmSet$pinURL((String) json.getString("pinURL"));
            }
        }
        if (json.has("iconURL")) {
            if (json.isNull("iconURL")) {
                objProxy.realmSet$iconURL(null);
            } else {
                objProxy.realmSet$iconURL((String) json.getString("iconURL"));
            }
        }
        if (json.has("allowsWind")) {
            if (json.isNull("allowsWind")) {
                // Same rule as isPredictable: an explicit null is refused for this required field.
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowsWind' to null.");
            } else {
                objProxy.realmSet$allowsWind((boolean) json.getBoolean("allowsWind"));
            }
        }
        return obj;
    }

    public static PinType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged PinType and copies it into the Realm only after the whole
        // object has been read. A null in a required field therefore throws before any row exists.
        final PinType obj = new PinType();
        final com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface objProxy = (com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) obj;
        reader.beginObject();
        // Keys can arrive in any order; when a key repeats, the later value wins because each one
        // is simply set again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pinTypeCount")) {
                // peek decides whether to read the value or consume the null token; the null has
                // to be skipped so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinTypeCount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinTypeCount(null);
                }
            } else if (name.equals("userPinTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPinTypeID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPinTypeID(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("pinImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinImage(null);
                }
            } else if (name.equals("isPredictable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isPredictable((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before the throw, but the exception still ends
                    // the parse.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPredictable' to null.");
                }
            } else if (name.equals("sportTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sportTypeId((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sportTypeId(null);
                }
            } else if (name.equals("pinURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinURL(null);
                }
            } else if (name.equals("iconURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iconURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iconURL(null);
                }
            } else if (name.equals("allowsWind")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allowsWind((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowsWind' to null.");
                }
            } else {
                // Keys that are not properties are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // endObject requires the reader to sit at the closing brace, which the loop above reaches
        // once hasNext is false.
        reader.endObject();
        // copyToRealm returns a managed copy; the parsed obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * The proxy's state is filled from this context during construction. Defaults are not
     * accepted, so setter writes during construction are ignored. clear runs right afterwards so
     * the context does not carry over to the next construction.
     */
    private static com_obdatec_app_data_maps_get_PinTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PinType.class), false, Collections.<String> emptyList());
        com_obdatec_app_data_maps_get_PinTypeRealmProxy obj = new com_obdatec_app_data_maps_get_PinTypeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static PinType copyOrUpdate(Realm realm, PinTypeColumnInfo columnInfo, PinType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned as it is, and one from
        // a Realm on another thread is refused. Anything else, including a managed object from a
        // different file on the same thread, is copied unless the cache already holds a copy.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so a same-file object from another
                // thread is rejected as well.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during one operation, so a source
        // reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (PinType) (cachedRealmObject != null ? cachedRealmObject : copy(realm, columnInfo, object, update, cache, flags));
    }

    public static PinType copy(Realm realm, PinTypeColumnInfo columnInfo, PinType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup so callers that come here directly also get at most one copy
        // per source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PinType) cachedRealmObject;
        }

        // All properties are read through the interface getters, so the source can be unmanaged or
        // managed by another Realm file.
        com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface realmObjectSource = (com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) newObject;

        Table table = realm.getTable(PinType.class);
        // flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.pinTypeCountIndex, realmObjectSource.realmGet$pinTypeCount());
        // Null values are passed to the builder as they are; the columns taking them are optional
        // in the expected schema.
        builder.addString(columnInfo.userPinTypeIDIndex, realmObjectSource.realmGet$userPinTypeID());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.pinImageIndex, realmObjectSource.realmGet$pinImage());
        // Booleans come from primitive getters and so always carry a value.
        builder.addBoolean(columnInfo.isPredictableIndex, realmObjectSource.realmGet$isPredictable());
        builder.addDouble(columnInfo.sportTypeIdIndex, realmObjectSource.realmGet$sportTypeId());
        builder.addString(columnInfo.pinURLIndex, realmObjectSource.realmGet$pinURL());
        builder.addString(columnInfo.iconURLIndex, realmObjectSource.realmGet$iconURL());
        builder.addBoolean(columnInfo.allowsWindIndex, realmObjectSource.realmGet$allowsWind());

        // Create the underlying object and cache it
        com_obdatec_app_data_maps_get_PinTypeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before being returned, so later lookups in the same operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without creating proxies and returns the row index. An
     * object already managed by a Realm at the same path is not rewritten; its existing index is
     * returned and nothing is cached.
     */
    public static long insert(Realm realm, PinType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PinType.class);
        long tableNativePtr = table.getNativePtr();
        PinTypeColumnInfo columnInfo = (PinTypeColumnInfo) realm.getSchema().getColumnInfo(PinType.class);
        // createRow adds an empty row; its index is cached at once so this object maps to that row
        // for the rest of the operation.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double pinTypeCount = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinTypeCount();
        // Null optional values are skipped, leaving the cell as the freshly created row holds it.
        if (pinTypeCount != null) {
            // The final false marks this as an ordinary write, not the default-value write the
            // setters make during construction.
            Table.nativeSetDouble(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, pinTypeCount, false);
        }
        String realmGet$userPinTypeID = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$userPinTypeID();
        if (realmGet$userPinTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, realmGet$userPinTypeID, false);
        }
        String realmGet$name = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$pinImage = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinImage();
        if (realmGet$pinImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinImageIndex, rowIndex, realmGet$pinImage, false);
        }
        // Required booleans are written unconditionally, since a primitive getter has no null
        // case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPredictableIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$isPredictable(), false);
        Double sportTypeId = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$sportTypeId();
        if (sportTypeId != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, sportTypeId, false);
        }
        String realmGet$pinURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinURL();
        if (realmGet$pinURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinURLIndex, rowIndex, realmGet$pinURL, false);
        }
        String realmGet$iconURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$iconURL();
        if (realmGet$iconURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconURLIndex, rowIndex, realmGet$iconURL, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsWindIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$allowsWind(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are fetched once for the whole batch instead
        // of once per object.
        Table table = realm.getTable(PinType.class);
        long tableNativePtr = table.getNativePtr();
        PinTypeColumnInfo columnInfo = (PinTypeColumnInfo) realm.getSchema().getColumnInfo(PinType.class);
        PinType object = null;
        while (objects.hasNext()) {
            object = (PinType) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding a, b, a writes two
            // rows. An empty iterator writes nothing.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object at the same path is recorded with its existing index
                        // and the loop moves on without writing.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here the row is written exactly as in the single-object insert above.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Double pinTypeCount = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinTypeCount();
                if (pinTypeCount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, pinTypeCount, false);
                }
                String realmGet$userPinTypeID = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$userPinTypeID();
                if (realmGet$userPinTypeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, realmGet$userPinTypeID, false);
                }
                String realmGet$name = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$pinImage = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinImage();
                if (realmGet$pinImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinImageIndex, rowIndex, realmGet$pinImage, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPredictableIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$isPredictable(), false);
                Double sportTypeId = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$sportTypeId();
                if (sportTypeId != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, sportTypeId, false);
                }
                String realmGet$pinURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinURL();
                if (realmGet$pinURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinURLIndex, rowIndex, realmGet$pinURL, false);
                }
                String realmGet$iconURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$iconURL();
                if (realmGet$iconURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconURLIndex, rowIndex, realmGet$iconURL, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsWindIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$allowsWind(), false);
            }
        }
    }

    /**
     * Same entry checks as insert, but every optional field is written, using an explicit null
     * where the object holds null. An object not managed at this path gets a new row from
     * createRow.
     */
    public static long insertOrUpdate(Realm realm, PinType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PinType.class);
        long tableNativePtr = table.getNativePtr();
        PinTypeColumnInfo columnInfo = (PinTypeColumnInfo) realm.getSchema().getColumnInfo(PinType.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double pinTypeCount = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinTypeCount();
        if (pinTypeCount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, pinTypeCount, false);
        } else {
            // The explicit null means the column is written in every case, whether or not the
            // object has a value for it.
            Table.nativeSetNull(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, false);
        }
        String realmGet$userPinTypeID = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$userPinTypeID();
        if (realmGet$userPinTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, realmGet$userPinTypeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, false);
        }
        String realmGet$name = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$pinImage = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinImage();
        if (realmGet$pinImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinImageIndex, rowIndex, realmGet$pinImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinImageIndex, rowIndex, false);
        }
        // Required booleans need no null branch and are written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPredictableIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$isPredictable(), false);
        Double sportTypeId = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$sportTypeId();
        if (sportTypeId != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, sportTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, false);
        }
        String realmGet$pinURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinURL();
        if (realmGet$pinURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinURLIndex, rowIndex, realmGet$pinURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinURLIndex, rowIndex, false);
        }
        String realmGet$iconURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$iconURL();
        if (realmGet$iconURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconURLIndex, rowIndex, realmGet$iconURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconURLIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsWindIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$allowsWind(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table lookup, skips cached objects and reuses
     * the index of objects managed at the same path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PinType.class);
        long tableNativePtr = table.getNativePtr();
        PinTypeColumnInfo columnInfo = (PinTypeColumnInfo) realm.getSchema().getColumnInfo(PinType.class);
        PinType object = null;
        while (objects.hasNext()) {
            object = (PinType) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each new object gets its own row, and its index is cached before the fields are
                // written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Double pinTypeCount = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinTypeCount();
                if (pinTypeCount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, pinTypeCount, false);
                } else {
                    // Writes null explicitly instead of leaving the cell untouched, matching the
                    // single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinTypeCountIndex, rowIndex, false);
                }
                String realmGet$userPinTypeID = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$userPinTypeID();
                if (realmGet$userPinTypeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, realmGet$userPinTypeID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPinTypeIDIndex, rowIndex, false);
                }
                String realmGet$name = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$pinImage = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinImage();
                if (realmGet$pinImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinImageIndex, rowIndex, realmGet$pinImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinImageIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPredictableIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$isPredictable(), false);
                Double sportTypeId = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$sportTypeId();
                if (sportTypeId != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, sportTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportTypeIdIndex, rowIndex, false);
                }
                String realmGet$pinURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$pinURL();
                if (realmGet$pinURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinURLIndex, rowIndex, realmGet$pinURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinURLIndex, rowIndex, false);
                }
                String realmGet$iconURL = ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$iconURL();
                if (realmGet$iconURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconURLIndex, rowIndex, realmGet$iconURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconURLIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowsWindIndex, rowIndex, ((com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) object).realmGet$allowsWind(), false);
            }
        }
    }

    public static PinType createDetachedCopy(PinType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input, so callers must accept null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PinType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PinType();
            // The new unmanaged object is cached before its fields are filled, so a later lookup
            // finds this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PinType) cachedObject.object;
            } else {
                unmanagedObject = (PinType) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface unmanagedCopy = (com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) unmanagedObject;
        com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface realmSource = (com_obdatec_app_data_maps_get_PinTypeRealmProxyInterface) realmObject;
        // Every property is read through the source getters, so a managed source must still be
        // valid when this runs.
        unmanagedCopy.realmSet$pinTypeCount(realmSource.realmGet$pinTypeCount());
        unmanagedCopy.realmSet$userPinTypeID(realmSource.realmGet$userPinTypeID());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$pinImage(realmSource.realmGet$pinImage());
        unmanagedCopy.realmSet$isPredictable(realmSource.realmGet$isPredictable());
        unmanagedCopy.realmSet$sportTypeId(realmSource.realmGet$sportTypeId());
        unmanagedCopy.realmSet$pinURL(realmSource.realmGet$pinURL());
        unmanagedCopy.realmSet$iconURL(realmSource.realmGet$iconURL());
        unmanagedCopy.realmSet$allowsWind(realmSource.realmGet$allowsWind());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form PinType = proxy[{pinTypeCount:2.0},{userPinTypeID:null},...], with
        // null optional values written as the text null.
        StringBuilder stringBuilder = new StringBuilder("PinType = proxy[");
        stringBuilder.append("{pinTypeCount:");
        stringBuilder.append(realmGet$pinTypeCount() != null ? realmGet$pinTypeCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPinTypeID:");
        stringBuilder.append(realmGet$userPinTypeID() != null ? realmGet$userPinTypeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pinImage:");
        stringBuilder.append(realmGet$pinImage() != null ? realmGet$pinImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPredictable:");
        // Booleans print as true or false and need no null test.
        stringBuilder.append(realmGet$isPredictable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportTypeId:");
        stringBuilder.append(realmGet$sportTypeId() != null ? realmGet$sportTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pinURL:");
        stringBuilder.append(realmGet$pinURL() != null ? realmGet$pinURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconURL:");
        stringBuilder.append(realmGet$iconURL() != null ? realmGet$iconURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowsWind:");
        stringBuilder.append(realmGet$allowsWind());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers reach this object's Realm and row through the RealmObjectProxy
        // interface.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives, not from its values: the Realm path, the table
        // name and the row index.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The three parts are folded with the usual 17 and 31 multipliers, and a null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded into an int by XOR-ing its high and low halves, so row 5 contributes
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain PinType never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdatec_app_data_maps_get_PinTypeRealmProxy aPinType = (com_obdatec_app_data_maps_get_PinTypeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPinType.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPinType.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies compare equal only when they point at the same row index of the same table in
        // the same file; two rows holding identical data are not equal.
        if (proxyState.getRow$realm().getIndex() != aPinType.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, the same string used by the schema builder and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PinType";
    }

    public static final class ClassNameHelper {
        /**
         * A compile-time constant for the internal class name, matching getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "PinType";
    }
}
