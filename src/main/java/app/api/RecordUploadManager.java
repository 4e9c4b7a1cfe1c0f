/*
 * Keeps one process-wide manager for locally stored records in an ObjectBox store. init caches the
 * record box, observes the account LiveData and registers a local broadcast receiver. When the
 * observed user id changes, pending Rx work is cleared and query subscriptions are cancelled.
 * Three steps then run again: flag records uploadable and build PDF sample files, watch records
 * without a file number to create UploadTask rows, and watch records that have a file number but
 * no server id to start AddRecordService. Status intents from buildStatusIntent come back through
 * the receiver and are passed to RecordListeners. init must run before any other public method,
 * because they use app and recordBox.
 */
package app.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;

import com.torvovik.device.TorvovikDevice;
import com.jalsanor.base.App;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.LocalRecord_;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.db.entity.UploadTask_;
import com.jalsanor.network.RxUtils;
import com.jalsanor.network.upload.AddRecordService;
import com.jalsanor.utils.RecordUtils;

import io.reactivex.Observable;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscriptionList;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理LocalRecord
 * <p>
 * 监听当前账号的变化，为本地未上传的记录创建上传任务、生成PDF数据并启动上传，
 * 同时通过本地广播分发记录的状态变化。
 */
public class RecordUploadManager {

    /**
     * buildStatusIntent uses this action and the filter in init listens for it, which pairs the
     * sender with the receiver.
     */
    public static final String ACTION_ADD_RECORD = "action_add_record";

    /**
     * The two extra keys are written by buildStatusIntent and read back by handleStatusIntent.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_STATUS = "status";

    /**
     * The instance is created eagerly when the class loads, and the private constructor stops
     * other instances.
     */
    private static final RecordUploadManager INSTANCE = new RecordUploadManager();

    private RecordUploadManager() {

    }

    public static RecordUploadManager getInstance() {
        return INSTANCE;
    }


    // 用户id变化时重新加载
    private final Observer<Account> accountObserver = account -> {
        // A null emission is ignored, so the previous account and its subscriptions stay active.
        if (account != null) {
            // With no earlier account the previous id is 0. A first account with id 42 then gives
            // 0 != 42 and triggers a reload, but a first account whose id is 0 triggers none.
            int previousUserId = this.account == null ? 0 : this.account.getUser().getId();

            // The field is set before reloadForAccount, because every query built there reads
            // account.getUser().getId().
            this.account = account;

            int currentUserId = account.getUser().getId();

            // Re-emitting the same user, for example after a profile change, keeps the existing
            // queries.
            if (currentUserId != previousUserId) {
                reloadForAccount();
            }
        }
    };

    /**
     * Holds the PDF generation streams, so that reloadForAccount can cancel work started for the
     * previous user.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every ObjectBox query observer subscribes into this one list, so a single cancel() stops all
     * of them.
     */
    private final DataSubscriptionList subscription = new DataSubscriptionList();

    private void watchPendingRecords() {
        // Matches the current user's records that have a file number but a recordId of 0, newest
        // first. The observer receives the current result on subscribe and again after each
        // change, and starts an upload each time.
        listQuery = recordBox.query().notNull(LocalRecord_.fileNo)

                .equal(LocalRecord_.recordId, 0L).equal(LocalRecord_.uid, account.getUser().getId())

                .notEqual(LocalRecord_.uid, -1L)

                .orderDesc(LocalRecord_.createdTime).build();

        // 查询结果变化时上传记录
        listQuery.subscribe(subscription)
                .observer(records -> uploadRecords(records));
    }

    /**
     * 为不可上传的记录标记为可上传并生成PDF数据，
     * 然后监听可上传的记录，为其创建上传任务
     */
    private void syncUploadTasks() {
        // This query has no uid condition, so records of every account that are not uploadable are
        // picked up here.
        List<LocalRecord> importable = recordBox.query()
                .equal(LocalRecord_.uploadable, false).build()
                .find();

        if (!importable.isEmpty()) {
            // The flag changes only in memory. It reaches the store through the put at the end of
            // generatePdfs, which receives only the records that pass that method's filter.
            for (LocalRecord record : importable) record.setUploadable(true);
            // Runs asynchronously, so the subscription below is set up without waiting for the
            // PDFs.
            generatePdfs(importable);
        }


        // 然后处理实际上传的数据
        recordBox.query().isNull(LocalRecord_.fileNo).or().equal(LocalRecord_.fileNo, "")

                .equal(LocalRecord_.uid, account.getUser().getId())

                .equal(LocalRecord_.uploadable, true)

                .notEqual(LocalRecord_.uid, -1L)
                .orderDesc(LocalRecord_.createdTime).build()

                .subscribe(subscription)
                .observer(records -> {
                    // ObjectBox's or() joins only isNull and equal(""), so this gets the current
                    // user's uploadable records whose fileNo is null or empty. The observer runs
                    // on subscribe and after each change.
                    createUploadTasks(records);
                });
    }

    /**
     * loadErrorRecords takes a one-time snapshot, while the other two steps keep live
     * subscriptions.
     */
    private void refresh() {
        syncUploadTasks();
        watchPendingRecords();
        loadErrorRecords();
    }

    private void reloadForAccount() {
        // Old streams and observers must stop first, or they would keep acting on the previous
        // user's records.
        disposables.clear();
        subscription.cancel();
        refresh();
    }


    /**
     * Stays null until the first account loads; uploadPending checks for that.
     */
    private Query<LocalRecord> listQuery;

    private Query<LocalRecord> errorQuery;
    /**
     * Holds the snapshot from the last load. getErrorRecords runs errorQuery again instead of
     * returning this list.
     */
    private List<LocalRecord> errorRecords;


    private void loadErrorRecords() {
        // or() joins just the two deviceName conditions. A match needs a file number, recordId 0,
        // the current uid, errorKey true and one of the two device names.
        errorQuery = recordBox.query().notNull(LocalRecord_.fileNo).equal(LocalRecord_.recordId, 0L)
                .equal(LocalRecord_.uid, account.getUser().getId())
                .notEqual(LocalRecord_.uid, -1L).equal(LocalRecord_.errorKey, true)
                .equal(LocalRecord_.deviceName, "JalsaNor UN")
                .or()

                .equal(LocalRecord_.deviceName, "JalsaNor UN+")
                .orderDesc(LocalRecord_.createdTime).build();

        // Offset 0 with limit 10 returns the ten newest matches by createdTime.
        errorRecords = errorQuery.find(0L, 10L);
    }

    /**
     * 为检查类型 9 或 10 且尚无PDF数据的记录生成PDF数据文件，
     * 计算结束时间，并保存到数据库。
     *
     * @param localRecords 需要被绘制PDF的记录。
     */
    private void generatePdfs(@NonNull List<LocalRecord> localRecords) {
        // The stream is added to disposables, so switching accounts cancels unfinished generation.
        disposables.add(
                Observable.fromIterable(localRecords)

                        .filter(r -> TextUtils.isEmpty(r.getPdfDataPath())
                                && !TextUtils.isEmpty(r.getFilePath())
                                && !TextUtils.isEmpty(r.getDeviceName())

                                && (r.getCheckType() == 9
                                || r.getCheckType() == 10))

                        .map(r -> {
                            // Builds the device from the stored name. Its sampling rate is used to
                            // decode the samples and to compute the end time.
                            TorvovikDevice device = TorvovikDevice.createFromName(r.getDeviceName());

                            // The new path is set on the record whether or not a write follows.
                            // The sample bytes are written only when that file does not exist yet.
                            File file = RecordUtils.newLocalPdfDataFile(app);
                            r.setPdfDataPath(file.getPath());
                            if (!file.exists()) RecordUtils.writeBytes(RecordUtils.readDeviceSampleBytes(device, r.getFilePath()), file);
                            // 根据文件大小计算结束时间，每个采样点两个字节
                            File targetFile=new File(r.getFilePath());
                           if (targetFile.exists()){
                               // The file holds two bytes per sample. At 250 Hz and 10000 bytes:
                               // 10000/(250*2)=20, times 1000 gives 20000 ms added to createdTime.
                               // Integer division happens before *1000, so 10100 bytes also gives
                               // 20000. A sampling rate of 0 throws ArithmeticException, which
                               // goes to printStackTrace and ends the stream.
                               long endTime =r.getCreatedTime()+targetFile.length()/(device.getSampling()*2)*1000;
                               Logger.d(r.getCreatedTime()+" endTime:"+endTime);
                               // The end time is set only when the source file exists; otherwise
                               // the stored value stays as it was.
                               r.setEndTime(endTime);
                           }
                            // The map runs on the io scheduler from ioToMainObservable, and the
                            // put in subscribe runs on the main thread.
                            return r;
                        })

                        .compose(RxUtils.ioToMainObservable())
                        .subscribe(r -> recordBox.put(r), Throwable::printStackTrace)
        );
    }

    /**
     * 支持更新单项内容
     *
     * @param record 病历信息
     */
    public void saveRecord(LocalRecord record) {
        // put inserts a record whose id is 0 and overwrites the stored entity for any other id.
        recordBox.put(record);
    }

    /**
     * 为每条记录创建上传任务；已有任务的文件路径与记录不一致时，删除后重新创建。
     *
     * @param uploadRecords 需要上传的记录
     */
    private void createUploadTasks(@NonNull List<LocalRecord> uploadRecords) {
        // An empty result skips opening the UploadTask box.
        if (!uploadRecords.isEmpty()) {
            Box<UploadTask> box = app.getBoxStore().boxFor(UploadTask.class);

            // The query is built once with a placeholder of 0, and setParameter rebinds it for
            // each record.
            Query<UploadTask> query = box.query().equal(UploadTask_.recordId, 0L).build();

            for (int i = 0; i < uploadRecords.size(); i++) {
                LocalRecord record = uploadRecords.get(i);
                long recordId = record.getId();

                // ObjectBox findUnique returns null when nothing matches and throws when more than
                // one task has this recordId.
                UploadTask task = query.setParameter(UploadTask_.recordId, recordId).findUnique();

                // 1. 存在 task，但是不能用
                if (task != null && !record.getFilePath().equals(task.getFilePath())) {
                    box.remove(task.getId());
                    task = new UploadTask();
                    task.setValue(record);
                    box.put(task);
                }

                // 2. task不存在或文件路径不一致
                if (task == null || !record.getFilePath().equals(task.getFilePath())) {
                    task = new UploadTask();
                    task.setValue(record);
                    box.put(task);
                }
            }
        }
    }


    /**
     * Returns null when no record has this id.
     */
    @Nullable
    public LocalRecord getRecord(long recordId) {
        return recordBox.get(recordId);
    }

    public List<LocalRecord> getErrorRecords() {
        // Before the first account load errorQuery is null, so callers get an empty list.
        if (errorQuery == null) return new ArrayList<>();
        return errorQuery.find(0L, 10L);
    }

    public void init(Application app) {
        // A repeat call returns here, which keeps the observer and receiver from being registered
        // twice.
        if (this.app != null && recordBox != null) return;
        this.app = (App) app;
        recordBox = this.app.getBoxStore().boxFor(LocalRecord.class);
        AccountManager.getInstance().getAccountLiveData().removeObserver(accountObserver);
        // observeForever has no lifecycle owner, so the observer stays until it is removed.
        // LiveData also delivers any current account at once, which triggers the first load.
        AccountManager.getInstance().getAccountLiveData().observeForever(accountObserver);
        LocalBroadcastManager.getInstance(this.app).registerReceiver(receiver,
                new IntentFilter(ACTION_ADD_RECORD));
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a different action is ignored.
            if (TextUtils.equals(intent == null ? null : intent.getAction(), ACTION_ADD_RECORD)) {
                RecordUploadManager.this.handleStatusIntent(intent);
            }
        }
    }

    private final ActionReceiver receiver = new ActionReceiver();

    private App app;
    private Box<LocalRecord> recordBox;
    private Account account;


    /**
     * Listeners must not add or remove themselves inside a callback, because the for-each loops in
     * handleStatusIntent would throw ConcurrentModificationException.
     */
    private List<RecordListener> listeners = new ArrayList<>();

    public void addListener(@NonNull RecordListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull RecordListener listener) {
        listeners.remove(listener);
    }

    public interface RecordListener {
        void onRecordUploaded(@NonNull LocalRecord record);

        void onRecordRemoved(@NonNull LocalRecord record);
    }

    /**
     * Only STATUS_7 and STATUS_8 trigger callbacks here; any other value is accepted and ignored.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
    public static final int STATUS_8 = 8;

    private void handleStatusIntent(@NonNull Intent intent) {
        long id = intent.getLongExtra(EXTRA_ID, 0L);
        // A missing id extra reads as 0, and the intent is dropped.
        if (id == 0L) return;
        LocalRecord record = recordBox.get(id);
        if (record == null) return;
        // A missing status defaults to STATUS_8, so it is treated as a removal.
        int status = intent.getIntExtra(EXTRA_STATUS, STATUS_8);
        switch (status) {
            case STATUS_7:
                for (RecordListener listener : listeners) listener.onRecordUploaded(record);
                break;
            case STATUS_8:
                for (RecordListener listener : listeners) listener.onRecordRemoved(record);
                break;
            default:
                break;
        }
    }

    /**
     * The intent must be sent through LocalBroadcastManager, because that is where the receiver is
     * registered.
     */
    public Intent buildStatusIntent(long id, int status) {
        Intent intent = new Intent(ACTION_ADD_RECORD);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_STATUS, status);
        return intent;
    }

    /**
     * Unlike createUploadTasks, this replaces any existing task without comparing file paths.
     */
    public void createUploadTask(LocalRecord entity) {
        Box<UploadTask> box = app.getBoxStore().boxFor(UploadTask.class);

        UploadTask task = box.query().equal(UploadTask_.recordId, entity.getId()).build().findUnique();

        if (task != null) {
            box.remove(task.getId());
        }

        task = new UploadTask();
        task.setValue(entity);

        box.put(task);
    }


    /**
     * Each record id gets its own service start call.
     */
    private void uploadRecords(List<LocalRecord> localRecords) {
        for (LocalRecord record : localRecords) {
            AddRecordService.start(app, record.getId());
        }
    }

    public void deleteRecordById(long id) {
        // The upload task is marked removed before the record itself is deleted.
        UploadManager.getInstance().markTaskRemoved(id);
        recordBox.remove(id);
    }

    public void uploadPending() {
        // Runs the pending query again synchronously and restarts uploads for each record that
        // matches.
        if (listQuery != null) uploadRecords(listQuery.find());
    }

    public void upload(LocalRecord record) {
        AddRecordService.start(app, record.getId());
    }

    public Box<LocalRecord> getBox() {
        return recordBox;
    }

    /**
     * Only logs the tasks for the given record id; nothing is changed.
     */
    public void logUploadTasks(int recordId) {
        Box<UploadTask> box = app.getBoxStore().boxFor(UploadTask.class);

        Query<UploadTask> query = box.query().equal(UploadTask_.recordId, recordId).build();

        Log.d("UploadDebug", "uploadTask:  " + query.find());
    }

    /**
     * 支持 record list 执行 delete
     *
     * @param record 病历
     */
    public void deleteRecord(@NonNull LocalRecord record) {
        // Same order as deleteRecordById, but it removes by entity instead of by id.
        UploadManager.getInstance().markTaskRemoved(record.getId());
        recordBox.remove(record);
    }
}
