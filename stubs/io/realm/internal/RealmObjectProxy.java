// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): the interface of the generated
// proxy classes. The stand-in store keeps plain model instances, so no class implements it.
package io.realm.internal;

/**
 * Realm Java's interface also declares realmGet$proxyState, which this stub leaves out.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
