package app.ble.callback;

import app.device.res.listener.BleEventListener;

import com.torvovik.device.TorvovikDevice;

import java.util.List;

/**
 * Scan callback with TorvovikDevice integration
 * Implement this class instead of BleEventListener to receive TorvovikDevice instances
 */
public abstract class ScanCallback {
    /**
     * One adapter per callback, made with this instance, so getListener always returns the same
     * listener.
     */
    private final BleEventListener listener = new ScanListenerAdapter(this);

    /**
     * Called when scan state changes
     */
    public abstract void onScanChanged(boolean scanning);

    /**
     * Called when a single device is discovered
     */
    public abstract void onDeviceFound(TorvovikDevice device);

    /**
     * Called when batch of devices is discovered
     */
    public abstract void onDevicesFound(List<TorvovikDevice> devices);

    // Internal wiring
    public BleEventListener getListener() {
        // Facade scans pass this listener to the core; equal instances let the core match later
        // events.
        return listener;
    }
}
