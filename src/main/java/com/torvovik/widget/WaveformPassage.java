/*
 * Holds one ECG channel's samples and style and draws its waveform in one horizontal row of the
 * view. layout must run before draw, because it sets the row position, the pixel step per sample,
 * the vertical scale, the baseline y and visibleCount. While unlocked, samples are appended, and
 * each draw moves endIndex forward and starts a new sweep at the left each time endIndex passes a
 * multiple of visibleCount; samples from earlier sweeps are later trimmed from the front. While
 * locked, appends are ignored and draw shows a fixed window from startIndex, measured against an
 * averaged baseline.
 */
package com.torvovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import app.util2.AverageUtils;

import java.util.List;
import java.util.Vector;

/**
 * 一个ECG通道的完整的信息、数据、样式
 */
class WaveformPassage {
    private final String name = "Passage";

    /**
     * Divisor in advanceWindow, so it must be non-zero before an unlocked draw.
     */
    private int sampleRate;
    private boolean showName;

    private float width;
    private float height;

    private float lineLeft;
    private float lineTop;
    private float lineBottom;

    /**
     * Offset subtracted from each sample in locked mode; it is recomputed only while dataDirty is
     * set.
     */
    private float baseline;
    private float yScale;
    /**
     * Per-frame budget in advanceWindow; in locked mode three times this value is passed to
     * AverageUtils.averageOfMiddle.
     */
    private int sampleStep;
    private float rowHeight;
    private Vector<Integer> data;
    /**
     * startIndex is the first sample of the current sweep, endIndex is one past the newest sample
     * shown, and droppedCount is the start of the previous sweep, before which samples may be
     * trimmed.
     */
    private int startIndex, endIndex, droppedCount;
    private int visibleCount;
    private float xStep;

    private boolean dataDirty = true;

    private Paint textPaint;

    private Context context;
    private PassageStyle style;

    private final Path path;

    public WaveformPassage(Context context) {
        this.context = context;
        this.style = new PassageStyle();
        this.path = new Path();
        this.data = new Vector<>(15000);
        initTextPaint();
    }

    /**
     * Maps a column within the window to x: with left 10, paddingLeft 5 and xStep 2, column 3 sits
     * at 21.
     */
    private float xPosition(int index) {
        return lineLeft + style.getPaddingLeft() + index * xStep;
    }

    private void drawTrailingWindow(Canvas canvas) {
        // A tail exists only once a whole sweep has passed, that is once startIndex has reached
        // visibleCount.
        if (startIndex >= visibleCount) {
            int rightSpan = endIndex - startIndex;
            int lineCount;
            if (style.getLineCount() <= 0) {
                lineCount = (int) (sampleStep * 0.1);
            } else {
                lineCount = style.getLineCount();
            }
            // The tail fills the columns to the right of the newest point after a gap of lineCount
            // samples. Example: visibleCount 500, a span of 200 and a lineCount of 25 give preLen
            // 275, so the last 275 samples before startIndex are drawn from column 225 to 499,
            // measured from the previous sweep's first sample.
            int preLen = visibleCount - rightSpan - lineCount;
            if (preLen > 0) {
                int startSignIndex = startIndex - preLen, j = 0;
                // Empties the path that was just drawn, so that the second drawPath strokes only
                // the tail.
                path.rewind();
                for (int i = startSignIndex; i < startIndex; i++) {
                    if (i == startSignIndex) {
                        path.moveTo(xPosition(rightSpan + lineCount + j++), yPosition(data.get(i), data.get(droppedCount)));
                    } else {
                        path.lineTo(xPosition(rightSpan + lineCount + j++), yPosition(data.get(i), data.get(droppedCount)));
                    }
                }
                canvas.drawPath(path, style.getLinePaint());
            }
        }
    }

    /**
     * Draws the current sweep like drawLines and then adds the remaining part of the previous
     * sweep to its right.
     */
    private void drawFullPath(Canvas canvas) {
        advanceWindow();
        float pointedX = 0, pointedY = 0;
        for (int i = startIndex; i < endIndex; i++) {
            pointedX = xPosition(i - startIndex);
            // Each point is measured from the sweep's first sample, so the trace always begins at
            // lineBottom.
            pointedY = yPosition(data.get(i), data.get(startIndex));
            if (i == startIndex) {
                path.moveTo(pointedX, pointedY);
            } else {
                path.lineTo(pointedX, pointedY);
            }
        }
        canvas.drawPath(path, style.getLinePaint());
        if (style.isDotsVisible()) {
            canvas.drawCircle(pointedX, pointedY, style.getDotRadius(), style.getFillPaint());
        }
        drawTrailingWindow(canvas);
    }

    /**
     * Clamps the start so that a full window fits when it can. With 1000 samples and visibleCount
     * 300, a start of 900 becomes 700; with only 200 samples, the start becomes 0 and the window
     * ends at 200. The clamped start is written back, so the progress getters see it.
     */
    private void drawScrollingWindow(Canvas canvas) {
        int start = startIndex;
        if (start + visibleCount > data.size()) {
            start = data.size() - visibleCount;
        }
        if (start < 0) {
            start = 0;
        }
        startIndex = start;
        endIndex = start + visibleCount;
        if (endIndex > data.size()) {
            endIndex = data.size();
        }
        for (int i = start; i < endIndex; i++) {
            if (i == start) {
                path.moveTo(xPosition(i - start), yPosition(data.get(i), baseline));
            } else {
                path.lineTo(xPosition(i - start), yPosition(data.get(i), baseline));
            }
        }
        canvas.drawPath(path, style.getLinePaint());
    }

    private void advanceWindow() {
        // Once the previous sweep's start lies more than one window in, the samples before it are
        // removed under the vector's lock and the indices shift down. Example: droppedCount 600,
        // endIndex 1040 and visibleCount 500 give endIndex 440 and startIndex 0.
        if (droppedCount > visibleCount) {
            synchronized (data) {
                data.subList(0, droppedCount).clear();
            }
            endIndex -= droppedCount;
            droppedCount = 0;
            startIndex = endIndex / visibleCount * visibleCount;
        }
        // The normal step is sampleStep / sampleRate in integer division, for example 500 / 250 =
        // 2 samples per frame. If more than sampleStep samples are waiting, the step becomes the
        // backlog's integer quotient by sampleRate plus 0.5, truncated: a backlog of 1000 at rate
        // 250 gives 4.
        int speed = sampleStep / sampleRate;
        if (data.size() - endIndex > sampleStep) {
            speed = (int) ((data.size() - endIndex) / sampleRate + 0.5f);
        }
        endIndex += speed;
        if (endIndex > data.size()) {
            endIndex = data.size();
        }
        // With visibleCount 500, an endIndex of 502 moves the sweep start to 500 and keeps the old
        // start in droppedCount. An endIndex that sits exactly on a multiple leaves the sweep
        // unchanged for that frame.
        if (endIndex % visibleCount > 0) {
            int newStartIndex = endIndex / visibleCount * visibleCount;
            if (newStartIndex != startIndex) {
                droppedCount = startIndex;
                startIndex = newStartIndex;
            }
        }
    }

    /**
     * Red bold sans-serif text at 10 dp, used by drawName and by setName to measure the name's
     * width.
     */
    private void initTextPaint() {
        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(dpToPx(10));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    public void layout(float viewWidth,
                       float viewHeight,
                       int index,
                       int count,
                       float left,
                       float top,
                       float xStep,
                       float yScale,
                       int sampleStep,
                       int sampleRate) {
        // A hidden or empty passage keeps its previous geometry.
        if (style.isHidden() || data.size() == 0) {
            return;
        }

        // 每个通道的整体宽度和整体高度是一样的
        width = viewWidth;
        height = viewHeight;

        lineLeft = left;
        rowHeight = height / count;
        // Rows are numbered from 1: index 1 starts at top and index 2 starts one row height lower.
        lineTop = (index - 1) * rowHeight + top;

        this.xStep = xStep;
        this.yScale = yScale;

        this.sampleStep = sampleStep;
        this.sampleRate = sampleRate;

        // Example at density 1: a row top of 0, a row height of 200, paddings of 10 and 10 and a
        // ratio of 0.5 give 0 + 10 + 180 * 0.5 - 20 = 80.
        lineBottom = lineTop + style.getPaddingTop() + (rowHeight - style.getPaddingTop() - style.getPaddingBottom()) * style.getFillRatio() - dpToPx(20);
        // Whole samples that fit across the padded width: a width of 1000 with paddings of 10 each
        // and an xStep of 2 gives 490.
        visibleCount = (int) ((width - style.getPaddingLeft() - style.getPaddingRight()) / xStep);
    }

    /**
     * Text is placed 3 dp in from the row's left edge with its baseline 10 dp above the row's
     * middle.
     */
    public void drawName(Canvas canvas) {
        if (!TextUtils.isEmpty(style.getName()) && showName) {
            canvas.drawText(style.getName(),
                    lineLeft + dpToPx(3), lineTop + rowHeight / 2 - dpToPx(10), textPaint);
        }
    }

    @IntRange(from = 0, to = 100)
    public int getProgressPercent() {
        // Example: a startIndex of 250 over 1000 samples gives 25. The integer division by size
        // needs non-empty data.
        int progress = startIndex * 100 / data.size();
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        return progress;
    }

    public boolean isShowName() {
        return showName;
    }

    /**
     * After this call, setData is the only method that gives the passage a list again; every other
     * method that reads data expects one to be present.
     */
    public void releaseData() {
        data = null;
    }

    /**
     * Moves the window forward, then strokes the current sweep from startIndex up to endIndex,
     * with an optional dot on the newest point.
     */
    private void drawLines(Canvas canvas) {
        advanceWindow();

        float pointedX = 0, pointedY = 0;
        for (int i = startIndex; i < endIndex; i++) {
            pointedX = xPosition(i - startIndex);
            pointedY = yPosition(data.get(i), data.get(startIndex));
            if (i == startIndex) {
                path.moveTo(pointedX, pointedY);
            } else {
                path.lineTo(pointedX, pointedY);
            }
        }
        canvas.drawPath(path, style.getLinePaint());

        if (style.isDotsVisible()) {
            canvas.drawCircle(pointedX, pointedY, style.getDotRadius(), style.getFillPaint());
        }
    }

    /**
     * Copies the given list into a new vector and marks the locked baseline for recomputation.
     */
    public void setData(List<Integer> list) {
        startIndex = droppedCount = 0;
        dataDirty = true;
        data = new Vector<>(list);
    }

    /**
     * Clamps the value to the range from 0 to the data size, which absorbs the negative positions
     * that scrolling can produce.
     */
    public void setStartIndex(int startIndex) {
        if (startIndex < 0) {
            startIndex = 0;
        } else if (startIndex > data.size()) {
            startIndex = data.size();
        }
        this.startIndex = startIndex;
    }

    /**
     * Same setup as the single-argument constructor, plus the name; unlike setName, it does not
     * measure the name's width.
     */
    public WaveformPassage(Context context, String name) {
        this.context = context;
        this.style = new PassageStyle();
        this.style.setName(name);
        this.path = new Path();
        this.data = new Vector<>(15000);
        initTextPaint();
    }

    @IntRange(from = 0, to = 100)
    public int getEndProgressPercent() {
        // Example: a startIndex of 900 with a visibleCount of 300 over 1000 samples gives 120,
        // which is reported as 100.
        int progress = (startIndex + visibleCount) * 100 / data.size();
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        return progress;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * Returns the live vector, so any change a caller makes affects drawing.
     */
    public List<Integer> getData() {
        return data;
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn until there is data, layout has given a positive visibleCount, and the
        // passage is visible.
        if (data.size() <= 0 || visibleCount <= 0 || style.isHidden()) {
            return;
        }
        path.rewind();

        if (style.isLocked()) {
            // The baseline is computed on the first locked draw after setData or clearData.
            if (dataDirty) {
                baseline = AverageUtils.averageOfMiddle(data, sampleStep * 3);
                dataDirty = false;
            }
            drawScrollingWindow(canvas);
        } else {
            switch (style.getMode()) {
                case 1: // current sweep only
                    drawLines(canvas);
                    break;
                case 2: // current sweep followed by the rest of the previous one
                    drawFullPath(canvas);
                    break;
            }
        }
    }

    /**
     * Number of samples in the current sweep as of the last window advance.
     */
    public int getSpanLength() {
        return endIndex - startIndex;
    }

    /**
     * Example: a value of 120, an offset of 100, a yScale of 0.5 and a lineBottom of 80 give y 70,
     * or 90 when smooth reverses the sign.
     */
    private float yPosition(int value, float offset) {
        float v = (value - offset) * yScale * (style.isSmooth() ? -1 : 1);
        return lineBottom - v;
    }

    public void addSample(int sample) {
        // A locked passage ignores new samples, so its window data stays fixed.
        if (style.isLocked()) {
            return;
        }
        data.add(sample);
    }

    public void addSamples(List<Integer> samples) {
        if (style.isLocked()) {
            return;
        }
        data.addAll(samples);
    }

    /**
     * Uses strict comparisons against the row from the last layout, so a point exactly on an edge
     * counts as outside.
     */
    public boolean contains(float x, float y) {
        return x > lineLeft && x < lineLeft + width && y > lineTop && y < lineTop + rowHeight;
    }

    /**
     * Keeps the vector but empties it, resets every window index and marks the baseline for
     * recomputation.
     */
    public void clearData() {
        data.clear();
        startIndex = 0;
        droppedCount = 0;
        endIndex = 0;
        dataDirty = true;
    }

    public void setName(String name) {
        style.setName(name);
        // The width is measured with the 10 dp text paint.
        style.setNameWidth(textPaint.measureText(name));
    }

    public void setStyle(PassageStyle style) {
        this.style = style;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which truncates to
     * 26.
     */
    private int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
