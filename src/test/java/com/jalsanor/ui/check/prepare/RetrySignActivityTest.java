/*
 * Follows the retry-sign flow for one stored record. A signed-in user with the UN recorder in
 * range taps the record's action button on the record tab, the retry screen has the device sign
 * the record's MD5 code, and the signed record is stored. The test then checks the code sent to
 * the device, the stored signature and MD5, the cleared error flag and the dialog's steps.
 */
package com.jalsanor.ui.check.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.home.record.LocalRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.api.AccountManager;
import app.api.RecordUploadManager;
import app.config.DeviceType;
import app.me.SignedIn;
import app.databinding2.FragmentLocalRecordBinding;
import app.databinding2.LocalRecordItemBinding;
import androidx.databinding.DataBindingUtil;
import app.util2.Md5Utils;
import standin.ble.BluetoothHost;
import standin.ble.Peripherals;
import standin.ble.UnRecorder;

@RunWith(RobolectricTestRunner.class)
public class RetrySignActivityTest {

    /**
     * From the record tab: a record whose signature the device still holds is signed by the
     * device it was taken with and submitted; the dialog's steps all end complete.
     */
    @Test
    public void signsTheRecordAgainWithItsDevice() throws Exception {
        HomeTabs.signIn();
        UnRecorder recorder = (UnRecorder) Peripherals.create("JalsaNor UN");
        BluetoothHost.install(recorder);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "un.ecg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        LocalRecord record = new LocalRecord();
        record.setUid(AccountManager.getInstance().getUserId());
        record.setType(DeviceType.Arrhythmia_UN.getCode());
        record.setCheckType(1);
        record.setDeviceName("JalsaNor UN");
        record.setFilePath(file.getPath());
        record.setFileNo("F-un");
        record.setCreatedTime(System.currentTimeMillis());
        // The error key set here must be cleared once signing succeeds, as checked below.
        record.setErrorKey(true);
        RecordUploadManager.getInstance().getBox().put(record);

        MainActivity main = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding fragment = HomeTabs.page(main, 1, 0);
        // Waits for the record tab's list to show the one stored record.
        HomeTabs.waitUntil(() -> HomeTabs.rows(fragment.recyclerView) == 1);
        LocalRecordItemBinding row = DataBindingUtil.getBinding(HomeTabs.row(fragment.recyclerView, 0));
        row.actionButton.performClick();
        RetrySignActivity activity = Screens.next(RetrySignActivity.class);

        // The device is run until the stored copy has a non-zero record id, which marks the
        // submission as done.
        BluetoothHost.await(() -> RecordUploadManager.getInstance().getBox().get(record.getId()).getRecordId() != 0);
        String md5 = Md5Utils.md5HexOfPath(file.getPath());
        // The code sent to the device is the middle 16 hex characters of the file's 32-character
        // MD5, from index 8 up to 24.
        assertEquals(md5.substring(8, 24), recorder.getCodes().get(0));
        LocalRecord stored = RecordUploadManager.getInstance().getBox().get(record.getId());
        // The stored callback must be the device's signature of that code, in Base64 without line
        // breaks.
        assertEquals(Base64.encodeToString(recorder.signature(recorder.getCodes().get(0)), Base64.NO_WRAP), stored.getCallBackBase());
        assertFalse(stored.isErrorKey());
        assertEquals(md5, stored.getFileMd5());
        // Delivers pending main-looper work, so the step list and the dialog show their final
        // state.
        HomeTabs.idle();
        String complete = activity.getString(R.string.check_retry_sign_step_complete);
        // The third step's title must read complete.
        assertEquals(complete, activity.viewModel.getSteps().getValue().get(2).getTitle());
        assertNotNull(SignedIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), complete));
    }
}
