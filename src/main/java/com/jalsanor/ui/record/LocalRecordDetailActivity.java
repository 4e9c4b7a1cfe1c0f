/*
 * Shows a LocalRecord that comes in the starting intent, either as a PDF or as a native ECG view,
 * depending on a boolean extra. onCreated chooses the layout from that extra, and every later cast
 * of binding relies on the same choice. onRenderFinish reads the record and closes the screen if
 * it is missing. For a PDF it runs preparePdf on an IO thread and shows the path it returns in a
 * PdfFragment. For the native view, showEcg binds the record and decodes the record's file with
 * readLeads into one sample list per lead.
 */
package com.jalsanor.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.api.RecordUploadManager;
import app.databinding2.ActivityLocalRecordNativeDetailBinding;
import app.databinding2.PdfDetailBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.AppSettings;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The local report of a record, in one of two forms. As a PDF: a record of a measuring device has
 * its PDF already; an ECG record keeps only its samples, and its PDF is written from them the
 * first time it is opened and kept on the record. As the native detail: the patient of the record
 * and its ECG file read back into the ECG view, with the ECG filter setting.
 */
public class LocalRecordDetailActivity extends BaseActivity<ViewDataBinding> {
    /**
     * Intent extra keys used by start and read back in onCreated and onRenderFinish.
     */
    private static final String EXTRA_LOCAL_RECORD = "LOCAL_RECORD";
    private static final String EXTRA_NATIVE_DETAIL = "NATIVE_DETAIL";
    private LocalRecord record;
    private boolean nativeDetail;

    /**
     * Opens the PDF form.
     */
    public static void start(Context context, LocalRecord record) {
        start(context, record, false);
    }

    public static void start(Context context, LocalRecord record, boolean nativeDetail) {
        Intent intent = new Intent(context, LocalRecordDetailActivity.class);
        intent.putExtra(EXTRA_LOCAL_RECORD, record);
        intent.putExtra(EXTRA_NATIVE_DETAIL, nativeDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // A missing intent or extra means the PDF form, and the casts of binding below must match
        // the layout set here.
        nativeDetail = getIntent() != null && getIntent().getBooleanExtra(EXTRA_NATIVE_DETAIL, false);
        if (nativeDetail) {
            setContentView(R.layout.activity_local_record_native_detail);
            setUpToolbar(((ActivityLocalRecordNativeDetailBinding) binding).toolbarBinding.toolbar, R.string.record_local_report);
        } else {
            setContentView(R.layout.activity_local_record_detail);
            setUpToolbar(((PdfDetailBinding) binding).includeBaseToolbar.toolbar, R.string.record_local_report);
        }
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            record = getIntent().getParcelableExtra(EXTRA_LOCAL_RECORD);
        }
        // Without a record neither form can be shown, so the screen closes after the error toast.
        if (record == null) {
            ToastUtils.showError(this, R.string.error);
            finish();
            return;
        }
        if (nativeDetail) {
            showEcg((ActivityLocalRecordNativeDetailBinding) binding);
            return;
        }
        // preparePdf does file work, so it runs off the main thread. Its IOException, or any other
        // throw, reaches the error branch.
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
        // A stored path is used only while its file still exists. If the file was deleted, a new
        // PDF is written to a new path.
        if (!TextUtils.isEmpty(record.getPdfPath()) && new File(record.getPdfPath()).exists()) {
            return record.getPdfPath();
        }
        // The device class of the record tells how its samples are laid out and scaled.
        TorvovikDevice device = TorvovikDevice.createFromName(record.getDeviceName());
        // The PDF goes to a new local path, which is then stored on the record below.
        String pdfPath = RecordUtils.getLocalPdfPath(this);
        // The signal comes from the record's PDF data file, read with the sampling, unit and lead
        // count of the record's device class.
        boolean success = new PdfReportBuilder(this, pdfPath)
                .setTitle(RecordUtils.getRecordTypeName(this, record.getType()))
                .setSignal(FileUtils.readBytes(record.getPdfDataPath()), device.getSampling(),
                        device.getAdUnit(), device.getPassageNumbers())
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
        // The builder reports failure by returning false. Throwing here turns that into the same
        // error toast as an exception.
        if (!success) {
            throw new IOException("pdf not written: " + pdfPath);
        }
        // Saving the path on the record means the next open takes the early return above. This
        // runs on the IO thread, inside the callable.
        record.setPdfPath(pdfPath);
        RecordUploadManager.getInstance().saveRecord(record);
        return pdfPath;
    }

    private void showPdf(String pdfPath) {
        // commitAllowingStateLoss lets a result that arrives after the activity saved its state
        // still be committed without throwing; the change is not kept if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(((PdfDetailBinding) binding).container.getId(), PdfFragment.newInstance(pdfPath))
                .commitAllowingStateLoss();
    }

    /**
     * The patient and the ECG of the record; the switch keeps the ECG filter setting that the next
     * check applies.
     */
    private void showEcg(ActivityLocalRecordNativeDetailBinding detail) {
        // The record fills the patient fields of the layout.
        detail.setRecord(record);
        // Only the setting is stored; the ECG already shown is not read again.
        detail.switchView.setOnCheckedChangeListener((view, checked) -> AppSettings.getInstance().setEcgFilter(checked));
        // The device class of the record tells its sampling, scale and leads.
        TorvovikDevice device = TorvovikDevice.createFromName(record.getDeviceName());
        // The ECG view gets its device parameters before any data, which arrives later from the IO
        // thread.
        detail.ecgView.setECGParams(device);
        // The native form reads the record's own file path, not the PDF data path used by
        // preparePdf.
        addDisposable(Observable.fromCallable(() -> readLeads(FileUtils.readBytes(record.getFilePath()), device.getPassageNumbers()))
                .compose(RxUtils.ioToMainObservable())
                .subscribe(detail.ecgView::setData, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showError(this, R.string.error);
                }));
    }

    /**
     * The samples of each lead, laid out as the check wrote them and as PdfReportBuilder reads
     * them: one lead 2 bytes a sample, low byte first; three leads 9 bytes a frame, 3 bytes a lead,
     * high byte first. A trailing partial frame is left out.
     */
    @NonNull
    static List<List<Integer>> readLeads(byte[] data, int leadCount) {
        // There is one list per lead whatever the count, so a lead count other than 1 or 3 gives
        // empty lists.
        List<List<Integer>> leads = new ArrayList<>();
        for (int lead = 0; lead < leadCount; lead++) {
            leads.add(new ArrayList<>());
        }
        if (leadCount == 1) {
            for (int i = 0; i + 1 < data.length; i += 2) {
                // Two bytes, low byte first, unsigned: bytes 0x34 then 0x12 give 0x1234 = 4660. An
                // odd last byte is ignored.
                leads.get(0).add(((data[i + 1] & 0xFF) << 8) | (data[i] & 0xFF));
            }
        } else if (leadCount == 3) {
            // i + 8 < length guarantees a whole 9-byte frame. With 20 bytes, frames start at 0 and
            // 9, and the last 2 bytes are dropped.
            for (int i = 0; i + 8 < data.length; i += 9) {
                for (int lead = 0; lead < 3; lead++) {
                    int at = i + lead * 3;
                    // Three bytes, high byte first, unsigned: 0x01 0x02 0x03 gives 66051. Lead n
                    // of a frame starts at byte 3n.
                    leads.get(lead).add(((data[at] & 0xFF) << 16) | ((data[at + 1] & 0xFF) << 8) | (data[at + 2] & 0xFF));
                }
            }
        }
        return leads;
    }
}
