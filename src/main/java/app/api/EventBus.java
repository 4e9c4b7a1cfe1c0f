/*
 * Provides named event channels shared across the process. getEvent creates one EventLiveData per
 * name on first request and returns that same instance afterwards. The channel is dropped from the
 * map once removeObserver leaves it with no observers. Every observer is wrapped in a
 * StickyObserver. Unless readSticky is true, an observer added after a value was set skips its
 * first callback, which is the replay of that held value, and gets only later values.
 */
package app.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /**
     * Reads and writes happen under the INSTANCE lock, through the synchronized getEvent and the
     * synchronized block in removeObserver.
     */
    private final Map<String, EventLiveData<Object>> eventMap = new ArrayMap<>();

    private EventBus() {

    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T> EventLiveData<T> getEvent(@NonNull String eventName, Class<T> tClass) {
        if (!eventMap.containsKey(eventName)) {
            Log.d("AppLog", "新增事件：" + eventName);
            eventMap.put(eventName, new EventLiveData<>(eventName));
        }
        // The cast is unchecked, so every caller of one name must use the same value type, or a
        // ClassCastException appears where the value is used.
        return (EventLiveData<T>) eventMap.get(eventName);
    }

    public static class StickyObserver<T> implements Observer<T> {
        private final String eventName;
        private final Observer<? super T> observer;
        /**
         * While false, the next callback is swallowed and the flag flips to true.
         */
        private boolean handled;

        private StickyObserver(String eventName, Observer<? super T> observer, boolean handled) {
            this.eventName = eventName;
            this.observer = observer;
            this.handled = handled;
        }

        @Override
        public void onChanged(@Nullable T aBoolean) {
            // When not handled yet, the first (sticky) callback is swallowed
            if (!handled) {
                handled = true;
                Log.d("AppLog", eventName + "事件回调，但是被拦截了，因为sticky=false：" + aBoolean);
                return;
            }
            if (observer != null) {
                Log.d("AppLog", eventName + "事件回调：" + aBoolean);
                observer.onChanged(aBoolean);
            }
        }


    }


    public static class EventLiveData<T> extends MutableLiveData<T> {
        private final String eventName;
        /**
         * Set only through setValue; postValue also reaches it, because LiveData's posted runnable
         * calls setValue.
         */
        private boolean hasValue;
        /**
         * Maps each forever observer to its wrapper so removeObserver can find the wrapper that
         * was actually registered.
         */
        private ArrayMap<Observer<? super T>, StickyObserver<T>> observerWrappers;

        public EventLiveData(String eventName) {
            this.eventName = eventName;
        }

        public void observeSticky(@NonNull LifecycleOwner owner, boolean readSticky, @NonNull Observer<? super T> observer) {
            Log.d("AppLog", "事件：" + eventName + "添加监听者：" + owner.getClass().getSimpleName());
            // handled = !hasValue || readSticky. With no value yet, every callback is delivered.
            // With a value held and readSticky false, the first callback is dropped.
            super.observe(owner, new StickyObserver<>(eventName, observer, !hasValue || readSticky));
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // A plain observe is always non-sticky.
            observeSticky(owner, false, observer);
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            observeForeverSticky(false, observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            super.removeObserver(observer);
            if (observerWrappers != null) {
                StickyObserver<T> wrapper = observerWrappers.remove(observer);
                if (wrapper != null) {
                    Log.d("AppLog", "事件：" + eventName + "移除永久监听");
                    super.removeObserver(wrapper);
                }
            }
            // Dropping the name means the next getEvent builds a fresh channel with no held value.
            if (!hasObservers()) {
                Log.d("AppLog", "移除事件：" + eventName);
                synchronized (INSTANCE) {
                    INSTANCE.eventMap.remove(eventName);
                }
            }
        }

        @Override
        public void setValue(T value) {
            // Marking before super.setValue makes observers added from now on start non-sticky.
            hasValue = true;
            super.setValue(value);
        }

        public void observeForeverSticky(boolean readSticky, @NonNull Observer<? super T> observer) {
            if (observerWrappers == null) {
                observerWrappers = new ArrayMap<>();
            }
            StickyObserver<T> wrapper = new StickyObserver<>(eventName, observer, !hasValue || readSticky);
            observerWrappers.put(observer, wrapper);
            Log.d("AppLog", "事件：" + eventName + "添加永久监听");
            super.observeForever(wrapper);
        }
    }

}
