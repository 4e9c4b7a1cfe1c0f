/*
 * Draws thin divider lines over a RecyclerView's rows after the rows themselves are drawn. The
 * constructor fixes the line thickness and left inset from screen density. onDrawOver then walks
 * the attached children and decides, from each child's adapter position, whether to draw an inset
 * line, a full-width line or nothing.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class BloodSugarItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint;
    private int dividerHeight;
    private final int insetStart;

    BloodSugarItemDecoration(Context context) {
        dividerHeight = DensityUtils.dpToPx(context, 0.5f);
        // If half a dp converts to less than one pixel, the line is forced to one pixel so it
        // still shows.
        if (dividerHeight < 1) {
            dividerHeight = 1;
        }
        insetStart = DensityUtils.dpToPx(context, 72f);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        dividerPaint.setStrokeWidth(dividerHeight);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first row and the last two rows are skipped here. With 10 items, positions 1 to
            // 7 get a line inset by insetStart, while 8 and 9 get none. The y value is half the
            // thickness above the bottom, so the stroke lies inside the row's bottom edge.
            if (position != 0 && position != (itemCount - 1) && position != (itemCount - 2)) {
                canvas.drawLine(child.getLeft() + insetStart, child.getBottom() - dividerHeight / 2f, child.getRight(),
                        child.getBottom() - dividerHeight / 2f, dividerPaint);
            }
            // The first row's line runs the full width instead, and it is centred one whole
            // thickness above the row's bottom.
            if (position == 0) {
                canvas.drawLine(child.getLeft(), child.getBottom() - dividerHeight, child.getRight(),
                        child.getBottom() - dividerHeight, dividerPaint);
            }
        }
    }
}
