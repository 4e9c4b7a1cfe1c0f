/*
 * Stand-in for ObjectBox's reactive.DataSubscription (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): a subscription that can be cancelled.
 */
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
