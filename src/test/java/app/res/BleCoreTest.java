/*
 * Drives the BLE core and facade against simulated peripherals installed in BluetoothHost, and
 * advances simulated time with run(ms) instead of waiting. Each test installs the recorder and
 * calls the BleCore or BleFacade singletons. It then runs the clock and checks the events list
 * that the shared callback fills in arrival order. Events are compared as exact lists, so an extra
 * or reordered callback fails the test.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.ble.BluetoothHost.run;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import app.ble.BleFacade;
import app.ble.callback.ScanCallback;
import app.sdk.res.exception.TimeoutException;
import app.util2.BleUuids;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.device.TorvovikDevice;

import lib.app.res.callback.BaseBleCallback;
import lib.ble.client.exception.BleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ble.BluetoothHost;
import standin.ble.Peripheral;
import standin.ble.Peripherals;
import standin.ble.StdRecorder;

/**
 * The BLE core as the app drives it, against a stand-in JalsaNor TTM: scan, connect, a command
 * answered by a notification, disconnect, and a connect nobody answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BleCoreTest {
    /**
     * Service UUID shared by the subscribe and both writes, so commands and their notification go
     * through the same service.
     */
    private static final String SERVICE = BleUuids.uuid16(0xFFF0).toString();

    /**
     * Each test instance gets a fresh recorder with a new address, so flags such as silent don't
     * carry between tests.
     */
    private final StdRecorder ttm = new StdRecorder("JalsaNor TTM", Peripherals.nextAddress());
    private final List<String> events = new ArrayList<>();
    /**
     * Each override appends one string, so the events list records both which callbacks ran and
     * their order; onData records the payload as Arrays.toString text.
     */
    private final BaseBleCallback callback = new BaseBleCallback() {
        @Override
        public void onConnected(BleDevice device, BluetoothGatt gatt, int status) {
            events.add("connected");
        }

        @Override
        public void onConnectionChanged(boolean active, BleDevice device, BluetoothGatt gatt, int status) {
            events.add(active ? "disconnected" : "lost");
        }

        @Override
        public void onResult(BleDevice device, BleCallback error) {
            // Records only the error's simple class name, which the timeout test compares against
            // TimeoutException.
            events.add(error.getClass().getSimpleName());
        }

        @Override
        public void onData(byte[] data) {
            events.add(Arrays.toString(data));
        }
    };

    @Test
    public void scanFindsTheDeviceByName() {
        // The second peripheral has another name, and the assertions expect only the recorder, so
        // the scan must filter by name rather than report every device it sees.
        BluetoothHost.install(ttm, new Peripheral("Other Band", Peripherals.nextAddress()) {
        });
        List<TorvovikDevice> found = new ArrayList<>();
        BleFacade.getInstance().scan(new ScanCallback() {
            @Override
            public void onScanChanged(boolean scanning) {
            }

            @Override
            public void onDeviceFound(TorvovikDevice device) {
            }

            @Override
            public void onDevicesFound(List<TorvovikDevice> devices) {
                found.addAll(devices);
            }
        });
        // 6000 ms of simulated time lets the scan finish and report its batch through
        // onDevicesFound.
        run(6000);
        assertEquals(1, found.size());
        assertEquals("JalsaNor TTM", found.get(0).getBleName());
        assertEquals(ttm.getAddress(), found.get(0).getAddress());
    }

    @Test
    public void connectWriteNotifyAndDisconnect() {
        BluetoothHost.install(ttm);
        BleDevice device = BluetoothHost.find(ttm);
        BleCore.getInstance().connect(device, callback);
        run(100);
        assertEquals(Arrays.asList("connected"), events);
        assertEquals(BluetoothProfile.STATE_CONNECTED, BleFacade.getInstance().getConnectionState(TorvovikDevice.create(device)));

        // The clock is set, then asked for: the device answers with it on 0xFFF3.
        byte[] clock = {24, 2, 29, 13, 45, 30};
        // Subscribing comes first so that the notification answering command 3 has a listener when
        // it arrives.
        BleCore.getInstance().subscribe(device, SERVICE, BleUuids.uuid16(0xFFF3).toString(), callback);
        // Command 2 carries the six clock bytes, so its frame is 6 + 5 = 11 bytes long.
        BleCore.getInstance().write(device, SERVICE, BleUuids.uuid16(0xFFF2).toString(), frame(2, clock), callback);
        BleCore.getInstance().write(device, SERVICE, BleUuids.uuid16(0xFFF2).toString(), frame(3), callback);
        run(100);
        // The writes add no event of their own, and onData receives exactly the clock payload,
        // without header or checksum.
        assertEquals(Arrays.asList("connected", Arrays.toString(clock)), events);

        BleFacade.getInstance().disconnect(TorvovikDevice.create(device));
        run(100);
        // Index 2 is checked, because "connected" and the clock already hold indexes 0 and 1.
        assertEquals("disconnected", events.get(2));
        assertFalse(ttm.isConnected());
    }

    @Test
    public void connectRightAfterDisconnectConnectsAgain() {
        BluetoothHost.install(ttm);
        BleDevice device = BluetoothHost.find(ttm);
        BleCore.getInstance().connect(device, callback);
        run(100);
        // Asked again before the platform reports that the old link ended.
        BleCore.getInstance().disconnect(device);
        List<String> again = new ArrayList<>();
        BleCore.getInstance().connect(device, new BaseBleCallback() {
            @Override
            public void onStart() {
                again.add("start");
            }

            @Override
            public void onConnected(BleDevice device, BluetoothGatt gatt, int status) {
                again.add("connected");
            }
        });
        run(100);
        // Only the new callback's list is checked: onStart must come before onConnected.
        assertEquals(Arrays.asList("start", "connected"), again);
        assertTrue(ttm.isConnected());
    }

    @Test
    public void connectNobodyAnswersTimesOut() {
        // A silent recorder never answers, so only the core's own timer can end the connect.
        ttm.setSilent(true);
        BluetoothHost.install(ttm);
        BleCore.getInstance().connect(BluetoothHost.find(ttm), callback);
        // Stops 100 ms short of getDelay(), when no callback may have fired yet; the next 200 ms
        // crosses the delay, so exactly one timeout is reported.
        run(BleCore.getInstance().getDelay() - 100);
        assertTrue(events.isEmpty());
        run(200);
        assertEquals(Arrays.asList(TimeoutException.class.getSimpleName()), events);
    }

    /**
     * A TTM command frame: AA 55, length, command, payload, 0xFF XOR every byte before.
     */
    private static byte[] frame(int command, byte... payload) {
        // Five fixed bytes are added to the payload: two header bytes, length, command and
        // checksum.
        byte[] data = new byte[payload.length + 5];
        data[0] = (byte) 0xAA;
        data[1] = 0x55;
        // Length counts the command byte plus the payload, not the header or the checksum;
        // frame(3) gives 1.
        data[2] = (byte) (payload.length + 1);
        data[3] = (byte) command;
        System.arraycopy(payload, 0, data, 4, payload.length);
        // The checksum starts at 0xFF and XORs every byte before the last slot: for frame(3) it is
        // FF^AA^55^01^03 = 0x02.
        byte sum = (byte) 0xFF;
        for (int i = 0; i < data.length - 1; i++) {
            sum ^= data[i];
        }
        data[data.length - 1] = sum;
        return data;
    }
}
