// Stand-in for io.realm.RealmQuery (Realm Java): conditions on field names, joined with AND,
// matched against the stored objects by reflection when the query is run.
package io.realm;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Predicate<Object>> mConditions = new ArrayList<>();
    private Field mSortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        mSortField = Realm.field(mClass, fieldName);
        return this;
    }

    /**
     * Matches are gathered once into a plain list; Realm's findAll gives live results that follow
     * later changes to the stored objects.
     */
    public RealmResults<E> findAll() {
        mRealm.checkIfValid();
        List<E> matches = new ArrayList<>();
        for (RealmModel object : Realm.table(mClass)) {
            if (matches(object)) {
                matches.add(mClass.cast(object));
            }
        }
        if (mSortField != null) {
            // Ascending, nulls first, as Realm sorts.
            matches.sort(Comparator.comparing(object -> comparable(Realm.read(mSortField, object)),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return new RealmResults<>(mRealm, matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        final Field field = Realm.field(mClass, fieldName);
        Class<?> type = MethodType.methodType(field.getType()).wrap().returnType();
        if (value != null && type != value.getClass()) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ", expected " + value.getClass().getSimpleName() + ".");
        }
        mConditions.add(object -> Objects.equals(Realm.read(field, object), value));
        return this;
    }

    private boolean matches(Object object) {
        for (Predicate<Object> condition : mConditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> comparable(Object value) {
        return (Comparable<Object>) value;
    }
}
