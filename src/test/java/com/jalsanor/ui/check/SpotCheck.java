package com.jalsanor.ui.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.check.finish.CheckFinishActivity;
import com.jalsanor.ui.check.prepare.CheckPrepareActivity;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.record.LocalRecordDetailActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Supplier;

import app.api.RecordUploadManager;
import app.databinding2.ActivityLocalRecordNativeDetailBinding;
import app.databinding2.PdfDetailBinding;
import app.me.SignedIn;
import io.objectbox.Box;
import standin.ble.BluetoothHost;
import standin.ble.Peripheral;

/**
 * Test support for the spot checks: a signed-in user with the device in range taps the check
 * item on the check tab; the preparation screen finds the device and opens the check screen. The
 * finish screen stores the record the check screen handed it.
 */
public final class SpotCheck {
    private SpotCheck() {
    }

    /**
     * Opens the check item's screen from the check tab and returns it once the preparation screen
     * has passed it on. The device is installed before the tab opens, so the preparation screen
     * can find it.
     */
    public static <A extends Activity> A open(int checkType, String itemText, Peripheral device, Class<A> screen)
            throws Exception {
        HomeTabs.signIn();
        BluetoothHost.install(device);
        MainActivity main = HomeTabs.openTab(R.id.home_check);
        // The user shows the item on the tab, as the check item manager does.
        Box<CheckItemInfo> box = ((App) main.getApplication()).getBoxStore().boxFor(CheckItemInfo.class);
        // Every stored item of this check type is made visible and written back. Without this the
        // row may never show on the tab, and the wait below would not end.
        for (CheckItemInfo info : box.getAll()) {
            if (info.getCheckType() == checkType) {
                info.setVisiable(true);
                box.put(info);
            }
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View item = Screens.waitFor(() -> find(list, itemText));
        // The text view sits inside the row, so the walk goes up to the list's direct child that
        // holds it, and that view is clicked.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The preparation screen has to open first; only then does the screen asked for follow.
        Screens.next(CheckPrepareActivity.class);
        return Screens.next(screen);
    }

    /**
     * Runs the device and the main looper until the text shows on the screen.
     */
    public static TextView await(Activity activity, String text) throws InterruptedException {
        BluetoothHost.await(() -> find(activity.getWindow().getDecorView(), text) != null);
        // The wait above ends only once the text is found, so this second search returns it.
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * The ECG record the check screen handed to the finish screen, submitted there: as stored. The
     * finish screen opens the record's native detail.
     */
    public static LocalRecord submit() {
        assertTrue(submitted().binding instanceof ActivityLocalRecordNativeDetailBinding);
        return last();
    }

    /**
     * The spot check's record, submitted on the finish screen: as stored. The finish screen opens
     * the record's report (the spot checks' records hold no ECG).
     */
    public static LocalRecord submitSpotCheck() {
        LocalRecordDetailActivity detail = submitted();
        LocalRecord record = last();
        int container = ((PdfDetailBinding) detail.binding).container.getId();
        Fragment report = Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(container));
        // The report shown must be the one the stored record points at.
        assertEquals(record.getPdfPath(), report.getArguments().getString("pdf_path"));
        return record;
    }

    private static LocalRecordDetailActivity submitted() {
        Intent intent = next();
        // The check screen's intent must start the finish screen. That same intent, with what the
        // check handed over, is used to open it.
        assertEquals(CheckFinishActivity.class.getName(), intent.getComponent().getClassName());
        CheckFinishActivity finish = Screens.open(CheckFinishActivity.class, intent);
        finish.binding.submitButton.performClick();
        return Screens.next(LocalRecordDetailActivity.class);
    }

    /**
     * The newest record is the last one in the box. With no records stored, get(-1) throws.
     */
    private static LocalRecord last() {
        List<LocalRecord> records = RecordUploadManager.getInstance().getBox().getAll();
        return records.get(records.size() - 1);
    }

    private static Intent next() {
        // Each call takes the intent off the started queue, so every started screen is seen only
        // once. The wait lasts until one is there.
        Supplier<Intent> started = () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Screens.waitFor(started);
    }

    public static TextView find(View view, String text) {
        return SignedIn.find(view, text);
    }
}
