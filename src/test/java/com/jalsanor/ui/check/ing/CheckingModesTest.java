/*
 * Drives the holter, ischemia and seat-cover check screens against simulated recorders. Each test
 * opens its screen with SpotCheck.open, waits on view-model state with BluetoothHost.await, and
 * reads the stored record back with SpotCheck.submit. Two helpers are shared: confirm accepts the
 * latest MaterialDialog after the finish button is tapped, and assertUploadQueued waits for the
 * record's upload task. Signed records are checked by working out again the MD5 code the screen
 * must have sent to the recorder, then comparing the record's Base64 callback with the recorder's
 * signature of that code.
 */
package com.jalsanor.ui.check.ing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.util.Base64;

import com.afollestad.materialdialogs.MaterialDialog;
import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.db.entity.UploadTask_;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.home.HomeTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.api.EventBus;
import app.api.RecordUploadManager;
import app.util2.Md5Utils;
import standin.ble.BluetoothHost;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;
import standin.ble.UnRecorder;
import standin.ble.X3Recorder;

/**
 * The check modes beside the single and n-lead checks, each reached from the check tab through
 * the preparation screen: holter, ischemia evaluation and seat cover.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckingModesTest {

    private static void confirm() {
        // Works only on the most recent dialog, so it must be called right after the tap that
        // opened it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTabs.idle();
    }

    private static void assertUploadQueued(LocalRecord record) throws InterruptedException {
        // Any task with this record's id counts, because findFirst does not require it to be the
        // only one.
        HomeTabs.waitUntil(() -> RecordUploadManager.getInstance().getBox().getStore().boxFor(UploadTask.class)
                .query().equal(UploadTask_.recordId, record.getId()).build().findFirst() != null);
    }

    /**
     * Holter: the device's stream is written to the record file, the device signs the record's
     * first samples, and finishing early hands the record to the finish screen.
     */
    @Test
    public void holterRecordsUntilFinishedEarly() throws Exception {
        UnRecorder recorder = (UnRecorder) Peripherals.create("JalsaNor UN");
        CheckingHolterActivity activity = SpotCheck.open(9, "Single-lead holter", recorder, CheckingHolterActivity.class);
        // Waits for at least 8 seconds of progress and a code sent to the recorder; the success
        // message and the signature checks below need both.
        BluetoothHost.await(() -> activity.viewModel.getProgressSeconds().get() >= 8 && !recorder.getCodes().isEmpty());
        HomeTabs.idle();
        assertNotNull(SpotCheck.find(activity.getWindow().getDecorView(), activity.getString(R.string.checking_get_data_success)));

        activity.binding.fab.performClick();
        confirm();
        LocalRecord record = SpotCheck.submit();
        assertEquals("JalsaNor UN", record.getDeviceName());
        assertEquals(9, record.getCheckType());
        byte[] file = Files.readAllBytes(new File(record.getFilePath()).toPath());
        // Only the first 100 bytes of the file are hashed for the holter code, and characters 8 to
        // 23 of that MD5 hex are the code.
        byte[] first = Arrays.copyOf(file, 100);
        assertEquals(Md5Utils.md5HexOfBytes(first).substring(8, 24), recorder.getCodes().get(0));
        // The record's callback is the recorder's signature of its first code, encoded as Base64
        // without line breaks.
        assertEquals(Base64.encodeToString(recorder.signature(recorder.getCodes().get(0)), Base64.NO_WRAP), record.getCallBackBase());
        assertUploadQueued(record);
    }

    /**
     * Ischemia evaluation: six blocks of 15 s, each followed by the evaluation step that the user
     * confirms; the blocks make the record file, which the device signs before the finish screen.
     */
    @Test
    public void ischemiaCollectsSixBlocks() throws Exception {
        UnRecorder recorder = (UnRecorder) Peripherals.create("JalsaNor UN");
        CheckingIschemiaActivity activity = SpotCheck.open(3, "Myocardial ischemia", recorder, CheckingIschemiaActivity.class);
        CheckingViewModel3 viewModel = activity.viewModel;
        // Blocks are counted only after the view model reports that data is ready.
        BluetoothHost.await(() -> Boolean.TRUE.equals(viewModel.getDataReady().getValue()));
        for (int block = 1; block < 6; block++) {
            // The block number is copied into a final local because the lambda below cannot
            // capture the loop variable while it changes.
            int next = block + 1;
            // Waits for block index 2 through 6 in turn; each time, the evaluation step tagged
            // "Ischemia" must be present, and the test confirms it.
            BluetoothHost.await(() -> viewModel.getBlockIndex().getValue() == next);
            IschemiaEvaluationFragment step = (IschemiaEvaluationFragment) activity.getSupportFragmentManager().findFragmentByTag("Ischemia");
            assertNotNull(step);
            step.getView().findViewById(R.id.confirm).performClick();
        }
        // After the last confirmation the screen starts the next activity, and the record is read
        // only after that has happened.
        BluetoothHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LocalRecord record = SpotCheck.submit();
        byte[] file = Files.readAllBytes(new File(record.getFilePath()).toPath());
        // each block keeps its middle 10 * 320 / 10 packets of 12 samples
        assertEquals(6 * 320 * 24, file.length);
        // The PDF data file must be an exact byte copy of the record file.
        assertArrayEquals(file, Files.readAllBytes(new File(record.getPdfDataPath()).toPath()));
        // Here the whole file is hashed, unlike in holter mode, where only its first 100 bytes are
        // hashed.
        assertEquals(Md5Utils.md5HexOfPath(record.getFilePath()).substring(8, 24), recorder.getCodes().get(0));
        assertEquals(Base64.encodeToString(recorder.signature(recorder.getCodes().get(0)), Base64.NO_WRAP), record.getCallBackBase());
        assertUploadQueued(record);
    }

    /**
     * Ischemia evaluation shows the recorder's heart rate beside BPM.
     */
    @Test
    public void ischemiaShowsTheHeartRate() throws Exception {
        EcgPeripheral recorder = (EcgPeripheral) Peripherals.create("JalsaNor STDF");
        // The heart rate is set before the screen opens, so the first value shown is already 75.
        recorder.getHeart().setHeartRate(75);
        CheckingIschemiaActivity activity = SpotCheck.open(3, "Myocardial ischemia", recorder, CheckingIschemiaActivity.class);
        assertEquals(R.id.ecg_progress_view_hr, SpotCheck.await(activity, "75").getId());
        // The screen stays open under Robolectric: the next test's receipts are not for it.
        EventBus.getInstance().getEvent("checking_receiver_Base64", String.class).removeObservers(activity);
    }

    /**
     * Seat cover: the seat's temperature and the heart rate are shown while the ECG comes in;
     * finishing saves the device's session as the record file and leaves it to the finish screen for
     * the report.
     */
    @Test
    public void seatCoverShowsTemperatureAndSaves() throws Exception {
        // The main screen's view models are made for this test's application, whose check items
        // the seat cover item is shown among.
        Screens.signedOut();
        X3Recorder recorder = (X3Recorder) Peripherals.create("JalsaNor X3");
        // The temperature and heart rate are set on the simulated X3 before its screen is opened.
        recorder.setTemperature(36.6).getHeart().setHeartRate(75);
        CheckingSeatCoverActivity activity = SpotCheck.open(11, "Seat cover ECG", recorder, CheckingSeatCoverActivity.class);
        SpotCheck.await(activity, "36.6");
        // The heart rate is read only after the view model's connect status reaches 7.
        BluetoothHost.await(() -> activity.viewModel.getConnectStatus().get() == 7);
        // In this mode the heart rate is shown in the title text rather than in the heart-rate
        // view.
        assertSame(activity.binding.titleText, SpotCheck.await(activity, "75"));
        CheckTab.live(2000);

        activity.binding.fab.performClick();
        confirm();
        LocalRecord record = SpotCheck.submit();
        assertEquals(11, record.getCheckType());
        byte[] file = Files.readAllBytes(new File(record.getFilePath()).toPath());
        assertTrue(file.length > 0);
        // As with ischemia, the PDF data file must be an exact byte copy of the non-empty record
        // file.
        assertArrayEquals(file, Files.readAllBytes(new File(record.getPdfDataPath()).toPath()));
        assertUploadQueued(record);
    }
}
