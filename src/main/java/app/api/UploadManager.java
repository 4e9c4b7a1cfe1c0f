/*
 * Links the current account to the upload service connection. The first bindService opens the
 * UploadTask box and starts observing AccountManager's account LiveData; later binds refresh
 * straight away. On a user id change or a rebind, it cancels the previous task subscription, sends
 * new config and the upload flag to the service, and subscribes again to pending tasks for that
 * user. Each query result reaches the service on the main thread. addListener and removeListener
 * work on the one UploadStateNotifier registered as the service callback.
 */
package app.api;

import android.app.Application;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.db.entity.UploadTask_;
import com.jalsanor.network.upload.UploadConfig;
import com.jalsanor.network.upload.UploadServiceConnection;
import com.jalsanor.network.upload.UploadStateNotifier;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.List;

public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();
    /**
     * Holds the current task query subscription; cancel ends it before a new one starts, so only
     * one is live.
     */
    private final DataSubscriptionList cancellationSignal = new DataSubscriptionList();
    private final UploadStateNotifier listenerRegistry = new UploadStateNotifier();
    /**
     * Ignores null, and reloads only when the user id differs from the previous one, which is
     * taken as 0 when none was set. E.g. the first account with id 42 triggers a reload, while a
     * re-post of user 42 from refreshAccount does not. A first account with id 0 does not trigger
     * one.
     */
    private final Observer<Account> accountObserver = account -> {
        if (account != null) {
            int lastId = this.account == null ? 0 : this.account.getUser().getId();
            this.account = account;
            if (account.getUser().getId() != lastId) {
                onAccountChanged();
            }
        }
    };
    private App app;
    private UploadServiceConnection uploadService;
    private Box<UploadTask> uploadTaskBox;
    private Account account;

    private void onAccountChanged() {
        cancellationSignal.cancel();
        if (uploadService != null) {
            try {
                // A RemoteException is printed and swallowed, so the task reload below still runs.
                UploadConfig config = new UploadConfig(ApiClient.getInstance().getConfig());
                uploadService.updateConfig(config, account);
                uploadService.setUploadEnabled(SetupHelper.isNetworkUploadAllowed());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        loadUploadTasks();
    }

    private void loadUploadTasks() {
        // Does nothing until bindService has opened the box and an account has arrived.
        if (uploadTaskBox != null && account != null) {
            // ObjectBox runs the query now and again on each change to the box, and delivers
            // results on the main thread until cancellationSignal is cancelled.
            uploadTaskBox.query().equal(UploadTask_.uid, account.getUser().getId())
                    .isNull(UploadTask_.fileNo).or().equal(UploadTask_.fileNo, "").notEqual(UploadTask_.uid, -1L).equal(UploadTask_.error, false).equal(UploadTask_.removed, false).orderDesc(UploadTask_.id)
                    .build()
                    .subscribe(cancellationSignal)
                    .on(AndroidScheduler.mainThread())
                    .observer(this::sendTasks);
        }
    }

    public Box<UploadTask> getUploadTasks() {
        return uploadTaskBox;
    }

    public void stopUploads() {
        if (uploadService != null) {
            uploadService.startUploads();
        } else {
            Log.e("AppLog", "UploadServiceConn is null");
        }
    }

    public void unregisterService() {
        if (uploadService != null) {
            try {
                // Only detaches the notifier; uploadService stays set, so later calls still reach
                // that connection.
                uploadService.unregisterCallback(listenerRegistry);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void removeListener(@NonNull UploadStateNotifier.UploadListener listenerRegistry) {
        this.listenerRegistry.removeListener(listenerRegistry);
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void bindService(@NonNull Application application, @NonNull UploadServiceConnection service) {
        try {
            // Detaching from the old connection first keeps the notifier registered on one
            // connection at a time.
            if (this.uploadService != null) {
                this.uploadService.unregisterCallback(listenerRegistry);
            }
            this.uploadService = service;
            this.uploadService.registerCallback(listenerRegistry);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Later binds refresh straight away. On the first bind, observeForever delivers any
        // current account, and that reaches onAccountChanged through accountObserver.
        if (app != null && uploadTaskBox != null) {
            onAccountChanged();
        } else {
            app = (App) application;
            uploadTaskBox = app.getBoxStore().boxFor(UploadTask.class);
            // Removing first keeps a single registration of accountObserver; observeForever must
            // be called on the main thread.
            AccountManager.getInstance().getAccountLiveData().removeObserver(accountObserver);
            AccountManager.getInstance().getAccountLiveData().observeForever(accountObserver);
        }

    }

    private void sendTasks(List<UploadTask> uploadTasks) {
        if (uploadService != null) {
            try {
                // Receives the full list of matching tasks each time the query emits, not just the
                // changes.
                uploadService.addTasks(uploadTasks);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadTask(UploadTask uploadTask) {

        Log.d("DebugLog", "mUploadServiceConnection:  " + uploadService);
        if (uploadService != null) {
            try {
                uploadService.addTask(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a task linked to the record, but does not put it into the box here.
     */
    public UploadTask createUploadTask(LocalRecord record) {
        UploadTask uploadTask = new UploadTask();
        uploadTask.setRecordId(record.getId());
        uploadTask.setValue(record);
        Log.d("DebugLog", "uploadTask:  " + uploadTask);
        return uploadTask;
    }

    public void addListener(@NonNull UploadStateNotifier.UploadListener listenerRegistry) {
        this.listenerRegistry.addListener(listenerRegistry);
    }

    public void markTaskRemoved(long recordId) {
        // Needs bindService first for the box. findUnique gives null when no task has this
        // recordId, and ObjectBox throws if several do.
        UploadTask uploadTask = uploadTaskBox.query().equal(UploadTask_.recordId, recordId).build().findUnique();
        if (uploadTask != null) {
            if (uploadService != null) {
                // The service stops the task before it is flagged; the pending-task query filters
                // on removed being false.
                uploadService.stopTask(uploadTask);
            }
            uploadTask.setRemoved(true);
            uploadTaskBox.put(uploadTask);
        }
    }
}
