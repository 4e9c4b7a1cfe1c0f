/*
 * Timer task that resends the same payload through the recorder's sendChunk once its delay ends.
 */
package com.torvovik.device;

import java.util.TimerTask;

class SendTask extends TimerTask {
    final TorvovikRecorder owner;
    final String payload;

    SendTask(TorvovikRecorder owner, String p) {
        this.owner = owner;
        payload = p;
    }

    @Override
    public void run() {
        owner.sendChunk(payload);
    }
}
