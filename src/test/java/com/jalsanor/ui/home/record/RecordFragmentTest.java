/*
 * Drives the record tab through the main activity, with local records written straight into the
 * upload manager's box and remote records added through the service client. Page 0 of the tab
 * lists local records, and page 1 lists remote ones once the summary view is clicked. Each test
 * signs in first, since every record is built with the signed-in user's id. The tests cover
 * searching, paging past a first load, the type and result filters and a doubled tap on the date
 * filter.
 */
package com.jalsanor.ui.home.record;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.widget.daterange.DateRangeDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashSet;
import java.util.Set;

import app.api.AccountManager;
import app.config.DeviceType;
import app.api.ApiClient;
import app.api.RecordUploadManager;
import app.databinding2.FragmentLocalRecordBinding;
import app.databinding2.FragmentRecordBinding;
import app.databinding2.RemoteRecordBinding;

/**
 * The record tab: local records from the box with their search, remote records from the stand-in
 * page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before newRecord is used, because newRecord reads the user id from the account
        // manager.
        HomeTabs.signIn();
    }

    /**
     * Builds an unsaved record for the signed-in user with a fixed device name. Callers choose
     * where to store it: the local box or the service.
     */
    static LocalRecord newRecord(String condition, int type, long createdTime) {
        LocalRecord record = new LocalRecord();
        record.setUid(AccountManager.getInstance().getUserId());
        record.setCondition(condition);
        record.setType(type);
        record.setCreatedTime(createdTime);
        record.setDeviceName("JalsaNor STD");
        return record;
    }

    @Test
    public void localRecordsAreListedAndSearched() throws Exception {
        long now = System.currentTimeMillis();
        RecordUploadManager.getInstance().getBox().put(newRecord("Palpitation", 1, now - 60000));
        RecordUploadManager.getInstance().getBox().put(newRecord("Chest pain", 1, now));
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding fragment = HomeTabs.page(activity, 1, 0);
        HomeTabs.waitUntil(() -> HomeTabs.rows(fragment.recyclerView) == 2);

        fragment.autoCompleteInput.setText("Palp");
        // The search runs on the keyboard's search action, not on each typed letter, so the text
        // alone would not filter the list.
        fragment.autoCompleteInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeTabs.waitUntil(() -> HomeTabs.rows(fragment.recyclerView) == 1);
        LocalRecordAdapter adapter = (LocalRecordAdapter) fragment.recyclerView.getAdapter();
        assertEquals("Palpitation", ((LocalRecordParentItem) adapter.getItem(0)).getRecord().getCondition());
    }

    @Test
    public void localRecordsBeyondOnePageAreEachListedOnce() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 25; i++) {
            // Times are one second apart and descend with i, so "Local 0" is the newest record.
            RecordUploadManager.getInstance().getBox().put(newRecord("Local " + i, 1, now - i * 1000L));
        }
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding fragment = HomeTabs.page(activity, 1, 0);
        // Only 20 of the 25 records appear at first.
        HomeTabs.waitUntil(() -> HomeTabs.rows(fragment.recyclerView) == 20);

        RecyclerView list = fragment.recyclerView;
        // Scrolling to the last row is what makes the next batch load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        HomeTabs.waitUntil(() -> HomeTabs.rows(list) > 20);
        Set<String> conditions = new HashSet<>();
        for (Object row : ((LocalRecordAdapter) list.getAdapter()).getData()) {
            conditions.add(((LocalRecordParentItem) row).getRecord().getCondition());
        }
        // The row count and the count of distinct conditions must both be 25. Together they show
        // the last five arrived and none of the first twenty was added again.
        assertEquals(25, HomeTabs.rows(list));
        assertEquals(25, conditions.size());
    }

    @Test
    public void remoteRecordsArePagedFromTheService() throws Exception {
        for (int i = 0; i < 12; i++) {
            LocalRecord record = newRecord("Remote " + i, 1, System.currentTimeMillis() - i * 1000L);
            // Each remote record gets its own file number, from F0 to F11.
            record.setFileNo("F" + i);
            ApiClient.getInstance().addRecord(record).blockingFirst();
        }
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        tabs(activity).summaryView.performClick();
        RemoteRecordBinding fragment = HomeTabs.page(activity, 1, 1);
        // The first remote page holds 10 of the 12 records, and scrolling to its end brings in the
        // other 2.
        HomeTabs.waitUntil(() -> HomeTabs.rows(fragment.recordList) == 10);

        RecyclerView list = fragment.recordList;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        HomeTabs.waitUntil(() -> HomeTabs.rows(list) == 12);
    }

    @Test
    public void typeAndResultFiltersNarrowTheLists() throws Exception {
        long now = System.currentTimeMillis();
        RecordUploadManager.getInstance().getBox().put(newRecord("Palpitation", 1, now));
        RecordUploadManager.getInstance().getBox().put(newRecord("Fasting", DeviceType.GLU.getCode(), now - 1000));
        LocalRecord remote = newRecord("Remote", 1, now);
        remote.setFileNo("F1");
        ApiClient.getInstance().addRecord(remote).blockingFirst();
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding local = HomeTabs.page(activity, 1, 0);
        HomeTabs.waitUntil(() -> HomeTabs.rows(local.recyclerView) == 2);

        // the type popup: the blood glucose records only
        local.searchTime.performClick();
        RecyclerView types = (RecyclerView) popup().getContentView();
        clickRow(types, activity.getString(R.string.record_type_blood_sugar));
        HomeTabs.waitUntil(() -> HomeTabs.rows(local.recyclerView) == 1);
        assertEquals("Fasting", ((LocalRecordParentItem) ((LocalRecordAdapter) local.recyclerView.getAdapter()).getItem(0)).getRecord().getCondition());
        // After a type is chosen, its name replaces the button's label.
        assertEquals(activity.getString(R.string.record_type_blood_sugar), local.searchTime.getText().toString());

        // the filter popup: abnormal results only, none at the service
        tabs(activity).summaryView.performClick();
        RemoteRecordBinding search = HomeTabs.page(activity, 1, 1);
        HomeTabs.waitUntil(() -> HomeTabs.rows(search.recordList) == 1);
        // The title text opens the result filter popup. The red light selects abnormal results,
        // and the choice applies only after confirm.
        search.titleText.performClick();
        View filter = popup().getContentView();
        filter.findViewById(R.id.stoplight_red).performClick();
        filter.findViewById(R.id.confirm).performClick();
        HomeTabs.waitUntil(() -> HomeTabs.rows(search.recordList) == 0);
    }

    /** A quick second tap on the date filter, before the picker is shown, opens it once. */
    @Test
    public void dateFilterTappedTwiceOpensOnePicker() throws Exception {
        MainActivity activity = HomeTabs.openTab(R.id.home_record);
        FragmentLocalRecordBinding local = HomeTabs.page(activity, 1, 0);
        local.searchNum.performClick();
        local.searchNum.performClick();
        // Lets the queued work after both taps finish before the dialogs are counted.
        HomeTabs.idle();
        int pickers = 0;
        // Dialog fragments added to the activity's fragment manager are counted. Two taps that
        // each opened a picker would give 2.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DateRangeDialogFragment) pickers++;
        }
        assertEquals(1, pickers);
    }

    private static android.widget.PopupWindow popup() {
        // Gives the popup window most recently shown in the application, which is the one the last
        // click opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void clickRow(RecyclerView list, String text) {
        // The list must be measured and laid out before it has child views to search. 320 by 4000
        // is large enough to lay out every row of the popup's short list.
        list.measure(0, 0);
        list.layout(0, 0, 320, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.text);
            // contentEquals compares the text with the label's CharSequence whatever its type, and
            // rows without a text view are skipped.
            if (label != null && text.contentEquals(label.getText())) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row shows the text.
        throw new AssertionError("no row " + text);
    }

    private static FragmentRecordBinding tabs(MainActivity activity) {
        // Index 1 in the fragment manager is the record tab's fragment, whose binding holds the
        // summary view.
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(1).getView());
    }

}
