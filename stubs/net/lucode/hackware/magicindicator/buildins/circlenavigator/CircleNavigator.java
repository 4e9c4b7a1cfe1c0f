/*
 * Stand-in for MagicIndicator's CircleNavigator: a row of hollow dots, one per page, with a filled
 * dot that slides with the pager; a tap on a dot reports its index to the click listener.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final int mRadius;
    private final int mStrokeWidth;
    private final int mCircleSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mCircleColor = Color.LTGRAY;
    private int mCircleCount;
    private int mCurrentIndex;
    private float mIndicatorX;
    private float[] mCirclePoints = new float[0];
    private OnCircleClickListener mCircleClickListener;

    /**
     * Radius, stroke width and spacing stay fixed here at 3, 1 and 8 dp, while the library's
     * CircleNavigator lets setRadius, setStrokeWidth and setCircleSpacing change them.
     */
    public CircleNavigator(Context context) {
        super(context);
        mRadius = dp(context, 3);
        mStrokeWidth = dp(context, 1);
        mCircleSpacing = dp(context, 8);
    }

    private static int dp(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + mStrokeWidth * 2
                + mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStrokeWidth * 2 + mRadius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        prepareCirclePoints();
    }

    /**
     * Dot centres from the left padding, one radius plus spacing apart.
     */
    private void prepareCirclePoints() {
        mCirclePoints = new float[mCircleCount];
        float startX = mRadius + mStrokeWidth / 2f + getPaddingLeft();
        for (int i = 0; i < mCircleCount; i++) {
            mCirclePoints[i] = startX + i * (mRadius * 2 + mCircleSpacing);
        }
        mIndicatorX = mCircleCount > 0 ? mCirclePoints[Math.min(mCurrentIndex, mCircleCount - 1)] : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (float x : mCirclePoints) {
            canvas.drawCircle(x, centerY, mRadius, mPaint);
        }
        if (mCirclePoints.length > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mIndicatorX, centerY, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            // Any ACTION_UP counts as a tap here, even after the finger has slid across the view,
            // while the library's class only reports a click when the finger lifts within the
            // touch slop of where it went down.
            case MotionEvent.ACTION_UP:
                // The nearest dot takes the tap.
                int index = -1;
                float min = Float.MAX_VALUE;
                for (int i = 0; i < mCirclePoints.length; i++) {
                    float distance = Math.abs(mCirclePoints[i] - event.getX());
                    if (distance < min) {
                        min = distance;
                        index = i;
                    }
                }
                if (index >= 0) {
                    mCircleClickListener.onClick(index);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCirclePoints.length == 0) {
            return;
        }
        int current = Math.max(0, Math.min(position, mCirclePoints.length - 1));
        int next = Math.min(current + 1, mCirclePoints.length - 1);
        mIndicatorX = mCirclePoints[current] + (mCirclePoints[next] - mCirclePoints[current]) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The filled dot jumps to the selected dot here and also follows scrolling, while the
        // library's class moves it on selection only when follow-touch is off.
        mCurrentIndex = position;
        if (mCirclePoints.length > 0) {
            mIndicatorX = mCirclePoints[Math.max(0, Math.min(position, mCirclePoints.length - 1))];
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        prepareCirclePoints();
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
