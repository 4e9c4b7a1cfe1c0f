/*
 * Stand-in for ObjectBox's Query (in memory, because ObjectBox's native core is served only for
 * x86-64 Linux): runs its conditions and orders over the box each time it is asked, so it always
 * sees the current objects. Subscribers get the result now and again after every transaction that
 * changed the box.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;
    private final List<QueryBuilder.Order> orders;
    private QueryPublisher<T> publisher;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions, List<QueryBuilder.Order> orders) {
        this.box = box;
        this.conditions = conditions;
        this.orders = orders;
    }

    public List<T> find() {
        return box.internalFind(this::matches, orders.isEmpty() ? null : this::compare);
    }

    /** A limit of 0 means no limit. */
    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(Math.max(offset, 0), all.size());
        int to = limit <= 0 ? all.size() : (int) Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    /** Null if nothing matches; throws NonUniqueResultException if more than one object does. */
    public T findUnique() {
        List<T> all = find();
        if (all.size() > 1) {
            throw new NonUniqueResultException("Query does not have a unique result (result count: "
                    + all.size() + ")");
        }
        return all.isEmpty() ? null : all.get(0);
    }

    public long[] findIds() {
        List<T> all = find();
        long[] ids = new long[all.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = box.getId(all.get(i));
        }
        return ids;
    }

    public long count() {
        return box.internalFind(this::matches, null).size();
    }

    /** Removes the matching objects in one transaction; returns how many. */
    public long remove() {
        long[] removed = new long[1];
        box.getStore().runInTx(() -> {
            for (T entity : find()) {
                if (box.remove(box.getId(entity))) {
                    removed[0]++;
                }
            }
        });
        return removed[0];
    }

    /** Changes the value of the number condition(s) on the property. */
    public Query<T> setParameter(Property<?> property, long value) {
        boolean found = false;
        for (QueryBuilder.Condition condition : conditions) {
            found |= condition.setParameter(property, value);
        }
        if (!found) {
            throw new IllegalArgumentException("No parameter for " + property + " in this query");
        }
        return this;
    }

    public synchronized SubscriptionBuilder<List<T>> subscribe() {
        if (publisher == null) {
            publisher = new QueryPublisher<>(this, box);
        }
        return new SubscriptionBuilder<>(publisher, null);
    }

    public SubscriptionBuilder<List<T>> subscribe(DataSubscriptionList dataSubscriptionList) {
        return subscribe().dataSubscriptionList(dataSubscriptionList);
    }

    private boolean matches(Map<Integer, Object> values) {
        for (QueryBuilder.Condition condition : conditions) {
            if (!condition.matches(values)) {
                return false;
            }
        }
        return true;
    }

    private int compare(Map<Integer, Object> a, Map<Integer, Object> b) {
        for (QueryBuilder.Order order : orders) {
            int result = order.compare(a, b);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
