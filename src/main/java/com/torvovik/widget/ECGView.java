/*
 * Renders live or recorded ECG leads in a custom View. Attributes are read once into the grid
 * renderer, a PassageStyle template and the scale settings; setECGParams can later override
 * sampling, ADC units and lead count from a device. While attached, a RefreshThread asks for
 * frames at frameRate. Each onDraw draws the grid, takes its cell size as pixels per millimetre,
 * recomputes the scales and lays out and draws every WaveformPassage. Device threads add samples
 * through the volatile passages list, which is only ever swapped whole. Offline, touch scrolls all
 * passages together.
 */
package com.torvovik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.res.ResourceIds.EcgViewStyleable;

import com.torvovik.device.TorvovikDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ECG chart drawn like ECG paper: a grid of 1 mm cells with every fifth line marking a 5 mm
 * square, and one waveform row (passage) per lead. While a check runs, samples are added per lead
 * and swept across each row in real time; in offline mode a whole record is set at once and
 * scrolled by touch, with a scroll bar.
 *
 * <p>Scaling, with the cell size as pixels per mm:
 * <ul>
 * <li>x: the paper moves chartSpeed mm/s and the device sends sampling samples/s, so one sample is
 * chartSpeed / sampling mm wide: 25 mm/s at 200 Hz is 0.125 mm, 1.25 px at 10 px/mm.</li>
 * <li>y: adUnit ADC units make 1 mV and 1 mV stands gain mm tall, so one unit is gain / adUnit mm:
 * 10 mm/mV at 840 units/mV puts 1 mV (840 units) 10 mm = 100 px above the baseline at 10 px/mm.</li>
 * <li>grid: ecg_horizontalGridSize cells across the width when set; otherwise cells of 1 mm from
 * the display density (160 dpi per density unit), as many whole 5 mm squares as fit.</li>
 * </ul>
 */
public class ECGView extends View {

    /**
     * With Android's 160 px per inch at density 1 this turns the density into pixels per
     * millimetre.
     */
    private static final float MM_PER_INCH = 25.4f;
    private static final float DEFAULT_GAIN = 10f;          // mm/mV
    private static final float DEFAULT_CHART_SPEED = 25f;   // mm/s
    private static final float DEFAULT_AD_UNIT = 1000f;     // ADC units per mV
    private static final int DEFAULT_SAMPLING = 200;        // samples per second
    /**
     * Frame rates stay at or below this; see frameRateFor.
     */
    private static final int MAX_FPS = 40;
    private static final int FLING_DURATION = 1000;         // ms
    /**
     * The length of the animation frame that scrollStep is measured in, about one frame at 60 Hz.
     */
    private static final float ANIMATION_FRAME_MS = 16f;
    /**
     * How long the scroll bar stays after the last scroll.
     */
    private static final long CLEAR_DELAY = 500;            // ms

    /**
     * Main-thread handler that runs the scroll bar reset.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final ClearFlagTask clearTask = new ClearFlagTask(this);
    /**
     * Replaced as a whole, never changed in place, so a device thread adding samples always sees a
     * complete list.
     */
    volatile List<WaveformPassage> passages = Collections.emptyList();
    /**
     * True while the record is being scrolled; the scroll bar shows until ClearFlagTask resets it
     * 500 ms after the last scroll.
     */
    volatile boolean clearPending;
    /**
     * Pixels a fling moves in one animation frame at its start; ScrollUpdateListener scales it down
     * with the animation's progress.
     */
    float scrollStep;
    /**
     * Samples per pixel, the inverse of xStep.
     */
    float scale = 1f;

    private final GridRenderer grid = new GridRenderer();
    private final PassageStyle passageStyle = new PassageStyle();
    private final Paint scrollBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private float gain = DEFAULT_GAIN;
    private float chartSpeed = DEFAULT_CHART_SPEED;
    private float adUnit = DEFAULT_AD_UNIT;
    private int sampling = DEFAULT_SAMPLING;
    /**
     * Kept in step with sampling by setSampling; 40 for the default 200 Hz.
     */
    private int frameRate = frameRateFor(DEFAULT_SAMPLING);

    /**
     * True when the layout sets the grid count, so onSizeChanged leaves it alone.
     */
    private boolean gridCountFixed;
    private boolean offlineMode;
    private boolean showPassageNumbers;
    /**
     * Cover gap in pixels; updateScale turns it into samples for the style.
     */
    private float coverInterval;
    private float scrollBarHeight;

    /**
     * Rebuilt from the grid's cell size on every draw; these values only stand until the first
     * one.
     */
    private float xStep = 1f;
    private float yScale = 1f;
    /**
     * Fraction of a sample left from the last drag, carried between onScroll calls.
     */
    private float scrollRemainder;

    private RefreshThread refreshThread;
    private AnimationState animationState;

    public ECGView(Context context) {
        this(context, null);
    }

    public ECGView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    /**
     * Reads every ECGView attribute once, the grid taking its own first. Sizes default in dp: a 1
     * dp line, 3 dp dots and a 4 dp scroll bar.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, EcgViewStyleable.ECGView, defStyleAttr, 0);
        grid.readAttributes(a);
        gridCountFixed = a.hasValue(EcgViewStyleable.ECGView_ecg_horizontalGridSize);

        gain = a.getFloat(EcgViewStyleable.ECGView_ecg_gain, DEFAULT_GAIN);
        chartSpeed = a.getFloat(EcgViewStyleable.ECGView_ecg_chartSpeed, DEFAULT_CHART_SPEED);
        adUnit = a.getFloat(EcgViewStyleable.ECGView_ecg_adUnit, DEFAULT_AD_UNIT);
        // refreshThread is still null here, so only sampling and frameRate change; a value of 0 or
        // below keeps 200 Hz.
        setSampling(a.getInt(EcgViewStyleable.ECGView_ecg_sampling, DEFAULT_SAMPLING));

        offlineMode = a.getBoolean(EcgViewStyleable.ECGView_ecg_offlineMode, false);
        showPassageNumbers = a.getBoolean(EcgViewStyleable.ECGView_ecg_showPassgaeNumbers, false);
        coverInterval = a.getDimension(EcgViewStyleable.ECGView_ecg_coverInterval, 0);

        passageStyle.setLineColor(a.getColor(EcgViewStyleable.ECGView_ecg_lineColor, Color.BLACK));
        passageStyle.setLineWidth(a.getDimension(EcgViewStyleable.ECGView_ecg_lineWidth, density));
        passageStyle.setFillColor(a.getColor(EcgViewStyleable.ECGView_ecg_dotColor, Color.RED));
        passageStyle.setDotRadius(a.getDimension(EcgViewStyleable.ECGView_ecg_dotRadius, 3 * density));
        passageStyle.setDotsVisible(a.getBoolean(EcgViewStyleable.ECGView_ecg_showDot, false));
        passageStyle.setSmooth(a.getBoolean(EcgViewStyleable.ECGView_ecg_reverse, false));
        passageStyle.setLocked(offlineMode);
        // clear (0) redraws each sweep from the left; cover (1) keeps the previous sweep to the
        // right of the current one.
        passageStyle.setMode(a.getInt(EcgViewStyleable.ECGView_ecg_animationType, 0) == 1 ? 2 : 1);

        // Padding: all sides, then each axis, then single sides, the more specific one winning.
        float padding = a.getDimension(EcgViewStyleable.ECGView_ecg_passagePadding, 0);
        passageStyle.setPadding(padding, padding, padding, padding);
        if (a.hasValue(EcgViewStyleable.ECGView_ecg_passagePaddingHorizontal)) {
            passageStyle.setHorizontalPadding(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingHorizontal, 0));
        }
        if (a.hasValue(EcgViewStyleable.ECGView_ecg_passagePaddingVertical)) {
            passageStyle.setVerticalPadding(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingVertical, 0));
        }
        // Each single side defaults to its value so far, so an unset side keeps the axis or
        // overall padding.
        passageStyle.setPaddingLeft(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingLeft, passageStyle.getPaddingLeft()));
        passageStyle.setPaddingTop(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingTop, passageStyle.getPaddingTop()));
        passageStyle.setPaddingRight(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingRight, passageStyle.getPaddingRight()));
        passageStyle.setPaddingBottom(a.getDimension(EcgViewStyleable.ECGView_ecg_passagePaddingBottom, passageStyle.getPaddingBottom()));

        scrollBarPaint.setColor(a.getColor(EcgViewStyleable.ECGView_ecg_scrollBarColor, Color.GRAY));
        scrollBarHeight = a.getDimension(EcgViewStyleable.ECGView_ecg_scrollBarHeight, 4 * density);
        // The TypedArray must not be read after recycle, so this stays last.
        a.recycle();
    }

    /**
     * Pixels per sample on the time axis: chartSpeed mm/s over sampling samples/s.
     */
    static float xStep(float chartSpeed, float pxPerMm, int sampling) {
        return chartSpeed * pxPerMm / sampling;
    }

    /**
     * Pixels per ADC unit on the voltage axis: gain mm/mV over adUnit units/mV.
     */
    static float yScale(float gain, float pxPerMm, float adUnit) {
        return gain * pxPerMm / adUnit;
    }

    /**
     * Grid cells (mm) across a width, in whole 5 mm squares, with 1 mm taken from the density.
     */
    static int gridCountFor(float widthPx, float density) {
        // Density 2 gives about 12.6 px/mm, so 1000 px hold 79 mm, cut to 75, which is 15 squares.
        float pxPerMm = density * 160f / MM_PER_INCH;
        return (int) (widthPx / pxPerMm) / 5 * 5;
    }

    /**
     * Each frame advances sampling / fps samples, so the rate is chosen to divide the sampling rate
     * and the sweep keeps real time: 200 Hz gives 40 fps of 5 samples, 320 Hz 40 fps of 8, 64 Hz
     * 32 fps of 2, 250 Hz 25 fps of 10.
     */
    static int frameRateFor(int sampling) {
        // Smallest samples per frame that keeps the rate at or below MAX_FPS, raised until it
        // divides sampling; the loop always ends because sampling divides itself. For 500 Hz, 13
        // to 19 leave a remainder and 20 divides, giving 25 fps.
        int perFrame = (sampling + MAX_FPS - 1) / MAX_FPS;
        while (sampling % perFrame != 0) {
            perFrame++;
        }
        return sampling / perFrame;
    }

    private void setSampling(int sampling) {
        // Zero would divide by zero in frameRateFor and xStep, so such values are ignored.
        if (sampling <= 0) {
            return;
        }
        this.sampling = sampling;
        frameRate = frameRateFor(sampling);
        // A running thread takes the new frame rate at once.
        if (refreshThread != null) {
            refreshThread.setFps(frameRate);
        }
    }

    /**
     * Takes sampling, ADC units per mV and lead count from the device. The lead count applies only
     * if the screen has not set one with setShowPassageNumbers, which may run first.
     */
    public void setECGParams(TorvovikDevice device) {
        if (device == null) {
            return;
        }
        setSampling(device.getSampling());
        // Every device class reports its ADUNIT (ADC units per mV) through getAdUnit.
        int deviceAdUnit = device.getAdUnit();
        if (deviceAdUnit > 0) {
            adUnit = deviceAdUnit;
        }
        if (passages.isEmpty()) {
            setShowPassageNumbers(device.getPassageNumbers());
        }
    }

    /**
     * Shows this many leads, one row each, numbered from 1. Calling it again with the same count
     * keeps the samples already added.
     */
    public void setShowPassageNumbers(int count) {
        // A different count builds all new passages, so samples already shown are dropped; 0
        // leaves the view with no rows.
        if (count == passages.size()) {
            return;
        }
        List<WaveformPassage> created = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each passage gets a clone of the style and its number as name.
            WaveformPassage passage = new WaveformPassage(getContext());
            applyStyle(passage, i + 1);
            created.add(passage);
        }
        // One write to the volatile field, so readers see either the old or the new list, never
        // one still being filled.
        passages = Collections.unmodifiableList(created);
        // postInvalidate works from any thread, unlike invalidate.
        postInvalidate();
    }

    /**
     * Adds one sample to a lead; leads count from 1, as the devices number their channels. Samples
     * for a lead that is not shown are dropped.
     */
    public void addValue(int value, int passage) {
        // Read once, so the bounds check and the get use the same list even if it is replaced
        // meanwhile.
        List<WaveformPassage> current = passages;
        if (passage >= 1 && passage <= current.size()) {
            current.get(passage - 1).addSample(value);
        }
    }

    /**
     * addValue under the name some check screens use.
     */
    public void addData(int value, int passage) {
        addValue(value, passage);
    }

    /**
     * addValue under the name the n-lead screen uses.
     */
    public void update(int value, int passage) {
        addValue(value, passage);
    }

    /**
     * Offline mode: shows a whole record, one list of samples per lead, from its start.
     */
    public void setData(List<List<Integer>> leads) {
        // The same count keeps the passages and only replaces their data; another count makes new
        // ones first. Lead i goes to passage i.
        setShowPassageNumbers(leads.size());
        List<WaveformPassage> current = passages;
        for (int i = 0; i < current.size(); i++) {
            current.get(i).setData(leads.get(i));
        }
        postInvalidate();
    }

    private void applyStyle(WaveformPassage passage, int number) {
        try {
            // Because the style is cloned, later changes to passageStyle reach a passage only
            // through another applyStyle, as updateScale does.
            passage.setStyle(passageStyle.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        passage.setName(String.valueOf(number));
        passage.setShowName(showPassageNumbers);
    }

    /**
     * Recomputes the scale from the grid just drawn; a changed cover gap is handed to every
     * passage.
     */
    private void updateScale(float pxPerMm) {
        xStep = xStep(chartSpeed, pxPerMm, sampling);
        yScale = yScale(gain, pxPerMm, adUnit);
        scale = 1f / xStep;
        // Gap in samples: 20 px of cover at 1.25 px per sample is 16; no cover attribute gives 0.
        int lineCount = coverInterval > 0 ? Math.round(coverInterval / xStep) : 0;
        // Passages are restyled only when the count changes, not on every draw.
        if (lineCount != passageStyle.getLineCount()) {
            passageStyle.setLineCount(lineCount);
            List<WaveformPassage> current = passages;
            for (int i = 0; i < current.size(); i++) {
                applyStyle(current.get(i), i + 1);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!gridCountFixed) {
            int count = gridCountFor(w - getPaddingLeft() - getPaddingRight(),
                    getResources().getDisplayMetrics().density);
            // A count below 5 means not even one 5 mm square fits; the grid keeps its previous
            // count then.
            if (count >= 5) {
                grid.setGridCount(count);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        grid.draw(canvas, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // A grid cell is one millimetre of paper, so every scale follows from it.
        float pxPerMm = grid.getCellSize();
        // Before the grid has a size, or without valid ADC units, only the grid is drawn.
        if (pxPerMm <= 0 || adUnit <= 0) {
            return;
        }
        updateScale(pxPerMm);

        List<WaveformPassage> current = passages;
        for (int i = 0; i < current.size(); i++) {
            WaveformPassage passage = current.get(i);
            // The passage names its per-frame advance sampleStep / sampleRate: samples per second
            // over frames per second.
            passage.layout(grid.getGridWidth(), grid.getGridHeight(), i + 1, current.size(),
                    grid.getGridLeft(), grid.getGridTop(), xStep, yScale, sampling, frameRate);
            passage.draw(canvas);
            passage.drawName(canvas);
        }
        drawScrollBar(canvas, current);
    }

    private void drawScrollBar(Canvas canvas, List<WaveformPassage> current) {
        // Only offline, while clearPending is set after a scroll, and when the first lead holds
        // data; the first lead stands for all since they scroll together.
        if (!offlineMode || !clearPending || current.isEmpty() || current.get(0).getData().isEmpty()) {
            return;
        }
        WaveformPassage first = current.get(0);
        // The bar spans the visible part of the record: 25 % and 40 % on an 800 px grid run from
        // 200 to 320 px past the grid's left edge.
        float left = grid.getGridLeft() + grid.getGridWidth() * first.getProgressPercent() / 100f;
        float right = grid.getGridLeft() + grid.getGridWidth() * first.getEndProgressPercent() / 100f;
        canvas.drawRect(left, grid.getGridBottom() - scrollBarHeight, right, grid.getGridBottom(), scrollBarPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new thread for each attach; through postInvalidate it asks for frames without touching
        // the view from its own thread.
        refreshThread = new RefreshThread(this::postInvalidate);
        refreshThread.setFps(frameRate);
        refreshThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshThread != null) {
            // Stopped and dropped so a detached view gets no more frames and a later attach starts
            // fresh.
            refreshThread.stopFrames();
            refreshThread = null;
        }
        // A running fling and a pending scroll-bar reset are cancelled so nothing changes the view
        // after it leaves the window.
        stopFling();
        handler.removeCallbacks(clearTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!offlineMode) {
            return super.onTouchEvent(event);
        }
        // Only offline touches go to the detector; in live mode the view handles them as a plain
        // View.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Keeps the scroll bar up and pushes its reset 500 ms past the latest scroll.
     */
    private void markScrolled() {
        clearPending = true;
        // Removing first means a burst of scrolls leaves a single reset, 500 ms after the last
        // one.
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, CLEAR_DELAY);
    }

    private void stopFling() {
        if (animationState != null) {
            // The running animation sees this on its next update and cancels itself.
            animationState.running = false;
        }
    }

    private void startFling(float velocityX) {
        // Ends any fling still running, so only one moves the passages.
        stopFling();
        animationState = new AnimationState(this, FLING_DURATION);
        // Pixels per 16 ms frame: a fling of 2000 px/s starts at 32 px.
        scrollStep = velocityX * ANIMATION_FRAME_MS / 1000f;
        // The value runs from the duration down to zero, so each update moves a little less.
        ValueAnimator animator = ValueAnimator.ofFloat(FLING_DURATION, 0f);
        animator.setDuration(FLING_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ScrollUpdateListener(animationState, this));
        animationState.running = true;
        animator.start();
    }

    /**
     * State of one fling, read by ScrollUpdateListener on each animation update.
     */
    static class AnimationState {
        final ECGView owner;
        final int duration;
        volatile boolean running;
        float animatedValue;
        float progress;

        AnimationState(ECGView owner, int duration) {
            this.owner = owner;
            this.duration = duration;
        }
    }

    /**
     * Offline scrolling: dragging moves every lead's window with the finger, a fling keeps it
     * moving and slowing down.
     */
    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            stopFling();
            // A new touch stops any fling and drops the leftover fraction.
            scrollRemainder = 0;
            // Returning true claims the gesture; without it the detector would not get the moves
            // that follow.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Moving the finger left (positive distance) shows later samples. Fractions of a
            // sample are carried to the next event so slow drags still move.
            float samples = distanceX * scale + scrollRemainder;
            // The cast truncates toward zero, so the remainder keeps the drag's sign: 2.4 shifts 2
            // and keeps 0.4, -2.4 shifts -2 and keeps -0.4.
            int shift = (int) samples;
            scrollRemainder = samples - shift;
            List<WaveformPassage> current = passages;
            for (int i = 0; i < current.size(); i++) {
                // Every lead moves by the same amount, so they stay aligned.
                current.get(i).setStartIndex(current.get(i).getStartIndex() + shift);
            }
            markScrolled();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // velocityX is in pixels per second, as GestureDetector reports it.
            startFling(velocityX);
            markScrolled();
            return true;
        }
    }
}
