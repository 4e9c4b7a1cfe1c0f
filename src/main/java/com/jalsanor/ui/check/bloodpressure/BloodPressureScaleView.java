/*
 * Draws a horizontal pill-shaped gauge: an outer track, an inner track, ticks and value labels
 * above and below, and an accent fill from the left whose length follows currentValue, with that
 * value printed in the middle. onMeasure fixes the height and computes the track rectangles.
 * onDraw then draws the track, ticks, labels and fill in that order, with drawTicks setting the
 * unitWidth that drawLabels reads. setValue, also reached through the pressure_value binding
 * adapter, clamps to minValue..maxValue and animates from the previous target; each animation
 * frame writes currentValue and redraws.
 */
package com.jalsanor.ui.check.bloodpressure;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;


import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class BloodPressureScaleView extends View {
    private final int defaultWidthDp = 120;
    private final int defaultHeightDp = 48;
    private final int defaultPaddingDp = 8;
    private final int defaultTrackHeightDp = 48;
    /**
     * Seven major ticks, ten units apart, cover the 60 units that drawTicks divides the inner
     * track into.
     */
    private final int majorTickCount = 7;
    private final int ticksPerMajor = 10;


    private int labelGap;
    private int tickGap;
    private float majorTickLength;
    private float minorTickLength;
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Path majorTicksPath;
    private Path minorTicksPath;
    private Paint labelPaint;
    private Paint outerTrackPaint;
    private Paint innerTrackPaint;

    private ValueAnimator valueAnimator;

    private int currentValue;
    /**
     * Field initializers run before the constructor body, so this takes currentValue's default 0,
     * not the scale_value attribute that readAttributes sets later.
     */
    private int lastValue = currentValue;


    private Paint progressPaint;
    private Paint valueTextPaint;
    /**
     * pressure values
     */
    private int minValue;
    private int maxValue;
    /**
     * horizontal padding
     */
    private float horizontalInset;
    /**
     * padding for inner rect
     */
    private int padding;

    private RectF outerRect;
    private RectF innerRect;
    private RectF progressRect;
    /**
     * One sixtieth of the inner track width, set by drawTicks on every draw and read by
     * drawLabels.
     */
    private float unitWidth;

    /**
     * Rebuilt on every draw on API 19 and later outside the editor; otherwise built once and
     * reused as a canvas clip.
     */
    private Path trackClipPath;
    private Path progressRectPath;

    public BloodPressureScaleView(Context context) {
        this(context, null);
    }

    public BloodPressureScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodPressureScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs) {
        // Defaults are a range of 0 to 300, an 8dp inset and a value of 0; the TypedArray must be
        // recycled after reading.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BloodPressureScaleView);
        minValue = typedArray.getInt(R.styleable.BloodPressureScaleView_scale_min, 0);
        maxValue = typedArray.getInt(R.styleable.BloodPressureScaleView_scale_max, 300);
        // padding
        horizontalInset = typedArray.getDimension(R.styleable.BloodPressureScaleView_scale_horizontalInset, DensityUtils.dpToPx(getContext(), 8));
        // current value
        currentValue = typedArray.getInt(R.styleable.BloodPressureScaleView_scale_value, 0);
        typedArray.recycle();
    }

    private void initPaints() {
        minorTicksPath = new Path();
        majorTicksPath = new Path();
        trackClipPath = new Path();
        progressRectPath = new Path();
        minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickPaint.setColor(Color.parseColor("#bbbbbb"));
        minorTickPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        minorTickPaint.setStyle(Paint.Style.STROKE);

        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint.setColor(Color.parseColor("#666666"));
        majorTickPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        majorTickPaint.setStyle(Paint.Style.STROKE);

        outerTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerTrackPaint.setColor(Color.parseColor("#eeeeee"));
        outerTrackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        innerTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerTrackPaint.setColor(Color.parseColor("#ffffff"));
        innerTrackPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#666666"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setTextSize(DensityUtils.spToPx(getContext(), 14));
        valueTextPaint.setColor(Color.parseColor("#666666"));
        valueTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        outerRect = new RectF();
        innerRect = new RectF();
        progressRect = new RectF();

        // Labels sit 2dp beyond the tick ends and ticks sit 4dp off the outer track; major ticks
        // are 8dp long and minor ticks 4dp.
        labelGap = DensityUtils.dpToPx(getContext(), 2);
        tickGap = DensityUtils.dpToPx(getContext(), 4);
        majorTickLength = DensityUtils.dpToPx(getContext(), 8);
        minorTickLength = DensityUtils.dpToPx(getContext(), 4);
    }

    private void drawTrack(Canvas canvas) {
        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(outerRect, outerRect.height() / 2, outerRect.height() / 2, outerTrackPaint);
        canvas.drawRoundRect(innerRect, innerRect.height() / 2, innerRect.height() / 2, innerTrackPaint);
    }

    private void drawTicks(Canvas canvas) {
        // Recomputed on each draw, but the tick paths below are built only while empty, so every
        // later draw reuses the positions from the first one.
        unitWidth = innerRect.width() / 60;
        // draw long ticks
        if (majorTicksPath.isEmpty()) {
            // i from 0 to 6 puts majors at 0, 10, up to 60 units, the last exactly on
            // innerRect.right.
            for (int i = 0; i < majorTickCount; i++) {
                majorTicksPath.moveTo(innerRect.left + i * unitWidth * ticksPerMajor, outerRect.top - tickGap);
                majorTicksPath.lineTo(innerRect.left + i * unitWidth * ticksPerMajor,
                        outerRect.top - tickGap - majorTickLength);

                majorTicksPath.moveTo(innerRect.left + i * unitWidth * ticksPerMajor, outerRect.bottom + tickGap);
                majorTicksPath.lineTo(innerRect.left + i * unitWidth * ticksPerMajor,
                        outerRect.bottom + tickGap + majorTickLength);
            }
        }
        canvas.drawPath(majorTicksPath, majorTickPaint);
        // draw short ticks
        if (minorTicksPath.isEmpty()) {
            // Skipping multiples of ten leaves 54 minor ticks between the majors.
            for (int i = 0; i < 60; i++) {
                if (i % ticksPerMajor == 0) continue;
                minorTicksPath.moveTo(innerRect.left + i * unitWidth,
                        outerRect.top - tickGap);
                minorTicksPath.lineTo(innerRect.left + i * unitWidth,
                        outerRect.top - tickGap - minorTickLength);

                minorTicksPath.moveTo(innerRect.left + i * unitWidth,
                        outerRect.bottom + tickGap);
                minorTicksPath.lineTo(innerRect.left + i * unitWidth,
                        outerRect.bottom + tickGap + minorTickLength);
            }
        }
        canvas.drawPath(minorTicksPath, minorTickPaint);
    }

    private void drawLabels(Canvas canvas) {
        // Integer step across six intervals: the default 0 to 300 gives 50 and labels 0, 50, up to
        // 300, while a range of 100 gives 16, so the last label reads 96.
        final int step = (maxValue - minValue) / 6;
        for (int i = 0; i < majorTickCount; i++) {
            String bpLabel = String.valueOf(minValue + step * i);
            // The upper label's baseline sits descent above the tick so its bottom clears it; the
            // lower one subtracts the negative ascent so its top clears the lower tick.
            canvas.drawText(bpLabel,
                    innerRect.left + i * unitWidth * ticksPerMajor,
                    outerRect.top - tickGap - majorTickLength - labelGap - labelPaint.descent(),
                    labelPaint
            );
            canvas.drawText(bpLabel,
                    innerRect.left + i * unitWidth * ticksPerMajor,
                    outerRect.bottom + tickGap + majorTickLength + labelGap - labelPaint.ascent(),
                    labelPaint
            );
        }
    }

    private void drawProgress(Canvas canvas) {
        // A value outside the range draws neither fill nor text.
        if (currentValue < minValue || currentValue > maxValue) return;
        // progressRect.left stays at innerRect.left from onMeasure, and only right moves. With a
        // 299px track, a range of 0 to 300 and a value of 150, right = left + 299 / 299 × 150 =
        // left + 150.
        progressRect.right = progressRect.left +
                (innerRect.width()) / ((maxValue - minValue - 1)) * (currentValue - minValue);
        // Path.op needs API 19; the fill is the rounded inner track intersected with the progress
        // rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isInEditMode()) { // not in preview
            trackClipPath.rewind();
            trackClipPath.addRoundRect(innerRect, innerRect.height() / 2, innerRect.height() / 2,
                    Path.Direction.CW);
            progressRectPath.rewind();
            progressRectPath.addRect(progressRect, Path.Direction.CW);
            trackClipPath.op(progressRectPath, Path.Op.INTERSECT);
            canvas.drawPath(trackClipPath, progressPaint);
        } else {
            // The fallback clips the canvas to the rounded track and draws the plain rectangle
            // into it.
            if (trackClipPath.isEmpty()) {
                trackClipPath.addRoundRect(innerRect, innerRect.height() / 2, innerRect.height() / 2,
                        Path.Direction.CW);
            }
            canvas.clipPath(trackClipPath);
            canvas.drawRect(progressRect, progressPaint);
        }
        // draw value text
        final String value = getContext().getString(R.string.check_blood_pressure_current, currentValue);
        // Text is centred horizontally, with its baseline descent below the track's middle.
        canvas.drawText(value, innerRect.left + innerRect.width() / 2, innerRect.top + innerRect.height() / 2 + valueTextPaint.descent(), valueTextPaint);
    }

    @BindingAdapter("pressure_value")
    public static void setValue(BloodPressureScaleView view, int value) {
        view.setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation so its frames no longer update and invalidate a detached view.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTrack(canvas);

        drawTicks(canvas);

        drawLabels(canvas);

        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes 120dp as an exact height spec, the constant named defaultWidthDp; width comes
        // from the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                DensityUtils.dpToPx(getContext(), defaultWidthDp), MeasureSpec.EXACTLY
        ));

        final int trackHeight = DensityUtils.dpToPx(getContext(), defaultTrackHeightDp);
        // The outer track is 48dp tall, centred vertically and inset horizontalInset from each
        // side. With the 120dp height its top is at 36dp and its bottom at 84dp.
        outerRect.set(
                horizontalInset,
                getMeasuredHeight() / 2f - trackHeight / 2f,
                getMeasuredWidth() - horizontalInset,
                getMeasuredHeight() / 2f + trackHeight / 2f
        );

        padding = DensityUtils.dpToPx(getContext(), defaultPaddingDp);
        // The inner track is the outer one shrunk by 8dp on every side, 32dp tall at the defaults.
        innerRect.set(
                outerRect.left + padding,
                outerRect.top + padding,
                outerRect.right - padding,
                outerRect.bottom - padding
        );

        // The fill starts as the whole inner track; drawProgress only moves its right edge.
        progressRect.set(innerRect);
    }

    public void setMaxValue(int maxValue) {
        // Cancels any animation and redraws. currentValue is not re-clamped, so a value now
        // outside the range simply stops drawing.
        this.maxValue = maxValue;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        postInvalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        postInvalidate();
    }

    /**
     * Clamps first: with a range of 0 to 300, 350 becomes 300 and -5 becomes 0.
     */
    public void setValue(int value) {
        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }
        animateTo(value);
    }

    private void animateTo(int value) {
        // Created lazily with one listener that copies each animated frame into currentValue and
        // redraws.
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.addUpdateListener(animation -> {
                currentValue = (int) animation.getAnimatedValue();
                invalidate();
            });
        } else {
            valueAnimator.cancel();
        }
        // Starts from the previous target, not the value on screen, so interrupting an animation
        // jumps currentValue to that old target before moving on.
        valueAnimator.setIntValues(lastValue, value);
        lastValue = value;
        valueAnimator.start();
    }
}
