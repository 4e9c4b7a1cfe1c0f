/*
 * Stand-in for ObjectBox's BoxStore (in memory, because ObjectBox's native core is served only for
 * x86-64 Linux): one Box per entity class, all data in memory and gone with the store. Opening
 * checks each registered EntityInfo against the model (entity id, property names, ids and types).
 * Writes hold the store's lock; when the outermost write (or runInTx) ends, the observers of each
 * changed entity class are told, on the writing thread.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;

public class BoxStore {
    final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final ObjectClassPublisher objectClassPublisher = new ObjectClassPublisher();
    private final Set<Class<?>> changedClasses = new LinkedHashSet<>();
    private final AtomicLong cursorHandles = new AtomicLong();
    private int writeDepth;

    BoxStore(BoxStoreBuilder builder) {
        checkModel(builder.model, builder);
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
                if (info == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity. "
                            + "Please add it and trigger generation again.");
                }
                box = new Box<>(this, entityClass, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    /** Runs the writes as one transaction: observers hear of them once, after it. */
    public void runInTx(Runnable runnable) {
        beginWrite();
        try {
            runnable.run();
        } finally {
            endWrite();
        }
    }

    /** Publishes forClass after each transaction that changed objects of that class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> forClass) {
        return new SubscriptionBuilder<>((DataPublisher) objectClassPublisher, forClass);
    }

    void beginWrite() {
        lock.lock();
        writeDepth++;
    }

    void changed(Class<?> entityClass) {
        changedClasses.add(entityClass);
    }

    void endWrite() {
        Set<Class<?>> toPublish = null;
        if (--writeDepth == 0 && !changedClasses.isEmpty()) {
            toPublish = new LinkedHashSet<>(changedClasses);
            changedClasses.clear();
        }
        lock.unlock();
        if (toPublish != null) {
            // Observers run here on the writing thread once the lock is released, whereas
            // ObjectBox hands notifications to its own background threads.
            objectClassPublisher.publish(toPublish);
        }
    }

    long nextCursorHandle() {
        return cursorHandles.incrementAndGet();
    }

    private static void checkModel(byte[] model, BoxStoreBuilder builder) {
        Map<String, Integer> entityIds = new HashMap<>();
        Map<String, String> properties = new HashMap<>();
        String entity = null;
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("entity")) {
                entity = parts[1];
                entityIds.put(entity, Integer.parseInt(parts[2]));
            } else if (parts[0].equals("property")) {
                // Value: "type id".
                properties.put(entity + "." + parts[1], parts[2] + " " + parts[3]);
            }
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            Integer id = entityIds.get(info.getDbName());
            if (id == null || id != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " with ID "
                        + info.getEntityId() + " is not in the model");
            }
            Property<?>[] all = info.getAllProperties();
            for (int i = 0; i < all.length; i++) {
                Property<?> property = all[i];
                String expected = propertyType(property.type) + " " + property.id;
                String declared = properties.get(info.getDbName() + "." + property.dbName);
                if (property.ordinal != i || !expected.equals(declared)) {
                    throw new IllegalStateException(property + " of " + info.getDbName()
                            + " does not match the model");
                }
            }
        }
    }

    // ObjectBox's PropertyType codes, for the Java types the entities use.
    private static int propertyType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) return 1;
        if (type == int.class || type == Integer.class) return 5;
        if (type == long.class || type == Long.class) return 6;
        if (type == float.class || type == Float.class) return 7;
        if (type == double.class || type == Double.class) return 8;
        if (type == String.class) return 9;
        throw new IllegalStateException("Property type " + type + " is not supported here");
    }
}
