/*
 * Uploads one locally stored record per intent on the IntentService worker thread. It first checks
 * that the record is the prioritised one if a priority was posted, has no server id yet, belongs
 * to the current user, has a file number, and that isTrial2() is false. The server result is
 * copied into the record, stored and announced with a STATUS_7 broadcast. Failures are retried a
 * limited number of times, and final failures broadcast STATUS_8; two error codes also set the
 * record's error key. A priority id posted on the event bus makes other queued intents get
 * dropped.
 */
package com.jalsanor.network.upload;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.EventBus;
import app.api.RecordUploadManager;

import com.jalsanor.bean.AddRecordResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.LocalRecord;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AddRecordService extends IntentService {


    private static final String EXTRA_RECORD_ID = "record_id";
    private LocalRecord record;

    /**
     * Holds the upload subscription so that onDestroy can dispose it when the service stops.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Counts failed attempts for the current record and is reset to 0 for each intent.
     */
    private int retryCount;
    private final int maxRetries = 3;
    private final long retryDelay = 5000;

    /**
     * Counts a failure and sleeps 5 seconds on the calling thread, returning false if that sleep
     * is interrupted. It then allows another attempt only if no other record has been prioritised
     * and the count is below maxRetries. With maxRetries at 3, failures one and two lead to a
     * retry and the third stops, so a record gets at most three attempts.
     */
    private boolean shouldRetry() {
        retryCount++;
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        if (priorityRecordId != -1 && record.getId() != priorityRecordId) {
            return false;
        }
        return retryCount < maxRetries;
    }

    /**
     * -1 means no priority is set; otherwise this holds the id last delivered to priorityObserver.
     */
    private long priorityRecordId = -1;
    private final Observer<Long> priorityObserver = id -> priorityRecordId = id;


    public AddRecordService() {
        super("AddRecordService");
    }

    @Override
    public void onCreate() {

        // Registered here and removed in onDestroy, so the priority id is only tracked while the
        // service exists.
        EventBus.getInstance().getEvent("priority_recordId", Long.class)
                .observeForever(priorityObserver);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().getEvent("priority_recordId", Long.class)
                .removeObserver(priorityObserver);
        disposables.clear();
        super.onDestroy();
    }

    //每一次上传记录都要判断是不是最高优先级的任务，如果是，则上传，如果不是，则跳过
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra yields 0, which is rejected below, after the priority check.
        long recordId = intent.getLongExtra(EXTRA_RECORD_ID, 0);
        // Read once, so the comparison uses a single value.
        long priorityId = priorityRecordId;
        if (priorityId != -1 && (recordId != priorityId)) {
            Log.d("Rowan","recordId: "+recordId+" 不是最高优先级--被剔除了");
            return;
        }
        // The priority is consumed by the first matching intent, even if that record then fails
        // the checks below.
        priorityRecordId = -1;
        if (recordId == 0) {
            return;
        }
        record = RecordUploadManager.getInstance().getBox().get(recordId);
        // getRecordId is set from a server result in handleResult, so a non-zero value means the
        // record already has one. A uid of -1, or one that differs from the current user, is
        // rejected.
        if (record == null
                || record.getRecordId() != 0
                || record.getUid() != AccountManager.getInstance().getUserId()
                || record.getUid() == -1
                || AccountManager.getInstance().isTrial2()
                || TextUtils.isEmpty(record.getFileNo())
        ) {
            return;
        }

        retryCount = 0;
        uploadRecord();
    }

    /**
     * Queues an upload for the given local record id; the IntentService handles intents one after
     * another in arrival order.
     */
    public static void start(Context context, long recordId) {
        Intent intent = new Intent(context, AddRecordService.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        context.startService(intent);
    }

    @SuppressLint("CheckResult")
    private void uploadRecord() {
        TextUtils.isEmpty(record.getCallBackBase());

        // A record already flagged with the error key is not sent again and is reported as
        // STATUS_8 at once.
        if (record.isErrorKey()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(), RecordUploadManager.STATUS_8));
            return;
        }
        // Success goes to handleResult and failure to handleError, which may call back into this
        // method to retry.
        disposables.add(ApiClient.getInstance().addRecord(record)
                .subscribe((Consumer<HttpResult<AddRecordResult>>) result -> handleResult(result)
                        , (Consumer<Throwable>) e -> handleError(e))
        );
    }

    private void handleResult(HttpResult<AddRecordResult> result) {
        record.setData(result.getData());
        // Server fields are copied only when the result carries an entity, but the record is saved
        // and STATUS_7 is sent either way.
        AddRecordResult entity = result.getEntity();
        if (entity != null) {
            record.setRecordId(entity.getId());
            record.setFileUrl(entity.getFile_url());
            record.setFileReport(entity.getFile_report());
            record.setAddTime(System.currentTimeMillis());
            record.setValue(entity.getHR());
            if (entity.getExt() != null) {
                record.setFlag(entity.getExt().getStop_light());
                record.setFindings(entity.getExt().getFindings());
            }
        }
        RecordUploadManager.getInstance().getBox().put(record);
        LocalBroadcastManager.getInstance(this).sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(), RecordUploadManager.STATUS_7));
    }

    private void handleError(@NonNull Throwable e) {
        e.printStackTrace();
        //这两个错误码不再重试，直接标记为失败
        if (e.toString().contains("200049")
                || e.toString().contains("200011")
        ) {

            record.setErrorKey(true);
            RecordUploadManager.getInstance().getBox().put(record);
            LocalBroadcastManager.getInstance(this).sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(), RecordUploadManager.STATUS_8));
            return;
        }
        // The shouldRetry delay runs on whichever thread delivers the error, before the next
        // attempt starts.
        if (shouldRetry()) {
            uploadRecord();
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(RecordUploadManager.getInstance().buildStatusIntent(record.getId(), RecordUploadManager.STATUS_8));
        }
    }
}
