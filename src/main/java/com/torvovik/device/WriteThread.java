/*
 * Background consumer for TorvovikRecorder. enqueue adds byte arrays and notifies this thread,
 * which sends each array through writeChunk and then appends it to the output file. The notify
 * from stop lets it exit.
 */
package com.torvovik.device;

import java.io.IOException;

/**
 * Drains the recorder outbox on each wakeup, and closes the output once recording stops and the outbox is empty.
 */
class WriteThread extends Thread {
    final TorvovikRecorder owner;

    WriteThread(TorvovikRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The thread keeps running after stop until the outbox is empty, so arrays already queued
        // are still written.
        while (owner.recording || !owner.outbox.isEmpty()) {
            while (!owner.outbox.isEmpty()) {
                // Taking index 0 keeps arrays in arrival order.
                byte[] data = owner.outbox.remove(0);
                // Chunk bookkeeping and the digest upload run before the raw bytes reach the file.
                owner.writeChunk(data);
                try {
                    owner.output.write(data);
                    owner.output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Once recording has stopped there is nothing to wait for, so the loop goes straight
            // back to its exit check.
            if (!owner.recording) {
                continue;
            }
            synchronized (this) {
                try {
                    // The check is repeated under the monitor because enqueue must take this lock
                    // to notify. An array added after the outer check therefore still wakes the
                    // wait.
                    if (owner.recording && owner.outbox.isEmpty()) {
                        this.wait();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The output is closed only after the loop ends; a write that fails is logged and the
            // loop moves to the next array.
            if (owner.output != null) {
                owner.output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
