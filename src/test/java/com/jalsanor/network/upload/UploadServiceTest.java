package com.jalsanor.network.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.api.AccountManager;
import app.api.RecordUploadManager;
import app.api.SetupHelper;
import app.databinding.UploadRecordCallback;
import app.databinding.UploadRecordService;
import app.databinding2.FragmentLocalRecordBinding;
import standin.backend.BackendServer;

/**
 * A finished record uploads from the record tab: in chunks through the bound upload service, then
 * added as a record by AddRecordService.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    private BackendServer server;
    private Application app;
    private UploadRecordService service;

    @Before
    public void setUp() throws Exception {
        server = HomeTabs.signIn();
        app = RuntimeEnvironment.getApplication();
        // Android binds the app's own upload service: the binder its onBind returns
        Intent intent = UploadService.newIntent(app, SetupHelper.getLanguageConfig());
        IBinder binder = Robolectric.buildService(UploadService.class, intent).create().get().onBind(intent);
        service = UploadRecordService.UploadRecordStub.asInterface(binder);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, UploadService.class), binder);
    }

    /**
     * A record as a check leaves it: its samples in a file, ready to upload.
     */
    private LocalRecord finishedRecord(int size) throws Exception {
        File file = new File(app.getExternalCacheDir(), "holter/upload" + System.nanoTime() + ".holter");
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 7 + (i >> 9));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        LocalRecord record = new LocalRecord();
        record.setUid(AccountManager.getInstance().getUserId());
        record.setCondition("Palpitation");
        record.setType(1);
        record.setCreatedTime(System.currentTimeMillis());
        record.setDeviceName("JalsaNor STD");
        record.setFilePath(file.getPath());
        record.setUploadable(true);
        RecordUploadManager.getInstance().getBox().put(record);
        return record;
    }

    private void setNetwork(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeTabs.idle();
    }

    /**
     * Runs the AddRecordService starts that the app asked for, as Android would.
     */
    private void runStartedServices() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (AddRecordService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(AddRecordService.class, started).create().startCommand(0, 1);
            }
        }
    }

    private LocalRecord stored(LocalRecord record) {
        return RecordUploadManager.getInstance().getRecord(record.getId());
    }

    private static boolean uploaded(LocalRecord record) {
        String fileNo = RecordUploadManager.getInstance().getRecord(record.getId()).getFileNo();
        return fileNo != null && !fileNo.isEmpty();
    }

    private static String status(FragmentLocalRecordBinding list) {
        RecyclerView rows = list.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.statusText)).getText().toString();
    }

    @Test
    public void recordUploadsInChunksPausedAndResumedByTheNetwork() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        SetupHelper.setNetworkUploadAllowed(false);
        LocalRecord record = finishedRecord(6 * 1024 * 1024);
        // the first chunk holds the upload until the network is gone
        CountDownLatch chunk = new CountDownLatch(1);
        CountDownLatch networkLost = new CountDownLatch(1);
        service.registerCallback(new UploadRecordCallback.UploadRecordCallbackStub() {
            @Override public void onTaskAdded(UploadTask task) { }
            @Override public void onTaskProgress(UploadTask task, int progress) {
                chunk.countDown();
                try {
                    networkLost.await(10, TimeUnit.SECONDS);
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
        FragmentLocalRecordBinding list = DataBindingUtil.getBinding(((com.jalsanor.ui.home.record.RecordPagerAdapter)
                ((app.databinding2.FragmentRecordBinding) DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                        .getFragments().get(1).getView())).pager.getAdapter()).getFragments().get(0).getView());

        assertTrue(chunk.await(10, TimeUnit.SECONDS));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        networkLost.countDown();
        HomeTabs.waitUntil(() -> app.getString(R.string.record_upload_failure).equals(status(list)));
        assertTrue(stored(record).getFileNo() == null || stored(record).getFileNo().isEmpty());

        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        HomeTabs.waitUntil(() -> stored(record).getFileNo() != null && !stored(record).getFileNo().isEmpty());
        assertArrayEquals(Files.readAllBytes(new File(record.getFilePath()).toPath()), server.getUploadedFile(stored(record).getFileNo()));

        // the uploaded file is then added as a record at the service
        HomeTabs.waitUntil(() -> {
            runStartedServices();
            return stored(record).getRecordId() > 0;
        });
        HomeTabs.waitUntil(() -> status(list).isEmpty());
    }

    @Test
    public void onMobileDataOnlySmallRecordsUploadUntilNetworkUploadIsAllowed() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        SetupHelper.setNetworkUploadAllowed(false);
        LocalRecord large = finishedRecord(6 * 1024 * 1024);
        LocalRecord small = finishedRecord(64 * 1024);
        HomeTabs.openTab(R.id.home_record);
        HomeTabs.waitUntil(() -> uploaded(small));
        Thread.sleep(500);
        HomeTabs.idle();
        assertTrue(!uploaded(large));

        SetupHelper.setNetworkUploadAllowed(true);
        HomeTabs.waitUntil(() -> uploaded(large));
    }
}
