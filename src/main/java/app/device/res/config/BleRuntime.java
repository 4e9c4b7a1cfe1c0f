package app.device.res.config;

import app.device.res.connection.BleScanner;

import com.torvovik.blecore.data.BleState;

/**
 * Run-time state of the BLE core that lives beside its config: the scanner in use and its state.
 */
public class BleRuntime {
    private BleScanner scanner;

    private BleRuntime() {
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call; class initialization makes that thread-safe.
         */
        private static final BleRuntime INSTANCE = new BleRuntime();
    }

    public static BleRuntime getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setScanner(BleScanner scanner) {
        this.scanner = scanner;
    }

    public BleScanner getScanner() {
        return scanner;
    }

    public BleState getState() {
        // With no scanner set, the state reads as idle.
        return scanner != null ? scanner.getState() : BleState.STATE_IDLE;
    }

    public void stopScan() {
        // Does nothing without a scanner.
        if (scanner != null) {
            scanner.stopScan();
        }
    }
}
