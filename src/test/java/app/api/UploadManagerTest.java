/*
 * Checks the upload task box under Robolectric, with a running backend and a saved config. One
 * test builds a task directly from a record that belongs to no signed-in account, then marks it
 * removed by record id. The other signs in, saves a record through RecordUploadManager's box, and
 * checks that exactly one task follows the record and its file path.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.en.jalsanor.Backend;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.db.entity.UploadTask_;
import com.jalsanor.network.upload.UploadServiceConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;

/**
 * Upload tasks for local records: queued for the signed-in account and found again by record id.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    /**
     * Ids start above 8000 and go up by one per use, so accounts and records made in a run never
     * repeat an id.
     */
    private static int nextId = 8000;

    @Before
    public void setUp() throws Exception {
        // the upload service gets the config the app loaded at start
        Backend.start();
        ApiClient.getInstance().saveConfig(ApiClient.getInstance().fetchConfig().blockingFirst());
    }

    @Test
    public void taskFoundByRecordIdAndMarkedRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        // the upload service connection hands itself to the manager once connected
        new UploadServiceConnection(app).onServiceConnected(null, null);
        Box<UploadTask> tasks = UploadManager.getInstance().getUploadTasks();
        // a record of an account not signed in here, which the record manager leaves alone
        LocalRecord record = record(++nextId);
        // Put before the task is made so the record has its stored id, which the task keeps as
        // recordId.
        tasks.getStore().boxFor(LocalRecord.class).put(record);
        UploadTask task = UploadManager.getInstance().createUploadTask(record);
        tasks.put(task);

        UploadManager.getInstance().markTaskRemoved(record.getId());
        // Read back from the box, so the check sees the stored removed flag and not the object
        // already in hand.
        UploadTask found = tasks.get(task.getId());
        assertEquals(record.getId(), found.getRecordId());
        assertEquals(record.getFilePath(), found.getFilePath());
        assertTrue(found.isRemoved());
    }

    @Test
    public void recordSavedForSignedInAccountGetsOneTask() {
        int uid = signIn();
        Box<LocalRecord> records = RecordUploadManager.getInstance().getBox();
        Box<UploadTask> tasks = records.getStore().boxFor(UploadTask.class);
        LocalRecord record = record(uid);
        records.put(record);
        // Runs the main looper so the task made for the new record is stored before the query
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(record.getFilePath(), task(tasks, record).getFilePath());

        // a new file for the same record replaces its task
        record.setFilePath("/data/records/" + uid + "_2.dat");
        // Called again for the same record with a new path; for example, uid 8002 moves from
        // /data/records/8002.dat to /data/records/8002_2.dat.
        RecordUploadManager.getInstance().createUploadTask(record);
        assertEquals(record.getFilePath(), task(tasks, record).getFilePath());
        assertFalse(task(tasks, record).isRemoved());
    }

    private static UploadTask task(Box<UploadTask> tasks, LocalRecord record) {
        // findUnique throws when more than one task has this record id, so each call also proves
        // there is at most one.
        return tasks.query().equal(UploadTask_.recordId, record.getId()).build().findUnique();
    }

    private static int signIn() {
        AccountInfo user = new AccountInfo();
        user.setId(++nextId);
        AccountManager.getInstance().login(new Account(user, "token"));
        shadowOf(Looper.getMainLooper()).idle();
        return user.getId();
    }

    private static LocalRecord record(int uid) {
        LocalRecord record = new LocalRecord();
        record.setUid(uid);
        record.setCondition("");
        record.setCreatedTime(System.currentTimeMillis());
        record.setFilePath("/data/records/" + uid + ".dat");
        return record;
    }
}
