/*
 * Draws a vertical list of steps as a custom view: setStepDatas copies the items, onMeasure wraps
 * each title and description into StaticLayouts at the measured width and sums the row heights,
 * and onDraw paints each row from those cached layouts. The layouts are rebuilt whenever the width
 * they were built for differs from the view's width, and setting layoutWidth to -1 forces that
 * rebuild.
 */
package com.jalsanor.widget.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.jalsanor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps listed top to bottom: a numbered node coloured by the step's state, joined to the next
 * node by a line, with the title and the description to its right.
 */
public class StepNodeView extends View {
    private final List<StepData> steps = new ArrayList<>();
    private final List<StaticLayout> titleLayouts = new ArrayList<>();
    private final List<StaticLayout> descriptionLayouts = new ArrayList<>();
    /**
     * Width the cached layouts were built for; -1 marks them stale, so the next onDraw rebuilds
     * them even if no measure came first.
     */
    private int layoutWidth = -1;

    /**
     * Sizes in pixels, converted from dp once in initPaints: node radius 10 dp, 16 dp between
     * rows, 12 dp between node and text.
     */
    private float nodeRadius;
    private float rowSpacing;
    private float textMargin;

    private Paint nodePaint;
    private Paint linePaint;
    private TextPaint numberPaint;
    private TextPaint titlePaint;
    private TextPaint descriptionPaint;

    public StepNodeView(Context context) {
        this(context, null);
    }

    public StepNodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepNodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        nodeRadius = DensityUtils.dpToPxF(getContext(), 10);
        rowSpacing = DensityUtils.dpToPxF(getContext(), 16);
        textMargin = DensityUtils.dpToPxF(getContext(), 12);

        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DensityUtils.dpToPxF(getContext(), 2));

        numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#333333"));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextSize(DensityUtils.spToPx(getContext(), 14));

        descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        descriptionPaint.setColor(Color.parseColor("#999999"));
        descriptionPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));
    }

    /**
     * Shows these steps in order. The items are read again on each draw, so an item changed in
     * place shows once this is called with it again.
     */
    public void setStepDatas(List<? extends StepData> stepDatas) {
        steps.clear();
        if (stepDatas != null) {
            steps.addAll(stepDatas);
        }
        // Marking the layouts stale keeps onDraw from reading layouts built for the old list,
        // which may hold fewer items; requestLayout remeasures because the height depends on the
        // texts.
        layoutWidth = -1;
        requestLayout();
        invalidate();
    }

    @ColorInt
    private static int colorOf(int state) {
        // Any state not listed, such as a value above STATE_COMPLETE, falls through to the waiting
        // colour.
        switch (state) {
            case StepData.STATE_ERROR:
                return Color.parseColor("#f44336");
            case StepData.STATE_PROCESSING:
                return Color.parseColor("#2196f3");
            case StepData.STATE_COMPLETE:
                return Color.parseColor("#4caf50");
            case StepData.STATE_WAITING:
            default:
                return Color.parseColor("#cccccc");
        }
    }

    private void buildLayouts(int width) {
        titleLayouts.clear();
        descriptionLayouts.clear();
        // Text gets what is left after the padding, the node's diameter and the margin, at least 1
        // px; for example, a width of 300 px with no padding, radius 20 and margin 24 leaves 236
        // px.
        int textWidth = (int) Math.max(1, width - getPaddingLeft() - getPaddingRight() - nodeRadius * 2 - textMargin);
        for (StepData step : steps) {
            titleLayouts.add(newLayout(step.getTitle(), titlePaint, textWidth));
            descriptionLayouts.add(newLayout(step.getDescription(), descriptionPaint, textWidth));
        }
        layoutWidth = width;
    }

    private static StaticLayout newLayout(String text, TextPaint paint, int width) {
        // A null title or description is laid out as an empty string.
        return new StaticLayout(text == null ? "" : text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /**
     * A row is as tall as its node or its two texts, whichever is taller.
     */
    private float rowHeight(int index) {
        // Example: a 20 px node beside a 19 px title and a 16 px description gives 35 px; if the
        // texts total less than 20 px, the row is 20 px.
        float textHeight = titleLayouts.get(index).getHeight() + descriptionLayouts.get(index).getHeight();
        return Math.max(nodeRadius * 2, textHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Layouts are built here for the measured width so that rowHeight can read them below.
        buildLayouts(width);
        float height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < steps.size(); i++) {
            // Spacing comes only between rows: three rows of 35 px with 32 px spacing give 105 +
            // 64 = 169 px plus padding.
            height += rowHeight(i) + (i > 0 ? rowSpacing : 0);
        }
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The final width can differ from the measured one, and setStepDatas may have marked the
        // layouts stale; either way they are rebuilt before use.
        if (layoutWidth != getWidth()) {
            buildLayouts(getWidth());
        }
        float centerX = getPaddingLeft() + nodeRadius;
        float textLeft = centerX + nodeRadius + textMargin;
        float top = getPaddingTop();
        for (int i = 0; i < steps.size(); i++) {
            StepData step = steps.get(i);
            float rowHeight = rowHeight(i);
            // Nodes sit at the top of their row, so a taller text block extends below the node.
            float centerY = top + nodeRadius;

            // The line to the next node takes this step's colour once it is complete.
            if (i + 1 < steps.size()) {
                linePaint.setColor(step.getState() == StepData.STATE_COMPLETE
                        ? colorOf(StepData.STATE_COMPLETE) : colorOf(StepData.STATE_WAITING));
                // The line runs from the bottom of this node to the next row's top, where the next
                // node begins.
                canvas.drawLine(centerX, centerY + nodeRadius, centerX, top + rowHeight + rowSpacing, linePaint);
            }

            nodePaint.setColor(colorOf(step.getState()));
            canvas.drawCircle(centerX, centerY, nodeRadius, nodePaint);
            canvas.drawText(String.valueOf(i + 1), centerX,
                    centerY - (numberPaint.ascent() + numberPaint.descent()) / 2, numberPaint);

            StaticLayout title = titleLayouts.get(i);
            // Translating lets each StaticLayout draw at its own origin; restore undoes both moves
            // before the next row.
            canvas.save();
            canvas.translate(textLeft, top);
            title.draw(canvas);
            canvas.translate(0, title.getHeight());
            descriptionLayouts.get(i).draw(canvas);
            canvas.restore();

            top += rowHeight + rowSpacing;
        }
    }
}
