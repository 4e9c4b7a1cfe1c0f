package com.jalsanor.ui.check.bloodoxygen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class BloodOxygenScaleView extends View {
    /**
     * 线条宽度
     */
    private float strokeWidth;
    private float padding;

    /**
     * 刻度
     */
    private int min;
    private int max;
    private int step;

    /**
     * 正常状态颜色
     */
    private Paint normalPaint;
    /**
     * 不正常状态颜色
     */
    private Paint dangerPaint;
    /**
     * 警告状态颜色
     */
    private Paint warningPaint;
    /**
     * 刻度数字画笔
     */
    private Paint tickPaint;

    private RectF arcRect;
    /**
     * Canvas angles run clockwise from 3 o'clock. Starting at 135° and sweeping 270° runs from
     * lower-left, over the top, to lower-right.
     */
    private final int sweepAngle = 270;
    private final int startAngle = 135;


    private int currentValue;
    private Paint knobPaint;
    private Paint needlePaint;

    private float needleLength;
    private Paint valuePaint;
    /**
     * 有三种类型：
     * 1. 血氧仪类型
     * 2. 脉率类型
     */
    private int type;
    private String unit = "";
    private String title = "";
    private Paint unitPaint;
    private Paint titlePaint;
    private Path needlePath;
    private ValueAnimator animator;
    /**
     * Field initializers run before the constructor body, so this starts at 0, not min. The first
     * animation therefore begins from 0.
     */
    private int lastValue = currentValue;

    public BloodOxygenScaleView(Context context) {
        this(context, null);
    }

    public BloodOxygenScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes the type stays 0, but the paints are still set up.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BloodOxygenScaleView);
            // Without the attribute the type is 0; min, max and step then stay 0 and drawTicks
            // draws nothing.
            type = typedArray.getInt(R.styleable.BloodOxygenScaleView_oxygen_scaleType, 0);
            typedArray.recycle();
        }
        setUpDataWithDifferentType(context);
        initPaints();
    }

    private void initPaints() {
        strokeWidth = DensityUtils.dpToPx(getContext(), 8);
        padding = DensityUtils.dpToPx(getContext(), 4);
        needleLength = DensityUtils.dpToPx(getContext(), 12);

        // 单位画笔
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#999999"));
        unitPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // 标题画笔
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#666666"));
        titlePaint.setTextSize(DensityUtils.spToPx(getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);


        // 正常颜色画笔
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(Color.parseColor("#27AF6B"));
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(strokeWidth);

        // 不正常颜色画笔
        dangerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dangerPaint.setColor(Color.parseColor("#F14043"));
        dangerPaint.setStyle(Paint.Style.STROKE);
        dangerPaint.setStrokeWidth(strokeWidth);

        // 警告颜色画笔
        warningPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        warningPaint.setColor(Color.parseColor("#FBC148"));
        warningPaint.setStyle(Paint.Style.STROKE);
        warningPaint.setStrokeWidth(strokeWidth);

        // 刻度画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorLighterBlack));
        tickPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));
        tickPaint.setTextAlign(Paint.Align.CENTER);

        // 指针小圆点
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int shadowWidth = DensityUtils.dpToPx(getContext(), 2);
        knobPaint.setShadowLayer(shadowWidth, shadowWidth, shadowWidth,
                Color.parseColor("#dddddd"));
        knobPaint.setColor(Color.WHITE);

        // 指针
        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needlePaint.setColor(Color.parseColor("#999999"));

        //值画笔
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(DensityUtils.spToPx(getContext(), 14));
        valuePaint.setColor(Color.parseColor("#666666"));

        arcRect = new RectF();
        needlePath = new Path();
    }

    /**
     * 有三种类型：
     * 1. 血氧仪类型
     * 2. 脉率类型
     *
     * @param context
     */
    private void setUpDataWithDifferentType(Context context) {
        if (type == 1) {
            min = 50;
            max = 100;
            step = 5;
            title = context.getString(R.string.check_blood_oxygen_saturation);
            unit = context.getString(R.string.percent);
        } else if (type == 2) {
            min = 0;
            max = 250;
            step = 20;

            title = context.getString(R.string.check_blood_oxygen_pulse_rate);
            unit = context.getString(R.string.bpm);
        }
        // The needle rests at the bottom of the scale until the first setValue.
        currentValue = min;
    }

    private void drawArcs(Canvas canvas) {
        // The stroke is centred on the arc, so the rectangle is inset by the stroke width to keep
        // the stroke inside the view.
        float left = getPaddingLeft() + strokeWidth;
        float top = getPaddingTop() + strokeWidth;
        float right = getWidth() - getPaddingRight() - strokeWidth;
        float bottom = getHeight() - getPaddingBottom() - strokeWidth;
        arcRect.set(left, top, right, bottom);
        if (type == 1) {
            dangerPaint.setStrokeCap(Paint.Cap.ROUND);
            normalPaint.setStrokeCap(Paint.Cap.ROUND);
            // Saturation zones over a range of 50 (5.4° per unit): danger 50–90 takes 216°,
            // warning 90–95 takes 27°, normal 95–100 takes 27°. The warning arc is drawn last so
            // it sits on top of the round caps of the two arcs beside it.
            float dangerSweep = (90f - min) / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, startAngle, dangerSweep, false, dangerPaint);
            float nextStartAngel = startAngle + dangerSweep;

            float swipeSize = 5f / (max - min) * sweepAngle;
            float normalSweep = (max - 95f) / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, nextStartAngel + swipeSize, normalSweep, false, normalPaint);

            canvas.drawArc(arcRect, nextStartAngel, swipeSize, false, warningPaint);
        } else {
            dangerPaint.setStrokeCap(Paint.Cap.ROUND);
            // Pulse zones over a range of 250 (1.08° per unit): danger 0–40 (43.2°), warning 40–60
            // (21.6°), normal 60–100 (43.2°), warning 100–120 (21.6°), danger 120–250 (140.4°).
            // Together they make 270°. The second warning arc is drawn after the second danger arc
            // so it covers that arc's round start cap.
            float dangerSweep = (40f - min) / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, startAngle, dangerSweep, false, dangerPaint);
            float nextStartAngel = startAngle + dangerSweep;
            float warningSweep = 20f / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, nextStartAngel, warningSweep, false, warningPaint);

            nextStartAngel = nextStartAngel + warningSweep;
            float normalSweep = 40f / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, nextStartAngel, normalSweep, false, normalPaint);

            nextStartAngel = nextStartAngel + normalSweep;
            warningSweep = 20f / (max - min) * sweepAngle;
            float dangerSweep2 = 130f / (max - min) * sweepAngle;
            canvas.drawArc(arcRect, nextStartAngel + warningSweep, dangerSweep2, false, dangerPaint);
            canvas.drawArc(arcRect, nextStartAngel, warningSweep, false, warningPaint);
        }
    }

    /**
     * 绘制刻度
     */
    private void drawTicks(Canvas canvas) {
        if (step == 0)
            return;
        // For saturation this gives 10 intervals of 27°, labelled 50 to 100. For pulse, the
        // integer division gives 12 intervals of 21.6°, labelled 0 to 240, so no label sits at
        // 250. Each label is drawn at top centre inside the arc, and then the canvas turns one
        // interval; the initial -135° places the first label at the arc start.
        int ticks = (max - min) / step;
        float rotation = 270f / (max - min) * step;
        canvas.save();
        canvas.rotate(-135f, getWidth() / 2f, getHeight() / 2f);
        float fontHeight = tickPaint.descent() - tickPaint.ascent();
        for (int j = 0; j <= ticks; j++) {
            canvas.drawText(String.valueOf(min + step * j), getWidth() / 2f,
                    arcRect.top + fontHeight + padding - tickPaint.descent(), tickPaint);
            canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    /**
     * 绘制底下标签文字
     */
    private void drawLabels(Canvas canvas) {
        float fontHeight = titlePaint.descent() - titlePaint.ascent();
        // The title baseline sits just above the arc's bottom edge, and the unit sits one title
        // line and one padding higher.
        float titleHeight = arcRect.bottom - padding - titlePaint.descent();
        canvas.drawText(title, getWidth() / 2f, titleHeight, titlePaint);
        float unitHeight = arcRect.bottom - padding - fontHeight - padding - unitPaint.descent();
        canvas.drawText(unit, getWidth() / 2f, unitHeight, unitPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcs(canvas);
        drawTicks(canvas);
        drawNeedle(canvas);
        drawLabels(canvas);
    }

    /**
     * 绘制指针
     */
    private void drawNeedle(Canvas canvas) {
        float circleRadius = DensityUtils.dpToPx(getContext(), 20);
        // Maps the value onto the 270° arc, then rotates by that amount minus 270. The needle path
        // points straight up, so min points lower-left (-135°) and max points lower-right (+135°).
        // For example, saturation 75 gives 135 + 135 = 270, a net rotation of 0, pointing straight
        // up.
        float needleRotation = startAngle
                + ((float) sweepAngle) / (max - min) * (currentValue - min);
        canvas.save();
        canvas.rotate(needleRotation - sweepAngle, getWidth() / 2f, getHeight() / 2f);
        // The needle path is built on the first draw, from the inner edge of the tick labels down
        // to the centre, and reused afterwards.
        if (needlePath.isEmpty()) {
            float fontHeight = tickPaint.descent() - tickPaint.ascent();
            needlePath.moveTo(getWidth() / 2f, arcRect.top + fontHeight + padding + needleLength);
            needlePath.lineTo(getWidth() / 2f + circleRadius * 0.8f, getHeight() / 2f);
            needlePath.lineTo(getWidth() / 2f - circleRadius * 0.8f, getHeight() / 2f);
            needlePath.close();
        }
        canvas.drawPath(needlePath, needlePaint);
        canvas.restore();

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, knobPaint);

        // Offsetting the baseline by -(ascent + descent) / 2 centres the number vertically on the
        // knob.
        canvas.drawText(String.valueOf(currentValue), getWidth() / 2f,
                getHeight() / 2f - (valuePaint.descent() + valuePaint.ascent()) / 2f, valuePaint);
    }

    public void setValue(byte value) {
        // Reads the byte as unsigned, so 0xC8 is 200 and not -56.
        setValue((int) value & 0xFF);
    }

    public void setValue(int value) {
        // Clamps to the current scale; for example, type 1 turns 30 into 50 and 120 into 100.
        int toValue = value < min ? min : (value > max ? max : value);
        animateTo(toValue);
    }

    private void animateTo(int toValue) {
        // One animator is reused; a running animation is cancelled and a new one starts from the
        // previous target, which is not necessarily the value currently shown.
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                currentValue = (int) animation.getAnimatedValue();
                invalidate();
            });
        } else {
            animator.cancel();
        }
        animator.setIntValues(lastValue, toValue);
        lastValue = toValue;
        animator.start();
    }
}
