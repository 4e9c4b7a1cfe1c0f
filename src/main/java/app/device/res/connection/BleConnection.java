/*
 * Keeps one GATT link to a device and turns the platform's callback-driven API into a connect with
 * retries and a request queue. A connect runs openGatt, then onConnectionStateChange, which starts
 * service discovery, then onServicesDiscovered, which sets ready and reports onConnected. Requests
 * are turned into Operation objects and queued. next starts one at a time and arms a timer. The
 * platform answer matching the running type ends it through finishOperation, which then starts the
 * next. The gatt, state, ready and current fields are shared by all these steps. Every platform
 * answer is first checked against the current gatt, so reports from a closed or failed link are
 * dropped.
 */
package app.device.res.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.exception.BleConnectException;
import app.res.BleCore;
import app.sdk.res.exception.BleException;
import app.sdk.res.exception.TimeoutException;
import app.util2.BleUuids;

import lib.app.res.callback.BaseBleCallback;

import com.torvovik.blecore.data.BleDevice;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT link to one device. Notify, write and read requests are queued and run one at a
 * time, each waiting for its answer for the core's delay before it fails with a
 * TimeoutException; the same delay limits a connect. Everything runs on the main thread:
 * requests from other threads and the platform's GATT callbacks are posted there, and every
 * callback is called there.
 */
public class BleConnection {
    /**
     * Request kinds; each platform answer is taken only while a request of the matching kind is
     * running, so a late answer of another kind is ignored.
     */
    private static final int OP_NOTIFY = 0;
    private static final int OP_WRITE = 1;
    private static final int OP_READ = 2;

    private final BleDevice device;
    /**
     * Main-looper handler: it runs the posted GATT callbacks and both timeout tasks, and it is the
     * thread runOnMain compares against. The mutable fields below are changed only on this thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBleCallback connectCallback;
    private BluetoothGatt gatt;
    /**
     * Volatile because getState and isReady are also read from other threads, for example through
     * BleCore.getConnectionState and getDevices.
     */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Set once the services are discovered and the connect is reported.
     */
    private volatile boolean ready;
    /**
     * Set by disconnect, so the end of the link is reported as an active one.
     */
    private boolean activeDisconnect;
    /**
     * Further attempts allowed for the current connect: set from the config's retry count in
     * connect and lowered by failAttempt. A count of 2 gives up to three attempts in all.
     */
    private int retriesLeft;
    /**
     * Notify callbacks by characteristic; a new subscription replaces the earlier one.
     */
    private final Map<UUID, BaseBleCallback> notifyCallbacks = new HashMap<>();
    /**
     * Waiting requests in arrival order; current is the one running, and next starts another only
     * while current is null.
     */
    private final LinkedList<Operation> operations = new LinkedList<>();
    private Operation current;

    /**
     * Fires when an attempt has not reached service discovery within the delay; it counts as a
     * failed attempt, so it may lead to a retry.
     */
    private final Runnable connectTimeoutTask = () -> failAttempt(new TimeoutException());
    /**
     * Fires when the running request gets no answer in time; its callback gets the
     * TimeoutException and the queue moves on.
     */
    private final Runnable operationTimeoutTask = () -> finishOperation(new TimeoutException());

    public BleConnection(BleDevice device) {
        this.device = device;
    }

    public BleDevice getDevice() {
        return device;
    }

    /**
     * The platform link, or null while not connected.
     */
    public BluetoothGatt getGatt() {
        // gatt is already set while connecting and while disconnecting, but it is handed out only
        // in STATE_CONNECTED.
        return state == BluetoothProfile.STATE_CONNECTED ? gatt : null;
    }

    /**
     * BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED or
     * STATE_DISCONNECTING.
     */
    public int getState() {
        return state;
    }

    /**
     * Connected with its services discovered, so requests can run.
     */
    public boolean isReady() {
        // state alone is not enough, because STATE_CONNECTED is set on the link report, before
        // service discovery finishes.
        return state == BluetoothProfile.STATE_CONNECTED && ready;
    }

    /**
     * Connects, trying again as often as the config's retry count says. The callback gets onStart,
     * then onConnected once the services are discovered or onResult(device, error), and later
     * onConnectionChanged when the link ends. A device already connected reports onConnected at
     * once; while a connect is under way, the new callback takes over its reports.
     */
    public void connect(BaseBleCallback callback) {
        runOnMain(() -> {
            // The old link is closed before connectCallback is replaced, so its
            // onConnectionChanged goes to the callback of the earlier connect.
            if (state == BluetoothProfile.STATE_DISCONNECTING) {
                // The old link is closed here, so the new connect need not wait for its report.
                closeGatt(BluetoothGatt.GATT_SUCCESS);
            }
            // Replaced before the checks below, so an attempt already under way reports to this
            // callback, and the earlier callback hears nothing more.
            connectCallback = callback;
            if (isReady()) {
                callback.onConnected(device, gatt, BluetoothGatt.GATT_SUCCESS);
                return;
            }
            // Still connecting, or connected with discovery running: the attempt under way will
            // report to the new callback, so no new link is opened.
            if (state != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            // Read fresh for each connect, so a setRetry only affects the next connect and not one
            // already running.
            retriesLeft = BleCore.getInstance().getConfig().getRetryCount();
            // Reset so that a link ending after this connect is reported as not active unless
            // disconnect is called again.
            activeDisconnect = false;
            callback.onStart();
            openGatt();
        });
    }

    /**
     * Ends the link; the connect callback hears onConnectionChanged with active set. Queued
     * requests and notify callbacks are dropped without a report.
     */
    public void disconnect() {
        runOnMain(() -> {
            // Nothing is open, so no report is made at all.
            if (gatt == null || state == BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            activeDisconnect = true;
            // Stops the connect timer so an attempt still running is neither retried nor reported
            // as failed.
            handler.removeCallbacks(connectTimeoutTask);
            // Cleared before the link goes down, so the running request's timer is removed and its
            // callback gets no report.
            clear();
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // The link is closed when the platform reports the disconnect.
                state = BluetoothProfile.STATE_DISCONNECTING;
                // onConnectionStateChange then sees activeDisconnect and calls closeGatt, which
                // reports onConnectionChanged with active true.
                gatt.disconnect();
            } else {
                // A link still connecting may never report, so it is closed here.
                gatt.disconnect();
                // With gatt set to null here, a late report from this link fails the from != gatt
                // check and is ignored.
                closeGatt(BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    /**
     * Drops the queued requests and the notify callbacks without a report.
     */
    public void clearCallbacks() {
        // The link stays up and later requests still run. An answer to the dropped request is
        // ignored, because current is null.
        runOnMain(this::clear);
    }

    /**
     * Turns notifications of the characteristic on; the callback gets onStart once they are on
     * and onData for each notification.
     */
    public void enableNotify(String service, String characteristic, BaseBleCallback callback) {
        // The request is rejected with onResult, not queued, if the link is not ready when enqueue
        // runs on the main thread.
        enqueue(new Operation(OP_NOTIFY, service, characteristic, null, callback));
    }

    /**
     * Writes the data in packets of the core's limit with the core's write type; the callback
     * gets onNotify(current, total, packet) for each packet.
     */
    public void write(String service, String characteristic, byte[] data, BaseBleCallback callback) {
        if (data == null || data.length == 0) {
            // Sent through runOnMain, so even this rejection reaches the callback on the main
            // thread.
            runOnMain(() -> callback.onResult(new BleException("the data to write is empty")));
            return;
        }
        // Split on the calling thread, using the limit in force at call time.
        enqueue(new Operation(OP_WRITE, service, characteristic, split(data, BleCore.getInstance().getLimit()), callback));
    }

    /**
     * Reads the characteristic; the callback gets onData with its value.
     */
    public void read(String service, String characteristic, BaseBleCallback callback) {
        enqueue(new Operation(OP_READ, service, characteristic, null, callback));
    }

    /**
     * A request is running or queued; on the main thread.
     */
    public boolean isBusy() {
        // The fields are read without a lock, so the answer holds only on the main thread.
        return current != null || !operations.isEmpty();
    }

    @Override
    public String toString() {
        return "BleConnection{" + device.getName() + " " + device.getAddress() + " state=" + state + "}";
    }

    private static byte[][] split(byte[] data, int limit) {
        // Ceiling division: 45 bytes with a limit of 20 gives (45 + 19) / 20 = 3 packets.
        int count = (data.length + limit - 1) / limit;
        byte[][] packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            int start = i * limit;
            // The last packet holds the rest: for 45 bytes, the third packet starts at 40 and
            // takes min(20, 5) = 5 bytes.
            packets[i] = new byte[Math.min(limit, data.length - start)];
            System.arraycopy(data, start, packets[i], 0, packets[i].length);
        }
        return packets;
    }

    private void openGatt() {
        // ready is reset so that isReady stays false until this attempt's services are discovered.
        state = BluetoothProfile.STATE_CONNECTING;
        ready = false;
        // connectGatt returns the new link at once. Its answers come to gattCallback and are
        // matched against this field.
        gatt = device.getDevice().connectGatt(BleCore.getInstance().getContext(),
                BleCore.getInstance().getConfig().isAutoConnect(), gattCallback, BluetoothDevice.TRANSPORT_LE);
        // Each attempt, including a retry, gets its own timer of the full delay.
        handler.postDelayed(connectTimeoutTask, BleCore.getInstance().getDelay());
    }

    /**
     * A connect attempt failed: try again while retries are left, else report the error.
     */
    private void failAttempt(BleException error) {
        // Reached from the timer, from a failed link report or from failed discovery. Removing the
        // timer keeps one failure from being counted twice.
        handler.removeCallbacks(connectTimeoutTask);
        if (gatt != null) {
            // The failed link is released before any retry opens a new one. Clearing the field
            // makes its late reports fail the from != gatt check.
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        state = BluetoothProfile.STATE_DISCONNECTED;
        // With one retry left, a failure opens a second attempt. If that fails too, retriesLeft is
        // 0 and the error is reported.
        if (retriesLeft > 0) {
            retriesLeft--;
            openGatt();
            return;
        }
        // Only the last failure is reported. A retry calls no second onStart, because connect
        // called onStart once.
        connectCallback.onResult(device, error);
    }

    private void closeGatt(int status) {
        // Kept so the closed link can still be passed to onConnectionChanged after the field is
        // cleared.
        BluetoothGatt closed = gatt;
        closed.close();
        gatt = null;
        state = BluetoothProfile.STATE_DISCONNECTED;
        ready = false;
        // Queued requests and subscriptions end with the link, without any report.
        clear();
        // active is true only if disconnect was called since the last connect.
        connectCallback.onConnectionChanged(activeDisconnect, device, closed, status);
    }

    private void clear() {
        // The timer goes with the request it guarded, so a late timeout cannot end a later
        // request.
        handler.removeCallbacks(operationTimeoutTask);
        operations.clear();
        current = null;
        notifyCallbacks.clear();
    }

    private void onConnectionStateChange(BluetoothGatt from, int status, int newState) {
        // Reports from an earlier, closed or failed link are ignored.
        if (from != gatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            // Acts only during a connect; a repeated connected report while already connected does
            // nothing.
            if (state == BluetoothProfile.STATE_CONNECTING) {
                state = BluetoothProfile.STATE_CONNECTED;
                // Discovery must finish before the connect is reported. If it refuses to start,
                // that counts as a failed attempt and may be retried.
                if (!gatt.discoverServices()) {
                    failAttempt(new BleConnectException("discover services failed"));
                }
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            // A link that was ready, or that disconnect ended, is reported as changed. A link that
            // drops during its connect is a failed attempt and is retried while retries are left.
            if (ready || activeDisconnect) {
                closeGatt(status);
            } else {
                failAttempt(new BleConnectException("connect failed, gatt status " + status));
            }
        }
    }

    private void onServicesDiscovered(BluetoothGatt from, int status) {
        // Ignores reports from a link that is no longer current, and a second report after the
        // link is ready.
        if (from != gatt || state != BluetoothProfile.STATE_CONNECTED || ready) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failAttempt(new BleConnectException("discover services failed, gatt status " + status));
            return;
        }
        // The attempt has succeeded, so its timer must not fail it later.
        handler.removeCallbacks(connectTimeoutTask);
        ready = true;
        // The priority comes from the config at each connect; the call's result is not checked.
        gatt.requestConnectionPriority(BleCore.getInstance().getConfig().getPriority());
        connectCallback.onConnected(device, gatt, status);
        // Starts a queued request if one is waiting and none is running.
        next();
    }

    private void enqueue(Operation operation) {
        runOnMain(() -> {
            // Checked when the task runs on the main thread, not at call time. A request posted
            // from another thread is rejected if the link is not ready by then.
            if (!isReady()) {
                operation.callback.onResult(new BleException("the device is not connected"));
                return;
            }
            // Queued behind any running request; next starts it only once current is free.
            operations.add(operation);
            next();
        });
    }

    private void next() {
        // One request at a time. The isReady check keeps a request from starting after the link is
        // gone.
        if (current != null || operations.isEmpty() || !isReady()) {
            return;
        }
        current = operations.poll();
        // Armed before start, so a request that starts but never gets an answer still ends after
        // the delay.
        handler.postDelayed(operationTimeoutTask, BleCore.getInstance().getDelay());
        BleException error = current.start();
        // A request that cannot start is reported at once, and the queue moves on to the next.
        if (error != null) {
            finishOperation(error);
        }
    }

    /**
     * Ends the running request, reporting the error if there is one, and starts the next.
     */
    private void finishOperation(BleException error) {
        // A late timeout or a second answer after the request ended does nothing.
        if (current == null) {
            return;
        }
        // Removed first, so the old timer cannot end the next request early; next arms a new one.
        handler.removeCallbacks(operationTimeoutTask);
        Operation done = current;
        // Cleared before the callback runs, so a request the callback makes can start at once,
        // after those already queued.
        current = null;
        if (error != null) {
            // Success has no onResult here. Each handler makes its own success report, such as
            // onStart, onData or onNotify, before calling this with null.
            done.callback.onResult(error);
        }
        next();
    }

    private void onDescriptorWrite(BluetoothGatt from, BluetoothGattDescriptor descriptor, int status) {
        // The descriptor is not compared, so any descriptor write answer taken while a notify
        // request runs ends that request.
        if (from != gatt || current == null || current.type != OP_NOTIFY) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finishOperation(new BleException("enable notify failed, gatt status " + status));
            return;
        }
        Operation done = current;
        // Registered before onStart, so a notification arriving right after onStart already
        // reaches the callback.
        notifyCallbacks.put(done.characteristic, done.callback);
        done.callback.onStart();
        finishOperation(null);
    }

    private void onCharacteristicWrite(BluetoothGatt from, int status) {
        if (from != gatt || current == null || current.type != OP_WRITE) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finishOperation(new BleException("write failed, gatt status " + status));
            return;
        }
        Operation op = current;
        // index points at the packet just acknowledged. It is raised before onNotify, so the count
        // is 1-based: with 3 packets, the first answer gives onNotify(1, 3, packet).
        byte[] packet = op.packets[op.index];
        op.index++;
        op.callback.onNotify(op.index, op.packets.length, packet);
        // The callback may have disconnected; then the operation is gone.
        if (current != op) {
            return;
        }
        if (op.index < op.packets.length) {
            // The timer restarts for each packet, so the delay limits each packet, not the whole
            // write. With 3 packets and 10000 ms, the write may take up to about 30000 ms.
            handler.removeCallbacks(operationTimeoutTask);
            handler.postDelayed(operationTimeoutTask, BleCore.getInstance().getDelay());
            BleException error = op.writeNext();
            if (error != null) {
                finishOperation(error);
            }
        } else {
            // All packets were acknowledged. There is no onResult; the last onNotify, where the
            // count equals the total, is the success report.
            finishOperation(null);
        }
    }

    private void onCharacteristicRead(BluetoothGatt from, byte[] value, int status) {
        if (from != gatt || current == null || current.type != OP_READ) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finishOperation(new BleException("read failed, gatt status " + status));
            return;
        }
        Operation done = current;
        // onData runs before finishOperation, so the next request starts only after the callback
        // returns.
        done.callback.onData(value);
        finishOperation(null);
    }

    /**
     * Notifications are not queued requests: they go straight to the subscription and never touch
     * current.
     */
    private void onCharacteristicChanged(BluetoothGatt from, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (from != gatt) {
            return;
        }
        // A notification for a characteristic with no subscription, or one arriving after clear,
        // is dropped.
        BaseBleCallback callback = notifyCallbacks.get(characteristic.getUuid());
        if (callback != null) {
            callback.onData(value);
        }
    }

    private void runOnMain(Runnable task) {
        // Runs inline when already on the main thread, so calls made there take effect before they
        // return; connect's callbacks can run inside connect itself.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /**
     * Platform callbacks may come on a binder thread or inside the call that caused them, so
     * each is posted to the main thread and handled after the current step.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> BleConnection.this.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> BleConnection.this.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> BleConnection.this.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> BleConnection.this.onCharacteristicWrite(g, status));
        }

        /**
         * Before API 33 the value is only on the characteristic.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Read here on the platform's thread, before a later event can change the
            // characteristic's value.
            byte[] value = characteristic.getValue();
            handler.post(() -> BleConnection.this.onCharacteristicRead(g, value, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            handler.post(() -> BleConnection.this.onCharacteristicRead(g, value, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Read here on the callback thread, before a later notification can change the
            // characteristic's value.
            byte[] value = characteristic.getValue();
            handler.post(() -> BleConnection.this.onCharacteristicChanged(g, characteristic, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> BleConnection.this.onCharacteristicChanged(g, characteristic, value));
        }
    };

    /**
     * One queued request on one characteristic.
     */
    private class Operation {
        final int type;
        final UUID service;
        /**
         * Parsed in the constructor on the caller's thread. A malformed UUID string makes
         * UUID.fromString throw IllegalArgumentException from enableNotify, write or read, before
         * anything is queued.
         */
        final UUID characteristic;
        /**
         * Set only for writes; null for notify and read.
         */
        final byte[][] packets;
        final BaseBleCallback callback;
        /**
         * The packet to write next; only writes move it forward.
         */
        int index;

        Operation(int type, String service, String characteristic, byte[][] packets, BaseBleCallback callback) {
            this.type = type;
            this.service = UUID.fromString(service);
            this.characteristic = UUID.fromString(characteristic);
            this.packets = packets;
            this.callback = callback;
        }

        /**
         * Starts the request; returns the error if it cannot be started.
         */
        BleException start() {
            // Looked up from the discovered services each time a request starts, so a missing
            // service or characteristic fails the request with an error.
            BluetoothGattService gattService = gatt.getService(service);
            BluetoothGattCharacteristic gattCharacteristic = gattService != null ? gattService.getCharacteristic(characteristic) : null;
            if (gattCharacteristic == null) {
                return new BleException("the device has no characteristic " + characteristic);
            }
            if (type == OP_NOTIFY) {
                return enableNotify(gattCharacteristic);
            } else if (type == OP_WRITE) {
                return writeNext();
            } else {
                return gatt.readCharacteristic(gattCharacteristic) ? null : new BleException("read failed to start");
            }
        }

        private BleException enableNotify(BluetoothGattCharacteristic gattCharacteristic) {
            if (!gatt.setCharacteristicNotification(gattCharacteristic, true)) {
                return new BleException("the characteristic cannot notify");
            }
            // Looks up the client characteristic configuration descriptor by its UUID from
            // BleUuids.
            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(BleUuids.CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                // Without the descriptor, notifications need no switching on.
                notifyCallbacks.put(characteristic, callback);
                // The success is posted rather than finished here, so start returns to next first
                // and the success arrives like a platform answer. The current == this check skips
                // it if the request ended in the meantime, through a timeout or clear.
                handler.post(() -> {
                    if (current == this) {
                        callback.onStart();
                        finishOperation(null);
                    }
                });
                return null;
            }
            // Notification is chosen when the characteristic has it; otherwise indication.
            byte[] value = (gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            boolean started;
            // From API 33 the write takes the value and returns a status code. Older releases
            // write the value set on the descriptor and return a boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                descriptor.setValue(value);
                started = gatt.writeDescriptor(descriptor);
            }
            return started ? null : new BleException("enable notify failed to start");
        }

        /**
         * Writes the packet at index.
         */
        BleException writeNext() {
            // Looked up again for each packet, from the same service and characteristic UUIDs that
            // start found.
            BluetoothGattCharacteristic gattCharacteristic = gatt.getService(service).getCharacteristic(characteristic);
            // Read for each packet, so a setMode during a write changes the type of the later
            // packets.
            int writeType = BleCore.getInstance().getMode();
            boolean started;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeCharacteristic(gattCharacteristic, packets[index], writeType) == BluetoothStatusCodes.SUCCESS;
            } else {
                gattCharacteristic.setWriteType(writeType);
                gattCharacteristic.setValue(packets[index]);
                started = gatt.writeCharacteristic(gattCharacteristic);
            }
            return started ? null : new BleException("write failed to start");
        }
    }
}
