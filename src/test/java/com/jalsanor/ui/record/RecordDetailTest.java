/*
 * Checks the record detail screens under Robolectric after HomeTabs signs in. checkedRecord stores
 * a LocalRecord whose file holds synthetic ECG samples in the upload manager's box, as a finished
 * check would. A screen is reached either by calling start() on a plain host activity or by
 * clicking rows in the record tab. follow() then builds whichever activity was started last.
 * pdfPages reads the page label of a shown PDF, and samples() counts what the ECG view holds, so
 * waitUntil can poll both until background loading ends.
 */
package com.jalsanor.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.en.jalsanor.R;
import com.jalsanor.bean.AddRecordResult;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.widget.fragment.PdfFragment;
import com.torvovik.widget.ECGView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.api.AccountManager;
import app.api.ApiClient;
import app.api.RecordUploadManager;
import app.databinding2.ActivityLocalRecordNativeDetailBinding;
import app.databinding2.FragmentLocalRecordBinding;
import app.databinding2.FragmentRecordBinding;
import app.databinding2.RecordIntroductionBinding;
import app.databinding2.RemoteRecordBinding;

/**
 * The details of a record: a local record with its ECG, a remote record's report, the report
 * introduction of an uploaded evaluation record.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    /**
     * Signing in first gives AccountManager a user id, which checkedRecord stamps on each record.
     */
    @Before
    public void setUp() throws Exception {
        HomeTabs.signIn();
    }

    /**
     * A finished single-lead check as the check flow stores it: the samples (2 bytes each, low
     * byte first) in the record's file, the patient on the record.
     */
    static LocalRecord checkedRecord(int samples) throws Exception {
        // nanoTime in the name gives each record its own file; mkdirs creates the holter folder on
        // first use.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "holter/detail" + System.nanoTime() + ".holter");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < samples; i++) {
                // A sine of amplitude 400 around 2048 keeps every value between 1648 and 2448,
                // with a period of about 63 samples.
                int value = 2048 + (int) (400 * Math.sin(i / 10.0));
                // Low byte then high byte. For i = 0, 2048 is written as 0x00 then 0x08; since
                // values stay below 4096, value >> 8 is at most 9.
                out.write(value & 0xFF);
                out.write(value >> 8);
            }
        }
        LocalRecord record = new LocalRecord();
        // The record carries the signed-in user's id, which is what lets the record tab list it.
        record.setUid(AccountManager.getInstance().getUserId());
        record.setDeviceName("JalsaNor STD");
        record.setType(1);
        record.setCheckType(1);
        // The check started a minute ago and ends now.
        record.setCreatedTime(System.currentTimeMillis() - 60000);
        record.setEndTime(System.currentTimeMillis());
        // Conditions are joined by '|'; the detail screen shows them as "Palpitation; Dizziness".
        record.setCondition("Palpitation|Dizziness");
        record.setHasPatient(true);
        record.setFirstName("Ada");
        record.setSecondName("Lovelace");
        record.setFilePath(file.getPath());
        record.setUploadable(true);
        // Stores the record so that the screens can load it; tests later read it back by getId().
        RecordUploadManager.getInstance().getBox().put(record);
        return record;
    }

    /**
     * The screen that start() opens, started as Android would.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Robolectric's getNextStartedActivity returns the oldest intent not yet taken and removes
        // it, so consecutive calls follow consecutive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        HomeTabs.idle();
        return activity;
    }

    @Test
    public void localRecordShowsItsPatientAndEcg() throws Exception {
        LocalRecord record = checkedRecord(500);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalRecordDetailActivity.start(host, record, true);
        LocalRecordDetailActivity activity = follow(host, LocalRecordDetailActivity.class);
        // The first child of the content frame is the root inflated by data binding, so getBinding
        // finds its binding.
        ActivityLocalRecordNativeDetailBinding detail = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        assertTrue(detail.valueText.getText().toString().contains("Ada"));
        assertTrue(detail.timeText.getText().toString().contains("Palpitation; Dizziness"));
        // Polls until the ECG view has loaded all 500 samples from the file.
        HomeTabs.waitUntil(() -> samples(detail.ecgView) == 500);

        // the filter switch keeps the ECG filter setting the next check applies
        boolean filter = AppSettings.getInstance().isEcgFilter();
        // The switch starts at the stored setting, and a click flips the stored value.
        assertEquals(filter, detail.switchView.isChecked());
        detail.switchView.performClick();
        assertEquals(!filter, AppSettings.getInstance().isEcgFilter());
    }

    /**
     * The report PDF shown, as the PDF screen says it: "page / pages".
     */
    static String pdfPages(androidx.fragment.app.FragmentActivity activity) {
        // If several PdfFragments are attached, the last one listed wins.
        PdfFragment pdf = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PdfFragment) {
                pdf = (PdfFragment) fragment;
            }
        }
        // Returns "" while no PDF fragment or view exists yet, so a waitUntil on the label keeps
        // polling instead of failing.
        if (pdf == null || pdf.getView() == null) {
            return "";
        }
        return ((TextView) pdf.getView().findViewById(R.id.pageNumberText)).getText().toString();
    }

    /**
     * From the record tab: the local report row of a check writes its PDF from the record's
     * samples, 7 s of ECG a strip: a minute at 250 Hz takes the first page's strips and a second
     * page. The PDF screen shows it and the record keeps its path.
     */
    @Test
    public void localReportIsWrittenFromTheSamplesAndShown() throws Exception {
        // 250 × 60 = 15000 samples, one minute at 250 Hz.
        LocalRecord record = checkedRecord(250 * 60);
        // The PDF is to be written from the same sample file.
        record.setPdfDataPath(record.getFilePath());
        RecordUploadManager.getInstance().getBox().put(record);
        MainActivity main = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding local = HomeTabs.page(main, 1, 0);
        HomeTabs.waitUntil(() -> HomeTabs.rows(local.recyclerView) == 1);
        HomeTabs.row(local.recyclerView, 0).performClick();
        HomeTabs.row(local.recyclerView, 1).performClick();

        LocalRecordDetailActivity detail = follow(main, LocalRecordDetailActivity.class);
        HomeTabs.waitUntil(() -> "1 / 2".equals(pdfPages(detail)));
        // Reads the record back from the box, because the path written by the screen is not on the
        // in-memory copy.
        File pdf = new File(RecordUploadManager.getInstance().getBox().get(record.getId()).getPdfPath());
        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
        assertEquals(2, renderer.getPageCount());
        PdfRenderer.Page page = renderer.openPage(1);
        // 595 × 842 points is the A4 page size in PDF units.
        assertEquals(595, page.getWidth());
        assertEquals(842, page.getHeight());
    }

    @Test
    public void remoteRecordOpensItsReportAndConsultation() throws Exception {
        LocalRecord record = checkedRecord(10);
        record.setFileNo("F1");
        // Adds the record on the server and keeps the id the server assigned, so that the
        // consultation can refer to it.
        int id = ApiClient.getInstance().addRecord(record).blockingFirst().getEntity().getId();
        ApiClient.getInstance().applyConsultation(1, id, "Palpitations at night").blockingFirst();
        MainActivity main = HomeTabs.openTab(R.id.home_record);
        ((FragmentRecordBinding) DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().get(1).getView()))
                .summaryView.performClick();
        RemoteRecordBinding search = HomeTabs.page(main, 1, 1);
        HomeTabs.waitUntil(() -> HomeTabs.rows(search.recordList) == 1);
        HomeTabs.row(search.recordList, 0).performClick();
        HomeTabs.row(search.recordList, 1).performClick();

        RemoteRecordDetailActivity detail = follow(main, RemoteRecordDetailActivity.class);
        // The remote report is a single page.
        HomeTabs.waitUntil(() -> "1 / 1".equals(pdfPages(detail)));

        // the consultation's row opens its report
        HomeTabs.row(search.recordList, 2).performClick();
        // follow() takes the next started intent, which is the one from the consultation row.
        ConsultationDetailActivity consultation = follow(main, ConsultationDetailActivity.class);
        HomeTabs.waitUntil(() -> "1 / 1".equals(pdfPages(consultation)));
    }

    @Test
    public void uploadedEvaluationRecordShowsItsReportIntroduction() throws Exception {
        LocalRecord record = checkedRecord(10);
        record.setFileNo("F1");
        // the record as AddRecordService keeps it once the service added it
        AddRecordResult added = ApiClient.getInstance().addRecord(record).blockingFirst().getEntity();
        // Setting the server's record id and file report on the local record marks it as uploaded.
        record.setRecordId(added.getId());
        record.setFileReport(added.getFile_report());
        RecordUploadManager.getInstance().getBox().put(record);
        MainActivity main = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding local = HomeTabs.page(main, 1, 0);
        HomeTabs.waitUntil(() -> HomeTabs.rows(local.recyclerView) == 1);
        HomeTabs.row(local.recyclerView, 0).performClick();
        HomeTabs.row(local.recyclerView, 1).performClick();

        IntroductionRecordActivity intro = follow(main, IntroductionRecordActivity.class);
        RecordIntroductionBinding screen = DataBindingUtil.getBinding(((android.view.ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0));
        // The introduction lists two report sections, the first titled "Condition".
        HomeTabs.waitUntil(() -> HomeTabs.rows(screen.mainRecycleView) == 2);
        assertEquals("Condition", ((ReportBodyExpandableItem) ((ReportDetailAdapter) screen.mainRecycleView.getAdapter()).getItem(0)).getBody().getTitle());
        assertEquals(View.VISIBLE, screen.scrollView.getVisibility());

        // The profession report button leads to the remote record's PDF.
        screen.professionReport.performClick();
        RemoteRecordDetailActivity report = follow(intro, RemoteRecordDetailActivity.class);
        HomeTabs.waitUntil(() -> "1 / 1".equals(pdfPages(report)));
    }

    /**
     * Samples of the first lead the ECG view holds.
     */
    static int samples(ECGView view) {
        // "passages" is a private field, read by reflection; only the first lead's data list is
        // counted.
        List<?> passages = ReflectionHelpers.getField(view, "passages");
        if (passages.isEmpty()) {
            return 0;
        }
        List<?> data = ReflectionHelpers.callInstanceMethod(passages.get(0), "getData");
        // Returns 0 for no passages or null data, so callers can keep polling.
        return data == null ? 0 : data.size();
    }
}
