/*
 * Overrides ViewPager's measuring so that the pager takes the largest width and the largest height
 * among its current children, each child measured with no limit. The incoming measure specs are
 * ignored.
 */
package com.jalsanor.widget.daterange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * ViewPager that sizes itself to its largest child
 */
public class DateRangeViewPager extends ViewPager {
    public DateRangeViewPager(@NonNull Context context) {
        super(context);
    }

    public DateRangeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its natural size; children of 300x400 and 320x380
            // give 320 wide and 400 high.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            if (h > height) height = h;
            if (w > width) width = w;
        }

        // EXACTLY forces the pager to these sizes; with no children both are 0, so the pager
        // measures 0 by 0.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int widthMeasureSpecCustom = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpecCustom, heightMeasureSpecCustom);
    }
}
