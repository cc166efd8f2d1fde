// Stand-in for io.realm.RealmResults (Realm Java): the stored objects a query matched, readable
// only while their Realm instance is open and on its thread.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm mRealm;
    private final List<E> mObjects;

    RealmResults(Realm realm, List<E> objects) {
        mRealm = realm;
        mObjects = objects;
    }

    @Override
    public E get(int location) {
        mRealm.checkIfValid();
        return mObjects.get(location);
    }

    @Override
    public int size() {
        mRealm.checkIfValid();
        return mObjects.size();
    }

    /**
     * Realm Java checks validity here and needs a transaction only when the results are not empty;
     * this stub calls checkInTransaction first, even for empty results.
     */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        if (mObjects.isEmpty()) {
            return false;
        }
        mRealm.deleteFromStore(mObjects);
        mObjects.clear();
        return true;
    }
}
