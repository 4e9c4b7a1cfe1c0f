/*
 * Draws expanding concentric rings from the view's centre. alphas and radii are parallel lists
 * with one entry per ring, and each onDraw paints every ring and then advances it, so the rings
 * move only as often as the view redraws. Attaching to a window posts frameCallback through a
 * ViewHandler that holds the view weakly. Detaching removes everything pending and resets the
 * rings to a single new one.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;


import com.en.jalsanor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiffusionView extends View {
    private final float offset = 0f;
    private final int minStep = 1;
    private final int maxStep = 2;
    private final List<Integer> alphas = new ArrayList<>(20);
    private final List<Integer> radii = new ArrayList<>(20);
    private @ColorInt
    final int accentColor;
    private @ColorInt
    int fillColor;
    private int maxRadius;
    private Paint circlePaint;
    private Paint centerPaint;
    private int spacingDivisor = 3;
    ViewHandler handler;

    public DiffusionView(Context context) {
        this(context, null);
    }

    public DiffusionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffusionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiffusionView, defStyleAttr, 0);
        accentColor = typedArray.getColor(R.styleable.DiffusionView_diffusion_color, ContextCompat.getColor(context, R.color.colorAccent));
        // spacingDivisor must not be 0, since onDraw divides maxRadius by it.
        spacingDivisor = typedArray.getInt(R.styleable.DiffusionView_diffusion_spacingDivisor, spacingDivisor);
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        handler = new ViewHandler(this);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(accentColor);
        alphas.add(255);
        radii.add(0);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(fillColor);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < alphas.size(); i++) {
            Integer alpha = alphas.get(i);
            circlePaint.setAlpha(alpha);
            Integer radius = radii.get(i);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius + offset, circlePaint);
            if (alpha > 0 && radius < maxRadius) {
                // Each draw lowers a ring's alpha by 1, never below 1, and grows its radius by 2
                // pixels until it reaches maxRadius.
                alphas.set(i, alpha - minStep > 0 ? alpha - minStep : minStep);
                radii.set(i, radius + 2);
            }
        }
        // For example, a 300-pixel-wide view has maxRadius 150, so with divisor 3 a new ring
        // starts when the newest reaches 50, which is every 25 draws.
        if (radii.get(radii.size() - 1) >= maxRadius / spacingDivisor) {
            alphas.add(255);
            radii.add(0);
        }
        // At most ten rings are kept by dropping the oldest, and the list never empties, so
        // radii.get(size - 1) above stays valid.
        if (radii.size() >= 10) {
            radii.remove(0);
            alphas.remove(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius limit follows the measured width only, not the height.
        maxRadius = getMeasuredWidth() / 2;
    }

    public void startAnimation() {
        handler.post(frameCallback);
    }

    public void stopAnimation() {
        radii.clear();
        alphas.clear();
        alphas.add(255);
        radii.add(0);
        // A null token removes every pending callback and message, including any posted
        // frameCallback.
        handler.removeCallbacksAndMessages(null);
    }

    final Runnable frameCallback = new DiffusionRedrawTask(this);

    static class ViewHandler extends Handler {
        final WeakReference<View> viewRef;

        public ViewHandler(View view) {
            this.viewRef = new WeakReference<>(view);
        }
    }
}
