/*
 * Custom view that draws a horizontal bar of four coloured segments, with labels under them and a
 * triangular marker above the segment picked by the classified BMI. setBMI maps a BMI to a level
 * through BmiClassifier and requests a redraw. onDraw draws the segments first, which leaves
 * segmentRect holding the last segment's box, and then draws the marker from that box's top.
 * onMeasure fixes the height at 64dp plus vertical padding, while the parent decides the width.
 */
package com.jalsanor.ui.check.bodyfat;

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

import app.constants.BmiClassifier;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class BodyFatDegreeView extends View {
    /**
     * Segment index for the marker, 0 until setBMI is called. drawIndicator uses it only for the x
     * position and never clamps it, so a value outside 0 to 3 places the marker beside the bar.
     */
    private int level;
    private final int defaultHeightDp = 64;
    private final int markerSizeDp = 16;
    private final int labelSizeSp = 12;
    /**
     * Colours and labels are paired by index. The segment count comes from segmentColors.length,
     * so segmentLabels must be at least as long.
     */
    @ColorInt
    private final int[] segmentColors = {
            Color.parseColor("#FF62D102"),
            Color.parseColor("#FF53AB06"),
            Color.parseColor("#FFF38F00"),
            Color.parseColor("#FFCD0400"),
    };
    @StringRes
    private final int[] segmentLabels = {
            R.string.check_bfs_thin,
            R.string.check_bfs_normal,
            R.string.check_bfs_micro_fat,
            R.string.check_bfs_obesity,
    };
    private Paint fillPaint;
    private Paint markerPaint;
    private Path markerPath;
    private RectF segmentRect;
    private TextPaint labelPaint;
    private float barHeight;
    private float markerWidth;
    private float markerGap;

    public BodyFatDegreeView(Context context) {
        this(context, null);
    }

    public BodyFatDegreeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyFatDegreeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        markerPaint.setStyle(Paint.Style.FILL);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.spToPx(getContext(), labelSizeSp));
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorLightBlack));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        markerPath = new Path();
        segmentRect = new RectF();

        barHeight = DensityUtils.dpToPx(getContext(), 16);
        markerWidth = DensityUtils.dpToPx(getContext(), 12);
        // markerGap is the space between the marker and the top of the bar, and also between the
        // bottom of the bar and the labels.
        markerGap = DensityUtils.dpToPx(getContext(), 8);
    }

    private void drawIndicator(Canvas canvas) {
        markerPath.reset();

        // Integer division drops leftover pixels. For example, 301px of content width gives 75px
        // segments and leaves 1px unused on the right.
        int segmentWidth = (getWidth() - getPaddingStart() - getPaddingEnd()) / segmentColors.length;
        // segmentWidth / 2 is also integer division, so a 75px segment puts its centre 37px in.
        // With level 2 and 16px start padding, the tip x is 75*2 + 37 + 16 = 203.
        float indicatorCenter = segmentWidth * level + (segmentWidth / 2) + getPaddingStart();
        // The triangle points down. Its tip is markerGap above the bar and its base is markerWidth
        // higher, so the marker is as tall as it is wide.
        markerPath.moveTo(indicatorCenter, segmentRect.top - markerGap);
        markerPath.lineTo(indicatorCenter - (markerWidth / 2), segmentRect.top - markerGap - markerWidth);
        markerPath.lineTo(indicatorCenter + (markerWidth / 2), segmentRect.top - markerGap - markerWidth);
        markerPath.close();

        canvas.drawPath(markerPath, markerPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Segments must be drawn first because drawIndicator reads segmentRect.top, which only
        // drawSegments sets.
        drawSegments(canvas);
        drawIndicator(canvas);
    }

    private void drawSegments(Canvas canvas) {
        int segmentWidth = (getWidth() - getPaddingStart() - getPaddingEnd()) / segmentColors.length;
        for (int i = 0; i < segmentColors.length; i++) {
            float left = i * segmentWidth + getPaddingStart();
            float right = left + segmentWidth;
            // The bar is centred vertically in the content area. For example, at density 2 the
            // 64dp content height is 128px and the 16dp bar is 32px, so top is paddingTop + 64 -
            // 16 = paddingTop + 48.
            float top = getPaddingTop() + ((getHeight() - getPaddingBottom() - getPaddingTop()) / 2f - barHeight / 2f);
            float bottom = top + barHeight;
            segmentRect.set(left, top, right, bottom);

            fillPaint.setColor(segmentColors[i]);
            canvas.drawRect(segmentRect, fillPaint);

            // ascent() is negative, so subtracting it moves the baseline down far enough for the
            // top of the text to sit markerGap below the bar.
            canvas.drawText(getContext().getString(segmentLabels[i]), left + segmentWidth / 2f, segmentRect.bottom + markerGap - labelPaint.ascent(), labelPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = DensityUtils.dpToPx(getContext(), defaultHeightDp) + getPaddingTop() + getPaddingBottom();
        // The height spec is replaced with an EXACTLY spec, so any height the layout asks for is
        // ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setBMI(float bmi) {
        level = BmiClassifier.classify(bmi);
        // postInvalidate lets setBMI be called from a thread other than the UI thread.
        postInvalidate();
    }

}
