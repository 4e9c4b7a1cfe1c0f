package app.device.res.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import app.device.res.config.BleConfig;
import app.device.res.listener.BleEventListener;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.data.BleState;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans with the adapter's BluetoothLeScanner for the names a config gives. Results and state
 * changes are handled on the main thread; start and stop may be called from any thread.
 */
public class BleScanner {
    private final BluetoothAdapter adapter;
    /**
     * Every field below is read and written only on this handler's main thread. Start, stop and
     * all scan callbacks are funnelled onto it, so no locking is used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleState state = BleState.STATE_IDLE;
    private BleConfig config;
    private BleEventListener listener;
    private BluetoothLeScanner leScanner;
    private final List<BleDevice> devices = new ArrayList<>();
    /**
     * One shared instance, so removeCallbacks in finishScan and onFailed can cancel the pending
     * timeout.
     */
    private final Runnable timeoutTask = this::finishScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The platform may call back inside startScan, so results are handled in order on
            // the main thread.
            handler.post(() -> onFound(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Each result is posted on its own, which keeps the batch's order among other results.
            for (ScanResult result : results) {
                handler.post(() -> onFound(result));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The error code is not passed on; the listener only sees onScanChanged(false).
            handler.post(() -> onFailed());
        }
    };

    public BleScanner(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public BleState getState() {
        return state;
    }

    /**
     * Devices found by the running or the last scan.
     */
    public List<BleDevice> getDevices() {
        // A copy, so callers cannot change the list the main thread appends to.
        return new ArrayList<>(devices);
    }

    /**
     * Starts a scan for the config's names; the listener may be null. A scan already running is
     * left as it is.
     */
    public void startScan(BleConfig config, BleEventListener listener) {
        runOnMain(() -> {
            // A second start while scanning keeps the first scan's config and listener, and the
            // new listener gets no event.
            if (state == BleState.STATE_SCANNING) {
                return;
            }
            // With no adapter, Bluetooth off or no LE scanner, the state stays idle and only
            // onScanChanged(false) is sent.
            if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
                if (listener != null) {
                    listener.onScanChanged(false);
                }
                return;
            }
            this.config = config;
            this.listener = listener;
            devices.clear();
            leScanner = adapter.getBluetoothLeScanner();
            state = BleState.STATE_SCANNING;
            if (listener != null) {
                listener.onScanChanged(true);
            }
            // Names are matched here, since a ScanFilter only matches whole names.
            leScanner.startScan(null, buildSettings(config.getScanMode()), scanCallback);
            // A timeout of zero or less sets no timer, so the scan runs until stopScan or a
            // failure.
            if (config.getTimeout() > 0) {
                handler.postDelayed(timeoutTask, config.getTimeout());
            }
        });
    }

    /**
     * Stops a running scan; the listener then gets every device found.
     */
    public void stopScan() {
        runOnMain(this::finishScan);
    }

    private ScanSettings buildSettings(int scanMode) {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // Values outside the platform's scan modes scan in low-latency mode.
        if (scanMode >= ScanSettings.SCAN_MODE_OPPORTUNISTIC && scanMode <= ScanSettings.SCAN_MODE_LOW_LATENCY) {
            builder.setScanMode(scanMode);
        } else {
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        }
        return builder.build();
    }

    private void onFound(ScanResult result) {
        // Results posted before a stop or failure, but run after it, are dropped here.
        if (state != BleState.STATE_SCANNING) {
            return;
        }
        // The advertised name comes first and the device's own name is the fallback. The name may
        // still be null when it reaches matches.
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        if (name == null) {
            name = result.getDevice().getName();
        }
        if (!config.matches(name)) {
            return;
        }
        String address = result.getDevice().getAddress();
        // One entry per address: later results for a known device, even with a newer RSSI, are
        // ignored.
        for (BleDevice device : devices) {
            if (address.equals(device.getAddress())) {
                return;
            }
        }
        BleDevice device = new BleDevice(result.getDevice(), name, result.getRssi(),
                result.getScanRecord() != null ? result.getScanRecord().getBytes() : null,
                result.getTimestampNanos());
        devices.add(device);
        if (listener != null) {
            listener.onDeviceFound(device);
        }
    }

    /**
     * After a failure the devices found so far stay in the list, but onDevicesFound is not called.
     */
    private void onFailed() {
        if (state != BleState.STATE_SCANNING) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        state = BleState.STATE_IDLE;
        BleEventListener current = listener;
        // Cleared before the call, so this listener gets nothing more from this scan.
        listener = null;
        if (current != null) {
            current.onScanChanged(false);
        }
    }

    private void finishScan() {
        // Past this check the state is SCANNING, which startScan sets only with a non-null
        // adapter, so adapter is not null below.
        if (state != BleState.STATE_SCANNING) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        // With Bluetooth off the platform scanner is not called, and the state still becomes idle.
        if (adapter.isEnabled()) {
            leScanner.stopScan(scanCallback);
        }
        state = BleState.STATE_IDLE;
        BleEventListener current = listener;
        listener = null;
        if (current != null) {
            current.onDevicesFound(new ArrayList<>(devices));
        }
    }

    private void runOnMain(Runnable task) {
        // On the main thread the task runs at once, so the state has already changed when
        // startScan or stopScan returns.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
