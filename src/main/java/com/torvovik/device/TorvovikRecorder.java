/*
 * Process-wide recorder that appends streamed device bytes to a file and uploads digests as it
 * goes. Callers call start, then enqueue byte arrays, then stop. Enqueued arrays pass through
 * WriteThread, which writes each one to the file after writeChunk has gathered the leading bytes
 * of each chunk. writeChunk hashes those bytes with MD5 and sends the hash through the device. Its
 * EncodeCallback retries on error or timeout and stores the reply.
 */
package com.torvovik.device;

import app.util2.Md5Utils;

import com.torvovik.blecore.data.BleDevice;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class TorvovikRecorder {
    /**
     * canRetry increments before comparing, so after a reset at most four retries are scheduled.
     */
    private final int maxRetries = 5;
    private BleDevice bleDevice;
    boolean recording;
    /**
     * Shared with WriteThread and null until start runs, so enqueue and stop need start first.
     */
    Vector<byte[]> outbox = null;
    private List<Byte> pendingBytes;
    private Thread writerThread;
    private File file;
    private int totalSamples;
    private int chunkCount;
    private int samplesPerChunk;
    int retryCount = 0;
    private SimpleTorvovikDevice torvovikDevice;
    private static TorvovikRecorder instance;
    String lastPayload;
    BufferedOutputStream output = null;
    Timer timer = null;

    /**
     * Every caller shares the single instance created on first use under the class lock.
     */
    public static TorvovikRecorder getInstance() {
        synchronized (TorvovikRecorder.class) {
            if (instance == null) {
                synchronized (TorvovikRecorder.class) {
                    instance = new TorvovikRecorder();
                }
            }
        }
        return instance;
    }

    private TorvovikRecorder() {
    }

    public boolean isRecording() {
        return recording;
    }

    private boolean canRetry() {
        retryCount++;
        return retryCount < maxRetries;
    }

    private void startWriter() {
        writerThread = new WriteThread(this);
        writerThread.start();
    }

    public void start(File outputFile, BleDevice device, SimpleTorvovikDevice deviceRef) {
        torvovikDevice = deviceRef;
        bleDevice = device;
        file = outputFile;
        recording = true;

        int samplesPerSecond = deviceRef.getSampling();
        // A chunk is two minutes of samples; for example, a rate of 250 gives 250 × 2 × 60 =
        // 30000.
        samplesPerChunk = samplesPerSecond * 2 * 60;

        chunkCount = 0;
        totalSamples = 0;
        pendingBytes = new ArrayList<>();
        outbox = new Vector<>();

        try {
            // The stream opens in append mode. If the file cannot be opened, recording stays false
            // and no writer thread starts.
            output = new BufferedOutputStream(new FileOutputStream(file, true));
            startWriter();
        } catch (FileNotFoundException e) {
            recording = false;
            e.printStackTrace();
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        retryCount = 0;
        lastPayload = null;
        // Bytes still queued are dropped, not written.
        outbox.clear();
        pendingBytes.clear();
        outbox.clear();
        synchronized (writerThread) {
            try {
                // Wakes a writer waiting in WriteThread so it sees recording is false, leaves its
                // loop and closes the output.
                writerThread.notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Collects the first 100 bytes of every chunk; once a chunk's sample is complete
    // and the rest of the data fits in the current chunk, the collected bytes are sent.
    void writeChunk(byte[] data) {
        boolean hasData = false;
        for (int i = 0; i < data.length; i++) {
            // Example with 30000 per chunk and totalSamples 0: a 150-byte array collects bytes 0
            // to 99. At i = 100, current is 100, and 100 + 50 ≤ 30000 holds, so totalSamples
            // becomes 150 and the digest is sent.
            int current = totalSamples % samplesPerChunk;
            if (current == 0) {
                chunkCount = 0;
            }
            if (chunkCount >= 100) {
                int remaining = samplesPerChunk;
                if (current + data.length - i <= remaining) {
                    totalSamples += data.length - i;
                    // A digest is sent only if this call added bytes, so a later array in the same
                    // chunk sends nothing.
                    if (hasData) {
                        String encoded = encodeBytes(pendingBytes);
                        sendChunk(encoded);
                    }
                    break;
                }
            } else {
                totalSamples++;
                pendingBytes.add(data[i]);
                chunkCount++;
                hasData = true;
                continue;
            }
            totalSamples++;
        }
    }

    void sendChunk(String data) {
        // Each send gets its own EncodeCallback holding the same string, so timeouts and retries
        // resend the identical payload.
        torvovikDevice.sendPayload(bleDevice, data, new EncodeCallback(this, data));
    }

    private byte[] toByteArray(List<Byte> src) {
        // An empty or null list yields null rather than an empty array.
        if (src == null || src.isEmpty()) {
            return null;
        }
        byte[] result = new byte[src.size()];
        for (int i = 0; i < src.size(); i++) {
            result[i] = src.get(i);
        }
        return result;
    }

    /**
     * Fires 3 seconds after a send starts unless the reply cancels the recorder's timer first.
     */
    class RetryTask extends TimerTask {
        private String payload;

        public RetryTask(String p) {
            payload = p;
        }

        @Override
        public void run() {
            scheduleRetry(payload);
        }
    }

    void scheduleRetry(String data) {
        // Every attempt uses up one retry; once the budget is spent the payload is dropped
        // silently, and each retry runs on a fresh Timer after 1 second.
        if (canRetry()) {
            Timer t = new Timer();
            t.schedule(new SendTask(this, data), 1000);
        }
    }

    /**
     * Arrays that arrive while recording is off are ignored. The notify runs under the writer
     * thread's monitor, which Object.notify requires.
     */
    public synchronized void enqueue(byte[] data) {
        if (!recording) {
            return;
        }
        outbox.add(data);
        synchronized (writerThread) {
            try {
                writerThread.notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String encodeBytes(List<Byte> src) {
        byte[] bytes = toByteArray(src);
        // The uploaded payload is the MD5 hex digest of the collected bytes, not the bytes
        // themselves.
        return Md5Utils.md5HexOfBytes(bytes);
    }

    public byte[] getLastPayload() {
        // Returns the Base64 text of the last reply encoded with the platform charset, not the
        // decoded reply bytes.
        return lastPayload != null ? lastPayload.getBytes() : null;
    }
}
