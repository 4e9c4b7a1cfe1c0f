/*
 * Decorates a single-block settings list. getItemOffsets gives the first adapter row 16dp of top
 * space, and onDrawOver paints a line into that space plus a separator along the bottom of every
 * visible row.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class SetupItemDecoration extends RecyclerView.ItemDecoration {
    private int strokeWidth;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SetupItemDecoration(Context context) {
        strokeWidth = DensityUtils.dpToPx(context, 0.5f);
        // Keeps the stroke at one pixel or more when 0.5dp converts to less than a pixel.
        strokeWidth = (strokeWidth < 1) ? 1 : strokeWidth;
        dividerPaint.setStrokeWidth(strokeWidth);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            // Only the first row gets this offset; every other row keeps the zero offsets set by
            // super.
            outRect.top = DensityUtils.dpToPx(parent.getContext(), 16);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {

            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);

            if (position == 0) {
                // Raised by a full stroke so the top line sits inside the 16dp gap instead of over
                // the first row.
                c.drawLine(child.getLeft(), child.getTop() - strokeWidth, child.getRight(), child.getTop() - strokeWidth, dividerPaint);
            }

            // Compares the adapter position with the number of visible children. When they differ,
            // the line is raised half a stroke; otherwise it is raised a full stroke, for example
            // 0.5px versus 1px for a 1px stroke.
            if (position != childCount - 1) {
                c.drawLine(child.getLeft(), child.getBottom() - strokeWidth / 2f, child.getRight(), child.getBottom() - strokeWidth / 2f, dividerPaint);
            } else {
                c.drawLine(child.getLeft(), child.getBottom() - strokeWidth, child.getRight(), child.getBottom() - strokeWidth, dividerPaint);
            }
        }
    }
}
