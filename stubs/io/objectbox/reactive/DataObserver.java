/*
 * Stand-in for ObjectBox's reactive.DataObserver (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): receives the data of a subscription.
 */
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
