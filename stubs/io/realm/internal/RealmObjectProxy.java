// Stand-in for Realm's generated-proxy marker io.realm.internal.RealmObjectProxy; the in-memory store makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
