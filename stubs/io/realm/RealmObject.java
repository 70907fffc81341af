// Stand-in for Realm's io.realm.RealmObject, the base of the stored models; its only field is transient, so Gson sees none.
package io.realm;

public abstract class RealmObject {

    transient boolean deleted;

    /** False once the object has been deleted from the Realm. */
    public final boolean isValid() {
        return !deleted;
    }

    /** Removes this object from the default Realm and from every list and link holding it. */
    public final void deleteFromRealm() {
        Realm.getDefaultInstance().delete(this);
    }
}
