// Stands in for the radio between the app's BluetoothGatt and a stand-in device: it sits in the
// GATT client's callback path, hands the app's requests to the device and the device's answers
// and notifications to the app.
package standin.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/**
 * The host's GATT client reports each request it carried out to this callback; the link lets the
 * device answer it (the status of a write, the value of a read) before the app's own callback
 * hears of it.
 */
public class GattLink extends BluetoothGattCallback {
    /**
     * Milliseconds a device takes to accept a connect.
     */
    private static final long CONNECT_DELAY = 20;
    /**
     * Status of a link lost without a disconnect (GATT_CONN_TIMEOUT).
     */
    private static final int LINK_LOST = 8;

    private final Peripheral device;
    private final BluetoothGatt gatt;
    private final BluetoothGattCallback app;

    public GattLink(Peripheral device, BluetoothGatt gatt, BluetoothGattCallback app) {
        this.device = device;
        this.gatt = gatt;
        this.app = app;
    }

    /**
     * The device accepts the connect the app started, unless it is silent.
     */
    public void accept() {
        if (!device.isSilent()) {
            new Handler(Looper.getMainLooper()).postDelayed(gatt::connect, CONNECT_DELAY);
        }
    }

    void deliver(BluetoothGattCharacteristic characteristic, byte[] value) {
        app.onCharacteristicChanged(gatt, characteristic, value);
    }

    void drop() {
        device.linkDown(this);
        app.onConnectionStateChange(gatt, LINK_LOST, BluetoothProfile.STATE_DISCONNECTED);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            device.linkUp(this);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            device.linkDown(this);
        }
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(g, descriptor, device.descriptorWritten(descriptor));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        int answer = device.characteristicWritten(characteristic.getUuid(), Arrays.copyOf(value, value.length));
        app.onCharacteristicWrite(g, characteristic, answer);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        byte[] answer = device.characteristicRead(characteristic.getUuid());
        if (answer == null) {
            int refusal = device.getRefusal();
            app.onCharacteristicRead(g, characteristic, new byte[0],
                    refusal != BluetoothGatt.GATT_SUCCESS ? refusal : BluetoothGatt.GATT_READ_NOT_PERMITTED);
        } else {
            app.onCharacteristicRead(g, characteristic, answer, BluetoothGatt.GATT_SUCCESS);
        }
    }
}
