/*
 * Holds the drawing settings for one ECG passage: its name, padding, fill ratio, visibility and
 * locking flags, draw mode, and its line and fill paints. Colour and stroke width are not kept in
 * fields; the colour and width accessors read and write straight through to the paints. clone
 * gives the copy its own paint objects, so changing the copy's colours or widths leaves the
 * original unchanged.
 */
package com.torvovik.widget;

import android.graphics.Paint;

import androidx.annotation.ColorInt;

/**
 * 描述每个ECG通道相关绘制样式内容的类
 */
class PassageStyle implements Cloneable {
    private String name;              // The name shown on the sign
    private float nameWidth;          // The computed width of the name (sign)
    private float dotRadius;          // The radius of the dot drawn at the end of the line
    private float fillRatio = 0.5f;   // Vertical position of the baseline within a row, from 0 to 1
    private boolean hidden;           // Whether this passage is hidden
    private boolean dotsVisible;      // Whether a dot is drawn at the end of the line
    private boolean locked;           // Whether the data is fixed and shown as a scrollable window
    private boolean smooth;           // Whether the waveform is drawn flipped vertically

    /**
     * Insets in pixels inside the passage row: WaveformPassage adds the left one to each x
     * position, subtracts both horizontal ones from the visible width, and uses the vertical ones
     * to place the baseline.
     */
    private float paddingLeft, paddingRight, paddingTop, paddingBottom;
    private int lineCount;            // Gap in samples between the current and the previous sweep

    /**
     * WaveformPassage runs drawLines for 1 and drawFullPath for 2; while unlocked, any other value
     * draws no waveform.
     */
    private int mode = 1;
    /**
     * Replacing either paint through its setter also replaces the colour and width that the
     * accessors report.
     */
    private Paint linePaint, fillPaint;

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setFillPaint(Paint fillPaint) {
        this.fillPaint = fillPaint;
    }

    public float getDotRadius() {
        return dotRadius;
    }

    public void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public PassageStyle() {
        // The line paint strokes the waveform outline; the fill paint, set to fill and stroke, is
        // used for the end-of-line dot.
        linePaint = createLinePaint();
        fillPaint = createFillPaint();
    }

    private Paint createFillPaint() {
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        return fillPaint;
    }

    private Paint createLinePaint() {
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        return linePaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    /**
     * Read from whichever line paint setLinePaint installed last.
     */
    public float getLineWidth() {
        return linePaint.getStrokeWidth();
    }

    public void setLineWidth(float lineWidth) {
        this.linePaint.setStrokeWidth(lineWidth);
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNameWidth() {
        return nameWidth;
    }

    public void setNameWidth(float nameWidth) {
        this.nameWidth = nameWidth;
    }

    public float getFillRatio() {
        return fillRatio;
    }

    /**
     * 配置位于每个网格的填充区域的决定色面积
     *
     * @param fillRatio 填充比例，取值[0, 1]
     */
    public void setFillRatio(float fillRatio) {
        // Clamps out-of-range values: -0.2 becomes 0 and 1.5 becomes 1. NaN fails both comparisons
        // and is stored as it is.
        if (fillRatio < 0) {
            fillRatio = 0;
        }
        this.fillRatio = fillRatio > 1 ? 1 : fillRatio;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public boolean isDotsVisible() {
        return dotsVisible;
    }

    public void setDotsVisible(boolean dotsVisible) {
        this.dotsVisible = dotsVisible;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Gives the left and right insets the same value.
     */
    public void setHorizontalPadding(float padding) {
        paddingLeft = paddingRight = padding;
    }

    /**
     * Gives the top and bottom insets the same value.
     */
    public void setVerticalPadding(float padding) {
        paddingBottom = paddingTop = padding;
    }

    public int getLineCount() {
        return lineCount;
    }

    /**
     * 配置在重复绘制wave的时候，渲染的轨迹起始位置向左(尾)偏移多少线
     */
    public void setLineCount(int lineCount) {
        // A value of zero or less makes WaveformPassage fall back to a tenth of its sample step.
        this.lineCount = lineCount;
    }

    @ColorInt
    public int getFillColor() {
        return fillPaint.getColor();
    }

    public void setFillColor(@ColorInt int color) {
        fillPaint.setColor(color);
    }

    @ColorInt
    public int getLineColor() {
        return linePaint.getColor();
    }

    public void setLineColor(@ColorInt int color) {
        linePaint.setColor(color);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public PassageStyle clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it is, so both paints are then replaced with new Paint
        // copies. The name string stays shared, because strings cannot change. Since the class
        // implements Cloneable, super.clone does not throw here, although the signature still
        // declares the exception.
        PassageStyle clone = (PassageStyle) super.clone();
        clone.setFillPaint(new Paint(fillPaint));
        clone.setLinePaint(new Paint(linePaint));
        return clone;
    }
}
