/*
 * Draws the grid behind the ECGView: an optional rounded outer border, a middle grid every five
 * cells, an inner grid of single cells, and optional dots. Settings come from the view's styled
 * attributes through readAttributes, or from the setters. Each draw call first lays out the grid
 * from the canvas size and padding, which derives the cell size, row count and border rectangle,
 * and then paints the layers. The getters for cell size and grid bounds return values from the
 * most recent layout, so they only hold real positions after draw has run.
 */
package com.torvovik.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;

import androidx.annotation.ColorInt;

import com.en.jalsanor.R;

class GridRenderer {

    @ColorInt
    private final int outerColor = Color.parseColor("#f4f4f4");
    @ColorInt
    private final int middleColor = Color.parseColor("#f4f4f4");
    @ColorInt
    private final int innerColor = Color.parseColor("#f4f4f4");

    /**
     * Fallback stroke widths used when the matching attribute is absent; getDimension returns the
     * default unchanged, so these are pixel values.
     */
    private final float defaultOuterWidth = 3f;
    private final float defaultMiddleWidth = 2f;
    private final float defaultInnerWidth = 1f;
    /**
     * Cells across the grid width when no horizontalGridSize attribute is set.
     */
    private final int defaultGridCount = 100;

    private Paint outerBorderPaint;
    private Paint middleGridPaint;
    private Paint innerGridPaint;
    private RectF borderRect;

    private float outerRadius;
    private int gridCount;
    /**
     * True lets the grid fill the whole padded height; false trims its height to whole blocks of
     * five cells.
     */
    private boolean fixHeight;
    /**
     * Compared against Gravity.TOP and Gravity.BOTTOM; any other value centres the grid in the
     * leftover height.
     */
    private int gravity;
    private boolean showOuter;
    private boolean showMiddle;
    private boolean showInner;
    /**
     * Dot mode; readAttributes turns the inner lines off when it is set.
     */
    private boolean showDots;

    // Derived fields
    private float cellSize;
    /**
     * Pixel size of the grid from the last layout; the width is always the full padded canvas
     * width.
     */
    private float gridWidth, gridHeight;
    private int gridRowCount;
    private Paint dotPaint;
    private RectF dotRect;

    GridRenderer() {
        initPaints();
    }

    /**
     * Cells are square, with their size taken from the padded width. Example: a width of 1000 with
     * no padding and 100 cells gives a cell of 10. A padded height of 437 then gives 43 rows and a
     * height of 437 when fixHeight is set; otherwise it gives 43 / 5 * 5 = 40 rows and a height of
     * 400.
     */
    private void layoutGrid(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        gridWidth = canvas.getWidth() - paddingLeft - paddingRight;
        cellSize = gridWidth / gridCount;
        if (fixHeight) {
            gridRowCount = (int) ((canvas.getHeight() - paddingTop - paddingBottom) / cellSize);
            gridHeight = canvas.getHeight() - paddingTop - paddingBottom;
        } else {
            gridRowCount = (int) ((canvas.getHeight() - paddingTop - paddingBottom) / cellSize) / 5 * 5;
            gridHeight = gridRowCount * cellSize;
        }
        // The spare height, clamped at zero, positions the grid: TOP adds none of it, BOTTOM adds
        // all of it and other gravities add half. In the example above, 37 spare pixels put a
        // centred grid 18.5 pixels below the top padding; with fixHeight there is no spare height.
        float top = (canvas.getHeight() - gridHeight - paddingTop - paddingBottom);
        top = top < 0 ? 0 : top;
        float topMiddle = top / 2 + paddingTop;
        float topTop = paddingTop;
        float topBottom = top + paddingTop;
        float actualTop;
        switch (gravity) {
            case Gravity.TOP:
                actualTop = topTop;
                break;
            case Gravity.BOTTOM:
                actualTop = topBottom;
                break;
            case Gravity.CENTER:
            case Gravity.CENTER_VERTICAL:
            default:
                actualTop = topMiddle;
                break;
        }
        borderRect.set(paddingLeft, actualTop, paddingLeft + gridWidth, actualTop + gridHeight);
    }

    /**
     * Strokes the whole border rectangle, with outerRadius as both corner radii.
     */
    private void drawOuterBorder(Canvas canvas) {
        if (!showOuter) {
            return;
        }
        canvas.drawRoundRect(borderRect, outerRadius, outerRadius, outerBorderPaint);
    }

    private void drawMiddleGrid(Canvas canvas) {
        if (!showMiddle) {
            return;
        }
        // Vertical lines skip both edges, so 100 cells give 100 / 5 - 1 = 19 lines, one every
        // fifth cell. Horizontal lines start at the top edge, so 40 rows give 40 / 5 + 1 = 9
        // lines, and the last one lands on the bottom edge only when the row count is a multiple
        // of five.
        int middleVerticalCount = gridCount / 5 - 1, middleHorizontalCount = gridRowCount / 5 + 1;

        for (int i = 0; i < middleVerticalCount; i++) {
            float startX = borderRect.left + cellSize * 5 * (i + 1);
            canvas.drawLine(startX, borderRect.top, startX, borderRect.bottom, middleGridPaint);
        }

        for (int i = 0; i < middleHorizontalCount; i++) {
            float startY = borderRect.top + cellSize * 5 * i;
            canvas.drawLine(borderRect.left, startY, borderRect.left + gridWidth, startY, middleGridPaint);
        }
    }

    private void drawInnerGrid(Canvas canvas) {
        if (!showInner) {
            return;
        }
        // Draws every interior cell boundary except each fifth one, which the middle grid covers;
        // index 0 and gridCount are the edges and are left to the outer border.
        for (int i = 1; i < gridCount; i++) {
            if ((i % 5) == 0) {
                continue;
            }
            float startX = borderRect.left + cellSize * i;
            canvas.drawLine(startX, borderRect.top, startX, borderRect.top + gridHeight, innerGridPaint);
        }

        // Rows use the same cellSize as columns, which keeps the cells square.
        for (int i = 1; i < gridRowCount; i++) {
            if ((i % 5) == 0) {
                continue;
            }
            float startY = borderRect.top + cellSize * i;
            canvas.drawLine(borderRect.left, startY, borderRect.left + gridWidth, startY, innerGridPaint);
        }
    }

    /**
     * Builds the paints and rectangles once so that drawing reuses them; colours and widths are
     * applied later by readAttributes or the setters.
     */
    private void initPaints() {
        outerBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerBorderPaint.setStyle(Paint.Style.STROKE);

        middleGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middleGridPaint.setStyle(Paint.Style.FILL);

        innerGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerGridPaint.setStyle(Paint.Style.FILL);

        borderRect = new RectF();

        dotRect = new RectF();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.GRAY);
    }

    /**
     * Reads the grid attributes, falling back to the defaults above, and then resolves visibility
     * in order so that later rules win.
     */
    public void readAttributes(TypedArray attrs) {
        outerBorderPaint.setColor(
                attrs.getColor(R.styleable.ECGView_ecg_outerBorderColor, outerColor));
        middleGridPaint.setColor(
                attrs.getColor(R.styleable.ECGView_ecg_middleBorderColor, middleColor));
        innerGridPaint.setColor(
                attrs.getColor(R.styleable.ECGView_ecg_innerBorderColor, innerColor));

        outerBorderPaint.setStrokeWidth(
                attrs.getDimension(R.styleable.ECGView_ecg_outerBorderWidth, defaultOuterWidth));
        middleGridPaint.setStrokeWidth(
                attrs.getDimension(R.styleable.ECGView_ecg_middleBorderWidth, defaultMiddleWidth));
        innerGridPaint.setStrokeWidth(
                attrs.getDimension(R.styleable.ECGView_ecg_innerBorderWidth, defaultInnerWidth));

        outerRadius = attrs.getDimension(R.styleable.ECGView_ecg_outerBorderRadius, 0);
        gridCount = attrs.getInt(R.styleable.ECGView_ecg_horizontalGridSize, defaultGridCount);
        fixHeight = attrs.getBoolean(R.styleable.ECGView_ecg_gridFixHeight, false);
        gravity = attrs.getInt(R.styleable.ECGView_ecg_gridGravity, Gravity.CENTER_VERTICAL);

        showOuter = attrs.getBoolean(R.styleable.ECGView_ecg_showOuterBorder, true);
        showMiddle = attrs.getBoolean(R.styleable.ECGView_ecg_showMiddleBorder, true);
        showInner = attrs.getBoolean(R.styleable.ECGView_ecg_showInnerBorder, true);
        showDots = attrs.getBoolean(R.styleable.ECGView_ecg_showGridDot, false);
        // Dots replace the inner lines.
        if (showDots) {
            showInner = false;
        }

        // Overrides others
        if (attrs.hasValue(R.styleable.ECGView_ecg_showGrid)) {
            // This runs after the dot rule and leaves showDots untouched. A true showGrid
            // therefore turns the inner lines back on, so dots and inner lines are both drawn.
            showInner = showMiddle = showOuter = attrs.getBoolean(R.styleable.ECGView_ecg_showGrid, true);
        }
    }

    /**
     * Each bound comes from the last layout; before the first draw the rectangle is all zeros.
     */
    public float getGridRight() {
        return borderRect.right;
    }

    public float getCellSize() {
        return cellSize;
    }

    public float getGridTop() {
        return borderRect.top;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public boolean isFixHeight() {
        return fixHeight;
    }

    public boolean isShowInner() {
        return showInner;
    }

    public boolean isShowMiddle() {
        return showMiddle;
    }

    public boolean isShowOuter() {
        return showOuter;
    }

    public void setInnerColor(@ColorInt int color) {
        innerGridPaint.setColor(color);
    }

    /**
     * Negative radii are stored as zero.
     */
    public void setOuterRadius(float radius) {
        this.outerRadius = radius < 0 ? 0 : radius;
    }

    public float getGridHeight() {
        return gridHeight;
    }

    public void setShowInner(boolean showInner) {
        this.showInner = showInner;
    }

    public void setOuterWidth(float width) {
        outerBorderPaint.setStrokeWidth(width);
    }

    public void setMiddleColor(@ColorInt int color) {
        middleGridPaint.setColor(color);
    }

    public void setOuterColor(@ColorInt int color) {
        outerBorderPaint.setColor(color);
    }

    public int getGridCount() {
        return gridCount;
    }

    public float getGridLeft() {
        return borderRect.left;
    }

    public void setShowMiddle(boolean showMiddle) {
        this.showMiddle = showMiddle;
    }

    public void setShowOuter(boolean showOuter) {
        this.showOuter = showOuter;
    }

    /**
     * Puts a square dot, 0.4 cells wide, on each interior crossing that is not on a fifth column
     * or row. With a 10-pixel cell, each dot spans 4 pixels centred on its crossing.
     */
    private void drawDots(Canvas canvas) {
        if (!showDots) {
            return;
        }
        for (int i = 1; i < gridCount; i++) {
            for (int j = 1; j < gridRowCount; j++) {
                if ((i % 5) == 0 || (j % 5) == 0) {
                    continue;
                }
                float centerX = borderRect.left + cellSize * i;
                float centerY = borderRect.top + cellSize * j;
                dotRect.set(centerX - cellSize * 0.2f, centerY - cellSize * 0.2f,
                        centerX + cellSize * 0.2f, centerY + cellSize * 0.2f);
                canvas.drawRect(dotRect, dotPaint);
            }
        }
    }

    public void setMiddleWidth(float width) {
        middleGridPaint.setStrokeWidth(width);
    }

    /**
     * Accepts only multiples of five, matching the five-cell spacing of the middle grid; 100 is
     * stored and 102 throws IllegalArgumentException.
     */
    public void setGridCount(int gridCount) {
        if ((gridCount % 5) != 0) {
            throw new IllegalArgumentException("horizontalGridSize must be a multiple of 5");
        }
        this.gridCount = gridCount;
    }

    /**
     * Sets all three line layers at once; dot visibility is left unchanged.
     */
    public void setShowAll(boolean showAll) {
        this.showInner = this.showMiddle = this.showOuter = showAll;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Lays out and draws in one call, so the bounds the getters report always belong to the canvas
     * drawn last.
     */
    public void draw(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        layoutGrid(canvas, paddingLeft, paddingTop, paddingRight, paddingBottom);
        drawAll(canvas);
    }

    /**
     * A canvas with no height, or a zero padded width that gives a zero cell, draws nothing. The
     * layers are painted border, middle, inner, then dots, so later layers cover earlier ones.
     */
    private void drawAll(Canvas canvas) {
        if (canvas.getHeight() == 0 || cellSize == 0) {
            return;
        }
        drawOuterBorder(canvas);
        drawMiddleGrid(canvas);
        drawInnerGrid(canvas);
        drawDots(canvas);
    }

    public void setInnerWidth(float width) {
        innerGridPaint.setStrokeWidth(width);
    }

    public float getGridBottom() {
        return borderRect.bottom;
    }

    public void setFixHeight(boolean fixHeight) {
        this.fixHeight = fixHeight;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
