/*
 * Adds spacing and draws thin dividers for a settings list so that certain rows begin a separate
 * visual block. getItemOffsets reserves the space and onDrawOver paints lines into it. Both
 * methods match rows by comparing adapter positions with the ordinals of the entries in
 * bottomGroupItemTypes, so each listed item's ordinal is taken as its adapter position.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SetupHelper;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class SetupGroupDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private int strokeWidth;
    private final Paint dividerPaint;
    /**
     * Rows whose adapter position equals one of these ordinals get a gap and a line above them,
     * and the row just before each of them gets a line below.
     */
    private final SetupHelper.SetupItem[] bottomGroupItemTypes =
            new SetupHelper.SetupItem[]{
                    SetupHelper.SetupItem.ITEM_BIND_DOCTOR
                    , SetupHelper.SetupItem.ITEM_LANGUAGE
                    , SetupHelper.SetupItem.ITEM_RECORD_SETUP
                    , SetupHelper.SetupItem.ITEM_FEEDBACK
                    , SetupHelper.SetupItem.ITEM_LOGOUT
            };

    SetupGroupDecoration(Context context) {
        margin = DensityUtils.dpToPx(context, 16);
        strokeWidth = DensityUtils.dpToPx(context, 0.5f);
        // Clamped so the divider is at least one pixel wide even when 0.5dp converts to less than
        // one pixel on the device.
        strokeWidth = (strokeWidth < 1) ? 1 : strokeWidth;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(strokeWidth);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        final int childPosition = parent.getChildAdapterPosition(view);
        for (final SetupHelper.SetupItem item : bottomGroupItemTypes) {
            if (childPosition == item.ordinal()) {
                // Example: with a 16px margin and a 1px stroke, the top gap is 18px, so the lines
                // drawn at both edges of the gap fit inside it.
                outRect.top = margin + strokeWidth * 2;
            }
        }
        if (parent.getAdapter() != null) {
            if (childPosition == parent.getAdapter().getItemCount() - 1) {
                // Only the final adapter row gets bottom space, so the list ends with a margin
                // below its closing line.
                outRect.bottom = margin;
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int childCount = parent.getChildCount();
        if (parent.getAdapter() == null) {
            return;
        }

        for (int i = 0; i < childCount; ++i) {

            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);

            if (position == parent.getAdapter().getItemCount() - 1) {
                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
            }

            // hit records whether this row starts a block; such a row already has a full line at
            // its top, so the ordinary separator is skipped.
            boolean hit = false;
            for (final SetupHelper.SetupItem item : bottomGroupItemTypes) {
                if (item.ordinal() == position) {
                    c.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), dividerPaint);
                    hit = true;
                }
                // The row right before a block start closes its own block with a line on its
                // bottom edge.
                if (item.ordinal() - 1 == position) {
                    c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
                }
            }
            if (!hit) {
                // Ordinary rows get a separator raised by half a stroke, for example 0.5px for a
                // 1px stroke, so the line lies just above the child rather than over it.
                c.drawLine(child.getLeft(), child.getTop() - strokeWidth / 2f, child.getRight(), child.getTop() - strokeWidth / 2f, dividerPaint);
            }
        }
    }
}
