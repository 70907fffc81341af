// Stand-in for Realm's io.realm.Realm (its native library can't run here): one process-wide in-memory object store.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * Managed objects are the stored instances themselves, so a change made through a setter is the
 * stored state. Writes need a write transaction, which one thread holds at a time.
 */
public class Realm implements Closeable {

    /** Body of executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static final Realm INSTANCE = new Realm();

    private final List<RealmObject> objects = new ArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    private Realm() {
    }

    /** Sets up the default configuration, as Realm does on start-up. */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return INSTANCE;
    }

    /** Realm counts the instances open on a thread; this one store lives as long as the process, so nothing is released. */
    @Override
    public void close() {
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        if (!writeLock.isHeldByCurrentThread()) throw new IllegalStateException("Not in a write transaction.");
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Ends the write transaction; this store keeps no undo log, so the writes made in it stay. */
    public void cancelTransaction() {
        commitTransaction();
    }

    /** Runs the body in a write transaction; if it throws, the transaction ends and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (this) {
            for (RealmObject object : objects) {
                if (clazz.isInstance(object)) found.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(found);
    }

    /**
     * Stores the object and every object it reaches through its fields and lists. One already
     * stored under the same primary key is updated in place and returned instead.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkInTransaction();
        synchronized (this) {
            return manage(object, new IdentityHashMap<>());
        }
    }

    /** A copy of a stored object, and of the objects it reaches, that the store doesn't hold. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (!realmObject.isValid()) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        synchronized (this) {
            return detach(realmObject, new IdentityHashMap<>());
        }
    }

    /** Removes every stored object. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (this) {
            for (RealmObject object : new ArrayList<>(objects)) delete(object);
        }
    }

    /** Removes the object from the store, from every list holding it and from every field pointing at it. */
    synchronized void delete(RealmObject object) {
        checkInTransaction();
        if (!removeSame(objects, object)) return;
        object.deleted = true;
        for (RealmObject holder : objects) {
            for (Field field : fields(holder.getClass())) {
                Object value = read(field, holder);
                if (value == object) {
                    write(field, holder, null);
                } else if (value instanceof RealmList) {
                    while (removeSame((RealmList<?>) value, object)) {
                        // every occurrence goes
                    }
                }
            }
        }
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) ((RealmList<?>) value).invalidate();
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E manage(E object, Map<Object, Object> done) {
        Object seen = done.get(object);
        if (seen != null) return (E) seen;
        E target = object;
        if (!containsSame(objects, object)) {
            E existing = findByPrimaryKey(object);
            if (existing != null) {
                target = existing;
            } else {
                objects.add(object);
                object.deleted = false;
            }
        }
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmObject) {
                value = manage((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>((RealmList<Object>) value);
                RealmList<Object> list = (RealmList<Object>) (target == object ? value : read(field, target));
                if (list == null) list = new RealmList<>();
                list.clear();
                for (Object item : items) {
                    list.add(item instanceof RealmObject ? manage((RealmObject) item, done) : item);
                }
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E detach(E object, Map<Object, Object> done) {
        Object seen = done.get(object);
        if (seen != null) return (E) seen;
        E copy;
        try {
            Constructor<E> constructor = (Constructor<E>) object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmObject ? detach((RealmObject) item, done) : item);
                }
                value = list;
            }
            write(field, copy, value);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E findByPrimaryKey(E object) {
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        if (key == null) return null;
        Object value = read(key, object);
        for (RealmObject stored : objects) {
            if (stored.getClass() == object.getClass() && Objects.equals(read(key, stored), value)) return (E) stored;
        }
        return null;
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static boolean containsSame(List<?> list, Object object) {
        for (Object item : list) {
            if (item == object) return true;
        }
        return false;
    }

    private static boolean removeSame(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The persisted fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    /** Reads a field or a dotted path of fields ("product.id"); null when a link on the way is null. */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) return null;
            Field found = null;
            for (Field field : fields(value.getClass())) {
                if (field.getName().equals(name)) {
                    found = field;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + value.getClass().getSimpleName() + "'.");
            }
            value = read(found, value);
        }
        return value;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
