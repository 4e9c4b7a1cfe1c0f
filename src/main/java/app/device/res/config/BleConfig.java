package app.device.res.config;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings of the BLE core: the device names a scan looks for, how long a scan runs, and how
 * devices are connected.
 */
public class BleConfig {
    private boolean autoConnect;
    private boolean scan;
    private String[] scanFilter;
    private int priority;
    private int retryCount;
    private long timeout;
    private int scanMode;

    /**
     * Names are copied into an array, so later Builder changes never reach a built config.
     */
    private BleConfig(Builder builder) {
        autoConnect = builder.autoConnect;
        scan = builder.scan;
        scanFilter = builder.names.toArray(new String[0]);
        priority = builder.priority;
        retryCount = builder.retryCount;
        timeout = builder.timeout;
        scanMode = builder.scanMode;
    }

    /**
     * Passed to connectGatt: the platform connects whenever the device comes in range.
     */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    /**
     * True: a device matches when its name contains one of the filter names; false: when it
     * equals one.
     */
    public boolean isScan() {
        return scan;
    }

    /**
     * Device names a scan reports; empty reports every device.
     */
    public String[] getScanFilter() {
        return scanFilter;
    }

    /**
     * Connection priority requested once connected (BluetoothGatt.CONNECTION_PRIORITY_*).
     */
    public int getPriority() {
        return priority;
    }

    /**
     * How often a failed connect is tried again.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Milliseconds a scan runs; zero or less scans until it is stopped.
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * ScanSettings scan mode.
     */
    public int getScanMode() {
        return scanMode;
    }

    /**
     * Whether a device of this name is one the scan looks for.
     */
    public boolean matches(String name) {
        // An empty filter accepts every name, null included.
        if (scanFilter.length == 0) {
            return true;
        }
        // A null name never matches a non-empty filter.
        if (name == null) {
            return false;
        }
        for (String filter : scanFilter) {
            // With filter "AB", fuzzy matches "AB-12" but exact matches only "AB".
            if (scan ? name.contains(filter) : name.equals(filter)) {
                return true;
            }
        }
        return false;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public static class Builder {
        private boolean autoConnect = false;
        private boolean scan = false;
        private final List<String> names = new ArrayList<>();
        /**
         * Defaults: balanced priority, no retries, a 10 000 ms scan, low-latency scan mode.
         */
        private int priority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED;
        private int retryCount = 0;
        private long timeout = 10000L;
        private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

        /**
         * Sets the names to scan for, replacing any given before.
         */
        public Builder setScan(boolean fuzzy, String... names) {
            // Clears first, so only these names remain.
            this.names.clear();
            return addDevices(fuzzy, names);
        }

        /**
         * Adds names to scan for.
         */
        public Builder addDevices(boolean fuzzy, String... names) {
            // One flag covers all names, earlier ones too, so the last call decides.
            this.scan = fuzzy;
            // Null names add nothing but still set the fuzzy flag.
            if (names != null) {
                this.names.addAll(Arrays.asList(names));
            }
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public BleConfig build() {
            return new BleConfig(this);
        }
    }
}
