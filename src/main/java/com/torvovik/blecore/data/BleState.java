package com.torvovik.blecore.data;

/**
 * Scan state of the BLE core.
 */
public enum BleState {
    /**
     * STATE_IDLE means no scan is running; STATE_SCANNING means one is.
     */
    STATE_IDLE,
    STATE_SCANNING
}
