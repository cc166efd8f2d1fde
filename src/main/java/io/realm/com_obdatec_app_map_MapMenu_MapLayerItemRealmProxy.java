/*
 * Backs the MapLayerItem model with one row of the Realm table named "MapLayerItem". Each field
 * read and write goes through a realmGet$/realmSet$ method that reaches its column through an
 * index kept in MapLayerItemColumnInfo. Static helpers move data in both directions. They build
 * managed objects from a JSONObject or a JsonReader stream, copy unmanaged object graphs into a
 * Realm (copyOrUpdate, then copy), and write rows straight through the native table (insert,
 * insertOrUpdate). They also turn managed rows back into plain objects (createDetachedCopy). Each
 * graph operation shares one identity map, passed as the cache argument, so an object reached
 * twice is handled once, even through a sublayers list that leads back to an ancestor. A proxy can
 * only be used after realm$injectObjectContext has taken its Realm, row and column indices from
 * the thread's object context, which newProxyInstance fills around the constructor call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.map.MapMenu.MapLayerSource;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * A live view of one row: the class keeps no field values of its own, only proxyState (which
 * points at the row), the column indices and a cached wrapper for the sublayers list. The static
 * helpers cast both managed proxies and plain MapLayerItem objects to the proxy interface;
 * createUsingJsonStream casts a freshly built MapLayerItem. So the same realmGet$/realmSet$ calls
 * read either kind of object.
 */
public class com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy extends MapLayerItem
    implements RealmObjectProxy, com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface {

    /**
     * Holds the column index of every property as found in the opened schema. The indices are
     * looked up once per schema and shared by every proxy of this table, and all row access in
     * this file goes through them rather than fixed positions.
     */
    static final class MapLayerItemColumnInfo extends ColumnInfo {
        /**
         * Column of the only nullable numeric property. It is the one number read through isNull
         * before its value is fetched.
         */
        long layerIdIndex;
        long nameIndex;
        long imageIndex;
        long colorIndex;
        long lineColorIndex;
        long fontSizeIndex;
        long patternIndex;
        long lineWidthIndex;
        long dashWidthIndex;
        long opacityIndex;
        long markerIconIndex;
        long typeIndex;
        long infoIndex;
        long defaultNameIndex;
        long regionIdIndex;
        long isProRequiredIndex;
        long sublayerRadioIndex;
        long isActiveIndex;
        long imageURLIndex;
        long mapLayerCategoryIdIndex;
        long whereClauseIndex;
        long sublayerStatusIndex;
        long sortNumIndex;
        long customLayerTypeIndex;
        long customLayerNamesIndex;
        long parentLayerIdIndex;
        /**
         * Column holding a single link to a MapLayerSource row, or a null link.
         */
        long mapLayerSourceIndex;
        /**
         * Column holding an ordered list of links to other MapLayerItem rows. Because the target
         * is this same table, layers can nest to any depth and can even point back at an ancestor.
         */
        long sublayersIndex;
        long is_onIndex;
        long isExpandedIndex;
        long isSavedIndex;
        /**
         * Not a column, but the highest column index the schema reports. copy passes it to
         * OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all 31 column indices from a schema that already contains the MapLayerItem
         * class. The order of the addColumnDetails calls carries no meaning, because each call
         * stores into its own named field.
         */
        MapLayerItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 31 is the number of properties registered below, one for each index field except
            // maxColumnIndexValue.
            super(31);
            // Looks the class up by its internal name "MapLayerItem".
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use the same
            // string, so renaming it in one place without the others would break this lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MapLayerItem");
            // addColumnDetails receives the Java field name and the stored column name. The two
            // are identical for every property here, so no field is stored under a different name
            // than it has in code.
            this.layerIdIndex = addColumnDetails("layerId", "layerId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", "color", objectSchemaInfo);
            this.lineColorIndex = addColumnDetails("lineColor", "lineColor", objectSchemaInfo);
            this.fontSizeIndex = addColumnDetails("fontSize", "fontSize", objectSchemaInfo);
            this.patternIndex = addColumnDetails("pattern", "pattern", objectSchemaInfo);
            this.lineWidthIndex = addColumnDetails("lineWidth", "lineWidth", objectSchemaInfo);
            this.dashWidthIndex = addColumnDetails("dashWidth", "dashWidth", objectSchemaInfo);
            this.opacityIndex = addColumnDetails("opacity", "opacity", objectSchemaInfo);
            this.markerIconIndex = addColumnDetails("markerIcon", "markerIcon", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.infoIndex = addColumnDetails("info", "info", objectSchemaInfo);
            this.defaultNameIndex = addColumnDetails("defaultName", "defaultName", objectSchemaInfo);
            this.regionIdIndex = addColumnDetails("regionId", "regionId", objectSchemaInfo);
            this.isProRequiredIndex = addColumnDetails("isProRequired", "isProRequired", objectSchemaInfo);
            this.sublayerRadioIndex = addColumnDetails("sublayerRadio", "sublayerRadio", objectSchemaInfo);
            this.isActiveIndex = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.imageURLIndex = addColumnDetails("imageURL", "imageURL", objectSchemaInfo);
            this.mapLayerCategoryIdIndex = addColumnDetails("mapLayerCategoryId", "mapLayerCategoryId", objectSchemaInfo);
            this.whereClauseIndex = addColumnDetails("whereClause", "whereClause", objectSchemaInfo);
            this.sublayerStatusIndex = addColumnDetails("sublayerStatus", "sublayerStatus", objectSchemaInfo);
            this.sortNumIndex = addColumnDetails("sortNum", "sortNum", objectSchemaInfo);
            this.customLayerTypeIndex = addColumnDetails("customLayerType", "customLayerType", objectSchemaInfo);
            this.customLayerNamesIndex = addColumnDetails("customLayerNames", "customLayerNames", objectSchemaInfo);
            this.parentLayerIdIndex = addColumnDetails("parentLayerId", "parentLayerId", objectSchemaInfo);
            this.mapLayerSourceIndex = addColumnDetails("mapLayerSource", "mapLayerSource", objectSchemaInfo);
            this.sublayersIndex = addColumnDetails("sublayers", "sublayers", objectSchemaInfo);
            this.is_onIndex = addColumnDetails("is_on", "is_on", objectSchemaInfo);
            this.isExpandedIndex = addColumnDetails("isExpanded", "isExpanded", objectSchemaInfo);
            this.isSavedIndex = addColumnDetails("isSaved", "isSaved", objectSchemaInfo);
            // Captured after all columns are registered, so it reflects the schema as read, not
            // just the 31 properties named above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The mutable flag goes to ColumnInfo, and
         * copy(src, this) then brings over every index, so the new instance starts identical to
         * the source.
         */
        MapLayerItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices and the requested mutability; the source
         * instance is not changed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MapLayerItemColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of all indices. Both arguments must really be
         * MapLayerItemColumnInfo, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MapLayerItemColumnInfo src = (MapLayerItemColumnInfo) rawSrc;
            final MapLayerItemColumnInfo dst = (MapLayerItemColumnInfo) rawDst;
            // Any index field added to the class must also be copied in this list. A field left
            // out would keep its default of 0 in the copy and silently address column 0.
            dst.layerIdIndex = src.layerIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.imageIndex = src.imageIndex;
            dst.colorIndex = src.colorIndex;
            dst.lineColorIndex = src.lineColorIndex;
            dst.fontSizeIndex = src.fontSizeIndex;
            dst.patternIndex = src.patternIndex;
            dst.lineWidthIndex = src.lineWidthIndex;
            dst.dashWidthIndex = src.dashWidthIndex;
            dst.opacityIndex = src.opacityIndex;
            dst.markerIconIndex = src.markerIconIndex;
            dst.typeIndex = src.typeIndex;
            dst.infoIndex = src.infoIndex;
            dst.defaultNameIndex = src.defaultNameIndex;
            dst.regionIdIndex = src.regionIdIndex;
            dst.isProRequiredIndex = src.isProRequiredIndex;
            dst.sublayerRadioIndex = src.sublayerRadioIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.imageURLIndex = src.imageURLIndex;
            dst.mapLayerCategoryIdIndex = src.mapLayerCategoryIdIndex;
            dst.whereClauseIndex = src.whereClauseIndex;
            dst.sublayerStatusIndex = src.sublayerStatusIndex;
            dst.sortNumIndex = src.sortNumIndex;
            dst.customLayerTypeIndex = src.customLayerTypeIndex;
            dst.customLayerNamesIndex = src.customLayerNamesIndex;
            dst.parentLayerIdIndex = src.parentLayerIdIndex;
            dst.mapLayerSourceIndex = src.mapLayerSourceIndex;
            dst.sublayersIndex = src.sublayersIndex;
            dst.is_onIndex = src.is_onIndex;
            dst.isExpandedIndex = src.isExpandedIndex;
            dst.isSavedIndex = src.isSavedIndex;
            // maxColumnIndexValue is copied as well, so an OsObjectBuilder made from a copied
            // instance receives the same bound as one made from the original.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
     * each time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the thread's object context. Every getter and
     * setter reads its column index from here, so the proxy cannot touch the row before that
     * method has run.
     */
    private MapLayerItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method uses the null check on this field to
     * do its work only once per instance.
     */
    private ProxyState<MapLayerItem> proxyState;
    /**
     * Lazily created wrapper around this row's sublayers list, reused by later realmGet$sublayers
     * calls on the same proxy. It is never reset, because the row it wraps never changes.
     */
    private RealmList<MapLayerItem> sublayersRealmList;

    /**
     * Proxies are made through newProxyInstance, which loads the thread's object context before
     * calling this constructor.
     */
    com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy() {
        // proxyState is not assigned here and has no initializer, so it must already have been set
        // by realm$injectObjectContext while the MapLayerItem constructor ran; otherwise this line
        // throws NullPointerException. Marking construction finished switches every setter from
        // the default-value path to ordinary row writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Moves the Realm, row, column info, default-value flag and excluded field names out of the
     * thread's current context and into a fresh ProxyState for this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so the state set up during construction is never
        // replaced by whatever the thread context holds later.
        if (this.proxyState != null) {
            return;
        }

        // The values read here are the ones the caller stored with objectContext.set just before
        // constructing the proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context was filled with the column info for MapLayerItem;
        // newProxyInstance fetches exactly that from the schema.
        this.columnInfo = (MapLayerItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MapLayerItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write anything at
        // all. excludeFields lists link fields that must be left untouched during that phase.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the Realm, so a read through a Realm that may no
     * longer be used fails before the row is accessed.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$layerId() {
        proxyState.getRealm$realm().checkIfValid();
        // layerId is a boxed, nullable INTEGER column, so a null cell is reported as null before
        // getLong is tried.
        if (proxyState.getRow$realm().isNull(columnInfo.layerIdIndex)) {
            return null;
        }
        // The column stores a long and the cast narrows it to int. A stored 42 comes back as
        // Integer 42, and values written through realmSet$layerId always fit because they come
        // from an Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.layerIdIndex);
    }

    /**
     * Shows the setter pattern used for every scalar property. During construction the value goes
     * straight to the table, flagged as a default by the trailing true, and only if the context
     * accepts defaults. After construction the Realm is checked first and the write goes through
     * the row.
     */
    @Override
    public void realmSet$layerId(Integer value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished,
        // which covers any writes made by MapLayerItem field initializers.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so initializers that run while an existing row
            // is being wrapped cannot overwrite the values already stored in it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a real null cell rather than as 0, which the nullable schema entry
            // for layerId allows.
            if (value == null) {
                row.getTable().setNull(columnInfo.layerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.layerIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as the construction branch, but written through the row after the
        // Realm check.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.layerIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.layerIdIndex, value);
        }
    }

    /**
     * String columns are nullable, so getString can return null and no isNull check is needed
     * first.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * The null branch uses setNull because setString expects a value. The same shape repeats for
     * every nullable string property below: image, color, lineColor, pattern, markerIcon, info,
     * defaultName, regionId, isActive, imageURL, whereClause and customLayerNames.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the nullable image string exactly as stored, including an empty string, which stays
     * distinct from null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageIndex, value);
        }
    }

    /**
     * Reads the color text as stored. Nothing in this class parses or checks its format.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    @Override
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
        }
    }

    /**
     * Reads the lineColor text as stored, with null meaning no value was set.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lineColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lineColorIndex);
    }

    @Override
    public void realmSet$lineColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lineColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lineColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lineColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lineColorIndex, value);
        }
    }

    /**
     * fontSize is a required FLOAT column, so it can never be null and reads straight into a
     * primitive float.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$fontSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.fontSizeIndex);
    }

    /**
     * The parameter is a primitive float and the column is required, so there is no null branch;
     * the value is stored without being widened to a double.
     */
    @Override
    public void realmSet$fontSize(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.fontSizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.fontSizeIndex, value);
    }

    /**
     * Nullable string read with no change, the same as the other text properties.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$pattern() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.patternIndex);
    }

    @Override
    public void realmSet$pattern(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.patternIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.patternIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.patternIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.patternIndex, value);
        }
    }

    /**
     * lineWidth is a required DOUBLE column read straight into a primitive double, so a value of
     * 2.5 comes back as exactly 2.5.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$lineWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lineWidthIndex);
    }

    /**
     * The double goes to the table unchanged. The cast in the matching getter is only a formality,
     * because getDouble already returns a double.
     */
    @Override
    public void realmSet$lineWidth(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lineWidthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lineWidthIndex, value);
    }

    /**
     * Required DOUBLE column; there is no null state to check, unlike layerId.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$dashWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.dashWidthIndex);
    }

    @Override
    public void realmSet$dashWidth(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.dashWidthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.dashWidthIndex, value);
    }

    /**
     * opacity is stored as a plain double. Nothing here limits it to a range such as 0 to 1.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$opacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.opacityIndex);
    }

    /**
     * Writes any double unchanged; any range rule would have to live in the calling code.
     */
    @Override
    public void realmSet$opacity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.opacityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.opacityIndex, value);
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$markerIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.markerIconIndex);
    }

    @Override
    public void realmSet$markerIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.markerIconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.markerIconIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.markerIconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.markerIconIndex, value);
        }
    }

    /**
     * type is a required INTEGER column, read as a long and narrowed to int. Values written
     * through realmSet$type come from an int, so they survive the round trip unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * An int parameter is widened to the long the table stores; for example, 3 is stored as 3L.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$info() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.infoIndex);
    }

    @Override
    public void realmSet$info(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.infoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.infoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.infoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.infoIndex, value);
        }
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$defaultName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.defaultNameIndex);
    }

    @Override
    public void realmSet$defaultName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.defaultNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.defaultNameIndex, value);
        }
    }

    /**
     * regionId is kept as text in a nullable STRING column, not as a number.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$regionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionIdIndex);
    }

    @Override
    public void realmSet$regionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.regionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.regionIdIndex, value);
        }
    }

    /**
     * isProRequired is a required BOOLEAN column read into a primitive boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isProRequired() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isProRequiredIndex);
    }

    /**
     * No null branch, because the column is required and the parameter is primitive.
     */
    @Override
    public void realmSet$isProRequired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isProRequiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isProRequiredIndex, value);
    }

    /**
     * Required BOOLEAN column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$sublayerRadio() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sublayerRadioIndex);
    }

    @Override
    public void realmSet$sublayerRadio(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sublayerRadioIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sublayerRadioIndex, value);
    }

    /**
     * isActive is stored as a nullable STRING column, not a boolean, so callers receive text or
     * null rather than true or false.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isActiveIndex);
    }

    /**
     * Any text is accepted and stored as is; nothing restricts the column to particular words.
     */
    @Override
    public void realmSet$isActive(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isActiveIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isActiveIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isActiveIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isActiveIndex, value);
        }
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$imageURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageURLIndex);
    }

    @Override
    public void realmSet$imageURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageURLIndex, value);
        }
    }

    /**
     * mapLayerCategoryId is kept in a DOUBLE column, so an id written as 7 reads back as 7.0.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$mapLayerCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mapLayerCategoryIdIndex);
    }

    @Override
    public void realmSet$mapLayerCategoryId(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mapLayerCategoryIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mapLayerCategoryIdIndex, value);
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$whereClause() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.whereClauseIndex);
    }

    @Override
    public void realmSet$whereClause(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.whereClauseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.whereClauseIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.whereClauseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.whereClauseIndex, value);
        }
    }

    /**
     * Required DOUBLE column read into a primitive.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$sublayerStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sublayerStatusIndex);
    }

    @Override
    public void realmSet$sublayerStatus(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.sublayerStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sublayerStatusIndex, value);
    }

    /**
     * sortNum is a DOUBLE, so fractional positions such as 1.5 can be stored between 1 and 2.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$sortNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sortNumIndex);
    }

    @Override
    public void realmSet$sortNum(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.sortNumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sortNumIndex, value);
    }

    /**
     * customLayerType is stored as a DOUBLE even though its name suggests a kind of layer; it
     * reads back exactly as written.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$customLayerType() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.customLayerTypeIndex);
    }

    @Override
    public void realmSet$customLayerType(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.customLayerTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.customLayerTypeIndex, value);
    }

    /**
     * Nullable string read with no change.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customLayerNames() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customLayerNamesIndex);
    }

    @Override
    public void realmSet$customLayerNames(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customLayerNamesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customLayerNamesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customLayerNamesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customLayerNamesIndex, value);
        }
    }

    /**
     * Unlike layerId, parentLayerId is a required INTEGER with a primitive type, so there is no
     * isNull check and no null result.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$parentLayerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentLayerIdIndex);
    }

    /**
     * An int parameter is widened to the stored long.
     */
    @Override
    public void realmSet$parentLayerId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parentLayerIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentLayerIdIndex, value);
    }

    /**
     * Resolves the single link. A null link returns null. Otherwise the Realm builds a
     * MapLayerSource object for the linked row, with defaults refused and no excluded fields.
     * Nothing here caches the result, unlike sublayers.
     */
    @Override
    public MapLayerSource realmGet$mapLayerSource() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mapLayerSourceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MapLayerSource.class, proxyState.getRow$realm().getLink(columnInfo.mapLayerSourceIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction this setter honours both acceptDefaultValue and the excluded field list
     * before touching the link.
     */
    @Override
    public void realmSet$mapLayerSource(MapLayerSource value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "mapLayerSource" in the excluded list when its
            // JSON contains the key, so an initializer value is not written only to be replaced a
            // moment later.
            if (proxyState.getExcludeFields$realm().contains("mapLayerSource")) {
                return;
            }
            // A link can only store the row index of a managed object, so an unmanaged value is
            // first copied into this Realm. The cast requires the proxy to belong to a Realm
            // rather than to another kind of BaseRealm.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of pointing it anywhere.
                row.nullifyLink(columnInfo.mapLayerSourceIndex);
            } else {
                // checkValidObject rejects an object that is not valid or not part of this Realm
                // before its row index is stored in the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mapLayerSourceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction an unmanaged value is not copied in; it goes straight to
        // checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mapLayerSourceIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mapLayerSourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns a live list backed by this row, so changes to it write to the Realm directly.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<MapLayerItem> realmGet$sublayers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sublayersRealmList != null) {
            return sublayersRealmList;
        } else {
            // The first call wraps the row's native list and stores the wrapper in
            // sublayersRealmList, so two calls on one proxy return the very same RealmList object.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sublayersIndex);
            sublayersRealmList = new RealmList<MapLayerItem>(MapLayerItem.class, osList, proxyState.getRealm$realm());
            return sublayersRealmList;
        }
    }

    /**
     * Replaces the whole content of the sublayers list, reusing list slots where the lengths
     * match.
     */
    @Override
    public void realmSet$sublayers(RealmList<MapLayerItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Honours the excluded field list the same way realmSet$mapLayerSource does.
            if (proxyState.getExcludeFields$realm().contains("sublayers")) {
                return;
            }

            // An unmanaged list is rebuilt so that every element can be linked. Unmanaged items
            // are copied into the Realm, while managed or null items are carried over as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MapLayerItem> original = value;
                value = new RealmList<MapLayerItem>();
                for (MapLayerItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch above does not return, so both the
        // converted list and a managed list fall through to this write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sublayersIndex);
        // Example: a list holding [A, B] and set to [B, A] takes this branch and overwrites slot 0
        // with B and slot 1 with A. Set to [C], it takes the else branch, empties the list and
        // appends C.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items
            // are already elements in the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MapLayerItem linkedObject = value.get(i);
                // Each element must be a valid object of this Realm, because only its row index
                // goes into the native list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The old entries are removed first. A null value therefore leaves an empty list, not
            // a null one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MapLayerItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in the order of the given list, so list order is kept.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * is_on is a required BOOLEAN column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$is_on() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_onIndex);
    }

    @Override
    public void realmSet$is_on(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_onIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_onIndex, value);
    }

    /**
     * Required BOOLEAN column read into a primitive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isExpanded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExpandedIndex);
    }

    @Override
    public void realmSet$isExpanded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isExpandedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isExpandedIndex, value);
    }

    /**
     * Required BOOLEAN column read into a primitive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isSaved() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSavedIndex);
    }

    @Override
    public void realmSet$isSaved(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSavedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSavedIndex, value);
    }

    /**
     * Declares the schema this class expects. Property order matches MapLayerItemColumnInfo, and
     * 31 matches the number of properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MapLayerItem", 31, 0);
        // Boxed Integer and String properties are NOT_REQUIRED so they can hold null. Every
        // primitive property below is REQUIRED, so a null there is refused by the schema.
        builder.addPersistedProperty("layerId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("image", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("color", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("lineColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        // fontSize is declared as FLOAT, matching the getFloat and setFloat calls in its
        // accessors.
        builder.addPersistedProperty("fontSize", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pattern", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("lineWidth", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("dashWidth", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("opacity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("markerIcon", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("info", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("defaultName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("regionId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("isProRequired", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("sublayerRadio", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isActive", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageURL", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("mapLayerCategoryId", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("whereClause", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("sublayerStatus", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("sortNum", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("customLayerType", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("customLayerNames", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("parentLayerId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Link properties name their target class. The list property targets MapLayerItem itself,
        // which makes the schema refer to its own class.
        builder.addPersistedLinkProperty("mapLayerSource", RealmFieldType.OBJECT, "MapLayerSource");
        builder.addPersistedLinkProperty("sublayers", RealmFieldType.LIST, "MapLayerItem");
        builder.addPersistedProperty("is_on", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isExpanded", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isSaved", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers get the same instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema; each call returns a new
     * MapLayerItemColumnInfo.
     */
    public static MapLayerItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MapLayerItemColumnInfo(schemaInfo);
    }

    /**
     * Creates one managed MapLayerItem, assigning only the keys present in the JSON. Linked
     * objects are created recursively, and update is passed on to them.
     */
    @SuppressWarnings("cast")
    public static MapLayerItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity is 2 because only the two link fields can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("mapLayerSource")) {
            excludeFields.add("mapLayerSource");
        }
        if (json.has("sublayers")) {
            excludeFields.add("sublayers");
        }
        // The object is created managed right away, with defaults accepted. The links the JSON is
        // about to set are excluded, and any key that is absent leaves its field at whatever
        // construction produced.
        MapLayerItem obj = realm.createObjectInternal(MapLayerItem.class, true, excludeFields);

        final com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objProxy = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) obj;
        if (json.has("layerId")) {
            // A JSON null on a nullable property is stored as null.
            if (json.isNull("layerId")) {
                objProxy.realmSet$layerId(null);
            } else {
                // getInt reads the number from the JSON. The (int) cast changes nothing, because
                // getInt already returns an int.
                objProxy.realmSet$layerId((int) json.getInt("layerId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                objProxy.realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                objProxy.realmSet$color(null);
            } else {
                objProxy.realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("lineColor")) {
            if (json.isNull("lineColor")) {
                objProxy.realmSet$lineColor(null);
            } else {
                objProxy.realmSet$lineColor((String) json.getString("lineColor"));
            }
        }
        if (json.has("fontSize")) {
            // A JSON null on a required property throws IllegalArgumentException. By this point
            // the object has already been created and the earlier keys have been applied.
            if (json.isNull("fontSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
            } else {
                // The double is narrowed to float, so 12.5 is stored exactly, while a value above
                // the float range, such as 1e40, becomes Infinity.
                objProxy.realmSet$fontSize((float) json.getDouble("fontSize"));
            }
        }
        if (json.has("pattern")) {
            if (json.isNull("pattern")) {
                objProxy.realmSet$pattern(null);
            } else {
                objProxy.realmSet$pattern((String) json.getString("pattern"));
            }
        }
        if (json.has("lineWidth")) {
            if (json.isNull("lineWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lineWidth' to null.");
            } else {
                objProxy.realmSet$lineWidth((double) json.getDouble("lineWidth"));
            }
        }
        if (json.has("dashWidth")) {
            if (json.isNull("dashWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dashWidth' to null.");
            } else {
                objProxy.realmSet$dashWidth((double) json.getDouble("dashWidth"));
            }
        }
        if (json.has("opacity")) {
            if (json.isNull("opacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'opacity' to null.");
            } else {
                objProxy.realmSet$opacity((double) json.getDouble("opacity"));
            }
        }
        if (json.has("markerIcon")) {
            if (json.isNull("markerIcon")) {
                objProxy.realmSet$markerIcon(null);
            } else {
                objProxy.realmSet$markerIcon((String) json.getString("markerIcon"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                objProxy.realmSet$info(null);
            } else {
                objProxy.realmSet$info((String) json.getString("info"));
            }
        }
        if (json.has("defaultName")) {
            if (json.isNull("defaultName")) {
                objProxy.realmSet$defaultName(null);
            } else {
                objProxy.realmSet$defaultName((String) json.getString("defaultName"));
            }
        }
        if (json.has("regionId")) {
            if (json.isNull("regionId")) {
                objProxy.realmSet$regionId(null);
            } else {
                objProxy.realmSet$regionId((String) json.getString("regionId"));
            }
        }
        if (json.has("isProRequired")) {
            if (json.isNull("isProRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isProRequired' to null.");
            } else {
                // getBoolean supplies the primitive value; a JSON null never gets here because of
                // the check above.
                objProxy.realmSet$isProRequired((boolean) json.getBoolean("isProRequired"));
            }
        }
        if (json.has("sublayerRadio")) {
            if (json.isNull("sublayerRadio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sublayerRadio' to null.");
            } else {
                objProxy.realmSet$sublayerRadio((boolean) json.getBoolean("sublayerRadio"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                objProxy.realmSet$isActive(null);
            } else {
                objProxy.realmSet$isActive((String) json.getString("isActive"));
            }
        }
        if (json.has("imageURL")) {
            if (json.isNull("imageURL")) {
                objProxy.realmSet$imageURL(null);
            } else {
                objProxy.realmSet$imageURL((String) json.getString("imageURL"));
            }
        }
        if (json.has("mapLayerCategoryId")) {
            if (json.isNull("mapLayerCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapLayerCategoryId' to null.");
            } else {
                objProxy.realmSet$mapLayerCategoryId((double) json.getDouble("mapLayerCategoryId"));
            }
        }
        if (json.has("whereClause")) {
            if (json.isNull("whereClause")) {
                objProxy.realmSet$whereClause(null);
            } else {
                objProxy.realmSet$whereClause((String) json.getString("whereClause"));
            }
        }
        if (json.has("sublayerStatus")) {
            if (json.isNull("sublayerStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sublayerStatus' to null.");
            } else {
                objProxy.realmSet$sublayerStatus((double) json.getDouble("sublayerStatus"));
            }
        }
        if (json.has("sortNum")) {
            if (json.isNull("sortNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortNum' to null.");
            } else {
                objProxy.realmSet$sortNum((double) json.getDouble("sortNum"));
            }
        }
        if (json.has("customLayerType")) {
            if (json.isNull("customLayerType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customLayerType' to null.");
            } else {
                objProxy.realmSet$customLayerType((double) json.getDouble("customLayerType"));
            }
        }
        if (json.has("customLayerNames")) {
            if (json.isNull("customLayerNames")) {
                objProxy.realmSet$customLayerNames(null);
            } else {
                objProxy.realmSet$customLayerNames((String) json.getString("customLayerNames"));
            }
        }
        if (json.has("parentLayerId")) {
            if (json.isNull("parentLayerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentLayerId' to null.");
            } else {
                objProxy.realmSet$parentLayerId((int) json.getInt("parentLayerId"));
            }
        }
        // Handled after the scalar fields, matching the order of the schema.
        if (json.has("mapLayerSource")) {
            if (json.isNull("mapLayerSource")) {
                objProxy.realmSet$mapLayerSource(null);
            } else {
                // The nested JSON object becomes a MapLayerSource through its own proxy with the
                // same update flag, and is then linked.
                MapLayerSource mapLayerSourceObj = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mapLayerSource"), update);
                objProxy.realmSet$mapLayerSource(mapLayerSourceObj);
            }
        }
        if (json.has("sublayers")) {
            if (json.isNull("sublayers")) {
                objProxy.realmSet$sublayers(null);
            } else {
                // Existing entries are cleared first. Each array element is then created as a new
                // MapLayerItem through recursion and appended in array order, so an array of two
                // objects yields a list of two fresh rows, each possibly with sublayers of its
                // own.
                objProxy.realmGet$sublayers().clear();
                JSONArray array = json.getJSONArray("sublayers");
                for (int i = 0; i < array.length(); i++) {
                    MapLayerItem item = createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sublayers().add(item);
                }
            }
        }
        if (json.has("is_on")) {
            if (json.isNull("is_on")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_on' to null.");
            } else {
                objProxy.realmSet$is_on((boolean) json.getBoolean("is_on"));
            }
        }
        if (json.has("isExpanded")) {
            if (json.isNull("isExpanded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExpanded' to null.");
            } else {
                objProxy.realmSet$isExpanded((boolean) json.getBoolean("isExpanded"));
            }
        }
        if (json.has("isSaved")) {
            if (json.isNull("isSaved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSaved' to null.");
            } else {
                objProxy.realmSet$isSaved((boolean) json.getBoolean("isSaved"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged MapLayerItem, then copies the finished object into
     * the Realm. Fields are set in the order their keys appear in the stream.
     */
    @SuppressWarnings("cast")
    public static MapLayerItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged, so the setters below only fill Java fields and nothing touches the
        // database until the final copyToRealm.
        MapLayerItem obj = new MapLayerItem();
        final com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objProxy = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("layerId")) {
                // peek lets the null case be told apart before a value is consumed.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$layerId((int) reader.nextInt());
                } else {
                    // skipValue consumes the null token so the reader stays aligned on the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$layerId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                }
            } else if (name.equals("lineColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lineColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lineColor(null);
                }
            } else if (name.equals("fontSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is narrowed to float, the same as in the JSONObject path.
                    objProxy.realmSet$fontSize((float) reader.nextDouble());
                } else {
                    // The null token is consumed before throwing, so the reader is not left in the
                    // middle of a value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
                }
            } else if (name.equals("pattern")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pattern((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pattern(null);
                }
            } else if (name.equals("lineWidth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lineWidth((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lineWidth' to null.");
                }
            } else if (name.equals("dashWidth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dashWidth((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dashWidth' to null.");
                }
            } else if (name.equals("opacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$opacity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'opacity' to null.");
                }
            } else if (name.equals("markerIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$markerIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$markerIcon(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("info")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$info((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$info(null);
                }
            } else if (name.equals("defaultName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$defaultName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$defaultName(null);
                }
            } else if (name.equals("regionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$regionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$regionId(null);
                }
            } else if (name.equals("isProRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isProRequired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isProRequired' to null.");
                }
            } else if (name.equals("sublayerRadio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sublayerRadio((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sublayerRadio' to null.");
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isActive(null);
                }
            } else if (name.equals("imageURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageURL(null);
                }
            } else if (name.equals("mapLayerCategoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mapLayerCategoryId((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mapLayerCategoryId' to null.");
                }
            } else if (name.equals("whereClause")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$whereClause((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$whereClause(null);
                }
            } else if (name.equals("sublayerStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sublayerStatus((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sublayerStatus' to null.");
                }
            } else if (name.equals("sortNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sortNum((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortNum' to null.");
                }
            } else if (name.equals("customLayerType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customLayerType((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customLayerType' to null.");
                }
            } else if (name.equals("customLayerNames")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customLayerNames((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customLayerNames(null);
                }
            } else if (name.equals("parentLayerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentLayerId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentLayerId' to null.");
                }
            } else if (name.equals("mapLayerSource")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mapLayerSource(null);
                } else {
                    // The nested MapLayerSource is read from the same reader, which leaves the
                    // reader positioned right after that object.
                    MapLayerSource mapLayerSourceObj = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mapLayerSource(mapLayerSourceObj);
                }
            } else if (name.equals("sublayers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sublayers(null);
                } else {
                    // A fresh, empty list is set before the array is read, so the appends below
                    // have a list to go into and any earlier value is dropped.
                    objProxy.realmSet$sublayers(new RealmList<MapLayerItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested item goes through this same method, which ends in
                        // copyToRealm. So every appended item is already managed, and copyOrUpdate
                        // in this file returns objects from the same Realm path unchanged.
                        MapLayerItem item = createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sublayers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_on")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_on((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_on' to null.");
                }
            } else if (name.equals("isExpanded")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isExpanded((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExpanded' to null.");
                }
            } else if (name.equals("isSaved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSaved((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSaved' to null.");
                }
            } else {
                // Unknown keys are skipped instead of rejected, so extra JSON fields do no harm.
                reader.skipValue();
            }
        }
        // endObject needs every value consumed, which each branch above ensures, whether through
        // skipValue or by reading the value.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The row's values are read and written through the
     * Realm, not stored in the object.
     */
    private static com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue makes setters called during construction do
        // nothing, which is the point of the comment above.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MapLayerItem.class), false, Collections.<String>emptyList());
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy obj = new com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy();
        // Cleared right after construction, so the next object made on this thread cannot pick up
        // this Realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an equal managed object for the given one, copying only when needed. The update flag
     * is only handed on to the copy.
     */
    @SuppressWarnings("cast")
    public static MapLayerItem copyOrUpdate(Realm realm, MapLayerItemColumnInfo columnInfo, MapLayerItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose realm is null is not managed and goes on to be copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Objects owned by a Realm instance on another thread are refused outright, with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already in a Realm with the same path is returned as is. One from a
                // Realm with a different path is copied below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation returns that copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MapLayerItem) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object's values, then copies its links, using the cache
     * to keep identities. A new row is created on every call that misses the cache.
     */
    public static MapLayerItem copy(Realm realm, MapLayerItemColumnInfo columnInfo, MapLayerItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MapLayerItem) cachedRealmObject;
        }

        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface realmObjectSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) newObject;

        Table table = realm.getTable(MapLayerItem.class);
        // Scalar values are collected in the builder and written together when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.layerIdIndex, realmObjectSource.realmGet$layerId());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.imageIndex, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.colorIndex, realmObjectSource.realmGet$color());
        builder.addString(columnInfo.lineColorIndex, realmObjectSource.realmGet$lineColor());
        builder.addFloat(columnInfo.fontSizeIndex, realmObjectSource.realmGet$fontSize());
        builder.addString(columnInfo.patternIndex, realmObjectSource.realmGet$pattern());
        builder.addDouble(columnInfo.lineWidthIndex, realmObjectSource.realmGet$lineWidth());
        builder.addDouble(columnInfo.dashWidthIndex, realmObjectSource.realmGet$dashWidth());
        builder.addDouble(columnInfo.opacityIndex, realmObjectSource.realmGet$opacity());
        builder.addString(columnInfo.markerIconIndex, realmObjectSource.realmGet$markerIcon());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.infoIndex, realmObjectSource.realmGet$info());
        builder.addString(columnInfo.defaultNameIndex, realmObjectSource.realmGet$defaultName());
        builder.addString(columnInfo.regionIdIndex, realmObjectSource.realmGet$regionId());
        builder.addBoolean(columnInfo.isProRequiredIndex, realmObjectSource.realmGet$isProRequired());
        builder.addBoolean(columnInfo.sublayerRadioIndex, realmObjectSource.realmGet$sublayerRadio());
        builder.addString(columnInfo.isActiveIndex, realmObjectSource.realmGet$isActive());
        builder.addString(columnInfo.imageURLIndex, realmObjectSource.realmGet$imageURL());
        builder.addDouble(columnInfo.mapLayerCategoryIdIndex, realmObjectSource.realmGet$mapLayerCategoryId());
        builder.addString(columnInfo.whereClauseIndex, realmObjectSource.realmGet$whereClause());
        builder.addDouble(columnInfo.sublayerStatusIndex, realmObjectSource.realmGet$sublayerStatus());
        builder.addDouble(columnInfo.sortNumIndex, realmObjectSource.realmGet$sortNum());
        builder.addDouble(columnInfo.customLayerTypeIndex, realmObjectSource.realmGet$customLayerType());
        builder.addString(columnInfo.customLayerNamesIndex, realmObjectSource.realmGet$customLayerNames());
        builder.addInteger(columnInfo.parentLayerIdIndex, realmObjectSource.realmGet$parentLayerId());
        builder.addBoolean(columnInfo.is_onIndex, realmObjectSource.realmGet$is_on());
        builder.addBoolean(columnInfo.isExpandedIndex, realmObjectSource.realmGet$isExpanded());
        builder.addBoolean(columnInfo.isSavedIndex, realmObjectSource.realmGet$isSaved());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with defaults refused, so its construction cannot overwrite the
        // values just stored in the row.
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        MapLayerSource mapLayerSourceObj = realmObjectSource.realmGet$mapLayerSource();
        if (mapLayerSourceObj == null) {
            realmObjectCopy.realmSet$mapLayerSource(null);
        } else {
            // A MapLayerSource already copied in this operation is reused, so two items sharing
            // one source end up sharing one row.
            MapLayerSource cachemapLayerSource = (MapLayerSource) cache.get(mapLayerSourceObj);
            if (cachemapLayerSource != null) {
                realmObjectCopy.realmSet$mapLayerSource(cachemapLayerSource);
            } else {
                // An uncached source is copied through its own proxy's copyOrUpdate, with the
                // schema's column info for MapLayerSource and the same cache and flags.
                realmObjectCopy.realmSet$mapLayerSource(com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.copyOrUpdate(realm, (com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.MapLayerSourceColumnInfo) realm.getSchema().getColumnInfo(MapLayerSource.class), mapLayerSourceObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it was created.
        RealmList<MapLayerItem> sublayersList = realmObjectSource.realmGet$sublayers();
        if (sublayersList != null) {
            RealmList<MapLayerItem> sublayersRealmList = realmObjectCopy.realmGet$sublayers();
            // The destination list is cleared before filling, so it ends with exactly the source's
            // items in source order.
            sublayersRealmList.clear();
            for (int i = 0; i < sublayersList.size(); i++) {
                MapLayerItem sublayersItem = sublayersList.get(i);
                // If item A's sublayers contain A itself, this lookup finds the copy cached above
                // and appends it, instead of copying A again without end.
                MapLayerItem cachesublayers = (MapLayerItem) cache.get(sublayersItem);
                if (cachesublayers != null) {
                    sublayersRealmList.add(cachesublayers);
                } else {
                    // Uncached items go through copyOrUpdate, so items already in this Realm are
                    // linked as they are, and unmanaged ones are copied.
                    sublayersRealmList.add(com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.copyOrUpdate(realm, (MapLayerItemColumnInfo) realm.getSchema().getColumnInfo(MapLayerItem.class), sublayersItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the same object that was placed in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes the object straight into a new row through the native table and returns that row's
     * index. Links are written recursively, and the cache maps each written object to its row
     * index.
     */
    public static long insert(Realm realm, MapLayerItem object, Map<RealmModel,Long> cache) {
        // An object already in a Realm with this path is not written again; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MapLayerItem.class);
        long tableNativePtr = table.getNativePtr();
        MapLayerItemColumnInfo columnInfo = (MapLayerItemColumnInfo) realm.getSchema().getColumnInfo(MapLayerItem.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any link is followed, so a sublayer that leads back to
        // this object resolves to this row instead of recursing.
        cache.put(object, rowIndex);
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objectSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) object;
        Integer layerIdValue = objectSource.realmGet$layerId();
        // Null values are skipped, which leaves the cell as a freshly created row has it, instead
        // of writing null explicitly.
        if (layerIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.layerIdIndex, rowIndex, layerIdValue, false);
        }
        String nameValue = objectSource.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        String imageValue = objectSource.realmGet$image();
        if (imageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
        }
        String colorValue = objectSource.realmGet$color();
        if (colorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, colorValue, false);
        }
        String lineColorValue = objectSource.realmGet$lineColor();
        if (lineColorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineColorIndex, rowIndex, lineColorValue, false);
        }
        // Required primitives are always written, since they have no null case.
        Table.nativeSetFloat(tableNativePtr, columnInfo.fontSizeIndex, rowIndex, objectSource.realmGet$fontSize(), false);
        String patternValue = objectSource.realmGet$pattern();
        if (patternValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, patternValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, objectSource.realmGet$lineWidth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.dashWidthIndex, rowIndex, objectSource.realmGet$dashWidth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.opacityIndex, rowIndex, objectSource.realmGet$opacity(), false);
        String markerIconValue = objectSource.realmGet$markerIcon();
        if (markerIconValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markerIconIndex, rowIndex, markerIconValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, objectSource.realmGet$type(), false);
        String infoValue = objectSource.realmGet$info();
        if (infoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, infoValue, false);
        }
        String defaultNameValue = objectSource.realmGet$defaultName();
        if (defaultNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, defaultNameValue, false);
        }
        String regionIdValue = objectSource.realmGet$regionId();
        if (regionIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, regionIdValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isProRequiredIndex, rowIndex, objectSource.realmGet$isProRequired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sublayerRadioIndex, rowIndex, objectSource.realmGet$sublayerRadio(), false);
        String isActiveValue = objectSource.realmGet$isActive();
        if (isActiveValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActiveValue, false);
        }
        String imageURLValue = objectSource.realmGet$imageURL();
        if (imageURLValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, rowIndex, imageURLValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mapLayerCategoryIdIndex, rowIndex, objectSource.realmGet$mapLayerCategoryId(), false);
        String whereClauseValue = objectSource.realmGet$whereClause();
        if (whereClauseValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, whereClauseValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.sublayerStatusIndex, rowIndex, objectSource.realmGet$sublayerStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sortNumIndex, rowIndex, objectSource.realmGet$sortNum(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.customLayerTypeIndex, rowIndex, objectSource.realmGet$customLayerType(), false);
        String customLayerNamesValue = objectSource.realmGet$customLayerNames();
        if (customLayerNamesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, customLayerNamesValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentLayerIdIndex, rowIndex, objectSource.realmGet$parentLayerId(), false);

        MapLayerSource mapLayerSourceObj = objectSource.realmGet$mapLayerSource();
        if (mapLayerSourceObj != null) {
            // A MapLayerSource already written in this operation reuses its row index instead of
            // being inserted twice.
            Long cachemapLayerSource = cache.get(mapLayerSourceObj);
            if (cachemapLayerSource == null) {
                // An uncached source is inserted through its own proxy with the same cache, and
                // the returned row index is linked.
                cachemapLayerSource = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insert(realm, mapLayerSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapLayerSourceIndex, rowIndex, cachemapLayerSource, false);
        }

        RealmList<MapLayerItem> sublayersList = objectSource.realmGet$sublayers();
        if (sublayersList != null) {
            // Native list of the new row, used to append the row index of each sublayer.
            OsList sublayersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sublayersIndex);
            for (MapLayerItem sublayersItem : sublayersList) {
                Long cacheItemIndexsublayers = cache.get(sublayersItem);
                if (cacheItemIndexsublayers == null) {
                    // Recursion writes a nested item first and returns its row index. An item
                    // already in this Realm returns its existing index without writing.
                    cacheItemIndexsublayers = com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insert(realm, sublayersItem, cache);
                }
                sublayersOsList.addRow(cacheItemIndexsublayers);
            }
        }
        // These three booleans are written after the links; the final values are the same whatever
        // order the columns are written in.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_onIndex, rowIndex, objectSource.realmGet$is_on(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, rowIndex, objectSource.realmGet$isExpanded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSavedIndex, rowIndex, objectSource.realmGet$isSaved(), false);
        // The caller receives the row index, which is also the value stored in the cache for this
        // object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: it fetches the table and column info once, then writes each object from
     * the iterator that the cache does not already know.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MapLayerItem.class);
        long tableNativePtr = table.getNativePtr();
        MapLayerItemColumnInfo columnInfo = (MapLayerItemColumnInfo) realm.getSchema().getColumnInfo(MapLayerItem.class);
        MapLayerItem object = null;
        while (objects.hasNext()) {
            object = (MapLayerItem) objects.next();
            // Objects already in the cache, whether from earlier in the iterator or through
            // another object's links, are skipped, so a duplicate in the iterator yields one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm path is only recorded with its existing row
                    // index and is not written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objectSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) object;
                Integer layerIdValue = objectSource.realmGet$layerId();
                if (layerIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.layerIdIndex, rowIndex, layerIdValue, false);
                }
                String nameValue = objectSource.realmGet$name();
                if (nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
                }
                String imageValue = objectSource.realmGet$image();
                if (imageValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
                }
                String colorValue = objectSource.realmGet$color();
                if (colorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, colorValue, false);
                }
                String lineColorValue = objectSource.realmGet$lineColor();
                if (lineColorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineColorIndex, rowIndex, lineColorValue, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.fontSizeIndex, rowIndex, objectSource.realmGet$fontSize(), false);
                String patternValue = objectSource.realmGet$pattern();
                if (patternValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, patternValue, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, objectSource.realmGet$lineWidth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.dashWidthIndex, rowIndex, objectSource.realmGet$dashWidth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.opacityIndex, rowIndex, objectSource.realmGet$opacity(), false);
                String markerIconValue = objectSource.realmGet$markerIcon();
                if (markerIconValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markerIconIndex, rowIndex, markerIconValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, objectSource.realmGet$type(), false);
                String infoValue = objectSource.realmGet$info();
                if (infoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, infoValue, false);
                }
                String defaultNameValue = objectSource.realmGet$defaultName();
                if (defaultNameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, defaultNameValue, false);
                }
                String regionIdValue = objectSource.realmGet$regionId();
                if (regionIdValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, regionIdValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isProRequiredIndex, rowIndex, objectSource.realmGet$isProRequired(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sublayerRadioIndex, rowIndex, objectSource.realmGet$sublayerRadio(), false);
                String isActiveValue = objectSource.realmGet$isActive();
                if (isActiveValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActiveValue, false);
                }
                String imageURLValue = objectSource.realmGet$imageURL();
                if (imageURLValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, rowIndex, imageURLValue, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mapLayerCategoryIdIndex, rowIndex, objectSource.realmGet$mapLayerCategoryId(), false);
                String whereClauseValue = objectSource.realmGet$whereClause();
                if (whereClauseValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, whereClauseValue, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.sublayerStatusIndex, rowIndex, objectSource.realmGet$sublayerStatus(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.sortNumIndex, rowIndex, objectSource.realmGet$sortNum(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.customLayerTypeIndex, rowIndex, objectSource.realmGet$customLayerType(), false);
                String customLayerNamesValue = objectSource.realmGet$customLayerNames();
                if (customLayerNamesValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, customLayerNamesValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentLayerIdIndex, rowIndex, objectSource.realmGet$parentLayerId(), false);

                MapLayerSource mapLayerSourceObj = objectSource.realmGet$mapLayerSource();
                if (mapLayerSourceObj != null) {
                    Long cachemapLayerSource = cache.get(mapLayerSourceObj);
                    if (cachemapLayerSource == null) {
                        cachemapLayerSource = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insert(realm, mapLayerSourceObj, cache);
                    }
                    // Links the new row to the source's row index, the same step as in the
                    // single-object insert.
                    table.setLink(columnInfo.mapLayerSourceIndex, rowIndex, cachemapLayerSource, false);
                }

                RealmList<MapLayerItem> sublayersList = objectSource.realmGet$sublayers();
                if (sublayersList != null) {
                    OsList sublayersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sublayersIndex);
                    for (MapLayerItem sublayersItem : sublayersList) {
                        Long cacheItemIndexsublayers = cache.get(sublayersItem);
                        if (cacheItemIndexsublayers == null) {
                            // Nested items use the single-object insert, which shares the same
                            // cache, so items reached from several parents are written once.
                            cacheItemIndexsublayers = com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insert(realm, sublayersItem, cache);
                        }
                        sublayersOsList.addRow(cacheItemIndexsublayers);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_onIndex, rowIndex, objectSource.realmGet$is_on(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, rowIndex, objectSource.realmGet$isExpanded(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSavedIndex, rowIndex, objectSource.realmGet$isSaved(), false);
            }
        }
    }

    /**
     * Writes the object into a new row like insert does, but also writes null into nullable cells,
     * clears a missing link and replaces the sublayers list as a whole. Nested objects go through
     * insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, MapLayerItem object, Map<RealmModel,Long> cache) {
        // An object already in a Realm with this path returns its row index with no writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MapLayerItem.class);
        long tableNativePtr = table.getNativePtr();
        MapLayerItemColumnInfo columnInfo = (MapLayerItemColumnInfo) realm.getSchema().getColumnInfo(MapLayerItem.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objectSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) object;
        Integer layerIdValue = objectSource.realmGet$layerId();
        if (layerIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.layerIdIndex, rowIndex, layerIdValue, false);
        } else {
            // Unlike insert, a null value is written as an explicit null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.layerIdIndex, rowIndex, false);
        }
        String nameValue = objectSource.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String imageValue = objectSource.realmGet$image();
        if (imageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
        }
        String colorValue = objectSource.realmGet$color();
        if (colorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, colorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String lineColorValue = objectSource.realmGet$lineColor();
        if (lineColorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineColorIndex, rowIndex, lineColorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lineColorIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.fontSizeIndex, rowIndex, objectSource.realmGet$fontSize(), false);
        String patternValue = objectSource.realmGet$pattern();
        if (patternValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, patternValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, objectSource.realmGet$lineWidth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.dashWidthIndex, rowIndex, objectSource.realmGet$dashWidth(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.opacityIndex, rowIndex, objectSource.realmGet$opacity(), false);
        String markerIconValue = objectSource.realmGet$markerIcon();
        if (markerIconValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markerIconIndex, rowIndex, markerIconValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markerIconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, objectSource.realmGet$type(), false);
        String infoValue = objectSource.realmGet$info();
        if (infoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, infoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
        }
        String defaultNameValue = objectSource.realmGet$defaultName();
        if (defaultNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, defaultNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, false);
        }
        String regionIdValue = objectSource.realmGet$regionId();
        if (regionIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, regionIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isProRequiredIndex, rowIndex, objectSource.realmGet$isProRequired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sublayerRadioIndex, rowIndex, objectSource.realmGet$sublayerRadio(), false);
        String isActiveValue = objectSource.realmGet$isActive();
        if (isActiveValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActiveValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
        }
        String imageURLValue = objectSource.realmGet$imageURL();
        if (imageURLValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, rowIndex, imageURLValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageURLIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mapLayerCategoryIdIndex, rowIndex, objectSource.realmGet$mapLayerCategoryId(), false);
        String whereClauseValue = objectSource.realmGet$whereClause();
        if (whereClauseValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, whereClauseValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.sublayerStatusIndex, rowIndex, objectSource.realmGet$sublayerStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sortNumIndex, rowIndex, objectSource.realmGet$sortNum(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.customLayerTypeIndex, rowIndex, objectSource.realmGet$customLayerType(), false);
        String customLayerNamesValue = objectSource.realmGet$customLayerNames();
        if (customLayerNamesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, customLayerNamesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parentLayerIdIndex, rowIndex, objectSource.realmGet$parentLayerId(), false);

        MapLayerSource mapLayerSourceObj = objectSource.realmGet$mapLayerSource();
        if (mapLayerSourceObj != null) {
            Long cachemapLayerSource = cache.get(mapLayerSourceObj);
            if (cachemapLayerSource == null) {
                // The MapLayerSource is written through its own insertOrUpdate, so the whole graph
                // gets the same treatment.
                cachemapLayerSource = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insertOrUpdate(realm, mapLayerSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapLayerSourceIndex, rowIndex, cachemapLayerSource, false);
        } else {
            // With no source, the link is cleared rather than left as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mapLayerSourceIndex, rowIndex);
        }

        // Native list of the new row, compared below with the source list to choose between
        // overwriting slots and rebuilding.
        OsList sublayersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sublayersIndex);
        RealmList<MapLayerItem> sublayersList = objectSource.realmGet$sublayers();
        if (sublayersList != null && sublayersList.size() == sublayersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items
            // are already elements in the list.
            int objects = sublayersList.size();
            for (int i = 0; i < objects; i++) {
                MapLayerItem sublayersItem = sublayersList.get(i);
                Long cacheItemIndexsublayers = cache.get(sublayersItem);
                if (cacheItemIndexsublayers == null) {
                    // Calls the single-object insertOrUpdate in this class for items not yet in
                    // the cache.
                    cacheItemIndexsublayers = insertOrUpdate(realm, sublayersItem, cache);
                }
                sublayersOsList.setRow(i, cacheItemIndexsublayers);
            }
        } else {
            // The list is emptied and then refilled in source order. A null source list leaves it
            // empty.
            sublayersOsList.removeAll();
            if (sublayersList != null) {
                for (MapLayerItem sublayersItem : sublayersList) {
                    Long cacheItemIndexsublayers = cache.get(sublayersItem);
                    if (cacheItemIndexsublayers == null) {
                        cacheItemIndexsublayers = insertOrUpdate(realm, sublayersItem, cache);
                    }
                    sublayersOsList.addRow(cacheItemIndexsublayers);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_onIndex, rowIndex, objectSource.realmGet$is_on(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, rowIndex, objectSource.realmGet$isExpanded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSavedIndex, rowIndex, objectSource.realmGet$isSaved(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MapLayerItem.class);
        long tableNativePtr = table.getNativePtr();
        MapLayerItemColumnInfo columnInfo = (MapLayerItemColumnInfo) realm.getSchema().getColumnInfo(MapLayerItem.class);
        MapLayerItem object = null;
        while (objects.hasNext()) {
            object = (MapLayerItem) objects.next();
            // Only objects not yet in the cache are written, so repeats in the iterator are
            // ignored.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm path is recorded under its existing row index
                    // and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface objectSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) object;
                Integer layerIdValue = objectSource.realmGet$layerId();
                if (layerIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.layerIdIndex, rowIndex, layerIdValue, false);
                } else {
                    // Null values in nullable columns are written as explicit nulls.
                    Table.nativeSetNull(tableNativePtr, columnInfo.layerIdIndex, rowIndex, false);
                }
                String nameValue = objectSource.realmGet$name();
                if (nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String imageValue = objectSource.realmGet$image();
                if (imageValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
                }
                String colorValue = objectSource.realmGet$color();
                if (colorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, colorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                String lineColorValue = objectSource.realmGet$lineColor();
                if (lineColorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineColorIndex, rowIndex, lineColorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lineColorIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.fontSizeIndex, rowIndex, objectSource.realmGet$fontSize(), false);
                String patternValue = objectSource.realmGet$pattern();
                if (patternValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patternIndex, rowIndex, patternValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.patternIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.lineWidthIndex, rowIndex, objectSource.realmGet$lineWidth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.dashWidthIndex, rowIndex, objectSource.realmGet$dashWidth(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.opacityIndex, rowIndex, objectSource.realmGet$opacity(), false);
                String markerIconValue = objectSource.realmGet$markerIcon();
                if (markerIconValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markerIconIndex, rowIndex, markerIconValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markerIconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, objectSource.realmGet$type(), false);
                String infoValue = objectSource.realmGet$info();
                if (infoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, infoValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
                }
                String defaultNameValue = objectSource.realmGet$defaultName();
                if (defaultNameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, defaultNameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultNameIndex, rowIndex, false);
                }
                String regionIdValue = objectSource.realmGet$regionId();
                if (regionIdValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, regionIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regionIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isProRequiredIndex, rowIndex, objectSource.realmGet$isProRequired(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sublayerRadioIndex, rowIndex, objectSource.realmGet$sublayerRadio(), false);
                String isActiveValue = objectSource.realmGet$isActive();
                if (isActiveValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActiveValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
                }
                String imageURLValue = objectSource.realmGet$imageURL();
                if (imageURLValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, rowIndex, imageURLValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageURLIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mapLayerCategoryIdIndex, rowIndex, objectSource.realmGet$mapLayerCategoryId(), false);
                String whereClauseValue = objectSource.realmGet$whereClause();
                if (whereClauseValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, whereClauseValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.whereClauseIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.sublayerStatusIndex, rowIndex, objectSource.realmGet$sublayerStatus(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.sortNumIndex, rowIndex, objectSource.realmGet$sortNum(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.customLayerTypeIndex, rowIndex, objectSource.realmGet$customLayerType(), false);
                String customLayerNamesValue = objectSource.realmGet$customLayerNames();
                if (customLayerNamesValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, customLayerNamesValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customLayerNamesIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.parentLayerIdIndex, rowIndex, objectSource.realmGet$parentLayerId(), false);

                MapLayerSource mapLayerSourceObj = objectSource.realmGet$mapLayerSource();
                if (mapLayerSourceObj != null) {
                    Long cachemapLayerSource = cache.get(mapLayerSourceObj);
                    if (cachemapLayerSource == null) {
                        cachemapLayerSource = com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insertOrUpdate(realm, mapLayerSourceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mapLayerSourceIndex, rowIndex, cachemapLayerSource, false);
                } else {
                    // A missing source clears the link on the new row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mapLayerSourceIndex, rowIndex);
                }

                OsList sublayersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sublayersIndex);
                RealmList<MapLayerItem> sublayersList = objectSource.realmGet$sublayers();
                // The same slot-by-slot or rebuild choice as the single-object insertOrUpdate.
                if (sublayersList != null && sublayersList.size() == sublayersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input items
                    // are already elements in the list.
                    int objectsCount = sublayersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MapLayerItem sublayersItem = sublayersList.get(i);
                        Long cacheItemIndexsublayers = cache.get(sublayersItem);
                        if (cacheItemIndexsublayers == null) {
                            cacheItemIndexsublayers = insertOrUpdate(realm, sublayersItem, cache);
                        }
                        sublayersOsList.setRow(i, cacheItemIndexsublayers);
                    }
                } else {
                    sublayersOsList.removeAll();
                    if (sublayersList != null) {
                        for (MapLayerItem sublayersItem : sublayersList) {
                            Long cacheItemIndexsublayers = cache.get(sublayersItem);
                            if (cacheItemIndexsublayers == null) {
                                // Nested items go through the single-object insertOrUpdate with
                                // the shared cache.
                                cacheItemIndexsublayers = insertOrUpdate(realm, sublayersItem, cache);
                            }
                            sublayersOsList.addRow(cacheItemIndexsublayers);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_onIndex, rowIndex, objectSource.realmGet$is_on(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, rowIndex, objectSource.realmGet$isExpanded(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSavedIndex, rowIndex, objectSource.realmGet$isSaved(), false);
            }
        }
    }

    /**
     * Builds a plain MapLayerItem from a managed one, following links down to maxDepth. The cache
     * maps each source object to its copy and to the shallowest depth it was copied at.
     */
    public static MapLayerItem createDetachedCopy(MapLayerItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the root is copied. The MapLayerSource call at depth 1 returns
        // null, and sublayers is set to null below, so the detached root has neither.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MapLayerItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MapLayerItem();
            // A new copy is cached before its fields are filled, so a cycle back to this object
            // finds it and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MapLayerItem)cachedObject.object;
            }
            unmanagedObject = (MapLayerItem)cachedObject.object;
            // Reached at a shallower depth than before, so the same copy is filled again, which
            // lets links cut off earlier at maxDepth be copied now. For example, a copy first made
            // at depth 2 and now reached at depth 1 has minDepth set to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface unmanagedCopy = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) unmanagedObject;
        com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface realmSource = (com_obdatec_app_map_MapMenu_MapLayerItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$layerId(realmSource.realmGet$layerId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$lineColor(realmSource.realmGet$lineColor());
        unmanagedCopy.realmSet$fontSize(realmSource.realmGet$fontSize());
        unmanagedCopy.realmSet$pattern(realmSource.realmGet$pattern());
        unmanagedCopy.realmSet$lineWidth(realmSource.realmGet$lineWidth());
        unmanagedCopy.realmSet$dashWidth(realmSource.realmGet$dashWidth());
        unmanagedCopy.realmSet$opacity(realmSource.realmGet$opacity());
        unmanagedCopy.realmSet$markerIcon(realmSource.realmGet$markerIcon());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$info(realmSource.realmGet$info());
        unmanagedCopy.realmSet$defaultName(realmSource.realmGet$defaultName());
        unmanagedCopy.realmSet$regionId(realmSource.realmGet$regionId());
        unmanagedCopy.realmSet$isProRequired(realmSource.realmGet$isProRequired());
        unmanagedCopy.realmSet$sublayerRadio(realmSource.realmGet$sublayerRadio());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$imageURL(realmSource.realmGet$imageURL());
        unmanagedCopy.realmSet$mapLayerCategoryId(realmSource.realmGet$mapLayerCategoryId());
        unmanagedCopy.realmSet$whereClause(realmSource.realmGet$whereClause());
        unmanagedCopy.realmSet$sublayerStatus(realmSource.realmGet$sublayerStatus());
        unmanagedCopy.realmSet$sortNum(realmSource.realmGet$sortNum());
        unmanagedCopy.realmSet$customLayerType(realmSource.realmGet$customLayerType());
        unmanagedCopy.realmSet$customLayerNames(realmSource.realmGet$customLayerNames());
        unmanagedCopy.realmSet$parentLayerId(realmSource.realmGet$parentLayerId());

        // Deep copy of mapLayerSource
        unmanagedCopy.realmSet$mapLayerSource(com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createDetachedCopy(realmSource.realmGet$mapLayerSource(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sublayers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sublayers(null);
        } else {
            RealmList<MapLayerItem> managedsublayersList = realmSource.realmGet$sublayers();
            RealmList<MapLayerItem> unmanagedsublayersList = new RealmList<MapLayerItem>();
            // The unmanaged list is attached before it is filled, so the copy already holds it if
            // a nested item leads back here.
            unmanagedCopy.realmSet$sublayers(unmanagedsublayersList);
            int nextDepth = currentDepth + 1;
            int size = managedsublayersList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth through the shared cache, so an item that
                // appears twice, or an ancestor, refers to one copy.
                MapLayerItem item = com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.createDetachedCopy(managedsublayersList.get(i), nextDepth, maxDepth, cache);
                unmanagedsublayersList.add(item);
            }
        }

        unmanagedCopy.realmSet$is_on(realmSource.realmGet$is_on());
        unmanagedCopy.realmSet$isExpanded(realmSource.realmGet$isExpanded());
        unmanagedCopy.realmSet$isSaved(realmSource.realmGet$isSaved());

        // Required booleans were copied last, but the result holds every field whatever the copy
        // order.
        return unmanagedObject;
    }

    /**
     * Produces a one-line dump of every field in schema order, for example "MapLayerItem =
     * proxy[{layerId:null},{name:Roads},...]".
     */
    @Override
    public String toString() {
        // A deleted or otherwise unusable object is reported as text instead of throwing on the
        // reads below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MapLayerItem = proxy[");
        stringBuilder.append("{layerId:");
        // Null values print as the word "null" rather than being left out.
        stringBuilder.append(realmGet$layerId() != null ? realmGet$layerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineColor:");
        stringBuilder.append(realmGet$lineColor() != null ? realmGet$lineColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontSize:");
        stringBuilder.append(realmGet$fontSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pattern:");
        stringBuilder.append(realmGet$pattern() != null ? realmGet$pattern() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineWidth:");
        stringBuilder.append(realmGet$lineWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dashWidth:");
        stringBuilder.append(realmGet$dashWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opacity:");
        stringBuilder.append(realmGet$opacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markerIcon:");
        stringBuilder.append(realmGet$markerIcon() != null ? realmGet$markerIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(realmGet$info() != null ? realmGet$info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultName:");
        stringBuilder.append(realmGet$defaultName() != null ? realmGet$defaultName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId() != null ? realmGet$regionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isProRequired:");
        stringBuilder.append(realmGet$isProRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sublayerRadio:");
        stringBuilder.append(realmGet$sublayerRadio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive() != null ? realmGet$isActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageURL:");
        stringBuilder.append(realmGet$imageURL() != null ? realmGet$imageURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapLayerCategoryId:");
        stringBuilder.append(realmGet$mapLayerCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whereClause:");
        stringBuilder.append(realmGet$whereClause() != null ? realmGet$whereClause() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sublayerStatus:");
        stringBuilder.append(realmGet$sublayerStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortNum:");
        stringBuilder.append(realmGet$sortNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customLayerType:");
        stringBuilder.append(realmGet$customLayerType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customLayerNames:");
        stringBuilder.append(realmGet$customLayerNames() != null ? realmGet$customLayerNames() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentLayerId:");
        stringBuilder.append(realmGet$parentLayerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapLayerSource:");
        // The link prints only the class name, never the linked object, so printing does not walk
        // the graph.
        stringBuilder.append(realmGet$mapLayerSource() != null ? "MapLayerSource" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sublayers:");
        // Prints only the list size, such as "RealmList<MapLayerItem>[3]". The getter used here
        // also creates and caches the list wrapper.
        stringBuilder.append("RealmList<MapLayerItem>[").append(realmGet$sublayers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_on:");
        stringBuilder.append(realmGet$is_on());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExpanded:");
        stringBuilder.append(realmGet$isExpanded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSaved:");
        stringBuilder.append(realmGet$isSaved());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row state that the static helpers use to check an object's Realm and read its
     * row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived only from the Realm path, table name and row index, so two proxies on the same row
     * of the same Realm file give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier combination starting from 17. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5 ^ 0 = 5, while index 4294967297
        // (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which becomes 0 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the same name the schema builder and MapLayerItemColumnInfo use to find this class.
     */
    public static String getSimpleClassName() {
        return "MapLayerItem";
    }

    /**
     * Gives the internal class name as a compile-time constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MapLayerItem";
    }
}
