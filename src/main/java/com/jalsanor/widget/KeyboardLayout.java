/*
 * Sizes a frame to the soft keyboard's height, so content placed in it can fill the space the
 * keyboard takes. While the frame is attached, a global layout listener compares the window's
 * visible frame with the screen height to decide whether the keyboard is up. When it is, the
 * listener stores the height in AppSettings and in the layout params. It reports every layout pass
 * to the optional listener. onMeasure reads the stored height back, so a height learned once is
 * reused on later measures and by other instances.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.DensityUtils;

public class KeyboardLayout extends FrameLayout {

    public interface OnKeyboardStateListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    private boolean keyboardShowing = false;
    private int keyboardHeight = 0;

    private OnKeyboardStateListener keyboardListener;
    private KeyboardVisibilityListener layoutListener;

    public KeyboardLayout(@NonNull Context context) {
        this(context, null);
    }

    public KeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Last height seen while the keyboard was showing; hiding the keyboard does not reset it.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public OnKeyboardStateListener getKeyboardListener() {
        return keyboardListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created on attach and cleared on detach, so each add is paired with a remove of the same
        // object.
        if (layoutListener == null) {
            layoutListener = new KeyboardVisibilityListener();
        }
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from settings, or is 200dp in the layout editor and whenever no positive
        // value is stored yet.
        int mKeyboardHeight = 0;
        if (isInEditMode()) {
            mKeyboardHeight = DensityUtils.dpToPx(getContext(), 200);
        } else {
            mKeyboardHeight = AppSettings.getInstance().getKeyboardHeight();
        }
        // fall back to a default height when none is stored yet
        if (mKeyboardHeight <= 0) {
            mKeyboardHeight = DensityUtils.dpToPx(getContext(), 200);
        }
        // Width follows the parent's size whatever the spec mode, while heightMeasureSpec is
        // ignored entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mKeyboardHeight);

        // need remeasure children
        int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(mKeyboardHeight, MeasureSpec.EXACTLY);
        measureChildren(childWidthSpec, childHeightSpec);
    }

    public void setKeyboardListener(@Nullable OnKeyboardStateListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    private class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final Rect visibleFrame = new Rect();
        int screenHeight = 0;

        private int measureKeyboardHeight() {
            // Cached after the first lookup.
            if (screenHeight > 0) {
                return screenHeight;
            }
            screenHeight = DensityUtils.getScreenHeight(getContext());
            return screenHeight;
        }

        @Override
        public void onGlobalLayout() {
            getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = measureKeyboardHeight();
            // E.g. a 2000px screen with the visible bottom at 1200 gives 800.
            int keyboardHeight = screenHeight - visibleFrame.bottom;
            // Counts as showing only above one fifth of the screen height: 800 > 400 is showing,
            // but a 100px bar is not.
            boolean showing = Math.abs(keyboardHeight) > screenHeight / 5;
            if (showing) {
                KeyboardLayout.this.keyboardHeight = keyboardHeight;
                AppSettings.getInstance().setKeyboardHeight(KeyboardLayout.this.keyboardHeight);

                ViewGroup.LayoutParams params = getLayoutParams();
                // Changes the params only when the height differs, so the layout this triggers
                // does not keep firing the listener.
                if (params.height != KeyboardLayout.this.keyboardHeight) {
                    params.height = KeyboardLayout.this.keyboardHeight;
                    setLayoutParams(params);
                }
            }
            keyboardShowing = showing;
            // Called on every global layout, with the raw gap as height even when hidden.
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(showing, keyboardHeight);
            }
        }
    }
}
