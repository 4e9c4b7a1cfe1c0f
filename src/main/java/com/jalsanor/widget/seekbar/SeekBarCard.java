/*
 * Draws a card from stored fields. Each setter stores its value and calls invalidate. onMeasure
 * asks for 64dp of height by default. onDraw puts the title, the value and the unit on one
 * baseline and draws the track below them, inset by the thumb radius. xOf maps a value onto the
 * track, clamped to its ends. The range, value, paints, xOf, valueText and drawProgress are
 * protected, so subclasses can change how the value is shown and how progress is drawn.
 */
package com.jalsanor.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

import java.util.Locale;

/**
 * Report card for one measured value: the title on the left, the value and its unit on the right,
 * and below them a bar from min to max, filled up to the value with a thumb on it.
 */
public class SeekBarCard extends View {
    /**
     * Height used unless the parent imposes a size; resolveSize keeps it within an AT_MOST limit.
     */
    private static final float DEFAULT_HEIGHT_DP = 64;

    private String title;
    private String unit;
    protected float min = 0;
    protected float max = 100;
    /**
     * Defaults to 0, so the bar is empty until setValue is called.
     */
    protected float value;

    private Paint titlePaint;
    private Paint valuePaint;
    private Paint unitPaint;
    protected Paint trackPaint;
    protected Paint progressPaint;
    protected Paint thumbPaint;
    private final RectF trackRect = new RectF();
    protected float thumbRadius;

    public SeekBarCard(Context context) {
        this(context, null);
    }

    public SeekBarCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the two text sizes can be styled; when absent they default to 12sp for the unit and
        // 18sp for the value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCard, defStyleAttr, 0);
        float unitTextSize = typedArray.getDimension(R.styleable.SeekBarCard_seekbar_unitTextSize, DensityUtils.spToPx(context, 12));
        float valueTextSize = typedArray.getDimension(R.styleable.SeekBarCard_seekbar_valueTextSize, DensityUtils.spToPx(context, 18));
        typedArray.recycle();
        initPaints(unitTextSize, valueTextSize);
    }

    private void initPaints(float unitTextSize, float valueTextSize) {
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#333333"));
        titlePaint.setTextSize(DensityUtils.spToPx(getContext(), 14));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#333333"));
        valuePaint.setTextSize(valueTextSize);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#999999"));
        unitPaint.setTextSize(unitTextSize);

        // The track is 6dp thick, and the round caps reach 3dp past each end of every line drawn
        // with these paints.
        float trackHeight = DensityUtils.dpToPxF(getContext(), 6);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#eeeeee"));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#4caf50"));
        progressPaint.setStrokeWidth(trackHeight);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.parseColor("#4caf50"));
        // The thumb radius also sets the inset of the track in onDraw, so a thumb at min or max
        // stays inside the padding.
        thumbRadius = DensityUtils.dpToPxF(getContext(), 7);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * The values at the bar's two ends.
     */
    public void setRange(float min, float max) {
        // min and max are not checked here; xOf handles max <= min.
        this.min = min;
        this.max = max;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * Position of a value on the track, kept inside the track when it is out of range.
     */
    protected float xOf(float value, RectF track) {
        // An empty or reversed range pins the thumb to the start instead of dividing by zero or a
        // negative span.
        if (max <= min) {
            return track.left;
        }
        // For example, with min 0, max 200, value 50 and a track from 10 that is 400 wide, the
        // fraction is 0.25 and x is 110. A value of 250 gives 1.25, clamped to 1, so x is 410.
        float fraction = (value - min) / (max - min);
        fraction = Math.max(0, Math.min(1, fraction));
        return track.left + track.width() * fraction;
    }

    /**
     * The value as shown: whole numbers without decimals, others with up to two.
     */
    protected String valueText() {
        return formatValue(value);
    }

    protected static String formatValue(float value) {
        // Whole values drop their decimals: 7.0 is shown as "7".
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        // Locale.ENGLISH keeps the dot as the decimal mark. 3.5 becomes "3.50" and then "3.5";
        // 1.234 becomes "1.23".
        return String.format(Locale.ENGLISH, "%.2f", value).replaceAll("0+$", "");
    }

    /**
     * Fills the track from its start up to the value and puts the thumb there.
     */
    protected void drawProgress(Canvas canvas, RectF track) {
        float x = xOf(value, track);
        // The fill starts at the track's left end and stops at the value. The thumb is drawn last
        // so it sits on top.
        canvas.drawLine(track.left, track.centerY(), x, track.centerY(), progressPaint);
        canvas.drawCircle(x, track.centerY(), thumbRadius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the full width the parent offers under EXACTLY or AT_MOST.
        int defaultHeight = DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT_DP);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the thumb radius on each side, so the track ends where the thumb's centre can
        // go.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // ascent is negative, so the top of the value text meets the top padding. The title and
        // unit share this baseline even though their fonts are smaller.
        float baseline = getPaddingTop() - valuePaint.ascent();
        if (!TextUtils.isEmpty(title)) {
            canvas.drawText(title, getPaddingLeft(), baseline, titlePaint);
        }
        // The unit ends at the right edge and the value stands just before it.
        float x = getWidth() - getPaddingRight();
        if (!TextUtils.isEmpty(unit)) {
            // The unit is right-aligned, then a 2dp gap is left before the value.
            x -= unitPaint.measureText(unit);
            canvas.drawText(unit, x, baseline, unitPaint);
            x -= DensityUtils.dpToPxF(getContext(), 2);
        }
        String text = valueText();
        // The value is right-aligned against the unit, or against the right padding when there is
        // no unit.
        canvas.drawText(text, x - valuePaint.measureText(text), baseline, valuePaint);

        // The track sits below the value's descent, after an 8dp gap and one thumb radius, so the
        // top of the thumb clears the text.
        float trackY = baseline + valuePaint.descent() + DensityUtils.dpToPxF(getContext(), 8) + thumbRadius;
        trackRect.set(left, trackY - thumbRadius, right, trackY + thumbRadius);
        // A view too narrow for the track still shows its text.
        if (trackRect.width() <= 0) {
            return;
        }
        // The grey background spans the whole track first, so the progress drawn after it covers
        // its left part.
        canvas.drawLine(trackRect.left, trackY, trackRect.right, trackY, trackPaint);
        drawProgress(canvas, trackRect);
    }
}
