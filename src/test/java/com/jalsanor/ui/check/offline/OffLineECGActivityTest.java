/*
 * Tests the offline ECG screen, which downloads the records a simulated STDF recorder already
 * holds. Both tests give the recorder 1.5 s of stored recording, open check type 5 from the check
 * tab, and wait until the list shows one row. The first test then checks the counts and the stored
 * file sample by sample, and the second checks the completion state.
 */
package com.jalsanor.ui.check.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.home.HomeTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.api.RecordUploadManager;
import app.util2.ByteUtils;
import standin.ble.BluetoothHost;
import standin.ble.Heart;
import standin.ble.Peripherals;
import standin.ble.StdRecorder;

@RunWith(RobolectricTestRunner.class)
public class OffLineECGActivityTest {

    /**
     * From the check tab: the device tells how many records it holds, each is fetched, listed and
     * stored with the samples the device recorded.
     */
    @Test
    public void fetchesAndListsTheStoredRecords() throws Exception {
        StdRecorder recorder = (StdRecorder) Peripherals.create("JalsaNor STDF");
        // At 200 samples a second, 1.5 s gives the 300 samples checked below.
        recorder.setRecordSeconds(1.5);
        OffLineECGActivity activity = SpotCheck.open(5, "Offline ECG", recorder, OffLineECGActivity.class);
        BluetoothHost.await(() -> HomeTabs.rows(activity.binding.recyclerView) == 1);
        OffLineEcgViewModel viewModel = activity.binding.getViewModel();
        assertEquals(1, viewModel.getExpectedCount().get());
        assertEquals(1, viewModel.getReceivedCount().get());

        LocalRecord record = RecordUploadManager.getInstance().getBox().getAll().get(0);
        assertEquals(5, record.getCheckType());
        assertEquals("JalsaNor STDF", record.getDeviceName());
        byte[] file = Files.readAllBytes(new File(record.getFilePath()).toPath());
        // 300 samples at 2 bytes each.
        assertEquals(300 * 2, file.length);
        for (int i = 0; i < 300; i++) {
            double mv = recorder.getHeart().mv(Heart.LEAD_I, i / 200.0);
            assertEquals(2048 + Math.round(mv * 840), ByteUtils.bytesToUnsignedShortLE(file[i * 2], file[i * 2 + 1]));
        }
    }

    /**
     * Once every stored record is fetched, the download shows as complete.
     */
    @Test
    public void showsCompletionOnceTheStoredRecordsAreFetched() throws Exception {
        StdRecorder recorder = (StdRecorder) Peripherals.create("JalsaNor STDF");
        recorder.setRecordSeconds(1.5);
        OffLineECGActivity activity = SpotCheck.open(5, "Offline ECG", recorder, OffLineECGActivity.class);
        BluetoothHost.await(() -> HomeTabs.rows(activity.binding.recyclerView) == 1);
        HomeTabs.idle();
        assertTrue(activity.binding.getViewModel().getDataComplete().get());
        // Completion is shown through the status text becoming visible.
        assertEquals(View.VISIBLE, activity.binding.statusText.getVisibility());
    }
}
