/*
 * A text view that builds its own bordered, rounded background and optional state text colors from
 * XML attributes. parseAttributes reads the attributes once and builds a GradientDrawable for the
 * resting look. When a pressed color is given, it builds a second one for the pressed or selected
 * state. Each shape is wrapped in a LayerDrawable whose insets can hide single border sides, and
 * both go into a StateListDrawable. The public setters later edit only the resting shape and
 * install it alone as the background, which drops the state list and the side insets.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.en.jalsanor.R;

public class TextViewBorder extends AppCompatTextView {

    /**
     * This is the background installed at construction. The setters replace it with shapeDrawable.
     */
    private StateListDrawable stateBackground;
    private GradientDrawable shapeDrawable;
    private GradientDrawable stateShapeDrawable;
    /**
     * When non-zero, this wins over both the radius attribute and the per-corner attributes in
     * applyCornerRadii.
     */
    private int cornerRadius;
    /**
     * The same width is used for both shapes' strokes and as the inset size that hides a side.
     */
    private int strokeWidth;

    /**
     * Built without attributes, so the drawables take their defaults and the setters can style it.
     */
    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public TextViewBorder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        // Attribute values are read by their R.styleable index into the TextViewBorder array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewBorder);
        int borderColor = array.getColor(R.styleable.TextViewBorder_border_borderColor, 0);

        cornerRadius = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_cornerRadius, 0);
        int radius = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_radius, 0);
        int rTopLeft = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_radiusTopLeft, 0);
        int rBottomLeft = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_radiusBottomLeft, 0);
        int rTopRight = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_radiusTopRight, 0);
        int rBottomRight = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_radiusBottomRight, 0);

        strokeWidth = array.getDimensionPixelSize(R.styleable.TextViewBorder_border_strokeWidth, 0);
        // Transparent doubles as "not set" for these colors, so an attribute explicitly set to
        // transparent behaves as if it were absent.
        int textColor = array.getColor(R.styleable.TextViewBorder_border_textColor, Color.TRANSPARENT);
        int selectedTextColor = array.getColor(R.styleable.TextViewBorder_border_selectedTextColor, Color.TRANSPARENT);
        int color = array.getColor(R.styleable.TextViewBorder_border_color, Color.TRANSPARENT);
        int pressedColor = array.getColor(R.styleable.TextViewBorder_border_pressedColor, Color.TRANSPARENT);
        boolean useSelected = array.getBoolean(R.styleable.TextViewBorder_border_useSelected, false);
        boolean hideLeftBorder = array.getBoolean(R.styleable.TextViewBorder_border_hideLeftBorder, false);
        boolean hideRightBorder = array.getBoolean(R.styleable.TextViewBorder_border_hideRightBorder, false);
        boolean hideTopBorder = array.getBoolean(R.styleable.TextViewBorder_border_hideTopBorder, false);
        boolean hideBottomBorder = array.getBoolean(R.styleable.TextViewBorder_border_hideBottomBorder, false);

        Drawable drawable = array.getDrawable(R.styleable.TextViewBorder_border_drawable);
        // The array is recycled once every value has been read; it must not be touched after this.
        array.recycle();

        stateBackground = new StateListDrawable();
        shapeDrawable = new GradientDrawable();
        stateShapeDrawable = new GradientDrawable();

        // a uniform radius overrides the per-corner values
        if (radius != 0) {
            rTopLeft = radius;
            rTopRight = radius;
            rBottomRight = radius;
            rBottomLeft = radius;
        }

        // The state entry is added before the empty-set default because a StateListDrawable uses
        // the first matching entry, and the empty set matches every state.
        addStateLayer(rTopLeft, rBottomLeft, rBottomRight, rTopRight, borderColor, pressedColor, hideLeftBorder, hideRightBorder, hideTopBorder, hideBottomBorder, useSelected);
        addDefaultState(rTopLeft, rBottomLeft, rBottomRight, rTopRight, borderColor, color, hideLeftBorder, hideRightBorder, hideTopBorder, hideBottomBorder);

        setBackgroundDrawable(stateBackground);

        if (drawable != null) {
            // Any drawable, a bitmap, shape or vector, is shown at its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The placeholder is six characters so the span over 0..6 covers all of it and the
            // icon replaces it. Any text from android:text is overwritten.
            SpannableString spannableString = new SpannableString("[icon]");
            spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }

        // Both colors must be set for a text color list; otherwise the view is made non-clickable.
        // Being clickable lets a touch put the view into the pressed state.
        if (textColor != Color.TRANSPARENT && selectedTextColor != Color.TRANSPARENT) {
            setClickable(true);
            ColorStateList colorStateList;
            // In selected mode only selection switches the color. Otherwise pressed also shows
            // selectedTextColor, matching whichever state addStateLayer registered for the
            // background.
            if (useSelected) {
                colorStateList = new ColorStateList(
                        new int[][]{{android.R.attr.state_selected}, {}},
                        new int[]{selectedTextColor, textColor}
                );
            } else {
                colorStateList = new ColorStateList(
                        new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}},
                        new int[]{selectedTextColor, selectedTextColor, textColor});
            }
            setTextColor(colorStateList);
        } else {
            setClickable(false);
        }

    }

    /**
     * Builds the resting shape with its fill and stroke and registers it under the empty state set
     * as the fallback for every state.
     */
    private void addDefaultState(int rTopLeft, int rBottomLeft, int rBottomRight, int rTopRight, int borderColor, int color, boolean hideLeftBorder, boolean hideRightBorder, boolean hideTopBorder, boolean hideBottomBorder) {
        shapeDrawable.setColor(color);
        shapeDrawable.setStroke(strokeWidth, borderColor);
        applyCornerRadii(shapeDrawable, rTopLeft, rBottomLeft, rBottomRight, rTopRight);
        LayerDrawable defaultLayer = new LayerDrawable(new Drawable[]{shapeDrawable});
        applyLayerInsets(defaultLayer, 0, hideLeftBorder, hideRightBorder, hideTopBorder, hideBottomBorder);
        stateBackground.addState(new int[]{}, defaultLayer);
    }

    /**
     * Nothing is added when pressedColor is transparent, which leaves only the default entry. The
     * stroke color is shared with the default shape, so only the fill changes.
     */
    private void addStateLayer(int rTopLeft, int rBottomLeft, int rBottomRight, int rTopRight, int borderColor, int pressedColor, boolean hideLeftBorder, boolean hideRightBorder, boolean hideTopBorder, boolean hideBottomBorder, boolean useSelected) {
        if (pressedColor != Color.TRANSPARENT) {
            stateShapeDrawable.setColor(pressedColor);
            stateShapeDrawable.setStroke(strokeWidth, borderColor);
            applyCornerRadii(stateShapeDrawable, rTopLeft, rBottomLeft, rBottomRight, rTopRight);
            LayerDrawable selectedLayer = new LayerDrawable(new Drawable[]{stateShapeDrawable});
            applyLayerInsets(selectedLayer, 0, hideLeftBorder, hideRightBorder, hideTopBorder, hideBottomBorder);

            if (useSelected) {
                stateBackground.addState(new int[]{android.R.attr.state_selected}, selectedLayer);
            } else {
                stateBackground.addState(new int[]{android.R.attr.state_pressed}, selectedLayer);
            }
        }
    }

    /**
     * Example: cornerRadius 8 rounds every corner by 8 whatever the per-corner values are. With
     * cornerRadius 0 and only rTopLeft 6, the array becomes {6,6,0,0,0,0,0,0}. All zeros leaves
     * square corners.
     */
    private void applyCornerRadii(GradientDrawable drawable, int rTopLeft, int rBottomLeft, int rBottomRight, int rTopRight) {
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            if (rTopLeft != 0 || rBottomLeft != 0 || rTopRight != 0 || rBottomRight != 0) {
                drawable.setCornerRadii(new float[]{
                        rTopLeft, rTopLeft,
                        rTopRight, rTopRight,
                        rBottomRight, rBottomRight,
                        rBottomLeft, rBottomLeft
                });
            }
        }
    }

    // a negative inset pushes that side's stroke outside the view bounds, hiding it
    private void applyLayerInsets(LayerDrawable layerDrawable, int index, boolean hideLeftBorder, boolean hideRightBorder, boolean hideTopBorder, boolean hideBottomBorder) {
        // Example: strokeWidth 2 with hideTopBorder gives a top inset of -2, moving the shape's
        // top edge 2 px above the view.
        layerDrawable.setLayerInset(index, hideLeftBorder ? -strokeWidth : 0, hideTopBorder ? -strokeWidth : 0, hideRightBorder ? -strokeWidth : 0, hideBottomBorder ? -strokeWidth : 0);
    }

    /**
     * A resource id of 0 is ignored. Otherwise the icon replaces the current text the same way the
     * border_drawable attribute does.
     */
    public void setTextDrawable(@DrawableRes int drawable) {
        if (drawable != 0) {
            Drawable icon = getResources().getDrawable(drawable);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(icon);
            SpannableString spannableString = new SpannableString("[icon]");
            spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }
    }

    public void setStrokeColor(@ColorRes int color) {
        // This keeps the width read from attributes. Installing the bare shape as the background
        // loses the pressed or selected layer and any hidden-side insets.
        shapeDrawable.setStroke(strokeWidth, getResources().getColor(color));
        setBackgroundDrawable(shapeDrawable);
    }

    public void setStrokeColorAndWidth(int width, @ColorRes int color) {
        // The width here is stored only in the shape; the strokeWidth field and the side insets
        // are left as they were.
        shapeDrawable.setStroke(width, getResources().getColor(color));
        setBackgroundDrawable(shapeDrawable);
    }

    public void setSolidColor(@ColorInt int color) {
        shapeDrawable.setColor(color);
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * This always builds the selected-and-pressed list and ignores useSelected. The first resource
     * colors the default state; the second colors both the selected and pressed states.
     */
    public void setSelectedTextColor(@ColorRes int pressedTextColor, @ColorRes int selectedTextColor) {

        int colorEnable = getResources().getColor(pressedTextColor);
        int selectedTxtColor = getResources().getColor(selectedTextColor);

        if (colorEnable != Color.TRANSPARENT && selectedTxtColor != Color.TRANSPARENT) {
            setClickable(true);
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}},
                    new int[]{selectedTxtColor, selectedTxtColor, colorEnable});
            setTextColor(colorStateList);
        } else {
            setClickable(false);
        }
    }

    /**
     * The arguments come in the order top-left, bottom-left, top-right, bottom-right, but the
     * array is built top-left, top-right, bottom-right, bottom-left, as setCornerRadii expects.
     * cornerRadius is not consulted here.
     */
    public void setRadius(int rTopLeft, int rBottomLeft, int rTopRight, int rBottomRight) {
        shapeDrawable.setCornerRadii(new float[]{
                rTopLeft, rTopLeft,
                rTopRight, rTopRight,
                rBottomRight, rBottomRight,
                rBottomLeft, rBottomLeft
        });
        setBackgroundDrawable(shapeDrawable);
    }

}
