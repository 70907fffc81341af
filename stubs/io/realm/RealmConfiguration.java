// Stand-in for Realm's io.realm.RealmConfiguration; the in-memory store has nothing to configure.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
