/*
 * Stand-in for ObjectBox's QueryPublisher (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux): while a query has observers it watches the query's entity class in the store
 * and hands each observer the new result after every change.
 */
package io.objectbox.query;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.objectbox.Box;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataSubscription;

class QueryPublisher<T> implements DataPublisher<List<T>> {
    private final Query<T> query;
    private final Box<T> box;
    private final Set<DataObserver<List<T>>> observers = new CopyOnWriteArraySet<>();
    private final DataObserver<Class<T>> objectClassObserver = entityClass -> publish();
    private DataSubscription objectClassSubscription;

    QueryPublisher(Query<T> query, Box<T> box) {
        this.query = query;
        this.box = box;
    }

    @Override
    public synchronized void subscribe(DataObserver<List<T>> observer, Object param) {
        observers.add(observer);
        if (objectClassSubscription == null) {
            objectClassSubscription = box.getStore().subscribe(box.getEntityClass())
                    .onlyChanges().observer(objectClassObserver);
        }
    }

    /**
     * Runs the query on the subscribing thread. ObjectBox's QueryPublisher runs it and delivers
     * from a background thread.
     */
    @Override
    public void publishSingle(DataObserver<List<T>> observer, Object param) {
        // As for later changes, an observer's failure is printed and does not reach the subscriber.
        try {
            observer.onData(query.find());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void unsubscribe(DataObserver<List<T>> observer, Object param) {
        observers.remove(observer);
        if (observers.isEmpty() && objectClassSubscription != null) {
            objectClassSubscription.cancel();
            objectClassSubscription = null;
        }
    }

    private void publish() {
        if (!observers.isEmpty()) {
            List<T> result = query.find();
            for (DataObserver<List<T>> observer : observers) {
                observer.onData(result);
            }
        }
    }
}
