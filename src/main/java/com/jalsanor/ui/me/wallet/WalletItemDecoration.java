/*
 * Draws dividers for the wallet list and opens a gap after the row at adapter position 2.
 * getItemOffsets adds space below each position in headerPositions. onDrawOver draws full-width
 * lines at both edges of that gap and under the last row, and indented separators under the other
 * rows except position 0.
 */
package com.jalsanor.ui.me.wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class WalletItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private int strokeWidth;
    private final int indent;
    private final Paint dividerPaint;
    /**
     * Positions that end a block; the row after each one starts a new block.
     */
    private final int[] headerPositions = new int[]{2};

    public WalletItemDecoration(Context context) {
        padding = DensityUtils.dpToPx(context, 16);
        strokeWidth = DensityUtils.dpToPx(context, 0.5f);
        strokeWidth = (strokeWidth < 1) ? 1 : strokeWidth;
        indent = DensityUtils.dpToPx(context, 56);
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        dividerPaint.setStrokeWidth(strokeWidth);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final int position = parent.getChildAdapterPosition(view);
            for (int headerPosition: headerPositions) {
                if (headerPosition == position) {
                    // Example: with a 16px padding and a 1px stroke, the row gets an 18px gap
                    // below it.
                    outRect.bottom = padding + strokeWidth * 2;
                    break;
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        final int lastItemPosition = parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);

            final int position = parent.getChildAdapterPosition(child);

            boolean needBorderOffset = false;

            for (int headerPosition: headerPositions) {
                // Position 0 is excluded, so listing it here would add a gap but no line.
                if (headerPosition == position && position != 0) {
                    c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
                    needBorderOffset = true;
                }

                if (headerPosition + 1 == position) {
                    c.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), dividerPaint);
                }
            }

            if (needBorderOffset) {
                // Block-ending rows already have a full line at their bottom, so the usual
                // separator is skipped.
                continue;
            }

            if (position == lastItemPosition) {
                // The last row's line is raised a full stroke so it stays inside the row's bounds.
                c.drawLine(child.getLeft(), child.getBottom() - strokeWidth, child.getRight(), child.getBottom() - strokeWidth, dividerPaint);
            } else if (position != 0) {
                // Separators start indent pixels (56dp) in from the left and are raised half a
                // stroke; position 0 gets none.
                c.drawLine(child.getLeft() + indent, child.getBottom() - strokeWidth / 2f, child.getRight(), child.getBottom() - strokeWidth / 2f, dividerPaint);
            }
        }
    }
}
