/*
 * Draws the scanner overlay. onSizeChanged fits a square frame to the view and rewinds the scan
 * line. Each onDraw paints the dimmed mask, the corner marks and the scan line, moves lineOffset
 * one step down, and posts a delayed redraw of the frame area, so the view keeps itself animating
 * with no outside timer. lineOffset is the only state carried between draws, and both methods
 * change it.
 */
package com.jalsanor.widget.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalsanor.utils.DensityUtils;

/**
 * Drawn over the camera preview while scanning a QR code: the area outside a centred square frame
 * is dimmed, the frame has a corner mark at each corner, and a scan line sweeps down inside it.
 */
public class ViewfinderView extends View {
    private static final long FRAME_DELAY = 20;   // ms between scan line moves
    private static final float FRAME_RATIO = 0.65f;

    /**
     * Stays empty until the first onSizeChanged call, which is what onDraw checks before drawing
     * anything.
     */
    private final Rect frame = new Rect();
    private Paint maskPaint;
    private Paint cornerPaint;
    private Paint linePaint;
    private float cornerLength;
    private float cornerWidth;
    private float lineStep;
    /**
     * Distance in pixels from the frame's top to the scan line, kept between 0 and the frame
     * height.
     */
    private float lineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends up here, so the paints and sizes exist before any draw.
        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#60000000"));

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(Color.parseColor("#4caf50"));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#4caf50"));
        // The stroke width matters only for the scan line, which is drawn with drawLine; the
        // filled rectangles ignore it.
        linePaint.setStrokeWidth(DensityUtils.dpToPxF(getContext(), 2));

        cornerLength = DensityUtils.dpToPxF(getContext(), 20);
        cornerWidth = DensityUtils.dpToPxF(getContext(), 4);
        lineStep = DensityUtils.dpToPxF(getContext(), 3);
    }

    /**
     * The frame is a square of 0.65 of the shorter side, centred in the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080x1920 view gives side 702, left (1080-702)/2 = 189, top (1920-702)/2 =
        // 609, so the frame is 189,609 to 891,1311.
        int side = (int) (Math.min(w, h) * FRAME_RATIO);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        // Rewinding the line keeps it inside the new frame when the frame shrinks.
        lineOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips the delayed redraw, so the animation only starts on a draw
        // made after the view has a size.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Mask: above, left of, right of and below the frame.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The side strips span only the frame's height, so no two translucent strips overlap and
        // darken a region twice.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        drawCorners(canvas);

        float y = frame.top + lineOffset;
        // Insetting by cornerWidth keeps the line between the vertical bars of the corner marks.
        canvas.drawLine(frame.left + cornerWidth, y, frame.right - cornerWidth, y, linePaint);
        lineOffset += lineStep;
        // The test comes after the step, so an offset equal to the height is still drawn on the
        // bottom edge. With a 702 px frame and a 9 px step, offsets 0, 9 … 702 are drawn (79
        // positions), and 711 wraps to 0.
        if (lineOffset > frame.height()) {
            lineOffset = 0;
        }
        // Only the frame needs redrawing for the next line position.
        postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Each corner is an L made of two rectangles inside the frame: a horizontal bar cornerLength
     * by cornerWidth, and a vertical bar cornerWidth by cornerLength.
     */
    private void drawCorners(Canvas canvas) {
        float l = frame.left;
        float t = frame.top;
        float r = frame.right;
        float b = frame.bottom;
        canvas.drawRect(l, t, l + cornerLength, t + cornerWidth, cornerPaint);
        canvas.drawRect(l, t, l + cornerWidth, t + cornerLength, cornerPaint);
        canvas.drawRect(r - cornerLength, t, r, t + cornerWidth, cornerPaint);
        canvas.drawRect(r - cornerWidth, t, r, t + cornerLength, cornerPaint);
        canvas.drawRect(l, b - cornerWidth, l + cornerLength, b, cornerPaint);
        canvas.drawRect(l, b - cornerLength, l + cornerWidth, b, cornerPaint);
        canvas.drawRect(r - cornerLength, b - cornerWidth, r, b, cornerPaint);
        canvas.drawRect(r - cornerWidth, b - cornerLength, r, b, cornerPaint);
    }
}
