/*
 * Packs a list of recorder files into one container file on a background thread, keeps a
 * foreground notification and broadcasts each entry's status to the UI. start() passes the list
 * and check item to onHandleIntent, which calls copyFiles. copyFiles prepares the target file,
 * writes a file header, then writes each entry as a size-and-name header followed by its raw
 * bytes. Every HolterEntity's status and progress is changed in place, and the whole list is
 * re-broadcast with the index being worked on; -1 means every entry was marked failed. On success
 * a LocalRecord is stored and the matching CheckItemInfo gets a new check time.
 */
package com.jalsanor.ui.check.holter;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.AccountManager;
import app.api.RecordUploadManager;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.check.CheckItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.objectbox.Box;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * IntentService handles queued intents one at a time on a single worker thread, so copy jobs from
 * repeated start() calls run in sequence.
 */
public class HolterCopyService extends IntentService {
    /**
     * Action of the local broadcasts. Receivers read EXTRA_HOLTER for the whole list and
     * EXTRA_HOLTER_POSITION for the index of the changed entry, or -1 after a full failure.
     */
    public static final String ACTION_HOLTER = "com.en.jalsanor.check.action.holter";

    public static final String EXTRA_HOLTER = "holter";
    public static final String EXTRA_HOLTER_POSITION = "holter_position";

    private static final String EXTRA_HOLTER_FILES = "holterFiles";
    private static final String EXTRA_CHECK_ITEM = "checkItem";

    /**
     * Shared by startForeground and updateProgressNotification, so progress updates replace the
     * foreground notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 998;

    private LocalBroadcastManager broadcastManager;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;

    /**
     * Opened in onCreate and used only by saveLocalRecord to stamp the check time.
     */
    private io.objectbox.Box<CheckItemInfo> checkItemInfoBox;

    /**
     * The cast at the next step requires holterList to really be an ArrayList; any other List
     * implementation throws ClassCastException. startForegroundService obliges the service to call
     * startForeground soon, which onCreate does.
     */
    public static void start(Context context, List<HolterEntity> holterList, CheckItem checkItem) {
        Intent intent = new Intent(context, HolterCopyService.class);
        intent.putParcelableArrayListExtra(EXTRA_HOLTER_FILES, (ArrayList<? extends Parcelable>) holterList);
        intent.putExtra(EXTRA_CHECK_ITEM, checkItem);
        ContextCompat.startForegroundService(context, intent);
    }

    public HolterCopyService() {
        super(HolterCopyService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Requires the Application object to be App, or the cast throws.
        checkItemInfoBox = ((App) getApplication()).getBoxStore().boxFor(CheckItemInfo.class);
        // Going foreground in onCreate meets the startForegroundService deadline before any intent
        // is handled.
        startForegroundNotification();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        List<HolterEntity> holterList = intent.getParcelableArrayListExtra(EXTRA_HOLTER_FILES);
        CheckItem checkItem = intent.getParcelableExtra(EXTRA_CHECK_ITEM);
        // A missing or empty list or a missing check item drops the intent without a broadcast, so
        // the UI is not told.
        if (holterList != null && !holterList.isEmpty() && checkItem != null) {
            copyFiles(holterList, checkItem);
        }
    }

    private void startForegroundNotification() {
        // The builder is made once and kept, because updateProgressNotification later changes text
        // and progress on this same instance. Tapping the notification opens HolterActivity.
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, "HOLTER_CHANNEL");
            notificationBuilder.setSmallIcon(R.drawable.ic_holter_copy)
                    .setContentTitle(getText(R.string.check_holter_notification))
                    .setContentText(getText(R.string.check_holter_notification_idle));

            Intent intent = new Intent(this, HolterActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
        }

        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void broadcastProgress(List<HolterEntity> holterList, int position) {
        Intent intent = new Intent(ACTION_HOLTER);
        // The whole list is sent each time so the receiver can either replace all rows (negative
        // position) or update the single row at position.
        intent.putParcelableArrayListExtra(EXTRA_HOLTER, (ArrayList<? extends Parcelable>) holterList);
        intent.putExtra(EXTRA_HOLTER_POSITION, position);
        broadcastManager.sendBroadcast(intent);
    }

    private void copyFiles(List<HolterEntity> holterList, CheckItem checkItem) {
        File targetFile = RecordUtils.newHolterFile(this);
        // Any failure while preparing the target file marks every entry failed and stops before
        // anything is written.
        if (!targetFile.getParentFile().exists()) {
            // 如果目录不存在，尝试创建目录
            if (!targetFile.mkdirs()) {
                markCopyFailed(holterList);
                return;
            }
        }

        // An existing file at the target path is removed first so the output starts empty; if
        // deletion fails the job is aborted.
        if (targetFile.exists() && !targetFile.delete()) {
            markCopyFailed(holterList);
            return;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(targetFile);
            // Order matters: the file header comes first, then each entry's header and bytes, back
            // to back.
            writeHeader(outputStream);
            writeEntries(outputStream, holterList);
            // writeEntries never throws on a bad entry, so failure is found afterwards by scanning
            // statuses; one failed entry fails the whole job and no record is saved.
            if (hasCopyError(holterList)) {
                markCopyFailed(holterList);
                return;
            }
            saveLocalRecord(holterList, targetFile, checkItem);
            ToastUtils.showSuccess(this, R.string.check_holter_copy_complete_toast);
        } catch (IOException e) {
            e.printStackTrace();
            markCopyFailed(holterList);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A close failure also marks every entry failed, even though the record and
                    // toast above may already have happened.
                    markCopyFailed(holterList);
                }
            }
        }
    }

    /**
     * Returns true at the first entry whose status is STATUS_COPYING_ERROR; an empty list gives
     * false.
     */
    private boolean hasCopyError(List<HolterEntity> holterList) {
        for (HolterEntity entity : holterList) {
            if (entity.getStatus() == HolterEntity.STATUS_COPYING_ERROR) {
                return true;
            }
        }
        return false;
    }

    private void markCopyFailed(List<HolterEntity> holterList) {
        // Overwrites every status, including entries already complete, then broadcasts position -1
        // so receivers replace their whole list.
        for (int i = 0; i < holterList.size(); i++) {
            holterList.get(i).setStatus(HolterEntity.STATUS_COPYING_ERROR);
        }
        broadcastProgress(holterList, -1);
    }

    // 4-byte header value followed by a 50-byte zero-padded signature
    private void writeHeader(@NonNull OutputStream outputStream) throws IOException {
        // Together with the 50-byte block this writes 54 bytes before the first entry; the 36-byte
        // signature leaves 14 trailing zero bytes.
        byte[] b = new byte[4];
        b[0] = 0x00;
        b[1] = 0x00;
        b[2] = 0x00;
        b[3] = 0x01;

        outputStream.write(b, 0, b.length);

        b = new byte[50];

        byte[] sign = "KonBio HOLTER RECORDING!!!***@@@$$$$".getBytes();
        System.arraycopy(sign, 0, b, 0, sign.length);

        outputStream.write((b), 0, b.length);
    }

    /**
     * Entries are written back to back; an exception on one entry is logged and that entry is
     * marked failed, and the loop continues with the next.
     */
    private void writeEntries(@NonNull OutputStream outputStream, @NonNull List<HolterEntity> holterList) {
        // Per entry: open the file, write its entry header, mark it copying and broadcast, copy in
        // 16 KB chunks updating progress, then mark it complete. An exception after the entry
        // header has been written leaves partial bytes in the output, but hasCopyError then fails
        // the whole job.
        for (int i = 0; i < holterList.size(); i++) {
            HolterEntity entity = holterList.get(i);
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(entity.getPath());
                writeEntryHeader(outputStream, inputStream, entity);

                entity.setStatus(HolterEntity.STATUS_COPYING);
                broadcastProgress(holterList, i);

                float hasRead = 0;
                // available() is read once before copying and used as the total. For a 40000-byte
                // file the chunks of 16384, 16384 and 7232 bytes give progress 40, 81 and 100;
                // hasRead is a float so the ratio is not truncated early.
                int avalible = inputStream.available();
                byte[] buffer = new byte[16384];
                int length;
                while ((length = inputStream.read(buffer, 0, 16384)) != -1) {
                    outputStream.write(buffer, 0, length);
                    hasRead += length;
                    int progress = (int) (100 * hasRead / avalible);
                    // The notification counts from one: the first entry of three shows as 1 of 3.
                    updateProgressNotification(i + 1, holterList.size(), progress);
                    entity.setProgress(progress);

                    broadcastProgress(holterList, i);
                }

                entity.setStatus(HolterEntity.STATUS_COPYING_COMPLETE);
                broadcastProgress(holterList, i);
            } catch (Exception e) {
                e.printStackTrace();
                entity.setStatus(HolterEntity.STATUS_COPYING_ERROR);
                broadcastProgress(holterList, i);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void saveLocalRecord(List<HolterEntity> holterList, File holterFile, CheckItem checkItem) {
        // With nothing copied or no target path, neither the record nor the check time is written.
        if (holterList == null || holterList.isEmpty() || holterFile == null || TextUtils.isEmpty(holterFile.getPath())) {
            return;
        }

        LocalRecord localRecord = new LocalRecord();
        // The record type is taken from the first entry's file-name prefix only.
        localRecord.setType(holterList.get(0).getHolterType().getCode());
        localRecord.setUid(AccountManager.getInstance().getUserId());
        localRecord.setFilePath(holterFile.getPath());
        RecordUploadManager.getInstance().getBox().put(localRecord);

        try {
            // Only the first CheckItemInfo with the same check type is updated; with no match the
            // LocalRecord above stays stored and nothing else changes.
            CheckItemInfo checkItemInfo = checkItemInfoBox.query()
                    .equal(CheckItemInfo_.checkType, checkItem.getCheckType())
                    .build()
                    .findFirst();
            if (checkItemInfo == null) {
                return;
            }
            checkItemInfo.setCheckTime(System.currentTimeMillis());
            checkItemInfoBox.put(checkItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 4-byte big-endian size followed by a 256-byte zero-padded file name
    private void writeEntryHeader(@NonNull OutputStream outputStream, InputStream inputStream,
                                  @NonNull HolterEntity entity) throws IOException {
        byte[] b = new byte[4];
        // The size is read before any byte is consumed, matching the total used for progress in
        // writeEntries. Example: 70000 is 0x00011170, written as 00 01 11 70.
        int avalible = inputStream.available();
        b[3] = (byte) (avalible & 0xFF);
        b[2] = (byte) ((avalible >> 8) & 0xFF);
        b[1] = (byte) ((avalible >> 16) & 0xFF);
        b[0] = (byte) ((avalible >> 24) & 0xFF);

        outputStream.write(b, 0, b.length);

        b = new byte[256];
        // The name is encoded with the platform default charset; for HQECG12C.EVT the 12 bytes are
        // followed by 244 zero bytes.
        byte[] sign = entity.getFileName().getBytes();
        System.arraycopy(sign, 0, b, 0, sign.length);

        outputStream.write(b, 0, b.length);
    }

    /**
     * Rewrites the shared builder with "position of count" text and a determinate 0–100 bar, then
     * re-posts it under the foreground ID; the manager is created on first use.
     */
    private void updateProgressNotification(int position, int count, int progress) {
        if (notificationBuilder == null) {
            return;
        }

        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this);
        }

        notificationBuilder.setContentText(getString(R.string.check_holter_notification_format,
                position, count));
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
