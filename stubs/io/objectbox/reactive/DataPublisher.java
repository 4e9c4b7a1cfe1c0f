/*
 * Stand-in for ObjectBox's reactive.DataPublisher (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): the source behind a SubscriptionBuilder (an entity class of the
 * store, or a query).
 */
package io.objectbox.reactive;

public interface DataPublisher<T> {
    void subscribe(DataObserver<T> observer, Object param);

    void publishSingle(DataObserver<T> observer, Object param);

    void unsubscribe(DataObserver<T> observer, Object param);
}
