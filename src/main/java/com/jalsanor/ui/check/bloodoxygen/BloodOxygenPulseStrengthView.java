package com.jalsanor.ui.check.bloodoxygen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 血氧脉率强度
 */
public class BloodOxygenPulseStrengthView extends View {
    /**
     * 条形最大个数
     */
    private final int barCount = 15;
    /**
     * 条形宽度
     */
    private int barWidth;
    /**
     * 脉率强度
     */
    private int level;
    /**
     * 背景色
     */
    private Paint bgPaint;
    /**
     * 脉率强度背景路径
     */
    private Path bgPath;
    /**
     * 条形图画笔
     */
    private Paint barPaint;
    /**
     * 脉率强度条形路径
     */
    private Path barPath;
    private RectF rect;

    public BloodOxygenPulseStrengthView(Context context) {
        this(context, null);
    }

    public BloodOxygenPulseStrengthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenPulseStrengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        //背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#EFEFF4"));
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPath = new Path();

        //条形图画笔
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.parseColor("#666666"));
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPath = new Path();
        rect = new RectF();
    }

    private void drawBackground(Canvas canvas) {
        if (bgPath.isEmpty()) {
            for (int i = 0; i < barCount; i++) {
                // Each cell starts 1.5 cell widths after the previous one, leaving a gap of half a
                // cell. The background path is built on the first draw and reused after that.
                float left = i * (barWidth + barWidth / 2f);
                rect.set(left, 0, left + barWidth, barWidth);
                bgPath.addRect(rect, Path.Direction.CW);
            }
        }
        canvas.drawPath(bgPath, bgPaint);
    }

    private void drawBars(Canvas canvas) {
        if (isInEditMode()) {
            // In the layout editor a fixed level of 7 is shown so the preview has filled bars.
            level = 7;
        }
        barPath.rewind();
        for (int i = 0; i < level; i++) {
            float left = i * (barWidth + barWidth / 2f);
            rect.set(left, 0, left + barWidth, barWidth);
            barPath.addRect(rect, Path.Direction.CW);
        }
        canvas.drawPath(barPath, barPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fifteen cells plus fourteen half-cell gaps span 22 cell widths, hence the divisor. For
        // example, a width of 440 gives cells of 20 px, and the last cell ends exactly at x = 440.
        // The integer division can leave a few pixels unused on the right.
        barWidth = getWidth() / (15 + 7);
        drawBackground(canvas);
        drawBars(canvas);
    }

    public void setValue(int level) {
        if (level < 0) {
            level = 0;
        } else if (level > 15) {
            level = 15;
        }
        this.level = level;
        invalidate();
    }
}
