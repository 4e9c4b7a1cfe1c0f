package com.jalsanor.ui.message;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.base.App;
import com.jalsanor.bean.NewMessageResult;
import com.jalsanor.db.entity.UnreadMessageCount;
import com.jalsanor.db.entity.UnreadMessageCount_;
import com.jalsanor.network.RxUtils;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Bound by the main screen while it lives: asks the server every minute how many messages came
 * since the last one counted, and adds them to the user's stored unread count, which the badges
 * show. Opening the message screen sets the count back to 0 and the time to now.
 */
public class PullUpdateMessageService extends Service {
    private static final long PULL_INTERVAL_SECONDS = 60L;

    private final Binder binder = new Binder();
    private Box<UnreadMessageCount> unreadBox;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        unreadBox = ((App) getApplication()).getBoxStore().boxFor(UnreadMessageCount.class);
        // A failed pull is only printed; the next tick tries again.
        disposables.add(Observable.interval(0L, PULL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .subscribe(tick -> pullMessages(), Throwable::printStackTrace));
    }

    @Override
    public void onDestroy() {
        // Also drops a pull still under way.
        disposables.dispose();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void pullMessages() {
        int uid = AccountManager.getInstance().getUserId();
        UnreadMessageCount stored = findCount(uid);
        long since = stored == null ? 0L : stored.getUpadteTime();
        disposables.add(ApiClient.getInstance().getUpdateMessages(since)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> saveCount(uid, result.getEntity()), Throwable::printStackTrace));
    }

    @Nullable
    private UnreadMessageCount findCount(int uid) {
        return unreadBox.query().equal(UnreadMessageCount_.uid, uid).build().findFirst();
    }

    /**
     * The server gives the count and, in seconds, the time of the newest message; that time is
     * where the next pull starts.
     */
    private void saveCount(int uid, @Nullable NewMessageResult newMessages) {
        // The user may have switched while the request ran; nothing new leaves the record as it is.
        if (newMessages == null || newMessages.getCount() <= 0
                || uid != AccountManager.getInstance().getUserId()) {
            return;
        }
        UnreadMessageCount count = findCount(uid);
        if (count == null) {
            count = new UnreadMessageCount();
            count.setUid(uid);
        }
        count.setCount(count.getCount() + newMessages.getCount());
        count.setUpadteTime(newMessages.getUpdate_time() * 1000L);
        unreadBox.put(count);
    }
}
