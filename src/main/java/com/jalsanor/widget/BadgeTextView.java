/*
 * Draws nothing when the text is empty or "0"; otherwise it paints a filled circle centred in the
 * view behind the text, in a style chosen by badge_shape. Shape 1 sets a generated round-rect
 * bitmap with a shadow as the view background. Shape 2 paints a translucent shadow-coloured circle
 * under the fill circle. Shape 0, or any other value, draws only the fill circle. The text is
 * drawn last, over the circle.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.en.jalsanor.R;

public class BadgeTextView extends AppCompatTextView {
    private static final int DEFAULT_VALUE = 0;
    private Paint paint;
    private int fillColor;
    private int shadowColor;
    private float borderWidth;
    private int shape;
    private float alpha;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BadgeTextView);
        fillColor = typedArray.getColor(R.styleable.BadgeTextView_badge_fillColor, Color.WHITE);
        shadowColor = typedArray.getColor(R.styleable.BadgeTextView_badge_shadowColor, DEFAULT_VALUE);
        borderWidth = typedArray.getDimension(R.styleable.BadgeTextView_badge_borderWidth, DEFAULT_VALUE);
        alpha = typedArray.getFloat(R.styleable.BadgeTextView_badge_shadowAlpha, 1);
        shape = typedArray.getInt(R.styleable.BadgeTextView_badge_shape, DEFAULT_VALUE);
        typedArray.recycle();
        paint = new Paint();
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning before super.onDraw hides the text as well, so a count of "0" leaves the view
        // blank.
        if (TextUtils.isEmpty(getText()) || TextUtils.equals(getText(), "0")) {
            return;
        }
        // The circle fits the shorter side: a 40×30 view gets radius 15.
        float radius = Math.min(getHeight(), getWidth()) / 2f;
        switch (shape) {
            case 0:
            default:
                // This overwrites the field, so the border width from the attribute is lost for
                // later draws too.
                borderWidth = 0;
                break;
            case 1:
                applyBackground(getWidth(), getHeight());
                break;
            case 2:
                paint.setColor(shadowColor);
                paint.setAntiAlias(true);
                // badge_shadowAlpha is a 0–1 fraction scaled to Paint's 0–255 range, so 0.5 gives
                // 127.
                paint.setAlpha((int) (alpha * 255.0F));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
                break;
        }
        paint.setColor(fillColor);
        paint.setAntiAlias(true);
        // Insetting by borderWidth leaves a ring of the shadow circle or background showing around
        // the fill.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth, paint);
        super.onDraw(canvas);
    }

    private void applyBackground(int width, int height) {
        // The round rect is inset by borderWidth + 5 pixels on every side to leave room for its
        // shadow, for example 7 pixels when the border is 2.
        Bitmap shadowsBitmap = createRoundRectBitmap(width, height, 360f, borderWidth + 5f, 0, 0, shadowColor);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), shadowsBitmap);
        setBackground(drawable);
    }

    private Bitmap createRoundRectBitmap(int w, int h, float radius, float
            shadowRadius, float dx, float dy, int shadowColor) {
        // ARGB_8888 keeps the full color, so the shadow color is preserved along with the shape's
        // coverage.
        Bitmap targetBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        RectF rect = new RectF(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);

        // A nonzero offset shrinks the rect by its size on both sides whatever its sign; this
        // caller passes 0 for both.
        if (dy > 0) {
            rect.top += dy;
            rect.bottom -= dy;
        } else if (dy < 0) {
            rect.top += Math.abs(dy);
            rect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            rect.left += dx;
            rect.right -= dx;
        } else if (dx < 0) {
            rect.left += Math.abs(dx);
            rect.right -= Math.abs(dx);
        }
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(shadowColor);
        p.setStyle(Paint.Style.FILL);
        // The layout editor preview skips the shadow layer and draws only the plain shape.
        if (!isInEditMode()) {
            p.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(rect, radius, radius, p);
        return targetBitmap;
    }

}
