package com.jalsanor.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Seek-bar card for a pressure pair, such as systolic over diastolic: the value reads "high/low"
 * and the bar is filled between the two, with a thumb at each end.
 */
public class HeartPressureCard extends SeekBarCard {
    /**
     * The lower value; the inherited value field holds the higher one.
     */
    private float low;

    public HeartPressureCard(Context context) {
        this(context, null);
    }

    public HeartPressureCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartPressureCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lower value (diastolic) and the higher one (systolic).
     */
    public void setValues(float low, float high) {
        // low is stored before setValue, so the redraw that setValue requests already sees both
        // ends.
        this.low = low;
        setValue(high);
    }

    @Override
    protected String valueText() {
        // Higher value first, so high 120 and low 80 read "120/80".
        return formatValue(value) + "/" + formatValue(low);
    }

    @Override
    protected void drawProgress(Canvas canvas, RectF track) {
        // Each end is clamped to the track on its own. If low is above high, the fill still spans
        // between the two thumbs.
        float lowX = xOf(low, track);
        float highX = xOf(value, track);
        canvas.drawLine(lowX, track.centerY(), highX, track.centerY(), progressPaint);
        canvas.drawCircle(lowX, track.centerY(), thumbRadius, thumbPaint);
        canvas.drawCircle(highX, track.centerY(), thumbRadius, thumbPaint);
    }
}
