// Stands in for a Bluetooth LE device that the app measures with: it advertises under its name,
// offers its GATT services, and answers the app's requests as the device would.
package standin.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import app.util2.BleUuids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A device on the other end of a GattLink. Subclasses lay out their services in the constructor
 * and speak their protocol in the hooks; everything runs on the main thread, and what the device
 * sends reaches the app after the step that sent it, so an answer never overtakes the app's own
 * handling of the request it answers.
 */
public abstract class Peripheral {
    /**
     * Properties of the characteristics the devices offer.
     */
    protected static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    protected static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    protected static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;

    private final String name;
    private final String address;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Set<UUID> notifying = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GattLink link;
    private boolean silent;
    private int refusal = BluetoothGatt.GATT_SUCCESS;
    protected int battery = 80;

    protected Peripheral(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }

    public boolean isConnected() {
        return link != null;
    }

    /**
     * A silent device advertises but never answers a connect.
     */
    public Peripheral setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public boolean isSilent() {
        return silent;
    }

    /**
     * Answers every later request (turning notifications on, write, read) with this ATT error
     * status, e.g. BluetoothGatt.GATT_WRITE_NOT_PERMITTED; GATT_SUCCESS answers them again.
     */
    public Peripheral setRefusal(int status) {
        this.refusal = status;
        return this;
    }

    /**
     * Battery level in percent, as the device reports it.
     */
    public Peripheral setBattery(int level) {
        this.battery = level;
        return this;
    }

    /**
     * Ends the link from the device's side, as when it goes out of range.
     */
    public void dropLink() {
        if (link != null) {
            link.drop();
        }
    }

    // layout

    /**
     * Adds a characteristic with the given BluetoothGattCharacteristic.PROPERTY_* bits; one that
     * notifies gets the client configuration descriptor that turns notifications on.
     */
    protected void addCharacteristic(UUID service, UUID characteristic, int properties) {
        BluetoothGattService gattService = null;
        for (BluetoothGattService s : services) {
            if (s.getUuid().equals(service)) {
                gattService = s;
            }
        }
        if (gattService == null) {
            gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            services.add(gattService);
        }
        BluetoothGattCharacteristic gattCharacteristic = new BluetoothGattCharacteristic(characteristic, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            gattCharacteristic.addDescriptor(new BluetoothGattDescriptor(BleUuids.CLIENT_CHARACTERISTIC_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        // A read needs a value in place before the device is asked for the real one.
        gattCharacteristic.setValue(new byte[0]);
        gattService.addCharacteristic(gattCharacteristic);
    }

    protected static UUID uuid16(int uuid) {
        return BleUuids.uuid16(uuid);
    }

    // protocol hooks, on the main thread

    /**
     * The link ended; the device stops what it was sending.
     */
    protected void onDisconnected() {
    }

    protected void onNotifyEnabled(UUID characteristic) {
    }

    /**
     * The app wrote the value; false answers the write with an error status.
     */
    protected boolean onWrite(UUID characteristic, byte[] value) {
        return true;
    }

    /**
     * The value the app reads, or null if the characteristic cannot be read.
     */
    protected byte[] onRead(UUID characteristic) {
        return null;
    }

    /**
     * Sends a notification, if the app has turned notifications of the characteristic on.
     */
    protected void notifyValue(UUID characteristic, byte[] value) {
        GattLink current = link;
        if (current == null || !notifying.contains(characteristic)) {
            return;
        }
        BluetoothGattCharacteristic gattCharacteristic = find(characteristic);
        byte[] copy = Arrays.copyOf(value, value.length);
        handler.post(() -> {
            if (link == current) {
                current.deliver(gattCharacteristic, copy);
            }
        });
    }

    protected void after(long millis, Runnable task) {
        handler.postDelayed(task, millis);
    }

    protected void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }

    // calls from the link

    void linkUp(GattLink newLink) {
        link = newLink;
        notifying.clear();
    }

    void linkDown(GattLink oldLink) {
        if (link != oldLink) {
            return;
        }
        link = null;
        notifying.clear();
        handler.removeCallbacksAndMessages(null);
        onDisconnected();
    }

    int descriptorWritten(BluetoothGattDescriptor descriptor) {
        if (refusal != BluetoothGatt.GATT_SUCCESS) {
            return refusal;
        }
        UUID characteristic = descriptor.getCharacteristic().getUuid();
        if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
            notifying.remove(characteristic);
        } else {
            notifying.add(characteristic);
            // The device hears of it once the app has its answer.
            handler.post(() -> onNotifyEnabled(characteristic));
        }
        return BluetoothGatt.GATT_SUCCESS;
    }

    int characteristicWritten(UUID characteristic, byte[] value) {
        if (refusal != BluetoothGatt.GATT_SUCCESS) {
            return refusal;
        }
        return onWrite(characteristic, value) ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
    }

    byte[] characteristicRead(UUID characteristic) {
        return refusal != BluetoothGatt.GATT_SUCCESS ? null : onRead(characteristic);
    }

    int getRefusal() {
        return refusal;
    }

    private BluetoothGattCharacteristic find(UUID characteristic) {
        for (BluetoothGattService service : services) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if (c.getUuid().equals(characteristic)) {
                    return c;
                }
            }
        }
        return null;
    }

    // helpers of the device protocols

    /**
     * A frame as the devices' command frames are laid out: header, length (payload + 1), command,
     * payload, and 0xFF XOR every byte before it.
     */
    protected static byte[] frame(byte[] header, int command, byte... payload) {
        byte[] data = new byte[header.length + payload.length + 3];
        System.arraycopy(header, 0, data, 0, header.length);
        data[header.length] = (byte) (payload.length + 1);
        data[header.length + 1] = (byte) command;
        System.arraycopy(payload, 0, data, header.length + 2, payload.length);
        int sum = 0xFF;
        for (int i = 0; i < data.length - 1; i++) {
            sum ^= data[i];
        }
        data[data.length - 1] = (byte) sum;
        return data;
    }

    /**
     * The command of a frame laid out as frame() lays it out, or -1 if it is not one.
     */
    protected static int command(byte[] header, byte[] data) {
        if (data.length < header.length + 3 || data.length != header.length + 2 + (data[header.length] & 0xFF)) {
            return -1;
        }
        int sum = 0xFF;
        for (int i = 0; i < data.length - 1; i++) {
            sum ^= data[i];
        }
        for (int i = 0; i < header.length; i++) {
            if (data[i] != header[i]) {
                return -1;
            }
        }
        return (byte) sum == data[data.length - 1] ? data[header.length + 1] & 0xFF : -1;
    }

    /**
     * The local time as six bytes: year - 2000, month 1..12, day, hour, minute, second.
     */
    protected static byte[] clock() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        return new byte[]{
                (byte) (calendar.get(java.util.Calendar.YEAR) - 2000),
                (byte) (calendar.get(java.util.Calendar.MONTH) + 1),
                (byte) calendar.get(java.util.Calendar.DAY_OF_MONTH),
                (byte) calendar.get(java.util.Calendar.HOUR_OF_DAY),
                (byte) calendar.get(java.util.Calendar.MINUTE),
                (byte) calendar.get(java.util.Calendar.SECOND)
        };
    }
}
