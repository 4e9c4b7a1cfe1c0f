/*
 * Stores records for a signed-in user and for one other user in the upload manager's box. It then
 * checks RecordViewModel's paged query and its rebuilt filters by the ids they return. put wraps
 * each stored id in a one-element array, so expected lists can be written from named records. ids
 * turns either form into a list of ids for comparison.
 */
package com.jalsanor.db.entity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsanor.bean.Account;
import com.jalsanor.ui.home.record.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountManager;
import app.api.RecordUploadManager;
import io.objectbox.Box;

/**
 * The local record list's queries (RecordViewModel, as LocalRecordFragment pages and filters it).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordQueryTest {

    @Test
    public void listShowsTheAccountsRecordsNewestFirstAndFilters() {
        AccountInfo user = new AccountInfo();
        user.setId(9001);
        // User 9001 becomes the current account; the assertions show that the record stored for
        // uid 9002 is never returned.
        AccountManager.getInstance().login(new Account(user, "token"));
        shadowOf(Looper.getMainLooper()).idle();
        Box<LocalRecord> box = RecordUploadManager.getInstance().getBox();
        // type, condition, created (s), uid
        long[] older = put(box, 1, "chest pain", 1000, 9001);
        long[] newest = put(box, 2, "after walk", 3000, 9001);
        long[] middle = put(box, 1, "chest tight", 2000, 9001);
        put(box, 1, "chest pain", 4000, 9002);

        RecordViewModel viewModel = new RecordViewModel(RuntimeEnvironment.getApplication());
        // With no filter, records come newest created first (3000, 2000, 1000 s). findRecords(1,
        // 1) returns only the record at position 1 of that order, the middle one.
        assertEquals(ids(newest, middle, older), ids(viewModel.findRecords(0, 10)));
        assertEquals(ids(middle), ids(viewModel.findRecords(1, 1)));

        // type 1 with "chest" in the condition, by id, newest id first
        viewModel.rebuildQuery(1, -1, "chest", -1, -1);
        // A value of -1 leaves that filter unset. Type 1 with "chest" drops the type-2 record and
        // leaves middle and older.
        assertEquals(ids(middle, older), ids(viewModel.findRecords(0, 10)));
        // a time range keeps what falls in it
        viewModel.rebuildQuery(-1, -1, "", 1500_000L, 3500_000L);
        // The bounds are in milliseconds, 1,500,000 to 3,500,000. Of the stored times, 2,000,000
        // and 3,000,000 fall inside. middle comes first because it was put after newest and so has
        // the higher id.
        assertEquals(ids(middle, newest), ids(viewModel.findRecords(0, 10)));
    }

    private static long[] put(Box<LocalRecord> box, int type, String condition, long createdSeconds, int uid) {
        LocalRecord record = new LocalRecord();
        record.setType(type);
        record.setCondition(condition);
        // Created times are given in seconds and stored in milliseconds, so 1000 becomes
        // 1,000,000.
        record.setCreatedTime(createdSeconds * 1000L);
        record.setUid(uid);
        record.setUploadable(false);
        return new long[]{box.put(record)};
    }

    private static List<Long> ids(long[]... records) {
        List<Long> ids = new ArrayList<>();
        for (long[] record : records) {
            ids.add(record[0]);
        }
        return ids;
    }

    private static List<Long> ids(List<LocalRecord> records) {
        List<Long> ids = new ArrayList<>();
        for (LocalRecord record : records) {
            ids.add(record.getId());
        }
        return ids;
    }
}
