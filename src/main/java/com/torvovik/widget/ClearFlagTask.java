/*
 * Runnable that sets the owning view's clearPending flag back to false when run.
 */
package com.torvovik.widget;

class ClearFlagTask implements Runnable {
    final ECGView owner;

    ClearFlagTask(ECGView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.clearPending = false;
    }
}
