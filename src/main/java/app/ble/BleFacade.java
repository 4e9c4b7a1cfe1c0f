/*
 * Gives app code one singleton entry point to the BLE stack, and nearly every method simply
 * forwards to the BleCore singleton. getState and the scan stop go to BleRuntime instead. Device
 * arguments arrive as TorvovikDevice and are unwrapped with getBleDevice before forwarding, while
 * device lists coming back are wrapped with TorvovikDevice.createAll. init hands the Application
 * to the core and installs the default config and scan settings. Setters return this so that calls
 * can be chained.
 */
package app.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.ble.callback.ScanCallback;
import app.res.BleCore;
import app.device.res.config.BleConfig;
import app.device.res.config.BleRuntime;
import app.device.res.connection.BleConnection;
import app.device.res.connection.BleScanner;

import com.torvovik.blecore.data.BleState;
import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.DeviceNames;

import java.util.List;

/**
 * BLE operation facade (singleton)
 * Provides simplified interface to underlying BLE components
 * Uses TorvovikDevice for device management
 */
public class BleFacade {
    /**
     * Private so that the only instance is the one held by SingletonHolder.
     */
    private BleFacade() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * JVM class initialization creates it once even across threads.
     */
    private static class SingletonHolder {
        private static final BleFacade INSTANCE = new BleFacade();
    }

    public static BleFacade getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs only when application is non-null and the core has no context yet, so after one
     * successful call every later call does nothing; a null application leaves the core
     * uninitialized.
     */
    public void init(Application application) {
        if (application != null && BleCore.getInstance().getContext() == null) {
            BleCore.getInstance().init(application);

            // default config
            BleConfig config = new BleConfig.Builder()
                    .setScan(true, DeviceNames.ALL_NAMES)
                    .setTimeout(15000L)
                    .build();

            // The default config turns scanning on, filtered by DeviceNames.ALL_NAMES, with a
            // 15000 ms timeout.
            BleCore.getInstance().setConfig(config);

            // Goes through configureScan, so this sets scan mode 10 with the fixed 5000 ms
            // duration.
            setScanMode(10);

            setDelay(15000L);
        }
    }

    /**
     * Always pairs the mode with a 5000 ms duration; configureScan is the way to choose another
     * duration.
     */
    public BleFacade setScanMode(int scanMode) {
        return configureScan(scanMode, 5000);
    }

    public BleFacade configureScan(int scanMode, long duration) {
        BleCore.getInstance().configureScan(scanMode, duration);
        return this;
    }

    /**
     * Each of these setters forwards one value to the core and returns this, so settings chain,
     * e.g. getInstance().setRetry(3).setPriority(1).
     */
    public BleFacade setAutoConnect(boolean autoConnect) {
        BleCore.getInstance().setAutoConnect(autoConnect);
        return this;
    }

    public BleFacade setRetry(int retryCount) {
        BleCore.getInstance().setRetry(retryCount);
        return this;
    }

    public BleFacade setPriority(int priority) {
        BleCore.getInstance().setPriority(priority);
        return this;
    }

    public BleFacade setDelay(long delayMillis) {
        BleCore.getInstance().setDelay(delayMillis);
        return this;
    }

    public BleFacade setMode(int mode) {
        BleCore.getInstance().setMode(mode);
        return this;
    }

    /**
     * Builds a fresh BleConfig from the current one. It passes only auto-connect, the scan flag
     * and filter, priority and retry count to the builder, plus the new timeout.
     */
    public void setTimeout(long timeout) {
        BleConfig config = BleCore.getInstance().getConfig();
        BleConfig configNew = new BleConfig.Builder()
                .setAutoConnect(config.isAutoConnect())
                .setScan(config.isScan(), config.getScanFilter())
                .setPriority(config.getPriority())
                .setRetryCount(config.getRetryCount())
                .setTimeout(timeout)
                .build();

        BleCore.getInstance().setConfig(configNew);
    }

    public void setConfig(BleConfig config) {
        BleCore.getInstance().setConfig(config);
    }

    public boolean isReady() {
        return BleCore.getInstance().isReady();
    }

    /**
     * Wraps the core's device list on each call, so callers get TorvovikDevice objects rather than
     * core devices.
     */
    public List<TorvovikDevice> getDevices() {
        return TorvovikDevice.createAll(BleCore.getInstance().getDevices());
    }

    public boolean isValidAddress(String address) {
        return BleCore.getInstance().isValidAddress(address);
    }

    /**
     * Like every device-taking method here, this unwraps with getBleDevice, so a null device
     * throws NullPointerException before the core is reached.
     */
    public BluetoothGatt getGatt(TorvovikDevice device) {
        return BleCore.getInstance().getGatt(device.getBleDevice());
    }

    public List<BluetoothGattService> getServices(TorvovikDevice device) {
        return BleCore.getInstance().getServices(device.getBleDevice());
    }

    public List<BluetoothGattCharacteristic> getCharacteristics(BluetoothGattService gattService) {
        return BleCore.getInstance().getCharacteristics(gattService);
    }

    public int getPriority() {
        return BleCore.getInstance().getPriority();
    }

    public long getDelay() {
        return BleCore.getInstance().getDelay();
    }

    public BleConfig getConfig() {
        return BleCore.getInstance().getConfig();
    }

    public int getMode() {
        return BleCore.getInstance().getMode();
    }

    public long getTimeout() {
        return BleCore.getInstance().getTimeout();
    }

    public boolean isEnabled() {
        return BleCore.getInstance().isEnabled();
    }

    public void reset() {
        BleCore.getInstance().reset();
    }

    public void close() {
        BleCore.getInstance().close();
    }

    public int getStatus() {
        return BleCore.getInstance().getStatus();
    }

    public int getConnectionState(TorvovikDevice device) {
        return BleCore.getInstance().getConnectionState(device.getBleDevice());
    }

    public boolean isConnected(TorvovikDevice device) {
        return BleCore.getInstance().isConnected(device.getBleDevice());
    }

    public int getLimit() {
        return BleCore.getInstance().getLimit();
    }

    public BleScanner getScanner() {
        return BleCore.getInstance().getScanner();
    }

    public Context getContext() {
        return BleCore.getInstance().getContext();
    }

    public BluetoothAdapter getAdapter() {
        return BleCore.getInstance().getAdapter();
    }

    public BluetoothManager getManager() {
        return BleCore.getInstance().getManager();
    }

    /**
     * Reads the state from BleRuntime, whereas the scan guards below read BleCore's state.
     */
    public BleState getState() {
        return BleRuntime.getInstance().getState();
    }

    // connect
    public void connect(TorvovikDevice device) {
        BleCore.getInstance().connect(device.getBleDevice());
    }

    /**
     * Disconnects through the core by device; disconnectDevice below instead disconnects the
     * device's BleConnection object.
     */
    public void disconnect(TorvovikDevice device) {
        BleCore.getInstance().disconnect(device.getBleDevice());
    }

    public BleConnection getConnection(TorvovikDevice device) {
        return BleCore.getInstance().getConnection(device.getBleDevice());
    }

    public void startScan() {
        BleCore.getInstance().startScan();
    }

    public void stop() {
        BleCore.getInstance().stop();
    }

    // scan
    public void scan(ScanCallback callback) {
        // Skipped entirely while the core reports STATE_SCANNING, so a second call during a scan
        // neither restarts it nor registers its callback.
        if (BleCore.getInstance().getState() != BleState.STATE_SCANNING) {
            // Passes the callback's adapter listener, which wraps core devices as TorvovikDevice
            // before they reach the callback.
            BleCore.getInstance().scan(callback.getListener());
        }
    }

    public void scanWithTimeout(ScanCallback callback, long timeoutMs) {
        if (BleCore.getInstance().getState() != BleState.STATE_SCANNING) {
            // Sets the timeout before the scan starts; because setTimeout rebuilds the shared
            // config, the value stays in effect after this scan too. While a scan is already
            // running, the timeout is left unchanged.
            setTimeout(timeoutMs);
            BleCore.getInstance().scan(callback.getListener());
        }
    }

    public void stopScan() {
        // Does nothing unless the core reports a scan in progress; the stop itself goes through
        // BleRuntime.
        if (BleCore.getInstance().getState() == BleState.STATE_SCANNING) {
            BleRuntime.getInstance().stopScan();
        }
    }

    public void disconnectDevice(TorvovikDevice device) {
        BleConnection connection = getConnection(device);

        // With no connection known for the device there is nothing to close, so the call is a
        // no-op.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
