package com.jalsanor.widget.trend;

import androidx.annotation.ColorInt;

/**
 * How one trend line is drawn: its colour and width, the label shown in the legend, and the colour
 * that fills the band between this line and the next line of the chart.
 */
public class TrendLineConfig {
    @ColorInt
    private int lineColor;
    /**
     * Width in pixels, used as given. Dots are drawn 1.5 times this, but never under 2dp.
     */
    private float lineWidth;
    /**
     * An empty or null label leaves the line out of the legend.
     */
    private String label;
    /**
     * Not used for the last line of a chart, which has no next line to fill to.
     */
    @ColorInt
    private int fillColor;

    @ColorInt
    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(@ColorInt int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @ColorInt
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
    }
}
