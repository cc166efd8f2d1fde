// Stand-in for io.realm.Realm (Realm Java). Realm's native core cannot load on the JVM, so the
// data lives in one in-memory store per process. Stored ("managed") objects are instances the
// store owns, distinct from the caller's: copyToRealmOrUpdate copies into them, keyed by the
// @PrimaryKey field, and copyFromRealm hands out detached deep copies. Fields are read by
// reflection. As on a device, an instance is per thread and counted: getDefaultInstance opens it
// or adds a reference, close drops one, and writes need a transaction.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    // Class -> stored objects, in insertion order.
    private static final Map<Class<?>, List<RealmModel>> sTables = new ConcurrentHashMap<>();
    /**
     * Only writers take this lock, so readers on other threads see uncommitted changes, unlike
     * Realm, where readers see the last committed version.
     */
    private static final ReentrantLock sWriteLock = new ReentrantLock();
    private static final ThreadLocal<Realm> sThreadRealm = new ThreadLocal<>();
    private static volatile boolean sInitialized;

    /**
     * Only this instance's methods check the thread; nothing here checks the thread when a stored
     * object's fields are read or written, unlike Realm, which throws on access from another
     * thread.
     */
    private final Thread mThread = Thread.currentThread();
    private int mReferenceCount = 1;
    private Map<Class<?>, List<RealmModel>> mSnapshot;

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sInitialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!sInitialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = sThreadRealm.get();
        if (realm == null) {
            realm = new Realm();
            sThreadRealm.set(realm);
        } else {
            realm.mReferenceCount++;
        }
        return realm;
    }

    public boolean isClosed() {
        return mReferenceCount == 0;
    }

    public void close() {
        checkThread();
        if (mReferenceCount == 0) {
            return;
        }
        if (mReferenceCount == 1 && mSnapshot != null) {
            cancelTransaction();
        }
        if (--mReferenceCount == 0) {
            sThreadRealm.remove();
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (mSnapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        sWriteLock.lock();
        mSnapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : sTables.entrySet()) {
            mSnapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        mSnapshot = null;
        sWriteLock.unlock();
    }

    /**
     * Restores which objects are stored; field changes made to stored objects are not undone.
     */
    public void cancelTransaction() {
        checkInTransaction();
        // Realm also rolls back field values written during the transaction, and this restore does
        // not.
        sTables.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> table : mSnapshot.entrySet()) {
            sTables.put(table.getKey(), new CopyOnWriteArrayList<>(table.getValue()));
        }
        mSnapshot = null;
        sWriteLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (mSnapshot != null) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction on its own thread and realm, as Realm does, but returns only when it
     * is done.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        // Realm returns a RealmAsyncTask here and gives the caller back control at once; this
        // gives no task, so the write cannot be cancelled.
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Realm bgRealm = getDefaultInstance();
                try {
                    bgRealm.executeTransaction(transaction);
                } catch (Throwable e) {
                    failure[0] = e;
                } finally {
                    bgRealm.close();
                }
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new RealmException("Async transaction failed", failure[0]);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealmOrUpdate(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        if (objects == null) {
            return managed;
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object, cache));
        }
        return managed;
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        copyOrUpdate(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            copyOrUpdate(object, cache);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkValidObjectForDetach(realmObject);
        return detach(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E realmObject : realmObjects) {
            checkValidObjectForDetach(realmObject);
            copies.add(detach(realmObject, cache));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    public void deleteAll() {
        checkInTransaction();
        for (List<RealmModel> table : sTables.values()) {
            table.clear();
        }
    }

    void deleteFromStore(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (final RealmModel object : objects) {
            table(object.getClass()).removeIf(stored -> stored == object);
        }
    }

    void checkIfValid() {
        if (mReferenceCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    void checkInTransaction() {
        checkIfValid();
        if (mSnapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkThread() {
        if (Thread.currentThread() != mThread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkValidObjectForDetach(RealmModel realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private <E extends RealmModel> E copyToRealmOrUpdate(E object, Map<Object, Object> cache) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copyOrUpdate(object, cache);
    }

    // Copies an unmanaged object into the stored one with the same primary key, or into a new
    // stored object; linked objects are copied the same way.
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyOrUpdate(E object, Map<Object, Object> cache) {
        if (isManaged(object)) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        Class<?> clazz = object.getClass();
        List<RealmModel> table = table(clazz);
        Field primaryKey = primaryKey(clazz);
        E managed = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            for (RealmModel stored : table) {
                if (key == null ? read(primaryKey, stored) == null : key.equals(read(primaryKey, stored))) {
                    managed = (E) stored;
                    break;
                }
            }
        }
        if (managed == null) {
            managed = (E) newInstance(clazz);
            // Nothing here checks writes to the stored object's fields, so they succeed outside a
            // transaction, where Realm throws IllegalStateException.
            table.add(managed);
        }
        cache.put(object, managed);
        for (Field field : persistedFields(clazz)) {
            write(field, managed, copyValue(field, read(field, object), cache, true));
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E managed, Map<Object, Object> cache) {
        if (cache.containsKey(managed)) {
            return (E) cache.get(managed);
        }
        Class<?> clazz = managed.getClass();
        E copy = (E) newInstance(clazz);
        cache.put(managed, copy);
        for (Field field : persistedFields(clazz)) {
            write(field, copy, copyValue(field, read(field, managed), cache, false));
        }
        return copy;
    }

    // A stored or detached object never has a null list, as with Realm.
    private Object copyValue(Field field, Object value, Map<Object, Object> cache, boolean toRealm) {
        if (value == null) {
            return RealmList.class.isAssignableFrom(field.getType()) ? new RealmList<>() : null;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyElement(element, cache, toRealm));
            }
            return list;
        }
        return copyElement(value, cache, toRealm);
    }

    private Object copyElement(Object value, Map<Object, Object> cache, boolean toRealm) {
        if (value instanceof RealmModel) {
            return toRealm ? copyOrUpdate((RealmModel) value, cache) : detach(value, cache);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    private static boolean isManaged(RealmModel object) {
        for (RealmModel stored : table(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    static List<RealmModel> table(Class<?> clazz) {
        return sTables.computeIfAbsent(clazz, key -> new CopyOnWriteArrayList<>());
    }

    // Stored fields: declared ones up to RealmObject, less static, transient and @Ignore fields.
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
