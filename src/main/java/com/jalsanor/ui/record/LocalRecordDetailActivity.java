package com.jalsanor.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.api.RecordUploadManager;
import app.databinding2.PdfDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.FileUtils;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.widget.fragment.PdfFragment;
import com.jalsanor.widget.toast.ToastUtils;
import com.torvovik.device.TorvovikDevice;
import com.torvovik.pdf.PdfReportBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

/**
 * The local report of a record, shown as a PDF. A record of a measuring device has its PDF already;
 * an ECG record keeps only its samples, and its PDF is written from them the first time it is
 * opened and kept on the record.
 */
public class LocalRecordDetailActivity extends BaseActivity<PdfDetailBinding> {
    private static final String EXTRA_LOCAL_RECORD = "LOCAL_RECORD";
    private LocalRecord record;

    public static void start(Context context, LocalRecord record) {
        Intent intent = new Intent(context, LocalRecordDetailActivity.class);
        intent.putExtra(EXTRA_LOCAL_RECORD, record);
        context.startActivity(intent);
    }

    public static void start(Context context, LocalRecord record, boolean nativeDetail) {
        start(context, record);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_local_record_detail);
        setUpToolbar(binding.includeBaseToolbar.toolbar, R.string.record_local_report);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            record = getIntent().getParcelableExtra(EXTRA_LOCAL_RECORD);
        }
        if (record == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }
        addDisposable(Observable.fromCallable(this::preparePdf)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(this::showPdf, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showError(this, R.string.error);
                }));
    }

    /**
     * Returns the path of the record's PDF, writing it from the ECG samples when there is none yet.
     */
    private String preparePdf() throws IOException {
        if (!TextUtils.isEmpty(record.getPdfPath()) && new File(record.getPdfPath()).exists()) {
            return record.getPdfPath();
        }
        // The device class of the record tells how its samples are laid out and scaled.
        TorvovikDevice device = TorvovikDevice.createFromAddress(record.getDeviceName());
        String pdfPath = RecordUtils.getLocalPdfPath(this);
        boolean success = new PdfReportBuilder(this, pdfPath)
                .setTitle(RecordUtils.getRecordTypeName(this, record.getType()))
                .setSignal(FileUtils.readBytes(record.getPdfDataPath()), device.getSampling(),
                        device.getBatteryLevel(), device.getPassageNumbers())
                .setPatientInfo(
                        NameUtils.getFullName(this, record.getFirstName(), record.getSecondName()),
                        PatientUtils.getAge(record.getBirthDay()),
                        PatientUtils.getSexName(this, record.getSex()),
                        record.getIdCard(),
                        record.getAddress(),
                        record.getContactInfo(),
                        record.getDeviceName(),
                        null,
                        record.getCreatedTime(),
                        record.getEndTime())
                .generatePdf();
        if (!success) {
            throw new IOException("pdf not written: " + pdfPath);
        }
        record.setPdfPath(pdfPath);
        RecordUploadManager.getInstance().saveRecord(record);
        return pdfPath;
    }

    private void showPdf(String pdfPath) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), PdfFragment.newInstance(pdfPath))
                .commitAllowingStateLoss();
    }
}
