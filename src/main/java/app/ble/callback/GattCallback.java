/*
 * Callback contract for a GATT exchange: start, result, timing, size and sample metadata, raw data
 * chunks and progress. Implementers supply all seven methods.
 */
package app.ble.callback;

import lib.ble.client.exception.BleCallback;

public interface GattCallback {
    void onStart();
    void onResult(BleCallback callback);
    void onTimed(boolean connected, int count, long duration);
    void onSize(int infoLength, int dataLength);
    void onSample(boolean full, int plyDataNumber, int channels, int sampleRate, int sampleBit, float compressSize);
    void onData(byte[] data);
    void onProgress(float progress);
}
