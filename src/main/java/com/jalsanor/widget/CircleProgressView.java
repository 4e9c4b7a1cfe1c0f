/*
 * Draws a ring progress indicator from three stroked arcs that share one bounds rectangle. The
 * first is a full track circle, the second a primary-colour arc for progress running clockwise
 * from the top, and the third a dark arc for a second progress that ends at the top. Progress is
 * set at once. Second progress is animated by a reused ValueAnimator, which writes the field and
 * invalidates on each frame. Both values are clamped to 0–1.
 */
package com.jalsanor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class CircleProgressView extends View {
    private Paint finishedPaint;//进度绘制占比
    private Paint unfinishedPaint;//剩余未完成进度绘制
    private Paint secondPaint;//进度绘制占比
    private RectF arcBounds;

    private @FloatRange(from = 0.0f, to = 1.0f)
    float progress; // 0.0~1.0
    private float secondProgress; // 0.0~1.0
    private ValueAnimator progressAnimator;
    private ValueAnimator secondProgressAnimator;
    /**
     * Field initializers run in order, so both targets start at 0, the default of the fields
     * above.
     */
    private float progressTarget = progress;
    private float secondProgressTarget = secondProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        secondPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setStyle(Paint.Style.STROKE);
        secondPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        unfinishedPaint.setColor(ContextCompat.getColor(getContext(), R.color.background_f5f5f5));
        secondPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        // All three strokes start at the width that DensityUtils.dpToPx returns for 6.
        int circleStrokWidth = DensityUtils.dpToPx(getContext(), 6.0F);
        finishedPaint.setStrokeWidth(circleStrokWidth);
        unfinishedPaint.setStrokeWidth(circleStrokWidth);
        secondPaint.setStrokeWidth(circleStrokWidth);
        arcBounds = new RectF();
    }


    private void animateProgress(float last) {
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
            progressAnimator.setDuration(200);
            progressAnimator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        } else {
            progressAnimator.cancel();
        }
        progressAnimator.setFloatValues(progressTarget, last);
        progressTarget = last;
        progressAnimator.start();
    }

    /**
     * One animator is reused. A running animation is cancelled, and the new one runs from the last
     * requested target rather than from the value now drawn. For example, while going from 0.2 to
     * 0.6, a call with 0.3 animates 0.6→0.3, so the arc first jumps to 0.6.
     */
    private void animateSecondProgress(float last) {
        if (secondProgressAnimator == null) {
            secondProgressAnimator = new ValueAnimator();
            secondProgressAnimator.setDuration(150);
            secondProgressAnimator.addUpdateListener(animation -> {
                secondProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
        } else {
            secondProgressAnimator.cancel();
        }
        secondProgressAnimator.setFloatValues(secondProgressTarget, last);
        secondProgressTarget = last;
        secondProgressAnimator.start();
    }

    public float getCircleStrokeWidth() {
        return unfinishedPaint.getStrokeWidth();
    }

    public float getProgress() {
        return this.progress;
    }

    public float getSecondProgress() {
        return this.secondProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float circleStrokeWidth = unfinishedPaint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which is centred on the arc, inside
        // the view with half a width to spare.
        arcBounds.set(0 + circleStrokeWidth, 0 + circleStrokeWidth, getWidth() - circleStrokeWidth, getHeight() - circleStrokeWidth);
        // Angles are degrees clockwise from 3 o'clock, so -90 is 12 o'clock; the track is drawn
        // first so the progress arcs paint over it.
        canvas.drawArc(arcBounds, -90, 360, false, unfinishedPaint);
        canvas.drawArc(arcBounds, -90, progress * 360, false, finishedPaint);
        // The second arc starts secondProgress turns before the top and sweeps back up to it: at
        // 0.25 it starts at -180, which is 9 o'clock, and covers the upper-left quarter.
        canvas.drawArc(arcBounds, -90 - secondProgress * 360, secondProgress * 360, false, secondPaint);
    }

    public void setCircleStrokeWidth(float circleStrokeWidth) {
        unfinishedPaint.setStrokeWidth(circleStrokeWidth);
        finishedPaint.setStrokeWidth(circleStrokeWidth);
        postInvalidate();
    }

    public void setFinishedColor(@ColorInt int finishedStrokeColor) {
        finishedPaint.setColor(finishedStrokeColor);
        postInvalidate();
    }

    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // Values outside 0–1 are clamped, so 1.4 becomes 1, and the arc changes at the next draw
        // without animation.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setSecondProgress(float secondProgress) {
        if (secondProgress < 0) {
            secondProgress = 0;
        }
        if (secondProgress > 1) {
            secondProgress = 1;
        }
        animateSecondProgress(secondProgress);
    }

    public void setUnfinishedColor(@ColorInt int unfinishedStrokeColor) {
        unfinishedPaint.setColor(unfinishedStrokeColor);
        postInvalidate();
    }


}
