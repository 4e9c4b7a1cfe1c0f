package com.jalsanor.widget.trend;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything a TrendView draws: the time range from startDay to endDay (milliseconds), the value
 * axis from minValue to maxValue cut into style sections, the lines with their configs, and the
 * title and unit above the chart.
 */
public class TrendData {
    /**
     * Milliseconds since the epoch, despite the name. TrendView puts startDay at the left edge and
     * prints both ends as MM-dd.
     */
    private long startDay;
    private long endDay;
    /**
     * When maxValue is not above minValue, TrendView draws every value at the chart's vertical
     * centre.
     */
    private float minValue;
    private float maxValue;
    /**
     * Number of sections the value axis is cut into; 4 on 0..200 gives lines at 0, 50, 100, 150
     * and 200.
     */
    private int style = 4;
    /**
     * Turns on dots at every point. A line of one point gets its dot even when this is false.
     */
    private boolean showDot;
    private String title;
    private String unit;
    /**
     * Order matters: each line's fill colour covers the band down to the next line in this list.
     */
    private List<Pair<TrendLineConfig, List<TrendPoint>>> datas = new ArrayList<>();

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<Pair<TrendLineConfig, List<TrendPoint>>> getDatas() {
        return datas;
    }

    /**
     * A null list counts as no lines.
     */
    public void setDatas(List<Pair<TrendLineConfig, List<TrendPoint>>> datas) {
        // A non-null list is kept as given, not copied.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }
}
