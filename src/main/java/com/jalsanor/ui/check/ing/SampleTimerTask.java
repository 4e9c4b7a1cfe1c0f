/*
 * Runs every second on uiHandler. It reports progressSeconds minus elapsedBase, then increments
 * elapsedBase, appends zero-filled samples of sampling × 2 bytes, and reposts itself. For example,
 * 10 and 4 report 6 and leave the base at 5.
 */
package com.jalsanor.ui.check.ing;

class SampleTimerTask implements Runnable {
    final CheckingViewModel2 owner;

    SampleTimerTask(CheckingViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int elapsed = this.owner.progressSeconds.get() - this.owner.elapsedBase;
        ++this.owner.elapsedBase;
        this.owner.updateProgress((float) elapsed);
        // 每秒补一段空白采样
        this.owner.appendSamples(new byte[this.owner.device.getSampling() * 2]);
        this.owner.uiHandler.postDelayed(this, 1000L);
    }
}
