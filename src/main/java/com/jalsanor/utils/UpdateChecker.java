package com.jalsanor.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.db.entity.VersionRecord_;
import com.jalsanor.ui.updateapp.UpdateDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class UpdateChecker {
    private static UpdateChecker instance = null;
    private Context context;
    private FragmentManager fragmentManager;

    private UpdateChecker(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static UpdateChecker getInstance() {
        return instance;
    }

    public void showInstallDialog(Uri data) {
        new MaterialDialog.Builder(context)
                .title(R.string.find_new_version)
                .content(R.string.app_download_complete)
                .positiveText(R.string.ok).onPositive((dialog, which) -> installApk(data))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * The method is already synchronized, so the inner block is redundant but harmless. Each call
     * gives the context and fragment manager of the main screen that is showing now, so a dialog
     * goes to it and not to one that was destroyed (after switching account or language).
     */
    public static synchronized UpdateChecker getOrCreate(Context context, FragmentManager fragmentManager) {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker(context, fragmentManager);
                }
            }
        }
        instance.context = context;
        instance.fragmentManager = fragmentManager;
        return instance;
    }

    public void handleVersionResult(@NonNull HttpResult<VersionInfo> result) {
        VersionInfo entity = result.getEntity();
        // A result without an entity shows nothing.
        if(entity == null) return;
        // need to check if user has downloaded this file
        VersionRecord record = ((App) context.getApplicationContext()).getBoxStore()
                .boxFor(VersionRecord.class)
                .query()
                .equal(VersionRecord_.key, entity.toString())
                .build()
                .findUnique();
        if (record != null) {
            // if file is downloaded
            if (record.getDownloadId() > 0 && tryInstallDownloaded(record)) {
                // If the download cannot be reused, the update dialog below is shown for this
                // version when it is not ignored.
                return;
            }
            // else if it is not ignored
            else if (!entity.isIgnore()) {
                UpdateDialog.newInstance(entity).showDialog(fragmentManager);
            }
        }
        // if user has not download this version yet
        else {
            // Versions without a record always show the dialog, whatever their ignore flag is.
            UpdateDialog.newInstance(entity).showDialog(fragmentManager);
        }
    }

    /**
     * Required file uri is downloaded in local machine
     *
     * @param data file uri
     */
    public void installApk(Uri data) {
        // If permission to install unknown apps is missing, a rationale dialog appears; OK resumes
        // the install and Cancel aborts it.
        AndPermission.with(context).install().file(new File(data.getPath()))
                .rationale((context, data1, executor) ->
                        new MaterialDialog.Builder(context)
                                .title(R.string.request_permission)
                                .content(Html.fromHtml(this.context.getString(R.string.install_unkown_apps)))
                                .positiveText(R.string.ok).negativeText(R.string.cancel)
                                .onPositive((dialog, which) -> executor.execute())
                                .onNegative((dialog, which) -> executor.cancel())
                                .build().show())
                .start();
    }

    private boolean tryInstallDownloaded(@NonNull VersionRecord record) {
        // if file is downloaded by user manually
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(record.getDownloadId());
        // The cursor is closed on both paths: before the early return, or at the end.
        Cursor cursor = manager.query(query);
        // if cursor is moved to first, available for the record
        if (cursor.moveToFirst()) {
            // if file is downloaded
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL) {
                // handle uri
                int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                String uriString = cursor.getString(columnIndex);
                Uri data = Uri.parse(uriString);
                if (new File(data.getPath()).exists()) {
                    cursor.close();
                    showInstallDialog(data);
                    return true;
                }
            }
        }
        cursor.close();
        return false;
    }
}
