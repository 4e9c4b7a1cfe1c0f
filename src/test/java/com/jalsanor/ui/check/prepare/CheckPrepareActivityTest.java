/*
 * Tests the preparation screen that the check tab opens, covering how it picks a recorder, asks
 * for Bluetooth and hands over to the check screen. Each test signs in, installs simulated
 * recorders with BluetoothHost, and taps an item through choose, which returns the preparation
 * screen that opened. The check screen's stages and title are watched through data-binding
 * callbacks, and the bound-device store is read to see which recorder was kept.
 */
package com.jalsanor.ui.check.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.en.jalsanor.Screens;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.ui.check.CheckTab;
import com.jalsanor.ui.check.SpotCheck;
import com.jalsanor.ui.check.ing.CheckingActivity;
import com.jalsanor.ui.home.HomeTabs;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.utils.BoundDeviceRepository;
import com.torvovik.device.TorvovikDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.res.BleCore;
import io.objectbox.Box;
import standin.ble.BluetoothHost;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;

@RunWith(RobolectricTestRunner.class)
public class CheckPrepareActivityTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets fresh recorders. Both
     * recorders report the same name, so only the binding can tell them apart.
     */
    private final EcgPeripheral first = (EcgPeripheral) Peripherals.create("JalsaNor STD");
    private final EcgPeripheral bound = (EcgPeripheral) Peripherals.create("JalsaNor STD");

    /**
     * From the check tab with two recorders in range: the one bound before is chosen over the one
     * found first, kept bound, connected and recorded with.
     */
    @Test
    public void choosesTheBoundDeviceAndChecksWithIt() throws Exception {
        HomeTabs.signIn();
        // first is installed ahead of bound, so picking bound shows that the binding wins over the
        // order in which devices are found.
        BluetoothHost.install(first, bound);
        App app = (App) RuntimeEnvironment.getApplication();
        new BoundDeviceRepository(app).bindDevice(TorvovikDevice.create(BluetoothHost.find(bound)));

        choose("Arrhythmia");
        CheckingActivity checking = CheckTab.next(CheckingActivity.class);
        assertEquals(bound.getAddress(), checking.binding.getViewModel().getDevice().getAddress());
        Box<AlreadyBoundDeviceEntity> box = app.getBoxStore().boxFor(AlreadyBoundDeviceEntity.class);
        // There is still one bound entry and it holds bound's address, so the choice neither added
        // nor replaced a binding.
        assertEquals(1, box.count());
        assertEquals(bound.getAddress(), box.getAll().get(0).getAddress());
        List<Integer> stages = new ArrayList<>();
        checking.binding.getViewModel().getStage().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                stages.add(checking.binding.getViewModel().getStage().get());
            }
        });
        BluetoothHost.await(bound::isStreaming);
        // connected, collecting, data coming (the connect may have started before this was watched)
        assertEquals(Arrays.asList(3, 5, 7), stages.subList(stages.size() - 3, stages.size()));
        assertFalse(stages.contains(2));
        // The recorder that was found first was never connected.
        assertFalse(first.isConnected());
    }

    /**
     * Taps the item on the check tab and opens the preparation screen it starts.
     */
    private static CheckPrepareActivity choose(String label) {
        MainActivity main = HomeTabs.openTab(R.id.home_check);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View item = Screens.waitFor(() -> SpotCheck.find(list, label));
        // Climbs from the label up to the list's direct child, so the click goes to the row
        // itself.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
        return Screens.next(CheckPrepareActivity.class);
    }

    /**
     * With Bluetooth off the screen asks to switch it on and, refused, closes with the error; a
     * recorder that never answers the connect shows the failure on the check screen.
     */
    @Test
    public void bluetoothOffOrASilentDeviceEndsInAnError() throws Exception {
        HomeTabs.signIn();
        // The only recorder installed is silent, and the adapter starts out disabled.
        BluetoothHost.install(first.setSilent(true));
        shadowOf(BleCore.getInstance().getAdapter()).setEnabled(false);
        CheckPrepareActivity prepare = choose("Arrhythmia");
        // Polls until the screen has started the enable-Bluetooth request, then returns that
        // request's intent.
        Intent request = Screens.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(prepare).getNextStartedActivityForResult();
            return started != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(started.intent.getAction()) ? started.intent : null;
        });
        // Answering the request as cancelled is the refusal that should close the screen.
        shadowOf(prepare).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Bluetooth must be on for the check", ShadowToast.getTextOfLatestToast());
        assertTrue(prepare.isFinishing());
        // The answered request stays on the application's list of started screens; it is not the
        // next screen to follow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        shadowOf(BleCore.getInstance().getAdapter()).setEnabled(true);
        // On the second pass Bluetooth is on, and the same silent recorder is still the only one
        // installed.
        choose("Arrhythmia");
        CheckingActivity checking = CheckTab.next(CheckingActivity.class);
        List<String> shown = new ArrayList<>();
        checking.binding.getViewModel().getStage().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Data binding updates views later; running the pending bindings makes titleText
                // show the new stage before it is read.
                checking.binding.executePendingBindings();
                shown.add(checking.binding.titleText.getText().toString());
            }
        });
        // Runs up to 5 × 16000 of simulated time and stops as soon as the failure text has
        // appeared.
        for (int i = 0; i < 5 && !shown.contains("Connection failed"); i++) {
            BluetoothHost.run(16000);
        }
        assertTrue(shown.toString(), shown.contains("Connection failed"));
    }
}
