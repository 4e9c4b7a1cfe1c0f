/*
 * Draws one-line dividers between the rows of a RecyclerView that uses a LinearLayoutManager, plus
 * a closing line under the last item. getItemOffsets reserves dividerHeight pixels above each
 * child and the horizontal inset on both sides, and onDraw paints inside that reserved gap, so the
 * two must agree on the height. onDrawOver adds the closing line only when the final adapter item
 * is on screen and no load-more view is reported. With any other layout manager, nothing is
 * reserved and nothing is drawn.
 */
package com.jalsanor.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint;
    private final boolean enabled = true;
    private int dividerHeight;
    private final int horizontalInset;


    public DividerItemDecoration(int dividerHeight) {
        this(dividerHeight, 0);
    }

    public DividerItemDecoration(int dividerHeight, int horizontalInset) {
        super();


        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerHeight);

        this.dividerHeight = dividerHeight;
        // This clamp affects only the offsets and line positions; the paint's stroke width above
        // was already set from the argument as passed.
        if (this.dividerHeight < 1) {
            this.dividerHeight = 1;
        }

        this.horizontalInset = horizontalInset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            rect.top = dividerHeight;
            rect.left = rect.right = horizontalInset;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            int childCount = parent.getChildCount();
            // The color is fetched from resources on every draw rather than once in the
            // constructor.
            dividerPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider));

            // The loop starts at 1, so no line is drawn above the first visible child even though
            // its top gap was reserved. Each line sits dividerHeight above the child's top, inside
            // that gap.
            for (int i = 1; i < childCount; i++) {
                View view = parent.getChildAt(i);
                c.drawLine(view.getLeft(), view.getTop() - dividerHeight, view.getRight(), view.getTop() - dividerHeight, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            // Whenever the adapter reports a load-more view, the closing line is skipped entirely.
            if (((BaseQuickAdapter) parent.getAdapter()).getLoadMoreViewCount() > 0) return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            int itemCount = parent.getAdapter().getItemCount();
            dividerPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider));
            View lastItem = parent.getChildAt(parent.getChildCount() - 1);
            // An empty RecyclerView has no children, so there is nothing to draw under.
            if (lastItem == null) {
                return;
            }
            int position = parent.getChildAdapterPosition(lastItem);
            itemCount -= 1;

            // This matches only when the last child on screen holds the final adapter position:
            // with 10 items, position 9. The line spans the parent's full width, unlike the row
            // lines, which use each child's own left and right.
            if (position == itemCount) {
                c.drawLine(parent.getLeft(), lastItem.getBottom() - dividerHeight, parent.getRight(), lastItem.getBottom() - dividerHeight, dividerPaint);
            }
        }

    }

}
