/*
 * Stand-in for ObjectBox's ObjectClassPublisher (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): tells the observers of an entity class that objects of it changed.
 * Delivery runs on the writing thread; what a delivery causes (an observer writing again) is queued
 * and runs after it, not nested. An observer's failure is printed and does not reach the writer.
 */
package io.objectbox;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;

@SuppressWarnings("rawtypes")
class ObjectClassPublisher implements DataPublisher<Class> {
    private final Map<Class, Set<DataObserver<Class>>> observersByClass = new ConcurrentHashMap<>();
    private final ThreadLocal<ArrayDeque<Runnable>> queue = ThreadLocal.withInitial(ArrayDeque::new);
    private final ThreadLocal<Boolean> delivering = ThreadLocal.withInitial(() -> false);

    @Override
    public void subscribe(DataObserver<Class> observer, Object forClass) {
        observersByClass.computeIfAbsent((Class) forClass, c -> new CopyOnWriteArraySet<>())
                .add(observer);
    }

    @Override
    public void publishSingle(DataObserver<Class> observer, Object forClass) {
        deliver(() -> observer.onData((Class) forClass));
    }

    @Override
    public void unsubscribe(DataObserver<Class> observer, Object forClass) {
        Set<DataObserver<Class>> observers = observersByClass.get((Class) forClass);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    void publish(Collection<Class<?>> changedClasses) {
        for (Class<?> entityClass : changedClasses) {
            Set<DataObserver<Class>> observers = observersByClass.get(entityClass);
            if (observers != null) {
                for (DataObserver<Class> observer : observers) {
                    deliver(() -> observer.onData(entityClass));
                }
            }
        }
    }

    /**
     * Runs on the writing thread. ObjectBox's publisher delivers changes from its own background
     * thread instead.
     */
    private void deliver(Runnable delivery) {
        ArrayDeque<Runnable> pending = queue.get();
        pending.add(delivery);
        if (delivering.get()) {
            return;
        }
        delivering.set(true);
        try {
            Runnable next;
            while ((next = pending.poll()) != null) {
                try {
                    next.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            delivering.set(false);
        }
    }
}
