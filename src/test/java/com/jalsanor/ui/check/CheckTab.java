package com.jalsanor.ui.check;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.CheckItemInfo;
import com.jalsanor.db.entity.CheckItemInfo_;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;
import standin.ble.BluetoothHost;

/**
 * Test support for the check screens: a check item chosen on the check tab (shown first, as the
 * check item manager does), the next screens followed, and time let run on both the main
 * looper's clock (the device stand-ins) and the wall clock (Rx timers).
 */
public final class CheckTab {
    private CheckTab() {
    }

    /**
     * Opens the main screen on the check tab and taps the item of the check type; returns the
     * screen the tap starts, opened.
     */
    public static <A extends Activity> A choose(int checkType, String label, Class<A> expected) {
        // The app's own BoxStore, so the change below reaches the list the tab shows.
        Box<CheckItemInfo> box = ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(CheckItemInfo.class);
        MainActivity main = HomeTabs.openTab(R.id.home_check);
        // Polled, because the item may not be stored yet when the tab opens.
        CheckItemInfo info = Screens.waitFor(() -> box.query().equal(CheckItemInfo_.checkType, checkType).build().findFirst());
        // A hidden item is left out of the list. It is made visible and stored so the tab can show
        // it.
        if (!info.isVisiable()) {
            info.setVisiable(true);
            box.put(info);
        }
        // Lets the list rebuild after the stored change.
        HomeTabs.idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View item = null;
        // Only rows already laid out are searched, so the item must be on screen.
        for (int i = 0; i < list.getChildCount() && item == null; i++) {
            TextView text = find(list.getChildAt(i), label);
            item = text == null ? null : list.getChildAt(i);
        }
        assertNotNull(label, item);
        item.performClick();
        return Screens.next(expected);
    }

    /**
     * Lets the given time pass on both clocks, in steps.
     */
    public static void live(long millis) {
        // Alternates 20 ms on the Bluetooth clock with 20 ms of sleep. Time is rounded up to whole
        // steps: 50 ms runs 3 steps, which is 60 ms.
        for (long t = 0; t < millis; t += 20) {
            BluetoothHost.run(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the next screen that one starts, opens it and lets its start-up steps run.
     */
    public static <A extends Activity> A next(Class<A> expected) {
        A activity = Screens.next(expected);
        // One more idle after the opening, for steps the new screen posts as it starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    public static TextView find(View view, String text) {
        // Matches on contains, so a label that is part of a longer text is found. The first match
        // in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
