/*
 * Draws a TrendData as a chart in a custom view. onDraw first sizes chartRect through layoutChart,
 * then draws the header, the value grid and the date labels around it. It clips to chartRect for
 * the filled bands and the series lines, and it draws the legend last, outside the clip. xOf and
 * yOf map times and values into chartRect, so they are correct only after layoutChart has run for
 * the current trend. One Path and the paints are reused on every draw, and each series sets the
 * colours and widths it needs.
 */
package com.jalsanor.widget.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.jalsanor.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Line chart of a TrendData: the title and unit on top, the value axis from minValue to maxValue
 * with a line at each section, time from startDay to endDay across, one line per series with the
 * band to the next series filled, and a legend of the series labels below. Values outside the axis
 * range are cut off at the chart's edge, the range is not widened.
 */
public class TrendView extends View {
    /**
     * Height used when the parent does not fix one: resolveSize takes this under an unspecified
     * spec, and the smaller of this and the limit under an at-most spec.
     */
    private static final float DEFAULT_HEIGHT_DP = 200;

    private TrendData trend;

    private Paint titlePaint;
    private Paint labelPaint;
    private Paint axisPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint dotPaint;
    private final RectF chartRect = new RectF();
    private final Path path = new Path();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());

    public TrendView(Context context) {
        this(context, null);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#333333"));
        titlePaint.setTextSize(DensityUtils.spToPx(getContext(), 14));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.parseColor("#e5e5e5"));
        axisPaint.setStrokeWidth(DensityUtils.dpToPxF(getContext(), 1));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows this trend; null clears the chart.
     */
    public void setTrend(@Nullable TrendData trend) {
        this.trend = trend;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT_DP);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * Horizontal position of a time: startDay on the chart's left edge, endDay on its right.
     */
    float xOf(long time) {
        // Example: startDay 0, endDay at 10 days, a time at 5 days, chart left 40 px and width 200
        // px gives 40 + 200 * 5 / 10 = 140. An empty or reversed range puts every point in the
        // middle instead of dividing by a zero or negative span.
        long span = trend.getEndDay() - trend.getStartDay();
        if (span <= 0) {
            return chartRect.centerX();
        }
        return chartRect.left + chartRect.width() * (time - trend.getStartDay()) / span;
    }

    /**
     * Vertical position of a value: minValue on the chart's bottom edge, maxValue on its top.
     */
    float yOf(float value) {
        // Example: axis 0..200, bottom 300 px, height 200 px and value 50 give 300 - 200 * 50 /
        // 200 = 250; screen y grows downward, hence the subtraction from bottom.
        float range = trend.getMaxValue() - trend.getMinValue();
        if (range <= 0) {
            return chartRect.centerY();
        }
        return chartRect.bottom - chartRect.height() * (value - trend.getMinValue()) / range;
    }

    /**
     * Places the chart inside the padding, leaving room for the title above, the value labels on
     * the left, and the dates and legend below.
     */
    void layoutChart(int width, int height) {
        float spacing = DensityUtils.dpToPxF(getContext(), 8);
        float labelHeight = labelPaint.getFontSpacing();
        // The left margin is sized from the labels of minValue and maxValue only.
        float labelWidth = Math.max(labelPaint.measureText(formatValue(trend.getMinValue())),
                labelPaint.measureText(formatValue(trend.getMaxValue())));
        // The bottom keeps two label heights and two spacings: one set for the date labels and one
        // for the legend.
        chartRect.set(getPaddingLeft() + labelWidth + spacing,
                getPaddingTop() + titlePaint.getFontSpacing() + spacing,
                width - getPaddingRight() - spacing,
                height - getPaddingBottom() - labelHeight * 2 - spacing * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // xOf, yOf and layoutChart all read trend, so none of them may run before this check
        // passes.
        if (trend == null) {
            return;
        }
        // Laid out again on each draw because the margins depend on the trend's labels as well as
        // on the view size.
        layoutChart(getWidth(), getHeight());
        // A view too small for its margins leaves no chart area, and then nothing is drawn.
        if (chartRect.width() <= 0 || chartRect.height() <= 0) {
            return;
        }
        drawHeader(canvas);
        drawValueAxis(canvas);
        drawTimeAxis(canvas);

        canvas.save();
        // The clip cuts off the parts of bands, lines and dots that fall outside the value or time
        // range.
        canvas.clipRect(chartRect);
        List<Pair<TrendLineConfig, List<TrendPoint>>> series = trend.getDatas();
        // Each series fills the band down (or up) to the series after it.
        for (int i = 0; i + 1 < series.size(); i++) {
            // Bands go first so that every series line is painted over them.
            drawBand(canvas, series.get(i), series.get(i + 1));
        }
        for (Pair<TrendLineConfig, List<TrendPoint>> line : series) {
            drawLine(canvas, line);
        }
        canvas.restore();

        // The legend lies below chartRect, so it is drawn after restore has removed the clip.
        drawLegend(canvas, series);
    }

    private void drawHeader(Canvas canvas) {
        // Ascent is negative, so this baseline puts the top of the title at the top padding; the
        // unit shares the same baseline, right-aligned.
        float baseline = getPaddingTop() - titlePaint.ascent();
        if (!TextUtils.isEmpty(trend.getTitle())) {
            canvas.drawText(trend.getTitle(), getPaddingLeft(), baseline, titlePaint);
        }
        if (!TextUtils.isEmpty(trend.getUnit())) {
            float unitWidth = labelPaint.measureText(trend.getUnit());
            canvas.drawText(trend.getUnit(), getWidth() - getPaddingRight() - unitWidth, baseline, labelPaint);
        }
    }

    private void drawValueAxis(Canvas canvas) {
        // At least one section, so a style of 0 or less cannot divide by zero; n sections draw n +
        // 1 lines, from minValue up to maxValue.
        int sections = Math.max(1, trend.getStyle());
        float step = (trend.getMaxValue() - trend.getMinValue()) / sections;
        for (int i = 0; i <= sections; i++) {
            float value = trend.getMinValue() + step * i;
            float y = yOf(value);
            canvas.drawLine(chartRect.left, y, chartRect.right, y, axisPaint);
            String label = formatValue(value);
            float labelWidth = labelPaint.measureText(label);
            // Each label is right-aligned 4 dp left of the chart and centred vertically on its
            // line.
            canvas.drawText(label, chartRect.left - labelWidth - DensityUtils.dpToPxF(getContext(), 4),
                    y - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
        }
    }

    private void drawTimeAxis(Canvas canvas) {
        // Only the first and last dates are labelled, 4 dp below the chart; the end date is
        // right-aligned to the chart's right edge.
        float baseline = chartRect.bottom + DensityUtils.dpToPxF(getContext(), 4) - labelPaint.ascent();
        String start = dateFormat.format(new Date(trend.getStartDay()));
        String end = dateFormat.format(new Date(trend.getEndDay()));
        canvas.drawText(start, chartRect.left, baseline, labelPaint);
        canvas.drawText(end, chartRect.right - labelPaint.measureText(end), baseline, labelPaint);
    }

    private void drawBand(Canvas canvas, Pair<TrendLineConfig, List<TrendPoint>> upper,
                          Pair<TrendLineConfig, List<TrendPoint>> lower) {
        List<TrendPoint> upperPoints = upper.second;
        List<TrendPoint> lowerPoints = lower.second;
        // Only the upper series' config is needed, since the fill colour comes from it.
        if (upper.first == null || upperPoints == null || lowerPoints == null
                || upperPoints.isEmpty() || lowerPoints.isEmpty()) {
            return;
        }
        // The shared path follows the upper series in list order, then comes back along the lower
        // series in reverse, so closing it encloses the area between them; the points are used in
        // list order, not sorted by time.
        path.rewind();
        for (int i = 0; i < upperPoints.size(); i++) {
            TrendPoint point = upperPoints.get(i);
            if (i == 0) {
                path.moveTo(xOf(point.getTime()), yOf(point.getValue()));
            } else {
                path.lineTo(xOf(point.getTime()), yOf(point.getValue()));
            }
        }
        for (int i = lowerPoints.size() - 1; i >= 0; i--) {
            TrendPoint point = lowerPoints.get(i);
            path.lineTo(xOf(point.getTime()), yOf(point.getValue()));
        }
        path.close();
        fillPaint.setColor(upper.first.getFillColor());
        canvas.drawPath(path, fillPaint);
    }

    private void drawLine(Canvas canvas, Pair<TrendLineConfig, List<TrendPoint>> line) {
        TrendLineConfig config = line.first;
        List<TrendPoint> points = line.second;
        if (config == null || points == null || points.isEmpty()) {
            return;
        }
        linePaint.setColor(config.getLineColor());
        linePaint.setStrokeWidth(config.getLineWidth());
        path.rewind();
        for (int i = 0; i < points.size(); i++) {
            TrendPoint point = points.get(i);
            if (i == 0) {
                path.moveTo(xOf(point.getTime()), yOf(point.getValue()));
            } else {
                path.lineTo(xOf(point.getTime()), yOf(point.getValue()));
            }
        }
        canvas.drawPath(path, linePaint);

        // A single point makes no line, so it is always shown as a dot.
        if (trend.isShowDot() || points.size() == 1) {
            dotPaint.setColor(config.getLineColor());
            // Dots are 1.5 times the line width but at least 2 dp; a 4 px line gives a 6 px
            // radius.
            float radius = Math.max(config.getLineWidth() * 1.5f, DensityUtils.dpToPxF(getContext(), 2));
            for (TrendPoint point : points) {
                canvas.drawCircle(xOf(point.getTime()), yOf(point.getValue()), radius, dotPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<Pair<TrendLineConfig, List<TrendPoint>>> series) {
        float spacing = DensityUtils.dpToPxF(getContext(), 8);
        float swatch = DensityUtils.dpToPxF(getContext(), 12);
        // The text's descent rests on the bottom padding, and centerY puts the swatch line through
        // the middle of the text.
        float baseline = getHeight() - getPaddingBottom() - labelPaint.descent();
        float centerY = baseline + (labelPaint.ascent() + labelPaint.descent()) / 2;
        float x = chartRect.left;
        for (Pair<TrendLineConfig, List<TrendPoint>> line : series) {
            TrendLineConfig config = line.first;
            // A series with no config or an empty label gets no legend entry.
            if (config == null || TextUtils.isEmpty(config.getLabel())) {
                continue;
            }
            linePaint.setColor(config.getLineColor());
            linePaint.setStrokeWidth(config.getLineWidth());
            canvas.drawLine(x, centerY, x + swatch, centerY, linePaint);
            x += swatch + spacing / 2;
            canvas.drawText(config.getLabel(), x, baseline, labelPaint);
            // Entries run left to right from the chart's left edge; each takes the swatch, half a
            // spacing, the label and one full spacing.
            x += labelPaint.measureText(config.getLabel()) + spacing;
        }
    }

    /**
     * Drops trailing zeros: 50.0 gives "50", -0.2 gives "-0.2".
     */
    static String formatValue(float value) {
        // Whole values print without a decimal point.
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        // Other values get two decimals with a dot in any device locale, then the trailing zeros
        // are trimmed: 2.5 gives 2.50 and then 2.5.
        String text = String.format(Locale.ENGLISH, "%.2f", value);
        return text.replaceAll("0+$", "");
    }
}
