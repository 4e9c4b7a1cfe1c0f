package com.jalsanor.network.upload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.HomeTabs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

import app.api.AccountManager;
import app.api.RecordUploadManager;
import app.api.SetupHelper;
import app.databinding.UploadRecordService;
import app.databinding2.FragmentLocalRecordBinding;
import standin.backend.BackendServer;

/**
 * What the upload tests share: a signed-in account, the app's bound upload service, finished
 * records and the network. Each upload test is a class of its own, so each runs in its own JVM,
 * as the app's upload singletons keep the first app they meet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RecordUploads {
    BackendServer server;
    Application app;
    UploadRecordService service;

    @Before
    public void setUp() throws Exception {
        // Signed in first, so finished records carry the current user's id.
        server = HomeTabs.signIn();
        app = RuntimeEnvironment.getApplication();
        // Android binds the app's own upload service: the binder its onBind returns
        Intent intent = UploadService.newIntent(app, SetupHelper.getLanguageConfig());
        // The service is built here and its binder taken directly. The test and the app then talk
        // to the same service instance.
        IBinder binder = Robolectric.buildService(UploadService.class, intent).create().get().onBind(intent);
        service = UploadRecordService.UploadRecordStub.asInterface(binder);
        // The app's own bindService now gets this binder. This must be set before any screen
        // binds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, UploadService.class), binder);
    }

    /**
     * A record as a check leaves it: its samples in a file, ready to upload.
     */
    LocalRecord finishedRecord(int size) throws Exception {
        // nanoTime keeps the files of several records in one test apart.
        File file = new File(app.getExternalCacheDir(), "holter/upload" + System.nanoTime() + ".holter");
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // The bytes vary with position, unlike zeros. For example, i=1 gives 7, and i=512
            // gives 3585, stored as 1.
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
        // Marked uploadable. The local query test stores its records with false instead.
        record.setUploadable(true);
        RecordUploadManager.getInstance().getBox().put(record);
        return record;
    }

    void setNetwork(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Changing the shadow alone notifies nobody. The broadcast makes receivers check again,
        // and the idle delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeTabs.idle();
    }

    /**
     * Runs the AddRecordService starts that the app asked for, as Android would.
     */
    void runStartedServices() {
        Intent started;
        // Drains every started service. Only AddRecordService starts are run; all others are
        // dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (AddRecordService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(AddRecordService.class, started).create().startCommand(0, 1);
            }
        }
    }

    LocalRecord stored(LocalRecord record) {
        return RecordUploadManager.getInstance().getRecord(record.getId());
    }

    static boolean uploaded(LocalRecord record) {
        // Reads the stored copy by id. A file number counts as uploaded only if it is non-empty.
        String fileNo = RecordUploadManager.getInstance().getRecord(record.getId()).getFileNo();
        return fileNo != null && !fileNo.isEmpty();
    }

    static String status(FragmentLocalRecordBinding list) {
        RecyclerView rows = list.recyclerView;
        // Measures and lays out the list at a fixed 320 x 2000 px, so row 0 exists to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.statusText)).getText().toString();
    }
}
