/*
 * Paints an image view's drawable inside a rounded rectangle, with the corner radius taken from
 * XML. Each draw turns the drawable into a bitmap, scales it to cover the view and fills a round
 * rect with it through a bitmap shader. Normal drawing is used in the layout editor or when no
 * usable bitmap exists.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.en.jalsanor.R;

public class RoundImageView extends AppCompatImageView {
    private float cornerRadius = 0f;

    public RoundImageView(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RoundImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public RoundImageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new bitmap
     * of at least 2x2 pixels, since drawables without intrinsic size report -1. Any failure
     * returns null.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 2),
                    Math.max(drawable.getIntrinsicHeight(), 2), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            bitmap = toBitmap(drawable);
        }
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            super.draw(canvas);
            return;
        }

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Cover scale is the larger of the two ratios. E.g. a 200x100 view with a 50x50 bitmap
        // gives max(4, 2) = 4, so the 200x200 image fills the width and is cut at the bottom.
        // CLAMP repeats edge pixels wherever the image falls short.
        float scale = Math.max((getWidth() * 1.0f) / bitmap.getWidth(), (getHeight() * 1.0f) / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        RectF f = new RectF(0, 0, width, height);
        // Only this round rect is drawn; super.draw is skipped, so nothing else the superclass
        // draws appears, the background included.
        canvas.drawRoundRect(f, cornerRadius, cornerRadius, paint);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attrs, as from the one-argument constructor, the radius stays 0 and the corners
        // stay square.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Pixel size rounds the dimension to whole pixels.
        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_round_cornerRadius, 0);
        array.recycle();
    }
}
