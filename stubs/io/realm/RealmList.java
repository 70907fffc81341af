// Stand-in for Realm's io.realm.RealmList: a plain list that stops being valid once the object owning it is deleted.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private transient boolean valid = true;

    public RealmList() {
    }

    public boolean isValid() {
        return valid;
    }

    /** A query over the items of this list only. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }

    void invalidate() {
        valid = false;
    }
}
