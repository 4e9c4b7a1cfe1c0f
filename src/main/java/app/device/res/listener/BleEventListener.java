package app.device.res.listener;

import com.torvovik.blecore.data.BleDevice;

import java.util.List;

/**
 * Scan events, on the main thread: onScanChanged when a scan starts (false if it could not),
 * onDeviceFound once for each matching device, and onDevicesFound with all of them when the scan
 * ends.
 */
public abstract class BleEventListener {
    /**
     * Also false when a started scan fails; onDevicesFound then does not follow.
     */
    public abstract void onScanChanged(boolean scanning);

    public abstract void onDeviceFound(BleDevice device);

    public abstract void onDevicesFound(List<BleDevice> devices);
}
