/*
 * Stand-in for ObjectBox's Box (in memory, because ObjectBox's native core is served only for
 * x86-64 Linux): the objects of one entity class, kept in id order with the property values their
 * cursor recorded at put. Entities read back are the very objects put, with their ids set.
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, Row<T>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, Class<T> entityClass, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityClass = entityClass;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public long getId(T entity) {
        return entityInfo.getIdGetter().getId(entity);
    }

    /**
     * Inserts the entity when its id is 0 (and sets the new id on it), else replaces the object
     * stored under its id.
     */
    public long put(T entity) {
        store.beginWrite();
        try {
            Cursor<T> cursor = entityInfo.getCursorFactory()
                    .createCursor(new Transaction(store), store.nextCursorHandle(), store);
            long id = cursor.put(entity);
            rows.put(id, new Row<>(entity, cursor.takeValues()));
            store.changed(entityClass);
            return id;
        } finally {
            store.endWrite();
        }
    }

    public T get(long id) {
        store.lock.lock();
        try {
            // This returns the very instance that was put, so later edits to it show here without
            // a new put, unlike ObjectBox, which builds a fresh object from the stored data on
            // each read.
            Row<T> row = rows.get(id);
            return row == null ? null : row.entity;
        } finally {
            store.lock.unlock();
        }
    }

    public List<T> getAll() {
        return internalFind(values -> true, null);
    }

    public long count() {
        store.lock.lock();
        try {
            return rows.size();
        } finally {
            store.lock.unlock();
        }
    }

    public boolean remove(long id) {
        store.beginWrite();
        try {
            boolean removed = rows.remove(id) != null;
            if (removed) {
                store.changed(entityClass);
            }
            return removed;
        } finally {
            store.endWrite();
        }
    }

    public boolean remove(T entity) {
        return remove(getId(entity));
    }

    public void removeAll() {
        store.beginWrite();
        try {
            if (!rows.isEmpty()) {
                rows.clear();
                store.changed(entityClass);
            }
        } finally {
            store.endWrite();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * Objects whose recorded values (by property id) pass the filter, in id order, then sorted by
     * order when given.
     */
    @Internal
    public List<T> internalFind(Predicate<Map<Integer, Object>> filter,
                                Comparator<Map<Integer, Object>> order) {
        List<Row<T>> found = new ArrayList<>();
        store.lock.lock();
        try {
            for (Row<T> row : rows.values()) {
                if (filter.test(row.values)) {
                    found.add(row);
                }
            }
        } finally {
            store.lock.unlock();
        }
        if (order != null) {
            found.sort((a, b) -> order.compare(a.values, b.values));
        }
        List<T> result = new ArrayList<>(found.size());
        for (Row<T> row : found) {
            result.add(row.entity);
        }
        return result;
    }

    /** Called by the completing collect of a put: a new id for key 0, else the key itself. */
    long assignId(long key) {
        if (key == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, key);
        return key;
    }

    private static final class Row<T> {
        final T entity;
        final Map<Integer, Object> values;

        Row(T entity, Map<Integer, Object> values) {
            this.entity = entity;
            this.values = values;
        }
    }
}
