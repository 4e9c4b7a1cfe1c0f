/*
 * Holds the process-wide Bluetooth state and passes requests on to per-device connections. init
 * must run first: it stores the application context and the adapter, and it creates the scanner
 * that scans use and that BleRuntime shares. Connect settings live in the config, and the delay
 * and write type live in fields. BleConnection reads both at the moment it needs them. Requests
 * find their connection by device address and pass on to it. A device with no connection gets a
 * not-connected error, posted to the main thread.
 */
package app.res;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.device.res.config.BleConfig;
import app.device.res.config.BleRuntime;
import app.device.res.connection.BleConnection;
import app.device.res.connection.BleScanner;
import app.device.res.listener.BleEventListener;
import app.sdk.res.exception.BleException;
import app.util.LruCache;

import lib.app.res.callback.BaseBleCallback;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.data.BleState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BLE core (singleton): scans through a BleScanner and keeps one BleConnection per device
 * address, on which it runs GATT notify, write and read requests. Callbacks come on the main
 * thread; every method may be called from any thread.
 */
public class BleCore {
    /**
     * Most connections kept at once; beyond it the least recently used one is disconnected.
     */
    private static final int MAX_CONNECTIONS = 7;
    /**
     * Bytes per written packet: the default ATT MTU of 23 less its 3-byte header.
     */
    private static final int WRITE_LIMIT = 20;

    /**
     * Set only by init. BleConnection uses it for connectGatt and isReady uses it, so init must
     * come before either.
     */
    private Application context;
    private BluetoothManager manager;
    private BluetoothAdapter adapter;
    private BleScanner scanner;
    /**
     * The default config until setConfig is called. The setters below change the current config in
     * place, so a later setConfig drops their values.
     */
    private BleConfig config = new BleConfig.Builder().build();
    /**
     * Milliseconds a connect or a GATT request may wait for its answer.
     */
    private long delay = 10000L;
    /**
     * Write type of writes: BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT waits for the
     * device's response, WRITE_TYPE_NO_RESPONSE does not.
     */
    private int mode = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
    /**
     * Keyed by device address. Every access synchronizes on the cache itself, because the methods
     * may be called from any thread.
     */
    private final LruCache<String, BleConnection> connections = new LruCache<>(MAX_CONNECTIONS);
    /**
     * Used only to post the not-connected error, so that it arrives on the main thread like the
     * connection's reports.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BleCore() {
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final BleCore INSTANCE = new BleCore();
    }

    public static BleCore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Calling this again replaces the scanner and hands the new one to BleRuntime.
     */
    public void init(Application application) {
        context = application;
        manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter stays null when the system gives no Bluetooth service. isReady, isEnabled
        // and getStatus all allow for that.
        adapter = manager != null ? manager.getAdapter() : null;
        scanner = new BleScanner(adapter);
        BleRuntime.getInstance().setScanner(scanner);
    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getManager() {
        return manager;
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public BleScanner getScanner() {
        return scanner;
    }

    // config

    public void setConfig(BleConfig config) {
        this.config = config;
    }

    public BleConfig getConfig() {
        return config;
    }

    /**
     * Sets the scan mode and how long a scan runs, in the current config.
     */
    public void configureScan(int scanMode, long duration) {
        // Changes the current config object; a scan reads it when it starts.
        config.setScanMode(scanMode);
        config.setTimeout(duration);
    }

    public void setAutoConnect(boolean autoConnect) {
        config.setAutoConnect(autoConnect);
    }

    public void setRetry(int retryCount) {
        // Read at the start of each connect, so it applies to the next connect, not to one already
        // running.
        config.setRetryCount(retryCount);
    }

    public void setPriority(int priority) {
        // Applied after service discovery on each connect.
        config.setPriority(priority);
    }

    public int getPriority() {
        return config.getPriority();
    }

    /**
     * Scan duration of the current config.
     */
    public long getTimeout() {
        return config.getTimeout();
    }

    public void setDelay(long delay) {
        // Read whenever a connect attempt or request arms its timer, and for each written packet.
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    public void setMode(int mode) {
        // Read for each written packet.
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Bytes per written packet; longer data is written in several packets.
     */
    public int getLimit() {
        return WRITE_LIMIT;
    }

    // adapter

    /**
     * Whether this host has Bluetooth LE.
     */
    public boolean isReady() {
        // Needs both an adapter and the LE system feature.
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * BluetoothAdapter.STATE_OFF, STATE_TURNING_ON, STATE_ON or STATE_TURNING_OFF.
     */
    public int getStatus() {
        // No adapter counts as off.
        return adapter != null ? adapter.getState() : BluetoothAdapter.STATE_OFF;
    }

    public boolean isValidAddress(String address) {
        return BluetoothAdapter.checkBluetoothAddress(address);
    }

    // scan

    public BleState getState() {
        // Scan state held by BleRuntime; it says nothing about connections.
        return BleRuntime.getInstance().getState();
    }

    /**
     * Scans for the config's names for the config's timeout.
     */
    public void scan(BleEventListener listener) {
        scanner.startScan(config, listener);
    }

    /**
     * Scans as scan does, with no listener; getScanner().getDevices() gives the result.
     */
    public void startScan() {
        scanner.startScan(config, null);
    }

    /**
     * Stops a running scan.
     */
    public void stop() {
        scanner.stopScan();
    }

    // connections

    public void connect(BleDevice device) {
        // The empty subclass leaves every report to BaseBleCallback's defaults.
        connect(device, new BaseBleCallback() {
        });
    }

    /**
     * Connects the device; see BaseBleCallback for the calls the callback gets.
     */
    public void connect(BleDevice device, BaseBleCallback callback) {
        BleConnection connection;
        // Get and put run under one lock, so two threads connecting the same address share one
        // BleConnection.
        synchronized (connections) {
            connection = connections.get(device.getAddress());
            if (connection == null) {
                connection = new BleConnection(device);
                connections.put(device.getAddress(), connection);
            }
        }
        // Called outside the lock. It runs at once on the main thread and is posted from any other
        // thread.
        connection.connect(callback);
    }

    public void disconnect(BleDevice device) {
        BleConnection connection = getConnection(device);
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Drops the device's queued requests and notify callbacks, so nothing more reaches them.
     */
    public void clearCallbacks(BleDevice device) {
        BleConnection connection = getConnection(device);
        if (connection != null) {
            connection.clearCallbacks();
        }
    }

    /**
     * Disconnects every device.
     */
    public void close() {
        // Iterates a snapshot, so disconnect runs without holding the lock.
        for (BleConnection connection : getConnections()) {
            connection.disconnect();
        }
    }

    /**
     * Stops the scan, disconnects every device and forgets the connections.
     */
    public void reset() {
        // The scan stops first, then each device is disconnected, then the map is cleared.
        // Disconnects called off the main thread are only posted, so the map may be empty before
        // they run; later calls for those devices find no connection.
        stop();
        close();
        synchronized (connections) {
            connections.clear();
        }
    }

    public BleConnection getConnection(BleDevice device) {
        synchronized (connections) {
            // A device never connected, or one forgotten by reset, gives null, and callers treat
            // that as not connected.
            return connections.get(device.getAddress());
        }
    }

    /**
     * The connected devices.
     */
    public List<BleDevice> getDevices() {
        List<BleDevice> devices = new ArrayList<>();
        for (BleConnection connection : getConnections()) {
            // Counts every link in STATE_CONNECTED, including those whose service discovery is
            // still running.
            if (connection.getState() == BluetoothProfile.STATE_CONNECTED) {
                devices.add(connection.getDevice());
            }
        }
        return devices;
    }

    public boolean isConnected(BleDevice device) {
        return getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Whether a request of the device is under way, so a new one would wait for it; called on the
     * main thread.
     */
    public boolean isBusy(BleDevice device) {
        BleConnection connection = getConnection(device);
        // A device with no connection is never busy.
        return connection != null && connection.isBusy();
    }

    /**
     * BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED or
     * STATE_DISCONNECTING.
     */
    public int getConnectionState(BleDevice device) {
        BleConnection connection = getConnection(device);
        // An unknown device counts as disconnected.
        return connection != null ? connection.getState() : BluetoothProfile.STATE_DISCONNECTED;
    }

    public BluetoothGatt getGatt(BleDevice device) {
        BleConnection connection = getConnection(device);
        // null both for an unknown device and for a link that is not in STATE_CONNECTED.
        return connection != null ? connection.getGatt() : null;
    }

    public List<BluetoothGattService> getServices(BleDevice device) {
        BluetoothGatt gatt = getGatt(device);
        // Gives an empty list when there is no connected link.
        return gatt != null ? gatt.getServices() : Collections.emptyList();
    }

    public List<BluetoothGattCharacteristic> getCharacteristics(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    // GATT requests; service and characteristic are UUID strings

    /**
     * Turns notifications of the characteristic on: onStart once they are on, then onData for
     * each notification.
     */
    public void subscribe(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        BleConnection connection = getConnection(device);
        // Only a missing connection is checked here. A connection that is not ready rejects the
        // request itself, with the same message.
        if (connection == null) {
            notConnected(callback);
            return;
        }
        connection.enableNotify(service, characteristic, callback);
    }

    public void notify(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        // notify, enableNotify and subscribeCharacteristic all do the same as subscribe.
        subscribe(device, service, characteristic, callback);
    }

    public void enableNotify(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        subscribe(device, service, characteristic, callback);
    }

    public void subscribeCharacteristic(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        subscribe(device, service, characteristic, callback);
    }

    /**
     * Writes the data in packets of getLimit bytes: onNotify(current, total, packet) for each.
     */
    public void write(BleDevice device, String service, String characteristic, byte[] data, BaseBleCallback callback) {
        BleConnection connection = getConnection(device);
        if (connection == null) {
            notConnected(callback);
            return;
        }
        // Empty or null data is rejected by the connection, not here.
        connection.write(service, characteristic, data, callback);
    }

    public void writeCharacteristic(BleDevice device, String service, String characteristic, byte[] data, BaseBleCallback callback) {
        write(device, service, characteristic, data, callback);
    }

    /**
     * Reads the characteristic: onData with its value.
     */
    public void read(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        BleConnection connection = getConnection(device);
        if (connection == null) {
            notConnected(callback);
            return;
        }
        connection.read(service, characteristic, callback);
    }

    /**
     * Reads the characteristic, as read does.
     */
    public void readCharacteristic(BleDevice device, String service, String characteristic, BaseBleCallback callback) {
        read(device, service, characteristic, callback);
    }

    private void notConnected(BaseBleCallback callback) {
        // Posted even when already on the main thread, so the callback never runs inside the call
        // that made the request.
        handler.post(() -> callback.onResult(new BleException("the device is not connected")));
    }

    private List<BleConnection> getConnections() {
        synchronized (connections) {
            // Copied under the lock, so callers can iterate while other threads change the cache.
            return new ArrayList<>(connections.values());
        }
    }
}
