/*
 * An autocomplete field that filters on any amount of text, even none, and opens its suggestion
 * list as soon as it gains focus.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteTextViewAllowEmpty extends AppCompatAutoCompleteTextView {


    public AutoCompleteTextViewAllowEmpty(Context context) {
        super(context);
    }

    public AutoCompleteTextViewAllowEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteTextViewAllowEmpty(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering the current text, which may be empty, as focus arrives lets the drop-down
        // appear before anything is typed.
        if (focused && getFilter() != null) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
