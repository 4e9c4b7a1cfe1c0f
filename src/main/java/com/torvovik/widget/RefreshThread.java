/*
 * Background thread that runs a frame task over and over at a target rate until it is stopped or
 * interrupted. pauseFrames sets a flag that makes the loop wait on this thread's monitor;
 * resumeFrames clears the flag and notifies. Calling start a second time resumes the loop instead
 * of starting the thread again.
 */
package com.torvovik.widget;

public class RefreshThread extends Thread {

    private boolean paused;
    private boolean started;
    private boolean stopped;
    private int fps = 30;

    private final Runnable frameTask;

    public RefreshThread(Runnable frameTask) {
        this.frameTask = frameTask;
    }

    /**
     * Blocks on this object's monitor until resumeFrames or stopFrames calls notify. An interrupt
     * only prints a stack trace, and the run loop then checks its flags again.
     */
    private void waitWhilePaused() {
        synchronized (this) {
            if (paused) {
                try {
                    synchronized (this) {
                        this.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public synchronized void resumeFrames() {
        paused = false;
        notify();
    }

    public synchronized void stopFrames() {
        notify();
        stopped = true;
        interrupt();
    }

    public int getFps() {
        return fps;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void pauseFrames() {
        paused = true;
    }

    @Override
    public void run() {
        super.run();
        while (!stopped && !isInterrupted()) {
            if (!paused) {
                long start = System.currentTimeMillis();

                if (frameTask != null) {
                    frameTask.run();
                }

                int currentFps = fps;
                // A zero fps skips the sleep, so frames then run back to back. Otherwise the
                // thread sleeps for the rest of the frame budget: at 30 fps a 10 ms task leaves
                // 1000 / 30 - 10 = 23 ms, and an overrun is clamped to 0.
                if (currentFps != 0) {
                    try {
                        //noinspection BusyWait
                        sleep(Math.max(0, 1000 / (long) currentFps - (System.currentTimeMillis() - start)));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                waitWhilePaused();
            }
        }
    }

    @Override
    public synchronized void start() {
        // A second start call resumes a paused loop, where a plain Thread would throw.
        if (started) {
            resumeFrames();
        } else {
            super.start();
            started = true;
        }
    }

    public void setFps(int fps) {
        // Zero and negative values are both stored as 0, which disables pacing.
        this.fps = fps <= 0 ? 0 : fps;
    }
}
