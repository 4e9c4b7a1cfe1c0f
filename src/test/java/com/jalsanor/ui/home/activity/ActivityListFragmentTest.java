/*
 * Drives the main screen's activity tab with Robolectric against the backend server, end to end. A
 * fresh account is signed in through HomeTabs and the tab is opened. One tab binding is then
 * reused through the list, filter, detail and add steps, so each later row count builds on the
 * earlier steps. The follow helper turns the next started intent into a live screen, so each step
 * that opens a screen must come right after the click that starts it. The add step checks the
 * copied photo, the list, and the stored record read back through ApiClient.
 */
package com.jalsanor.ui.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.bean.Activity;
import com.jalsanor.ui.activity.ActivityDetailActivity;
import com.jalsanor.ui.activity.AddEventActivity;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.api.ApiClient;
import app.databinding2.ActivityAddEventBinding;
import app.databinding2.FragmentActivityBinding;
import app.me.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityListFragmentTest {

    /**
     * Takes the intent the given screen last started and checks that it targets the expected
     * class. It then builds and shows that screen with the same intent, so the screen reads the
     * same extras, and idles the main looper so the screen's startup work has run before the
     * caller looks at its views.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the click opened a different screen. If nothing was started, the intent is null
        // and getComponent throws before this compare.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        HomeTabs.idle();
        return activity;
    }

    /**
     * The activity tab lists the account's events, newest first; the filter keeps one kind; an
     * event opens in the detail pager; an event added with a photo goes to the service and shows
     * in the list.
     */
    @Test
    public void eventsListFilterOpenAndAdd() throws Exception {
        HomeTabs.signIn();
        MainActivity main = HomeTabs.openTab(R.id.home_activity);
        // The tab is found at index 2 of the activity's fragments, so adding a fragment ahead of
        // it changes what this lookup returns.
        FragmentActivityBinding tab = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().get(2).getView());
        // rows counts the adapter's data, not laid-out views, so waiting on it covers the
        // asynchronous load.
        HomeTabs.waitUntil(() -> HomeTabs.rows(tab.listView) == 3);
        assertNotNull(SignedIn.find(HomeTabs.row(tab.listView, 0), "Low-salt lunch"));

        // emptyText is the filter control. Its click opens a popup whose list is read from the
        // latest popup window. Choosing position 1 narrows the list to one event, and the chosen
        // kind's name becomes the label's text.
        tab.emptyText.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTabs.row((RecyclerView) popup.getContentView(), 1).performClick();
        HomeTabs.waitUntil(() -> HomeTabs.rows(tab.listView) == 1);
        assertEquals("Medication", tab.emptyText.getText().toString());

        // With the filter still on, row 0 is the only remaining event, so the detail screen must
        // show that event's text.
        HomeTabs.row(tab.listView, 0).performClick();
        ActivityDetailActivity detail = follow(main, ActivityDetailActivity.class);
        assertNotNull(SignedIn.find(detail.getWindow().getDecorView(), "Took the blood pressure tablet"));

        tab.addFab.performClick();
        AddEventActivity add = follow(main, AddEventActivity.class);
        ActivityAddEventBinding form = DataBindingUtil.getBinding(((android.view.ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0));
        form.photoButton.performClick();
        // The photo button starts a GET_CONTENT pick for a result. The test answers it itself by
        // writing a file into the add screen's cache and returning that file's Uri with RESULT_OK.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(add.getCacheDir(), "picked.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        File copy = FileUtils.getImageFile(add, "activity.jpg");
        // The copy is made outside this call, so the test waits for the file to exist. The
        // byte-for-byte compare then fails on a partial or altered copy.
        HomeTabs.waitUntil(copy::exists);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));

        form.typeTwoText.performClick();
        HomeTabs.idle();
        form.detailInput.setText("Took the evening tablet");
        shadowOf(add).clickMenuItem(R.id.done);
        HomeTabs.waitUntil(add::isFinishing);
        // The list held one row, so two rows means the new event joined the filtered list, and row
        // 0 showing its text means it is listed first.
        HomeTabs.waitUntil(() -> HomeTabs.rows(tab.listView) == 2);
        assertNotNull(SignedIn.find(HomeTabs.row(tab.listView, 0), "Took the evening tablet"));
        // The record is read back from the service, not from the list's own data. start_time is in
        // seconds, and the 60-second tolerance means a stored 1000 passes while now is anywhere
        // from 940 to 1060.
        List<Activity> stored = ApiClient.getInstance().getActivityList2(1, 10, 2).blockingFirst().getEntity().getActivities();
        assertEquals("Took the evening tablet", stored.get(0).getDetail());
        assertEquals(System.currentTimeMillis() / 1000.0, stored.get(0).getStart_time(), 60);
    }
}
