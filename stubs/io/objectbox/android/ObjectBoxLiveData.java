/*
 * Stand-in for ObjectBox's android.ObjectBoxLiveData (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): LiveData of a query's result, subscribed while it has active
 * observers, so it gets the result at once and again after every change to the box. The value is
 * set directly on the main thread and posted from others.
 */
package io.objectbox.android;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;

public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private DataSubscription subscription;
    private final DataObserver<List<T>> listener = data -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(data);
        } else {
            postValue(data);
        }
    };

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (subscription == null) {
            subscription = query.subscribe().observer(listener);
        }
    }

    @Override
    protected void onInactive() {
        if (!hasObservers() && subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }
}
