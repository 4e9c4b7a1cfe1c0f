// Stands in for the phone's Bluetooth host under Robolectric: it puts stand-in devices on the air
// through Robolectric's Bluetooth shadows (adapter, LE scanner, device, GATT).
package standin.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.os.SystemClock;

import app.ble.BleFacade;
import app.res.BleCore;

import com.torvovik.blecore.data.BleDevice;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app's BLE core as App does and makes the devices findable by a scan and connectable:
 * a connect gets the device's services, notifications allowed, and a GattLink to the device in its
 * callback path. Time on the main looper runs only in run() and await().
 */
public final class BluetoothHost {
    private BluetoothHost() {
    }

    /**
     * A fresh host (as in a new process) with these devices in range.
     */
    public static void install(Peripheral... devices) {
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the core starts, so its scans and connections are not refused for missing
        // permissions.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BleFacade.getInstance().init(application);
        // The core outlives a test; it is started again on this test's adapter, once the links
        // it had are reported ended.
        BleCore.getInstance().reset();
        shadowOf(Looper.getMainLooper()).idle();
        BleCore.getInstance().init(application);
        BluetoothAdapter adapter = BleCore.getInstance().getAdapter();
        // Scans and connections need an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        for (Peripheral device : devices) {
            BluetoothDevice remote = adapter.getRemoteDevice(device.getAddress());
            shadowOf(remote).setName(device.getName());
            // Runs when the app connects; services and notifications are in place before the
            // callback is swapped.
            shadowOf(remote).setGattConnectionInterceptor(gatt -> {
                ShadowBluetoothGatt shadow = shadowOf(gatt);
                for (BluetoothGattService service : device.getServices()) {
                    shadow.addDiscoverableService(service);
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        shadow.allowCharacteristicNotification(characteristic);
                    }
                }
                // The link is handed the app's own callback and then takes its place, so GattLink
                // sits in the path in front of it.
                GattLink link = new GattLink(device, gatt, shadow.getGattCallback());
                shadow.setGattCallback(link);
                link.accept();
            });
            // RSSI -60 and this record match find(), so both give the same device data.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(remote,
                    ScanRecord.parseFromBytes(advertising(device.getName())), -60, SystemClock.elapsedRealtimeNanos()));
        }
    }

    /**
     * The device as a scan reports it.
     */
    public static BleDevice find(Peripheral device) {
        BluetoothDevice remote = BleCore.getInstance().getAdapter().getRemoteDevice(device.getAddress());
        return new BleDevice(remote, device.getName(), -60, advertising(device.getName()), SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Lets the main looper's clock run on.
     */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for work that also waits on other threads'
     * timers; fails after sixty seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time: sixty real seconds, however far the looper's clock has run.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            run(10);
            // The sleep gives other threads' timers real time; run() alone moves only the main
            // looper's clock.
            Thread.sleep(10);
        }
    }

    /**
     * Advertising data: flags, then the complete local name.
     */
    private static byte[] advertising(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        // Two AD structures, each led by a length byte counting type and data: flags (type 0x01,
        // value 0x06, LE general discoverable without BR/EDR), then the complete name (type 0x09).
        // A 4-byte name gives 9 bytes, its length byte 5.
        byte[] data = new byte[5 + text.length];
        data[0] = 2;
        data[1] = 0x01;
        data[2] = 0x06;
        data[3] = (byte) (text.length + 1);
        data[4] = 0x09;
        System.arraycopy(text, 0, data, 5, text.length);
        return data;
    }
}
