/*
 * Shared view model for the message screen. It exposes the paged notification and medical order
 * requests and tracks an unread-message count stored in ObjectBox. The count is held in an
 * UnreadMessageCount row per user id, and the query and its LiveData are built once in the
 * constructor. markAllRead writes through the same box, so observers of getUnreadCount see the
 * reset.
 */
package com.jalsanor.ui.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.api.ApiClient;
import app.api.AccountManager;

import com.jalsanor.base.App;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.MedicalOrderListResult;
import com.jalsanor.bean.MessageListResult;
import com.jalsanor.db.entity.UnreadMessageCount;
import com.jalsanor.db.entity.UnreadMessageCount_;

import io.reactivex.Observable;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.query.Query;

public class MessageViewModel extends AndroidViewModel {
    private final Box<UnreadMessageCount> box;
    private final Query<UnreadMessageCount> query;
    private final ObjectBoxLiveData<UnreadMessageCount> liveData;

    public MessageViewModel(@NonNull Application application) {
        super(application);

        App app = (App) application;
        box = app.getBoxStore().boxFor(UnreadMessageCount.class);
        // The user id is read once here, so the query keeps filtering on that id for the life of
        // this view model.
        query = box.query().equal(UnreadMessageCount_.uid, AccountManager.getInstance().getUserId()).build();
        liveData = new ObjectBoxLiveData<>(query);
    }

    public void markAllRead() {
        UnreadMessageCount first;
        try {
            // If this user has more than one row, findUnique throws; that case is logged and the
            // count is left unchanged.
            first = query.findUnique();
        } catch (NonUniqueResultException e) {
            e.printStackTrace();
            return;
        }

        // No row exists yet for this user, so a new one is created.
        if (first == null) {
            first = new UnreadMessageCount();
            // do not forget to set uid when create a new instance
            first.setUid(AccountManager.getInstance().getUserId());
        }

        first.setUpadteTime(System.currentTimeMillis());
        first.setCount(0);

        // put inserts the new row or updates the existing one; observers of the query's LiveData
        // then receive the zero count.
        box.put(first);
    }

    public ObjectBoxLiveData<UnreadMessageCount> getUnreadCount() {
        return liveData;
    }

    /**
     * Both arguments pass through unchanged; the list fragments pass a 1-based page number as the
     * first one.
     */
    public Observable<HttpResult<MessageListResult>> getNotificationPage(int offset, int limit) {
        return ApiClient.getInstance().getMessageList2(offset, limit);
    }

    public Observable<HttpResult<MedicalOrderListResult>> getMedicalOrderPage(int offset, int limit) {
        return ApiClient.getInstance().getMedicalOrders(offset, limit);
    }
}
