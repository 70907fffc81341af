// Stand-in for Realm's io.realm.RealmQuery: filters the candidate objects by field values (dotted paths follow links).
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> candidates;

    RealmQuery(List<E> candidates) {
        this.candidates = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    /**
     * This is a fixed snapshot. Unlike Realm's live results, it does not change when objects are
     * added or deleted later.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(new ArrayList<>(candidates));
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        candidates.removeIf(candidate -> !Objects.equals(Realm.readPath(candidate, fieldName), value));
        return this;
    }
}
