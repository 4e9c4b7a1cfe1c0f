/*
 * Draws a row of five coloured bars of equal width, each labelled underneath, with a downward
 * triangle above the bar whose index is degree. degree comes from BloodPressureData.classify
 * through setBloodPressureData, or from setDegree. onDraw lays out the bars first and then places
 * the indicator using the bar rectangle they leave behind. The view's height is fixed, while its
 * width comes from the parent.
 */
package com.jalsanor.ui.check.bloodpressure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.torvovik.device.data.BloodPressureData;
import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class BloodPressureDegreeView extends View {
    private final int defaultHeightDp = 64;
    private final int indicatorSizeDp = 16;
    private final int textSizeDp = 12;

    private Paint fillPaint;
    private Paint indicatorPaint;
    private Path indicatorPath;
    private TextPaint textPaint;

    /**
     * One colour per bar, left to right. Its length sets the number of bars and the slot width,
     * and degreeLabels must match it index for index.
     */
    @ColorInt
    private final int[] degreeColors = new int[]{
            Color.parseColor("#FF62D102"),
            Color.parseColor("#FF53AB06"),
            Color.parseColor("#FFF1E000"),
            Color.parseColor("#FFF38F00"),
            Color.parseColor("#FFCD0400"),
    };
    @StringRes
    private final int[] degreeLabels = new int[]{
            R.string.check_blood_pressure_degree_normal,
            R.string.check_blood_pressure_degree_high,
            R.string.check_blood_pressure_degree_mild,
            R.string.check_blood_pressure_degree_moderate,
            R.string.check_blood_pressure_degree_serious,
    };

    private RectF barRect;
    private float barHeight;
    private float indicatorSize;
    private float barTextGap;

    /**
     * Index of the bar the indicator points at. drawIndicator uses it without clamping, so it is
     * expected to be 0 to 4.
     */
    private int degree;

    public BloodPressureDegreeView(Context context) {
        this(context, null);
    }

    public BloodPressureDegreeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodPressureDegreeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        indicatorPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorLightBlack));
        textPaint.setTextAlign(Paint.Align.CENTER);

        indicatorPath = new Path();
        barRect = new RectF();
        // The bar is 16dp tall, the indicator is 12dp wide and tall, and an 8dp gap separates the
        // bar from the indicator and from the label.
        barHeight = DensityUtils.dpToPx(getContext(), 16);
        indicatorSize = DensityUtils.dpToPx(getContext(), 12);
        barTextGap = DensityUtils.dpToPx(getContext(), 8);
    }


    /**
     * The triangle's tip sits barTextGap above the bars and its base indicatorSize higher. It
     * reads barRect.top as drawBars leaves it, which is the same for every bar.
     */
    private void drawIndicator(Canvas canvas) {
        indicatorPath.reset();
        // Integer division: 503px of content gives 100px slots and leaves 3px unused at the end.
        final int width = (getWidth() - getPaddingStart() - getPaddingEnd()) / degreeColors.length;
        // With 500px of content and no padding each slot is 100px, so degree 2 gives x = 200 + 50
        // = 250, the middle of the third bar.
        float x = width * degree + width / 2 + getPaddingStart();
        indicatorPath.moveTo(x, barRect.top - barTextGap);
        indicatorPath.lineTo(x - indicatorSize / 2, barRect.top - barTextGap - indicatorSize);
        indicatorPath.lineTo(x + indicatorSize / 2, barRect.top - barTextGap - indicatorSize);
        indicatorPath.close();

        canvas.drawPath(indicatorPath, indicatorPaint);
    }

    public int getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawIndicator depends on barRect as drawBars leaves it.
        drawBars(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly 64dp plus vertical padding, whatever the parent allows; width
        // follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                DensityUtils.dpToPx(getContext(), defaultHeightDp) +
                        getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY
        ));
    }

    public void setBloodPressureData(BloodPressureData data) {
        // null is ignored; postInvalidate allows this to be called off the main thread.
        if (data == null) return;
        this.degree = data.classify();
        postInvalidate();
    }

    private void drawBars(Canvas canvas) {
        final int width = (getWidth() - getPaddingStart() - getPaddingEnd()) / degreeColors.length;
        for (int i = 0; i < degreeColors.length; i++) {
            final float left = i * width + getPaddingStart();
            // Each bar is centred vertically in the content area and is barHeight tall.
            barRect.set(
                    left,
                    getPaddingTop() + (
                            (getHeight() - getPaddingBottom() - getPaddingTop()) / 2f - barHeight / 2
                    ),
                    left + width,
                    getPaddingTop() + (
                            (getHeight() - getPaddingBottom() - getPaddingTop()) / 2f + barHeight / 2
                    )
            );
            fillPaint.setColor(degreeColors[i]);
            canvas.drawRect(barRect, fillPaint);
            // ascent is negative, so subtracting it lowers the baseline until the label's top sits
            // about barTextGap below the bar.
            canvas.drawText(
                    getContext().getString(degreeLabels[i]), left + width / 2f,
                    barRect.bottom + barTextGap - textPaint.ascent(), textPaint
            );
        }
    }

    /**
     * Unlike setBloodPressureData, this requests no redraw; the new degree appears on the next
     * draw.
     */
    public void setDegree(int degree) {
        this.degree = degree;
    }
}
