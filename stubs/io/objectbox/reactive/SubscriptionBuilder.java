/*
 * Stand-in for ObjectBox's reactive.SubscriptionBuilder (in memory, because ObjectBox's native core
 * is served only for x86-64 Linux): observer() subscribes and, unless onlyChanges(), delivers the
 * current data at once; later data follows each change. With on(scheduler) the observer gets its
 * data through the scheduler, and nothing more once the subscription is cancelled.
 */
package io.objectbox.reactive;

import io.objectbox.annotation.apihint.Internal;

public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object publisherParam;
    private boolean onlyChanges;
    private Scheduler scheduler;
    private DataSubscriptionList dataSubscriptionList;

    @Internal
    public SubscriptionBuilder(DataPublisher<T> publisher, Object param) {
        this.publisher = publisher;
        this.publisherParam = param;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        // A second call replaces the scheduler in this stub; ObjectBox's builder throws
        // IllegalStateException when a scheduler is already set.
        this.scheduler = scheduler;
        return this;
    }

    public SubscriptionBuilder<T> dataSubscriptionList(DataSubscriptionList dataSubscriptionList) {
        this.dataSubscriptionList = dataSubscriptionList;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Subscription subscription = new Subscription(observer);
        if (dataSubscriptionList != null) {
            dataSubscriptionList.add(subscription);
        }
        publisher.subscribe(subscription, publisherParam);
        if (!onlyChanges) {
            publisher.publishSingle(subscription, publisherParam);
        }
        return subscription;
    }

    /** Is both the subscription and the observer registered with the publisher. */
    private final class Subscription implements DataSubscription, DataObserver<T> {
        private final DataObserver<T> observer;
        private volatile boolean canceled;

        Subscription(DataObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onData(T data) {
            if (scheduler == null) {
                deliver(data);
            } else {
                scheduler.run(this::deliver, data);
            }
        }

        private void deliver(T data) {
            if (!canceled) {
                observer.onData(data);
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            publisher.unsubscribe(this, publisherParam);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
