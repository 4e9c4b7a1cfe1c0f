/*
 * Stand-in for ObjectBox's reactive.DataSubscriptionList (in memory, because ObjectBox's native core
 * is served only for x86-64 Linux): collects subscriptions to cancel them together; new ones can be
 * added after a cancel.
 */
package io.objectbox.reactive;

import java.util.ArrayList;
import java.util.List;

public class DataSubscriptionList implements DataSubscription {
    private final List<DataSubscription> dataSubscriptions = new ArrayList<>();
    private boolean canceled;

    public synchronized void add(DataSubscription dataSubscription) {
        dataSubscriptions.add(dataSubscription);
        canceled = false;
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
        for (DataSubscription dataSubscription : dataSubscriptions) {
            dataSubscription.cancel();
        }
        dataSubscriptions.clear();
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }
}
