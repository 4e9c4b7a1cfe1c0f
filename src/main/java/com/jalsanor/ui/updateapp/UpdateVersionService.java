/*
 * Downloads the APK for a given VersionInfo through the system DownloadManager and announces the
 * finished file on the app's event bus. start puts the info into an intent, then onStartCommand
 * reads it back, and checkAndDownload looks up the VersionRecord stored under the info's string
 * form. If the record holds a positive download id, that download is checked: a failed one, or a
 * successful one whose file is gone, is enqueued again, while a successful one with its file
 * present is announced at once. Otherwise a new download is enqueued and its id saved to the
 * record. A receiver, registered in onCreate and removed in onDestroy, handles completed downloads
 * and stops the service.
 */
package com.jalsanor.ui.updateapp;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.EventBus;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.db.entity.VersionRecord_;
import com.jalsanor.widget.toast.ToastUtils;

import io.objectbox.Box;

import java.io.File;

public class UpdateVersionService extends Service {

  private static final String EXTRA_VERSION_INFO = "version_info";
  private VersionInfo versionInfo;
  private DownloadCompleteReceiver downloadReceiver;
  /**
   * Opened once in onCreate from the application's BoxStore, then read and written on every start
   * command.
   */
  private Box<VersionRecord> recordBox;

  @Override public void onCreate() {
    super.onCreate();
    recordBox = ((App) getApplication()).getBoxStore().boxFor(VersionRecord.class);
    downloadReceiver = new DownloadCompleteReceiver();
    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    // Registered for the service's whole lifetime; the matching unregister is in onDestroy.
    registerReceiver(downloadReceiver, filter);
  }

  @Override public void onDestroy() {
    unregisterReceiver(downloadReceiver);
    super.onDestroy();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent is skipped without touching versionInfo or starting a download.
    if (intent != null) {
      versionInfo = intent.getParcelableExtra(EXTRA_VERSION_INFO);
      checkAndDownload();
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  public static void start(Context context, @NonNull VersionInfo info) {
    Intent intent = new Intent(context, UpdateVersionService.class);
    intent.putExtra(EXTRA_VERSION_INFO, info);
    context.startService(intent);
  }

  private void checkAndDownload() {
    VersionRecord record = recordBox.query()
        .equal(VersionRecord_.key, versionInfo.toString())
        .build()
        .findFirst();
    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    // A record without a positive id has never been enqueued, so a fresh download starts; record
    // may also be null here, and enqueueDownload creates one in that case.
    if (record != null && record.getDownloadId() > 0) {
      checkDownloadStatus(record, downloadManager);
    } else {
      enqueueDownload(record, downloadManager);
    }
  }

  private void checkDownloadStatus(VersionRecord record, DownloadManager downloadManager) {
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(record.getDownloadId());
    Cursor cursor = downloadManager.query(query);
    // An id DownloadManager no longer knows gives an empty cursor, and nothing is enqueued in that
    // case.
    if (!cursor.moveToFirst()) {
      cursor.close();
      return;
    }
    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
    // The failed entry is removed first, and enqueueDownload then overwrites the record's id with
    // the new one.
    if (status == DownloadManager.STATUS_FAILED) {
      downloadManager.remove(record.getDownloadId());
      enqueueDownload(record, downloadManager);
    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
      int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
      Uri localUri = Uri.parse(cursor.getString(columnIndex));
      // The file can be deleted after the download finished; it is then fetched again instead of
      // being announced.
      if (new File(localUri.getPath()).exists()) {
        notifyDownloadSuccess(localUri);
      } else {
        enqueueDownload(record, downloadManager);
      }
    }
    // Pending, running or paused downloads reach here untouched; the receiver reports them once
    // they complete.
    cursor.close();
  }

  private void enqueueDownload(@Nullable VersionRecord record, @NonNull DownloadManager downloadManager) {
    // The file goes into the app's external Downloads directory as version_no + "_" + versioncode
    // + ".apk", so version 1.2.0 with code 12 is saved as 1.2.0_12.apk, while the notification
    // title uses the app name instead of the code.
    Uri uri = Uri.parse(versionInfo.getFile_url());
    DownloadManager.Request request = new DownloadManager.Request(uri);
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
        .setDestinationInExternalFilesDir(this,
            Environment.DIRECTORY_DOWNLOADS,
            versionInfo.getVersion_no() + "_" + versionInfo.getVersioncode() + ".apk");
    request.setTitle(getText(R.string.app_name) + "_" + versionInfo.getVersion_no() + ".apk");
    // enqueue returns the new id, which is stored on the record (created if absent) so the next
    // start checks this download instead of adding another.
    long downloadId = downloadManager.enqueue(request);
    if (record == null) {
      record = new VersionRecord(versionInfo);
    }
    record.setDownloadId(downloadId);
    recordBox.put(record);
  }

  private void notifyDownloadSuccess(Uri uri) {
    // Posts the local file URI to the "download_apk_successful" event of the app's EventBus for
    // any observer of that event.
    EventBus.getInstance()
        .getEvent("download_apk_successful", Uri.class)
        .postValue(uri);
  }

  private class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
        // The id comes from the broadcast, which covers any completed download, not only those
        // this service enqueued; -1 is used when the extra is missing.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (!cursor.moveToFirst()) {
          cursor.close();
          return;
        }
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
          int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
          Uri localUri = Uri.parse(cursor.getString(columnIndex));
          notifyDownloadSuccess(localUri);
        }
        // Runs for any download found by the query, whatever its status, and stopSelf then ends
        // the service, whose onDestroy unregisters this receiver.
        ToastUtils.showMessage(context, "Download Success");
        cursor.close();
        stopSelf();
      }
    }
  }
}
