/*
 * Tests the live ECG check screens against simulated Bluetooth recorders, moving time forward with
 * CheckTab.live and reading each screen's view model and binding directly. Each test sets up its
 * recorder before it opens the screen, through open or SpotCheck.open, so the durations, heart
 * rate and battery are in place when the check starts. Waveform checks compare the voltages a
 * recorder reports as sent with the samples the ECGView holds; shown fetches these samples by
 * reflection and assertWave matches them. Finished records are read back with SpotCheck.submit or
 * from the intent sent to the finish screen, then checked against the file on disk, the signature
 * and the upload queue.
 */
package com.jalsanor.ui.check.ing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.db.entity.UploadTask_;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.widget.ProgressButton;
import com.torvovik.widget.ECGView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.SetupHelper;
import app.api.UploadManager;
import app.config.DeviceType;
import standin.ble.BluetoothHost;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;
import standin.ble.UnRecorder;

@RunWith(RobolectricTestRunner.class)
public class CheckingActivityTest {

    /**
     * Sets the shared check durations and the recorder's signal before the screen opens, so every
     * test that uses it expects a 75 bpm heart at amplitude 1.5 and a battery of 64.
     */
    private static CheckingActivity open(EcgPeripheral recorder) throws Exception {
        // 2 s to settle, then 5 s recorded
        SetupHelper.setSavedEcgDuration(2);
        SetupHelper.setEcgRecordDuration(5);
        recorder.getHeart().setHeartRate(75).setAmplitude(1.5);
        recorder.setBattery(64);
        // Check type 1 with the label "Arrhythmia" is the value the stored record later returns
        // from getCheckType.
        return SpotCheck.open(1, "Arrhythmia", recorder, CheckingActivity.class);
    }

    /**
     * From the check tab with a single-lead recorder: its samples are drawn as it sends them, the
     * progress runs to the set duration with the heart rate and the battery shown, and the record is
     * stored with its file and an upload task.
     */
    @Test
    public void drawsTheRecorderSamplesAndStoresTheRecord() throws Exception {
        EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor STD");
        CheckingActivity activity = open(recorder);
        List<Float> progress = new ArrayList<>();
        // Records every progress value the view model publishes, so the test can see that progress
        // moved in steps and ended full.
        activity.viewModel.getProgress().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                progress.add(activity.viewModel.getProgress().get());
            }
        });
        // The heart rate of 75 set in open must appear in the heart-rate view and not in some
        // other text.
        assertEquals(R.id.ecg_progress_view_hr, SpotCheck.await(activity, "75").getId());
        // Moves simulated time forward in live(200) steps until the screen finishes, with at most
        // 100 steps so a stalled check fails the assertion below instead of hanging.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            CheckTab.live(200);
        }
        assertTrue(activity.isFinishing());
        // Lead 1's sent voltages are compared with the first ECG row, using the device's getAdUnit
        // as the units per mV.
        assertWave(recorder.sent(1), shown(activity.binding.ecgView, 1), activity.viewModel.getDevice().getAdUnit());
        // More than five updates rules out a jump straight to the end, and a last value of 1 or
        // more means the full duration was reached; the list is printed if this fails.
        assertTrue(progress.toString(), progress.size() > 5 && progress.get(progress.size() - 1) >= 1f);
        // The subtitle joins the device name with the battery value of 64 set in open.
        assertEquals("JalsaNor STD Battery 64%", activity.getSupportActionBar().getSubtitle().toString());

        LocalRecord record = SpotCheck.submit();
        assertEquals(1, record.getCheckType());
        assertEquals(DeviceType.Arrhythmia_UN.getCode(), record.getType());
        assertEquals(recorder.getAddress(), record.getDeviceMac());
        // 5 s at 200 samples a second, 2 bytes a sample
        assertEquals(2000, new File(record.getFilePath()).length());
        // findUnique allows only one upload task for this record id, and that task must point at
        // the same file that was measured above.
        UploadTask task = UploadManager.getInstance().getUploadTasks().query()
                .equal(UploadTask_.recordId, record.getId()).build().findUnique();
        assertEquals(record.getFilePath(), task.getFilePath());
    }

    /**
     * A six-lead recorder: each lead is drawn in its own row with the samples sent for it.
     */
    @Test
    public void drawsEveryLeadOfASixLeadRecorder() throws Exception {
        EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor 6L");
        CheckingActivity activity = open(recorder);
        // Waits only until recording starts, with progress above 0, and then compares the leads
        // while recording goes on.
        for (int i = 0; i < 100 && activity.viewModel.getProgress().get() <= 0; i++) {
            CheckTab.live(200);
        }
        int unitsPerMv = activity.viewModel.getDevice().getAdUnit();
        // Leads are numbered from 1 in both sent and shown.
        for (int lead = 1; lead <= 6; lead++) {
            assertWave(recorder.sent(lead), shown(activity.binding.ecgView, lead), unitsPerMv);
        }
    }

    /**
     * Finishing early, confirmed in the dialog: while the recorder settles there is nothing to
     * report and the screen closes; once it records, the part recorded so far goes to the finish
     * screen.
     */
    @Test
    public void finishesEarlyWhenConfirmed() throws Exception {
        CheckingActivity settling = open((EcgPeripheral) Peripherals.create("JalsaNor STD"));
        // The finish is requested while the recorder is settling: sample progress has started but
        // no recording exists yet.
        BluetoothHost.await(() -> settling.viewModel.getSampleProgress().get() > 0);
        confirmFinish(settling);
        assertEquals("The check is too short to make a report", ShadowToast.getTextOfLatestToast());
        assertTrue(settling.isFinishing());

        CheckingActivity recording = open((EcgPeripheral) Peripherals.create("JalsaNor STD"));
        // Stops once recording passes 0.4 of its duration, so the file holds only part of the 2000
        // bytes a full run writes.
        for (int i = 0; i < 100 && recording.viewModel.getProgress().get() < 0.4f; i++) {
            CheckTab.live(200);
        }
        confirmFinish(recording);
        LocalRecord record = SpotCheck.submit();
        assertTrue(new File(record.getFilePath()).length() < 2000);
    }

    /**
     * A UN recorder signs the record: part of the MD5 of the record's file is written to it, and
     * its signature goes with the record to the finish screen.
     */
    @Test
    public void unRecorderSignsTheRecordFile() throws Exception {
        UnRecorder recorder = (UnRecorder) Peripherals.create("JalsaNor UN");
        CheckingActivity activity = open(recorder);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            CheckTab.live(200);
        }
        // The finished record is taken from the intent the screen sent to the finish screen, under
        // the "LOCAL_RECORD" extra.
        LocalRecord record = Screens.nextIntent(CheckFinishActivity.class).getParcelableExtra("LOCAL_RECORD");
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Paths.get(record.getFilePath())));
        // Signum 1 keeps the digest positive and %032x keeps any leading zeros, so all 32 hex
        // digits are present.
        String md5 = String.format("%032x", new BigInteger(1, digest));
        assertEquals(md5, record.getFileMd5());
        // Hex digits 8 to 23, the middle 16, must be the code the recorder received, and the only
        // code it received.
        String code = md5.substring(8, 24);
        assertEquals(Arrays.asList(code), recorder.getCodes());
        // The record carries the recorder's signature of that code as Base64 without line breaks.
        assertEquals(Base64.encodeToString(recorder.signature(code), Base64.NO_WRAP), record.getCallBackBase());
    }

    /**
     * From the check tab, the 8L is set up for monitoring: the monitor dialog opens with the
     * screen, and the days chosen and start tapped, the device formats and starts recording.
     */
    @Test
    public void eightLeadRecorderIsSetUpForMonitoring() throws Exception {
        EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor 8L");
        // Check type 9 with the label "Single-lead holter", opened on the n-lead screen, which
        // shows the monitor dialog at once.
        SpotCheck.open(9, "Single-lead holter", recorder, CheckingActivityNLead.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckTab.live(2000);
        dialog.findViewById(R.id.dayOne).performClick();
        dialog.findViewById(R.id.start).performClick();
        // Streaming from the recorder shows that start reached the device, and after that the
        // start button reports formatting.
        BluetoothHost.await(recorder::isStreaming);
        CheckTab.live(500);
        CharSequence start = ((ProgressButton) dialog.findViewById(R.id.start)).getText();
        assertTrue(start.toString(), start.toString().startsWith("Formatting the device"));
    }

    private static void confirmFinish(CheckingActivity activity) {
        // Taps the floating button, checks the confirmation text, accepts it, then moves time
        // forward for up to 50 steps so the screen can close.
        activity.binding.floatingButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(SpotCheck.find(dialog.getWindow().getDecorView(), "Finish the check now?") != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            CheckTab.live(200);
        }
    }

    /**
     * The samples an ECG view holds for a lead (counted from 1).
     */
    @SuppressWarnings("unchecked")
    public static List<Integer> shown(ECGView view, int lead) throws Exception {
        // passages is a private field of ECGView that holds one entry per lead row, so it is read
        // by reflection, and renaming it breaks every waveform check.
        Field passages = ECGView.class.getDeclaredField("passages");
        passages.setAccessible(true);
        // Lead numbers start at 1 while list indices start at 0.
        Object passage = ((List<?>) passages.get(view)).get(lead - 1);
        Method data = passage.getClass().getMethod("getData");
        data.setAccessible(true);
        // The list is copied so that samples the view draws later do not change what the caller
        // compares.
        return new ArrayList<>((List<Integer>) data.invoke(passage));
    }

    /**
     * The samples shown are a stretch of the voltages sent, in order, at the device's units per mV
     * (zero line aside); a screen that shows the whole recording starts at the first.
     */
    public static void assertWave(List<Double> sent, List<Integer> shown, double unitsPerMv) {
        // Slides a window the size of shown over the sent voltages and passes at the first start
        // where every sample matches. Each side has its own mean taken away first, so a constant
        // zero line in the shown units makes no difference. A shown value becomes mV by dividing
        // it by unitsPerMv, and it must lie within 4 units of the sent value. For example, with
        // unitsPerMv at 1000, a sample sent 0.5 mV above its mean must be shown between 496 and
        // 504 above the shown mean.
        int n = shown.size();
        // Requiring more than 100 shown samples stops a short flat stretch from matching by
        // chance, and shown can never have more samples than sent.
        assertTrue(n + " of " + sent.size(), n > 100 && n <= sent.size());
        double shownMean = shown.stream().mapToInt(Integer::intValue).average().getAsDouble();
        for (int from = 0; from + n <= sent.size(); from++) {
            double sentMean = sent.subList(from, from + n).stream().mapToDouble(Double::doubleValue).average().getAsDouble();
            int i = 0;
            while (i < n && Math.abs(sent.get(from + i) - sentMean - (shown.get(i) - shownMean) / unitsPerMv) <= 4 / unitsPerMv) {
                i++;
            }
            if (i == n) {
                return;
            }
        }
        // This is reached only when no starting point fits every sample.
        throw new AssertionError("the " + n + " samples shown are no stretch of the " + sent.size() + " sent");
    }
}
