package com.jalsanor.widget.trend;

/**
 * One point of a trend line: a time in milliseconds and the value measured then.
 */
public class TrendPoint {
    /**
     * Milliseconds, on the same clock as TrendData's startDay and endDay.
     */
    private long time;
    private float value;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
