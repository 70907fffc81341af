// Stand-in for Realm's io.realm.RealmResults: the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every found object from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E item : items) {
            ((RealmObject) item).deleteFromRealm();
        }
        items.clear();
        return true;
    }
}
