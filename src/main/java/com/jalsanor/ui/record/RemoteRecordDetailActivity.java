package com.jalsanor.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import app.databinding2.ActivityRemoteRecordDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.NetworkManager;
import com.jalsanor.network.download.DownLoadSubscriber;
import com.jalsanor.utils.Md5Util;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.fragment.ErrorFragment;
import com.jalsanor.widget.fragment.PdfFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The online report of a record: its PDF is downloaded from the service once, kept with the
 * remote PDFs and shown from there. A failed download leaves an error page whose refresh button
 * asks again.
 */
public class RemoteRecordDetailActivity extends BaseActivity<ActivityRemoteRecordDetailBinding> {
    private static final String EXTRA_REPORT_URL = "REPORT_URL";
    private String reportUrl;

    /**
     * Opens the report the service sent back when the local record was added.
     */
    public static void startFromLocal(Context context, LocalRecord record) {
        // A record with no report sends null, which leads to the error page.
        start(context, record.getFileReport());
    }

    /**
     * Opens the first report of a record listed by the service.
     */
    public static void startFromRemote(Context context, RemoteRecord record) {
        // An empty report list sends null, so the error page shows.
        start(context, record.getReport_list().isEmpty() ? null : record.getReport_list().get(0));
    }

    private static void start(Context context, @Nullable String reportUrl) {
        Intent intent = new Intent(context, RemoteRecordDetailActivity.class);
        intent.putExtra(EXTRA_REPORT_URL, reportUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_remote_record_detail);
        setUpToolbar(binding.toolbarBinding.toolbar, R.string.record_network_report);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without the extra, reportUrl stays null and reloadReport shows the error page.
            reportUrl = getIntent().getStringExtra(EXTRA_REPORT_URL);
        }
        reloadReport();
    }

    /**
     * Shows the report, downloading it first when it is not kept yet; the error page calls this
     * again.
     */
    public void reloadReport() {
        // Null or empty url shows the error page without a request, and the refresh gives the
        // same.
        if (TextUtils.isEmpty(reportUrl)) {
            showError();
            return;
        }
        // A failure is both reported through onNetWorkError and shown as the error page.
        loadReport(this, reportUrl, binding.progressBar, this::showPdf, t -> {
            onNetWorkError(t);
            showError();
        });
    }

    /**
     * Hands the kept copy of the report to showPdf, or downloads it first with its progress on the
     * bar; the consultation screen loads its report the same way.
     */
    static void loadReport(AppCompatActivity activity, String reportUrl, ProgressBar progressBar,
                           Consumer<String> showPdf, Consumer<Throwable> onError) {
        // The file is named by the MD5 of the url, so the same url always maps to the same kept
        // file.
        File pdfFile = RecordUtils.getRemotePdfFile(activity, Md5Util.md5String(reportUrl) + ".pdf");
        // A kept file opens with no request and the bar is never shown.
        if (pdfFile.exists()) {
            showPdf.accept(pdfFile.getPath());
            return;
        }
        // The bar is shown only while downloading.
        progressBar.setVisibility(View.VISIBLE);
        NetworkManager.downloadFile(reportUrl, RecordUtils.getRemotePdfDir(activity), pdfFile.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownLoadSubscriber(activity.getLifecycle()) {
                    @Override
                    protected void onProgress(int progress) {
                        progressBar.setProgress(progress);
                    }

                    @Override
                    protected void onResult(String result) {
                        showPdf.accept(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The bar stays visible here; hiding it is left to onError, as showError
                        // does.
                        onError.accept(t);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void showPdf(String pdfPath) {
        // The bar is hidden here too, since a download hides it only on completion.
        binding.progressBar.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), PdfFragment.newInstance(pdfPath))
                .commitAllowingStateLoss();
    }

    private void showError() {
        binding.progressBar.setVisibility(View.GONE);
        // Allows state loss because a download may end after the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentFrame.getId(), new ErrorFragment())
                .commitAllowingStateLoss();
    }
}
