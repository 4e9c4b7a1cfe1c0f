/*
 * Adds fixed spacing around each RecyclerView item. Left, right and bottom insets go to every
 * item, while the top inset either goes only to adapter position 0 or is dropped. Constructors
 * choose between one value for all sides, a single axis, or four separate values.
 */
package com.jalsanor.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int topInset;
    private int bottomInset;
    private int leftInset;
    private int rightInset;
    /**
     * This defaults to true, so the one-argument and four-argument constructors give a top gap
     * only to the first item.
     */
    private boolean topOnlyFirstItem = true;

    public SpacingItemDecoration(int allInset) {
        this.leftInset = allInset;
        this.rightInset = allInset;
        this.topInset = allInset;
        this.bottomInset = allInset;
    }

    public SpacingItemDecoration(int allInset, boolean topOnlyFirstItem) {
        this.leftInset = allInset;
        this.rightInset = allInset;
        this.topInset = allInset;
        this.bottomInset = allInset;
        this.topOnlyFirstItem = topOnlyFirstItem;
    }

    /**
     * Only one axis is filled: horizontal sets left and right, otherwise top and bottom. The other
     * pair stays 0.
     */
    public SpacingItemDecoration(int inset, boolean horizontal, boolean topOnlyFirstItem) {
        if (horizontal) {
            this.rightInset = inset;
            this.leftInset = inset;
        } else {
            this.bottomInset = inset;
            this.topInset = inset;
        }
        this.topOnlyFirstItem = topOnlyFirstItem;
    }

    public SpacingItemDecoration(int leftInset, int rightInset, int topInset, int bottomInset) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    public SpacingItemDecoration(int leftInset, int rightInset, int topInset, int bottomInset, boolean topOnlyFirstItem) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.topOnlyFirstItem = topOnlyFirstItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftInset;
        outRect.right = rightInset;
        outRect.bottom = bottomInset;

        // When true, only position 0 receives topInset and other items keep the 0 set by super.
        // When false, top is forced to 0 and topInset is never used, so items are separated by
        // bottomInset alone.
        if (topOnlyFirstItem) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = topInset;
            }
        }else {
            outRect.top = 0;
        }

    }
}
