// Stand-in for io.realm.RealmObject (Realm Java). It holds no state: a model keeps its values in
// its own fields, and the store in Realm tells which instances are managed.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
