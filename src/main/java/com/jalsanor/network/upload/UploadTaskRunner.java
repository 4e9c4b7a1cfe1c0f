/*
 * Runs one UploadTask through the chunked protocol of UploadApi2: check that it may upload, start
 * a server file when the task has no file id, ask how many bytes the server already holds, append
 * chunks from that offset, then end the upload to get a file number. Each step hands over to the
 * next from its success callback. A failing step waits five seconds and tries again, up to ten
 * attempts, before broadcasting failure. Progress and outcomes go to remote UploadRecordCallback
 * listeners, and files over 5 MiB also get a system notification; abort and cancel set flags each
 * step checks before sending a request.
 */
package com.jalsanor.network.upload;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.databinding.UploadRecordCallback;

import com.en.jalsanor.R;
import com.jalsanor.bean.AppendUploadResult;
import com.jalsanor.bean.EndUploadResult;
import com.jalsanor.bean.FileInfoResult;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.StartUploadResult;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.ResultCode;
import com.jalsanor.utils.NetworkUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

public class UploadTaskRunner implements Runnable {

    private UploadTask uploadTask;
    private File file;
    private Context context;
    /**
     * Each notify method wraps its broadcast in beginBroadcast and finishBroadcast; a
     * RemoteException from one listener is printed so the rest still receive it.
     */
    private RemoteCallbackList<UploadRecordCallback> listenerCallbacks;
    private CompositeDisposable disposables;
    private String notificationTitle;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    private boolean allowCellular;
    /**
     * Cleared by onChunkError once retries run out, which ends the chunk loop.
     */
    private boolean canContinue = true;

    public UploadTaskRunner(@NonNull Context context, @NonNull UploadTask uploadTask,
                            @NonNull RemoteCallbackList<UploadRecordCallback> listenerCallbacks, boolean allowCellular) {

        this.uploadTask = uploadTask;
        this.context = context;
        this.listenerCallbacks = listenerCallbacks;
        this.allowCellular = allowCellular;
        disposables = new CompositeDisposable();
    }

    private void onChunkUploaded(@NonNull HttpResult<AppendUploadResult> result) {

        // The server's file_size is the total received so far, so it becomes the next offset.
        // Example: 3,000,000 of 6,000,000 bytes gives 3,000,000 * 100 / 6,000,000 = 50; the
        // product is a long, so it does not overflow before the division.
        uploadTask.setUploadedFileSize(result.getEntity().getFile_size());
        int progress = (int) (uploadTask.getUploadedFileSize() * 100 / uploadTask.getFileSize());
        notifyProgress(progress);
        showNotification(
                notificationTitle,
                context.getString(R.string.upload_notification_uploading, progress),
                progress
        );
    }

    private void onChunkError(@NonNull Throwable throwable) {

        handleError(throwable);

        // The failed chunk is not resent here; the loop in uploadChunks resends from the unchanged
        // offset while canContinue stays true.
        canContinue = shouldRetry();
    }

    private void onFileInfo(@NonNull HttpResult<FileInfoResult> result) {

        // A successful step resets the shared retry counter so the next step gets its full set of
        // attempts.
        retryCount = 0;
        uploadTask.setUploadedFileSize(result.getEntity().getFile_size());
        uploadChunks();
    }

    private void onFileInfoError(@NonNull Throwable throwable) {

        handleError(throwable);
        if (shouldRetry()) {
            queryFileInfo();
        } else {
            notifyFailure();
        }
    }

    private void onStartError(@NonNull Throwable throwable) {

        handleError(throwable);
        if (shouldRetry()) {
            startUpload();
        } else {
            notifyFailure();
        }
    }

    /**
     * Time the last appendChunk subscription took, read by computeChunkSize; chunkSize keeps the
     * previous size as the base for scaling.
     */
    private long lastUploadDuration;
    private int chunkSize;

    private void uploadChunks() {

        if (aborted) return;
        long totalSize = file.length();
        // Also covers a file the server already holds in full, and an empty file.
        if (totalSize <= uploadTask.getUploadedFileSize()) {
            endUpload();
            return;
        }

        // The loop reads uploadedFileSize right after subscribe, so it needs appendChunk to call
        // onChunkUploaded or onChunkError before subscribe returns; otherwise the same offset is
        // sent again.
        while (uploadTask.getUploadedFileSize() < totalSize
                && canContinue && !aborted) {
            // Disposes the previous chunk's subscription before adding the next.
            disposables.clear();
            long startTime = SystemClock.uptimeMillis();
            disposables.add(
                    UploadApi2.getInstance().appendChunk(file, uploadTask.getFileId(),
                            (int) uploadTask.getUploadedFileSize(), computeChunkSize())
                            .subscribe(
                                    this::onChunkUploaded,
                                    this::onChunkError
                            )
            );
            long endTime = SystemClock.uptimeMillis();
            lastUploadDuration = endTime - startTime;
        }
        // Reached with bytes left only when canContinue fell to false or the runner was aborted.
        if (totalSize > uploadTask.getUploadedFileSize()) {
            notifyFailure();
        } else {
            retryCount = 0;
            endUpload();
        }
    }

    private void onEndError(@NonNull Throwable throwable) {

        handleError(throwable);
        if (shouldRetry()) {
            endUpload();
        } else {
            notifyFailure();
        }
    }

    private final int maxRetries = 10;
    private int retryCount;
    private final long retryDelayMillis = 5 * 1000;

    /**
     * Counts the failure, then blocks this thread for five seconds. With a limit of 10, failures 1
     * to 9 allow another attempt and the tenth stops, so a step makes at most ten attempts. An
     * interrupt, or an abort during the wait, also returns false.
     */
    private boolean shouldRetry() {

        if (aborted) return false;
        retryCount++;
        try {
            Thread.sleep(retryDelayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return !aborted && retryCount < maxRetries;
    }

    private boolean checkUploadable() {

        // Tasks that are flagged, removed, have no record, belong to another user or already have
        // a file number are skipped with no broadcast. The account is read from UploadApi2, so
        // init must have been given a non-null account.
        boolean uploadable = !uploadTask.isError()
                && !uploadTask.isRemoved()
                && uploadTask.getRecordId() != 0
                && uploadTask.getUid() != -1
                && UploadApi2.getInstance().getAccount().getUser().getId() != -1
                && UploadApi2.getInstance().getAccount().getUser().getId() == uploadTask.getUid()
                && TextUtils.isEmpty(uploadTask.getFileNo());
        if (!uploadable) return false;
        // A missing path or file marks the task as an error and broadcasts onTaskFinished.
        if (TextUtils.isEmpty(uploadTask.getFilePath())) {
            uploadTask.setError(true);
            notifyError();
            return false;
        }
        file = new File(uploadTask.getFilePath());
        if (!file.exists()) {
            uploadTask.setError(true);
            notifyError();
            return false;
        }
        uploadTask.setFileSize(file.length());
        // Files up to 5 MiB always go; larger ones need allowCellular or a Wi-Fi connection, and
        // otherwise return false with no broadcast.
        return uploadTask.getFileSize() <= LARGE_FILE_SIZE_THRESHOLD || allowCellular || NetworkUtils.isWifiConnected(context);
    }

    private void endUpload() {

        if (aborted) return;
        disposables.clear();
        disposables.add(
                UploadApi2.getInstance().endUpload(uploadTask.getFileId())
                        .subscribe(
                                this::onEndSuccess,
                                this::onEndError
                        )
        );
    }

    private void queryFileInfo() {

        if (aborted) return;
        disposables.clear();
        disposables.add(
                UploadApi2.getInstance().getFileInfo(uploadTask.getFileId())
                        .subscribe(
                                this::onFileInfo,
                                this::onFileInfoError
                        )
        );
    }

    // Scales the chunk size by how long the previous chunk took, clamped to 10 KiB..1.5 MiB.
    private int computeChunkSize() {

        // Trace: on the first call, with duration 0, the size starts at 10,240 and doubles to
        // 20,480. A chunk taking 1,750 ms gives 2 - 0.5 = 1.5, 5,000 ms gives 1.1, and 10,000 ms
        // gives 0.75, so 20,480 becomes 15,360. The compound assignment truncates the float
        // product back to int. Only a non-positive result is reset to 10,240; results above
        // 1,572,864 are cut to that.
        if (lastUploadDuration <= 0) {
            chunkSize = 10 * 1024;
        }
        float coffecient;
        if (lastUploadDuration < 3_500) {
            coffecient = 2 - (float) ((double) lastUploadDuration / 3_500);
        } else if (lastUploadDuration > 7_500) {
            coffecient = (float) ((double) 7_500 / lastUploadDuration);
        } else {
            coffecient = 1.1f;
        }
        chunkSize *= coffecient;
        if (chunkSize <= 0) {
            chunkSize = 10 * 1024;
        } else if (chunkSize > 1_536 * 1024) {
            chunkSize = 1_536 * 1024;
        }
        Log.d("ExampleApp", "uploadTime:" + lastUploadDuration + " uploadBytes:" + chunkSize);
        return chunkSize;
    }

    /**
     * 5 MiB, 5,242,880 bytes: the bound for the network check, for showing notifications and for
     * isLargeFile.
     */
    private static final int LARGE_FILE_SIZE_THRESHOLD = 5 * 1024 * 1024;
    /**
     * Set by cancel or setCancelled; keeps notifyError and notifyFailure silent.
     */
    private boolean cancelled;
    /**
     * Set by abort; each step and the chunk loop stop once it is set.
     */
    private boolean aborted;
    private boolean running;

    private void notifyCancelled() {

        // Broadcasts onTaskFailed, which UploadStateNotifier passes to listeners as onCancel.
        showNotificationText(notificationTitle,
                context.getText(R.string.upload_notification_cancel));
        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskFailed(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    private void notifyError() {

        // Broadcasts onTaskFinished for a task marked as error; skipped after cancel, which has
        // already broadcast.
        if (cancelled) return;

        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskFinished(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    private void notifyFailure() {

        // Broadcasts onTaskPaused when a step gives up; skipped after cancel.
        if (cancelled) return;
        showNotificationText(notificationTitle,
                context.getText(R.string.upload_notification_failure));

        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskPaused(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    private void notifyStart() {

        // Broadcasts onTaskAdded once the server has issued a file id.
        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskAdded(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    private void notifyCompleted() {

        // Broadcasts onTaskStarted after the file number is stored; UploadStateNotifier passes it
        // on as onSuccess and saves the record.
        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskStarted(uploadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    private void handleError(@NonNull Throwable throwable) {

        HttpStatus status = HttpStatus.fromThrowable(throwable);
        status.printStackTrace();
        // Every error is printed; only a token error is also shown to the user as a toast.
        if (status.getCode() == ResultCode.TOKEN_ERROR.getCode()) {
            ToastUtils.show(context, status.getDescription(context));
        }
    }

    private void onStartSuccess(@NonNull HttpResult<StartUploadResult> httpResult) {

        retryCount = 0;
        // Storing the server's file id lets a later run resume through queryFileInfo instead of
        // starting again.
        uploadTask.setFileId(httpResult.getEntity().getFile_id());
        uploadTask.setStartTime(System.currentTimeMillis());
        notifyStart();
        queryFileInfo();
    }

    private void startUpload() {

        if (aborted) return;
        disposables.clear();
        disposables.add(
                UploadApi2.getInstance().startUpload()
                        .subscribe(
                                this::onStartSuccess,
                                this::onStartError
                        )
        );
    }

    private void doUpload() {

        if (!checkUploadable()) return;
        // Shown only for files over 5 MiB; the title is the idle text until notificationTitle is
        // set on the next line.
        showNotificationText(context.getText(R.string.upload_notification_idle),
                context.getText(R.string.upload_notification_wait));
        notificationTitle = RecordUtils.getRecordTypeName(context, uploadTask.getRecordType());
        if (TextUtils.isEmpty(uploadTask.getFileId())) {
            startUpload();
        } else {
            queryFileInfo();
        }
    }

    private void onEndSuccess(@NonNull HttpResult<EndUploadResult> httpResult) {

        // A non-empty file number makes checkUploadable refuse this task from then on.
        uploadTask.setFileNo(httpResult.getEntity().getFile_no());
        uploadTask.setEndTime(System.currentTimeMillis());
        showNotificationText(notificationTitle,
                context.getText(R.string.upload_notification_uploaded));

        notifyCompleted();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || obj.getClass() != UploadTaskRunner.class) return false;
        UploadTaskRunner other = (UploadTaskRunner) obj;
        // Equal when the tasks are equal, whatever the progress or flags.
        return uploadTask.equals(other.uploadTask);
    }

    /**
     * running is set true after doUpload returns, so this reports true once run has finished.
     */
    public synchronized boolean isStopped() {

        return running;
    }

    public synchronized boolean isLargeFile() {

        if (file == null) return false;
        return file.length() > LARGE_FILE_SIZE_THRESHOLD;
    }

    @Override
    public void run() {

        running = false;
        doUpload();
        running = true;
    }

    public void cancelNotification() {

        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        // Uses the task id, narrowed to int, as the notification id, matching showNotification.
        notificationManager.cancel((int) uploadTask.getId());
    }

    public void abort() {

        // Disposing the current subscription stops its callbacks; later steps see the flag and
        // return.
        aborted = true;
        disposables.clear();
    }

    public synchronized boolean isCancelled() {

        return cancelled;
    }

    public void cancel() {

        // Set before broadcasting so notifyError and notifyFailure stay silent, then abort stops
        // any request in flight.
        cancelled = true;
        notifyCancelled();
        abort();
    }

    public UploadTask getUploadTask() {

        return uploadTask;
    }

    private void showNotification(CharSequence title, CharSequence content, int progress) {

        // Small files never get a notification, so progress and result text appear only for files
        // over 5 MiB.
        if (uploadTask.getFileSize() <= LARGE_FILE_SIZE_THRESHOLD) return;
        // Built once and reused, so later calls only change title, text and progress; tapping it
        // opens the app's launcher activity.
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context, "UPLOAD_CHANNEL");
            notificationBuilder.setSmallIcon(R.drawable.ic_upload)
                    .setSound(null);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(
                    context.getPackageManager().
                            getLaunchIntentForPackage(context.getPackageName()).getComponent()
            );
            PendingIntent launchIntent = PendingIntent.getActivity( context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(launchIntent);
        }
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        notificationBuilder.setContentText(content)
                .setContentTitle(title);

        // A progress from 0 to 100 shows an ongoing bar that cannot be swiped away; -1 removes the
        // bar and lets the notification be dismissed.
        if (progress >= 0) {
            notificationBuilder.setProgress(100, progress, false)
                    .setOngoing(true).setAutoCancel(false);
        } else {
            notificationBuilder.setProgress(0, 0, false)
                    .setOngoing(false).setAutoCancel(true);
        }
        notificationManager.notify((int) uploadTask.getId(), notificationBuilder.build());
    }

    private void notifyProgress(int progress) {

        int count = listenerCallbacks.beginBroadcast();
        while (count > 0) {
            count--;
            try {
                listenerCallbacks.getBroadcastItem(count).onTaskProgress(uploadTask, progress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        listenerCallbacks.finishBroadcast();
    }

    public void setCancelled(boolean cancelled) {

        // Sets the flag only; unlike cancel it neither broadcasts nor aborts.
        this.cancelled = cancelled;
    }

    private void showNotificationText(CharSequence title, CharSequence content) {

        showNotification(title, content, -1);
    }
}
