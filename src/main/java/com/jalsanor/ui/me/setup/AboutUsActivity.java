/*
 * Shows the about screen and, when the check-update row is tapped, fetches version info and
 * chooses between showing the update dialog, offering to install a finished download, or doing
 * nothing. handleVersionResult receives the server result and looks up a stored VersionRecord. A
 * record with a download id goes to checkDownloadStatus, which reads DownloadManager and may call
 * promptInstall and then installApk.
 */
package com.jalsanor.ui.me.setup;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import app.api.ApiClient;
import app.databinding2.AboutUsBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.db.entity.VersionRecord_;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.updateapp.UpdateDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class AboutUsActivity extends BaseActivity<AboutUsBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    /**
     * Not cancelable, so only the buttons close this dialog, and only the positive one goes on to
     * install.
     */
    private void promptInstall(Uri uri) {
        new MaterialDialog.Builder(this)
                .title(R.string.find_new_version)
                .content(R.string.app_download_complete)

                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> installApk(uri))

                .negativeText(R.string.cancel)
                .cancelable(false)
                .build()
                .show();
    }

    private void checkUpdate() {
        // Errors are only printed, so a failed check shows the user nothing.
        addDisposable(ApiClient.getInstance().getVersionUpdate2(49)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(this::handleVersionResult, Throwable::printStackTrace));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_setup_about_us);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        binding.checkUpdateItem.setOnClickListener(v -> checkUpdate());
    }

    /**
     * A null entity ends here. The record is matched by key against versionInfo.toString(), so
     * that string must equal the key stored for the download, and findUnique expects at most one
     * match. With a record whose downloadId is 0 or less, nothing is shown.
     */
    private void handleVersionResult(@NonNull HttpResult<VersionInfo> result) {
        VersionInfo versionInfo = result.getEntity();
        if (versionInfo == null) return;
        VersionRecord versionRecord =
                ((App) getApplication()).getBoxStore().boxFor(VersionRecord.class).query()
                        .equal(VersionRecord_.key, versionInfo.toString())
                        .build().findUnique();

        if (versionRecord != null) {
            if (versionRecord.getDownloadId() > 0) {
                // 将检查下载状态
                checkDownloadStatus(versionInfo, versionRecord);
            }
        } else {
            // 显示升级对话框
            UpdateDialog.newInstance(versionInfo).showDialog(getSupportFragmentManager());
        }

    }

    private void checkDownloadStatus(@NonNull VersionInfo versionInfo, @NonNull VersionRecord versionRecord) {
        DownloadManager downloader = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(versionRecord.getDownloadId());
        Cursor cursor = downloader.query(downloadQuery);
        // No row for the id brings back the update dialog. A successful download with its file
        // present offers installation, and one with its file missing shows the dialog. Any other
        // status leaves the screen unchanged.
        if (!cursor.moveToFirst()) {
            cursor.close();
            // 显示升级对话框
            UpdateDialog.newInstance(versionInfo).showDialog(getSupportFragmentManager());
            return;
        }
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // The local URI's path is used as a file path, so this relies on it being a file URI.
            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)));
            File file = new File(uri.getPath());
            if (file.exists()) {
                promptInstall(uri);
            } else {
                // 显示升级对话框
                UpdateDialog.newInstance(versionInfo).showDialog(getSupportFragmentManager());
            }
        }
        // The no-row path closes the cursor before returning; every other path closes it here.
        cursor.close();
    }


    private void installApk(Uri apkUri) {
        // If installs from unknown sources must first be allowed, the rationale dialog lets the
        // user continue or cancel the pending request.
        AndPermission.with(this)
                .install()
                .file(new File(apkUri.getPath()))
                .rationale((context, uri, request) -> {
                    new MaterialDialog.Builder(AboutUsActivity.this)
                            .title(R.string.request_permission)
                            .content(Html.fromHtml(getString(R.string.install_unkown_apps)))
                            .positiveText(R.string.ok)
                            .negativeText(R.string.cancel)
                            .onPositive((dialog, which) -> request.execute())
                            .onNegative((dialog, which) -> request.cancel())
                            .build()
                            .show();
                }).start();
    }
}
