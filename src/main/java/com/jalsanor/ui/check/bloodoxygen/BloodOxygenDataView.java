package com.jalsanor.ui.check.bloodoxygen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvovik.widget.RefreshThread;
import com.jalsanor.utils.DensityUtils;

/**
 * 展示血氧数据的View
 */
public class BloodOxygenDataView extends SurfaceView implements
        SurfaceHolder.Callback, Runnable {
    private final int lineWidth = 4;
    /**
     * 中值
     */
    private final int midValue = 50;
    /**
     * 最小值
     */
    private final int minValue = 0;
    /**
     * 最大值
     */
    private final int maxValue = 127;
    /**
     * 样本节点间隔极限值
     */
    private final int gapLimit = 7;
    /**
     * 样本显示窗口大小，k帧
     */
    private final int windowSize = 10;

    /**
     * 填充渐变色
     */
    private final int[] gradientColors = {
            Color.parseColor("#FF76FF03"),
            Color.parseColor("#FFEFFAEB"),
    };
    /**
     * 间隔刻度值
     */
    private final int[] labelValues = {
            20,
            40,
            60,
            80,
            100
    };

    /**
     * 图形绘制样本
     */
    private final int[] samples = new int[200];

    /**
     * Surface持有者
     */
    private SurfaceHolder holder;
    /**
     * 视图刷新线程
     */
    private RefreshThread refreshThread;
    /**
     * 数据写入当前索引
     */
    private int writeIndex;
    /**
     * 填充渐变色路径
     */
    private Path fillPath;
    /**
     * 网格路径
     */
    private Path dashPath;
    /**
     * Rebuilt from scratch on every frame by drawWave.
     */
    private Path linePath;
    private Paint fillPaint;


    private Paint dashPaint;
    private Paint linePaint;
    private Paint textPaint;
    /**
     * Drawn first each frame on the surface canvas; surfaceChanged sets its bounds, and
     * setBackgroundDrawable can replace it.
     */
    private Drawable background = new ColorDrawable(0xFFFFFFFF);
    /**
     * Set at the start of each frame to width / 199, so sample 0 sits at x = 0 and sample 199 at
     * the right edge. For example, a width of 995 gives 5 px per sample.
     */
    private float xStep;
    /**
     * Left inset of the Y label text, 4dp.
     */
    private float labelX;

    public BloodOxygenDataView(Context context) {
        this(context, null);
    }

    public BloodOxygenDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Besides the paints, this registers the surface callback and creates the refresh thread with
     * this view as its Runnable. The thread is only started in surfaceCreated.
     */
    private void initPaints() {
        holder = getHolder();
        holder.addCallback(this);
        refreshThread = new RefreshThread(this);
        setKeepScreenOn(true);
        // 填充渐变色画笔
        fillPath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#FF76FF03"));

        // 网格画笔
        dashPath = new Path();
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 0.5f));
        dashPaint.setColor(Color.parseColor("#f0f0f0"));

        // 曲线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2));
        linePaint.setColor(Color.parseColor("#ff76ff03"));

        // 文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12));
        textPaint.setColor(Color.parseColor("#999999"));
        labelX = DensityUtils.dpToPx(getContext(), 4);
    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        // The grid is built once and reused until surfaceChanged resets it. It depends on xStep,
        // which run has already set. There are 9 vertical lines at each tenth of the buffer: 20 *
        // (i + 1) * xStep, so a width of 995 puts them at x = 100, 200 … 900. One horizontal line
        // is drawn per label value.
        if (dashPath.isEmpty()) {
            for (int i = 0; i < 9; i++) {
                dashPath.moveTo(samples.length / 10f * (i + 1) * xStep, getHeight());
                dashPath.lineTo(samples.length / 10f * (i + 1) * xStep, 0);
            }
            for (int j : labelValues) {
                dashPath.moveTo(0, valueToY(j));
                dashPath.lineTo(getWidth(), valueToY(j));
            }
        }
        canvas.drawPath(dashPath, dashPaint);
    }


    /**
     * 数值转Y坐标
     *
     * @param height 数值
     * @return Y坐标
     */
    private float valueToY(int height) {
        // Linear mapping where 0 is the bottom edge and maxValue the top. For example, at a height
        // of 254 each unit is 2 px, so a value of 100 lands at y = 54. Values above 127 would go
        // past the top.
        return getHeight() - height * (getHeight() * 1.f / maxValue);
    }

    /**
     * 绘制波形
     *
     * @param canvas
     */
    private void drawWave(Canvas canvas) {
        linePath.rewind();
        for (int i = 0; i < samples.length; i++) {
            // Zero means "no data": those slots are skipped, which leaves the gap that addSample
            // clears ahead of the write position.
            if (samples[i] == 0) {
                continue;
            }
            if (i == 0) {
                linePath.moveTo(xStep * i, valueToY(samples[i]));
            } else {
                // After a gap a new subpath starts, so no line connects the end of old data to the
                // start of new data.
                if (samples[i - 1] == 0 && samples[i] != 0) {
                    linePath.moveTo(xStep * i, valueToY(samples[i]));
                }
                linePath.lineTo(xStep * i, valueToY(samples[i]));
            }
        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 绘制Y轴值
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        for (int value : labelValues) {
            canvas.drawText(String.valueOf(value), labelX, valueToY(value) - textPaint.descent(), textPaint);
        }
    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        background.draw(canvas);
    }

    /**
     * 绘制下方渐变色
     *
     * @param canvas
     */
    private void drawFill(Canvas canvas) {
        // The outline runs from the bottom-left corner through every sample, zeros included (they
        // drop to the baseline), to the bottom-right corner, then closes.
        fillPath.rewind();
        fillPath.moveTo(0, getHeight());
        for (int i = 0; i < samples.length; i++) {
            fillPath.lineTo(i * xStep, valueToY(samples[i]));
        }
        fillPath.lineTo(getWidth(), getHeight());
        fillPath.close();

        // The gradient is created on the first frame, spanning the view height at that moment, and
        // reused afterwards.
        if (fillPaint.getShader() == null) {
            LinearGradient shader = new LinearGradient(0, 0, 0,
                    getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
            fillPaint.setShader(shader);
        }

        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the refresh thread when the view leaves the window; surfaceDestroyed only pauses
        // it.
        refreshThread.stopFrames();
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        // lockCanvas returns null when the surface is not ready, and that frame is skipped. Layers
        // are drawn back to front: background, grid, fill, line, labels. The finally block posts
        // the canvas even if drawing throws.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null)
            return;
        try {
            // 每个点间隔
            xStep = getWidth() / (samples.length - 1f);
            drawBackground(canvas);
            drawGrid(canvas);
            drawFill(canvas);
            drawWave(canvas);
            drawLabels(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable d) {
        // Keeps the drawable for drawing on the surface canvas instead of passing it to View. A
        // new drawable takes over the current bounds so it covers the same area until the next
        // surfaceChanged.
        if (d == background) {
            return;
        }
        if (background != null && d != null) {
            d.setBounds(background.getBounds());
        }
        background = d;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int width, int height) {
        // New size: resize the background and clear the grid so drawGrid rebuilds it for the new
        // dimensions.
        background.setBounds(0, 0, width, height);
        dashPath.reset();
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // Begins frame delivery once the surface exists.
        refreshThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Pauses frames while the surface is gone so run does not keep locking a destroyed
        // surface.
        refreshThread.pauseFrames();
    }

    /**
     * 添加样本
     *
     * @param samples 样本
     */
    public void addSamples(byte[] samples) {
        // Each byte is sign-extended by the cast, so stored values range from -128 to 127 and go
        // through the gap-clearing overload.
        for (byte b : samples) {
            addSample((int) b);
        }
    }

    /**
     * 添加样本
     *
     * @param sample 样本
     */
    public void addSample(int sample) {
        // Ring position: for example, writeIndex 205 writes slot 5 and then clears slots 6 to 11
        // (i - 5 < 7), which is six slots. The clearing does not wrap: a write at slot 197 clears
        // only 198 and 199.
        int writeIndex = this.writeIndex % this.samples.length;
        this.samples[writeIndex] = sample;
        // 避免在绘制图形时出现跨大的跳动
        // 先将写入索引之后的值清除
        for (int i = writeIndex + 1; i < this.samples.length; i++) {
            if (i - writeIndex < gapLimit) {
                this.samples[i] = 0;
            } else {
                break;
            }
        }
        this.writeIndex++;
        // After Integer.MAX_VALUE the increment wraps negative. Resetting to 0 keeps the modulo
        // index non-negative.
        if (this.writeIndex < 0) {
            this.writeIndex = 0;
        }
    }

    /**
     * 添加样本
     *
     * @param samples 样本
     */
    public void addSamples(int[] samples) {
        for (int sample : samples) {
            addSample(sample);
        }
    }

    /**
     * 添加样本
     *
     * @param sample 样本
     */
    public void addSample(byte sample) {
        // This byte overload stores the value as-is and does not clear the following slots.
        // addSamples(byte[]) does not use it, because it casts each byte to int first.
        samples[writeIndex % samples.length] = sample;
        writeIndex++;
        if (writeIndex < 0) {
            writeIndex = 0;
        }
    }
}
