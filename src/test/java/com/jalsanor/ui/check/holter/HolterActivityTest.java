/*
 * Checks the Holter screen reached from the check tab. Files a recorder leaves on attached storage
 * are listed, copied into one record by HolterCopyService, and cleared from the list when the USB
 * device is detached. The storage used is the first path StoragePaths reports for the application,
 * and the file is written there before the screen opens so the listing finds it.
 */
package com.jalsanor.ui.check.holter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.utils.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.api.RecordUploadManager;

@RunWith(RobolectricTestRunner.class)
public class HolterActivityTest {

    /**
     * Each test's screens get their view models made for its own application.
     */
    @Before
    public void signIn() throws Exception {
        Screens.signedOut();
        HomeTabs.signIn();
    }

    /**
     * From the check tab: the recorder's files on the attached storage are listed, and Copy joins
     * them into one record file, header and name before each file's bytes.
     */
    @Test
    public void copiesTheRecorderFilesIntoOneRecord() throws Exception {
        File root = new File(StoragePaths.getPaths(RuntimeEnvironment.getApplication(), true).get(0));
        root.mkdirs();
        // 40000 bytes in a repeating pattern, so a copy that was shifted or cut short would not
        // match at its end.
        byte[] data = new byte[40000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        Files.write(new File(root, "AR12ECG.DCM").toPath(), data);
        // Check type 6 is the item labelled Holter; choose taps it and returns the screen it
        // opens.
        HolterActivity activity = CheckTab.choose(6, "Holter", HolterActivity.class);
        HomeTabs.waitUntil(() -> HomeTabs.rows(activity.binding.recyclerView) == 1);
        assertEquals("AR12ECG.DCM", activity.holterAdapter.getData().get(0).getFileName());

        activity.binding.copyButton.performClick();
        Intent copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services started by the tap are skipped until the HolterCopyService start turns
        // up.
        while (!copy.getComponent().getClassName().equals(HolterCopyService.class.getName())) {
            copy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Runs the copy synchronously on the test thread by calling onHandleIntent directly,
        // rather than on an IntentService worker.
        Robolectric.buildIntentService(HolterCopyService.class, copy).create().get().onHandleIntent(copy);
        HomeTabs.idle();

        // The copy's record is the first in the box, since nothing else in this test stores a
        // record.
        LocalRecord record = RecordUploadManager.getInstance().getBox().getAll().get(0);
        byte[] file = Files.readAllBytes(new File(record.getFilePath()).toPath());
        // The layout is 4 + 50 header bytes, a 4-byte length at offset 54, a 256-byte name field
        // at offset 58, then the data: 314 + 40000 = 40314 bytes.
        assertEquals(4 + 50 + 4 + 256 + data.length, file.length);
        // The length is big-endian: 40000 = 0x00009C40, so bytes 54 to 57 are 0x00, 0x00, 0x9C and
        // 0x40.
        assertEquals(40000, (file[54] & 0xFF) << 24 | (file[55] & 0xFF) << 16 | (file[56] & 0xFF) << 8 | (file[57] & 0xFF));
        // The 11 characters of the file name open the name field.
        assertEquals("AR12ECG.DCM", new String(file, 58, 11));
        assertArrayEquals(data, Arrays.copyOfRange(file, 4 + 50 + 4 + 256, file.length));
        // After the copy, the listed file is marked complete.
        assertEquals(HolterEntity.STATUS_COPYING_COMPLETE, activity.holterAdapter.getData().get(0).getStatus());
    }

    /**
     * Unplugging the recorder clears the list, and Copy is off until files are listed again.
     */
    @Test
    public void detachingTheRecorderClearsTheList() throws Exception {
        File root = new File(StoragePaths.getPaths(RuntimeEnvironment.getApplication(), true).get(0));
        root.mkdirs();
        // Three bytes are enough, since only the listing matters here.
        Files.write(new File(root, "AR12ECG.EVT").toPath(), new byte[]{1, 2, 3});
        HolterActivity activity = CheckTab.choose(6, "Holter", HolterActivity.class);
        HomeTabs.waitUntil(() -> HomeTabs.rows(activity.binding.recyclerView) == 1);
        assertTrue(activity.binding.copyButton.isEnabled());

        // This is the broadcast Android sends when a USB device is unplugged; the screen clears
        // its list in response.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        HomeTabs.idle();
        assertEquals(0, HomeTabs.rows(activity.binding.recyclerView));
        assertFalse(activity.binding.copyButton.isEnabled());
    }
}
