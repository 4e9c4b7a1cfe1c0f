/*
 * Checks record uploading end to end, using the service, server, network switch and record helpers
 * of the RecordUploads base. The first test holds the upload inside its first progress report and
 * cuts the network. It checks that the record tab shows the failure, then restores the network and
 * waits until the whole file is on the server and the record has an id. The second test checks a
 * single chunk body on its own.
 */
package com.jalsanor.network.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import androidx.databinding.DataBindingUtil;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;

import org.junit.Test;

import okio.Buffer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.api.SetupHelper;
import app.databinding.UploadRecordCallback;
import app.databinding2.FragmentLocalRecordBinding;

/**
 * A finished record uploads from the record tab: in chunks through the bound upload service, then
 * added as a record by AddRecordService.
 */
public class UploadServiceTest extends RecordUploads {

    @Test
    public void recordUploadsInChunksPausedAndResumedByTheNetwork() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        SetupHelper.setNetworkUploadAllowed(false);
        // A 6 MiB record, so the upload needs several chunks and a progress report arrives while
        // data is still left to send.
        LocalRecord record = finishedRecord(6 * 1024 * 1024);
        // the first chunk holds the upload until the network is gone
        CountDownLatch chunk = new CountDownLatch(1);
        CountDownLatch networkLost = new CountDownLatch(1);
        service.registerCallback(new UploadRecordCallback.UploadRecordCallbackStub() {
            @Override public void onTaskAdded(UploadTask task) { }
            // Blocks the upload thread in its first progress report until the test has switched
            // the network off, so the loss lands mid-upload; later reports pass straight through
            // because the latch is already open.
            @Override public void onTaskProgress(UploadTask task, int progress) {
                chunk.countDown();
                try {
                    networkLost.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            @Override public void onTaskStarted(UploadTask task) { }
            @Override public void onTaskPaused(UploadTask task) { }
            @Override public void onTaskFailed(UploadTask task) { }
            @Override public void onTaskFinished(UploadTask task) { }
        });
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        // Reaches the local record list by walking bindings: the activity's second fragment, its
        // pager adapter, then that adapter's first fragment.
        FragmentLocalRecordBinding list = DataBindingUtil.getBinding(((com.jalsanor.ui.home.record.RecordPagerAdapter)
                ((app.databinding2.FragmentRecordBinding) DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                        .getFragments().get(1).getView())).pager.getAdapter()).getFragments().get(0).getView());

        // Proceeds only once the first chunk has been reported.
        assertTrue(chunk.await(30, TimeUnit.SECONDS));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        networkLost.countDown();
        HomeTabs.waitUntil(() -> app.getString(R.string.record_upload_failure).equals(status(list)));
        // The rest of the file is still waiting for the network, so the record must not count as
        // uploaded.
        assertTrue(!uploaded(record));

        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        HomeTabs.waitUntil(() -> uploaded(record));
        // The server's bytes for the stored file number must equal the whole local file, so
        // resuming neither skipped nor repeated a chunk.
        assertArrayEquals(Files.readAllBytes(new File(record.getFilePath()).toPath()), server.getUploadedFile(stored(record).getFileNo()));

        // the uploaded file is then added as a record at the service
        HomeTabs.waitUntil(() -> {
            // Started services run only when this is called, so the add-record step is driven
            // inside the wait loop until the stored record id is positive.
            runStartedServices();
            return stored(record).getRecordId() > 0;
        });
        HomeTabs.waitUntil(() -> status(list).isEmpty());
    }

    @Test
    public void aChunkBodyWritesOnlyItsLimitFromItsOffset() throws Exception {
        byte[] bytes = new byte[10000];
        for (int i = 0; i < bytes.length; i++) {
            // The i >> 9 term adds 1 every 512 bytes, so the data is not a plain 256-byte cycle
            // and a chunk read from a shifted offset would not compare equal.
            bytes[i] = (byte) (i * 7 + (i >> 9));
        }
        File file = new File(app.getCacheDir(), "chunk.holter");
        Files.write(file.toPath(), bytes);
        Buffer sent = new Buffer();
        // Offset 1000 and limit 3000 should write bytes 1000 to 3999, which is what
        // copyOfRange(1000, 4000) returns.
        new FileChunkRequestBody(file, 1000, 3000).writeTo(sent);
        assertArrayEquals(Arrays.copyOfRange(bytes, 1000, 4000), sent.readByteArray());
    }
}
