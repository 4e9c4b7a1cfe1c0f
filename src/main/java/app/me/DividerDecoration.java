/*
 * Draws separators for a RecyclerView laid out by a LinearLayoutManager. After each adapter
 * position listed in dividerPositions, getItemOffsets reserves a gap and onDrawOver draws
 * full-width lines on both edges of that gap. Every other row gets a thin inset line at its
 * bottom, and the final row gets a full-width one. Both callbacks read the same positions array
 * and the same pixel sizes, which the constructor computes once.
 */
package app.me;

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

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private final Paint paint;
    private int dividerHeight;
    /**
     * Adapter positions that are followed by a gap; the row at p + 1 gets a line along its top
     * edge.
     */
    private final int[] dividerPositions = { 0, 3, 5, 7 };
    private final int lastItemInset;

    DividerDecoration(Context context) {
        padding = DensityUtils.dpToPx(context, 16.f);

        dividerHeight = DensityUtils.dpToPx(context, 0.5f);
        // The 0.5dp conversion can give 0 on low densities; clamping keeps the stroke and the
        // reserved space at least one pixel.
        if (dividerHeight < 1) {
            dividerHeight = 1;
        }

        lastItemInset = DensityUtils.dpToPx(context, 56.f);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
        paint.setStrokeWidth(dividerHeight);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers get no extra offset here and no lines in onDrawOver.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        for (int p : dividerPositions) {
            if (p == position) {
                // Example: with padding at 32px and dividerHeight at 1px, the bottom gap is 32 + 2
                // = 34px, room for this row's bottom line and the next row's top line.
                outRect.bottom = padding + dividerHeight * 2; // reserve the gap plus 2 dividerHeight
                break;
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c,
                           @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();

        for (int i=0; i<parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            boolean hasDivider = false;
            for (int p : dividerPositions) {
                if (p == position) {
                    hasDivider = true;
                    c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
                }

                // p is the loop's own copy, so the increment only tests whether this child sits
                // right after a gap position; the array is unchanged.
                p++;
                if (p == position) {
                    c.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), paint);
                }
            }

            // hasDivider is set only by the p == position match, so a row just after a gap still
            // gets its own bottom line here as well as its top one.
            if (!hasDivider) {
                if (position == itemCount - 1) { // last child
                    c.drawLine(child.getLeft(), child.getBottom() - dividerHeight, child.getRight(), child.getBottom() - dividerHeight, paint);
                }
                else {
                    // Inner rows get a line starting lastItemInset (56dp) from the left, centred
                    // half a stroke above the bottom edge so it stays inside the row.
                    c.drawLine(child.getLeft() + lastItemInset, child.getBottom() - dividerHeight / 2.f, child.getRight(), child.getBottom() - dividerHeight /2.f, paint);
                }
            }
        }
    }
}
