/*
 * Binds and unbinds a Bluetooth recorder from the bound devices screen. A peripheral named
 * "JalsaNor TTM" is installed with BluetoothHost, and the test waits until the screen lists its
 * name. Clicking the name and confirming the dialog must store one record in the app's ObjectBox
 * store and show the recorder under the ECG devices heading. Unbinding, confirmed the same way,
 * must empty the store and bring back the empty text.
 */
package com.jalsanor.ui.me.bound;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalsanor.base.App;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.me.SignedIn;
import standin.ble.BluetoothHost;
import standin.ble.Peripheral;
import standin.ble.Peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BoundDeviceActivityTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.account("secret1");
    }

    /**
     * Bound devices: a device the scan finds is bound once confirmed and listed under the ECG
     * devices; unbinding it, once confirmed, empties the list again.
     */
    @Test
    public void scansBindsAndUnbindsDevice() throws Exception {
        // The recorder is installed before the screen is built, so it is already there when the
        // screen starts scanning.
        Peripheral recorder = Peripherals.create("JalsaNor TTM");
        BluetoothHost.install(recorder);
        Intent intent = SignedIn.openFromMeTab("Bound devices");
        BoundDeviceActivity activity = Robolectric.buildActivity(BoundDeviceActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        BluetoothHost.await(() -> SignedIn.find(window, recorder.getName()) != null);
        // Before any bind, the bound list shows its empty text.
        assertNotNull(SignedIn.find(window, "No devices bound yet"));

        SignedIn.click(activity, recorder.getName());
        confirm();
        // The store must hold exactly one record, carrying the recorder's address.
        List<AlreadyBoundDeviceEntity> bound = box();
        assertEquals(1, bound.size());
        assertEquals(recorder.getAddress(), bound.get(0).getAddress());
        // The list refreshes asynchronously, so the heading and the Unbind button are waited for.
        SignedIn.await(() -> SignedIn.find(window, "ECG devices") != null && SignedIn.find(window, "Unbind") != null);

        SignedIn.click(activity, "Unbind");
        confirm();
        // The record is gone right after the confirm, and the empty text then returns.
        assertTrue(box().isEmpty());
        SignedIn.await(() -> SignedIn.find(window, "No devices bound yet") != null);
    }

    /**
     * Presses the positive button of the latest dialog, which must be a MaterialDialog, then idles
     * the main looper so the work that button starts runs.
     */
    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
    }

    private static List<AlreadyBoundDeviceEntity> box() {
        // Reads every stored bound device record from the application's BoxStore, as a new list on
        // each call.
        return ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(AlreadyBoundDeviceEntity.class).getAll();
    }
}
