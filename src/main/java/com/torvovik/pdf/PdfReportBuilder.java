/*
 * Renders a one- or three-channel sampled signal into a multi-page PDF with a title, a patient
 * block and strip charts drawn on a millimetre grid. Callers configure it through chained setters
 * for title, signal and patient info, then call generatePdf, which decodes the raw bytes into
 * per-channel lists, draws the pages and writes the file. Drawing runs drawContent, then
 * drawPageFrame, then drawChannelBlocks, then one block drawer per strip. drawnCount and
 * testStartTime are shared across strips and pages, so each strip continues where the last
 * stopped, and drawPageFrame keeps adding pages until every sample is drawn.
 */
package com.torvovik.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.res.ResourceIds.StringIds;

/**
 * 创建Pdf文件的类.
 * <p>
 */
@SuppressLint("NewApi")
public class PdfReportBuilder {
    private String title;

    /**
     * Points per millimetre. Most layout constants below are multiples of it: 14.166666 is 5 mm,
     * 11.333333 is 4 mm and 0.56666666 is 0.2 mm.
     */
    private final float mmScale = 2.8333333F;

    /**
     * 10 mm (10 × mmScale), the outer margin that the frames keep on each page side.
     */
    private final float marginSize = 28.333332F;

    /**
     * Decoded samples, one entry per frame. parseSamples fills the lists in step, so with three
     * channels all three lists are the same size and the page loop measures progress against
     * channel1Values alone.
     */
    private final ArrayList<Integer> channel1Values = new ArrayList<>();
    private final ArrayList<Integer> channel2Values = new ArrayList<>();
    private final ArrayList<Integer> channel3Values = new ArrayList<>();

    /**
     * paperSpeed is used as mm per second on the time axis, and both values appear in the strip
     * label. setSignal and setSignalFull always overwrite them.
     */
    private int paperSpeed = 25;
    private int gain = 10;

    /**
     * Samples per second. Each strip spans sampleRate × 7 samples, and the x step between samples
     * is paperSpeed × mmScale / sampleRate.
     */
    private float sampleRate;
    /**
     * Divisor in scaleSample: a difference of voltageScale from the strip baseline is drawn gain
     * millimetres tall.
     */
    private float voltageScale;
    private String filePath;
    private Context context;
    /**
     * Only 1 and 3 are handled by parseSamples and drawChannelBlocks. Any other count leaves the
     * lists empty, giving a single page with the title, the patient block and an empty frame.
     */
    private int channelCount;
    /**
     * Raw interleaved frame bytes: 2 per frame for one channel, 9 (3 per channel) for three.
     */
    private byte[] data;
    /**
     * When true, scaleSample flips the sign, so rising values are drawn downward.
     */
    private boolean inverted;

    /**
     * The path is checked here because the file is only opened at the end of generatePdf. A null
     * or empty path throws IllegalArgumentException.
     */
    public PdfReportBuilder(Context context, String pdfPath) {
        if (TextUtils.isEmpty(pdfPath)) {
            throw new IllegalArgumentException("pdfPath should be not null");
        }
        this.filePath = pdfPath;
        this.context = context;
    }

    /**
     * Resolves the string at once, so the context must be usable at call time.
     */
    public PdfReportBuilder setTitleRes(@StringRes int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public PdfReportBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps the default strip scale of 25 mm/s and 10 mm/mV.
     */
    public PdfReportBuilder setSignal(byte[] data, float sampleRate, float voltageScale, int channelCount, boolean inv) {
        return setSignalFull(data, sampleRate, voltageScale, channelCount, 25, 10, inv);
    }

    /**
     * Keeps a reference to the caller's array rather than a copy. Decoding waits until
     * generatePdf.
     */
    public PdfReportBuilder setSignalFull(
            byte[] data, float sampleRate, float voltageScale, int channelCount, int paperSpeed, int gain, boolean inv) {
        this.sampleRate = sampleRate;
        this.voltageScale = voltageScale;
        this.channelCount = channelCount;
        this.paperSpeed = paperSpeed;
        this.gain = gain;
        this.data = data;
        this.inverted = inv;
        return this;
    }

    public PdfReportBuilder setSignal(byte[] data, float sampleRate, float voltageScale, int channelCount) {
        return setSignalFull(data, sampleRate, voltageScale, channelCount, 25, 10, false);
    }

    public PdfReportBuilder setPatientInfo(
            @NonNull String name, int age, @NonNull String sex, @Nullable String idCard, @Nullable String address,
            @Nullable String phone, @NonNull String deviceName, @Nullable String medication,
            long testStartTime, long testEndTime) {
        // Null optional strings become empty so the format strings never receive null.
        patientName = name;
        patientAge = age;
        patientSex = sex;
        patientIdCard = idCard != null ? idCard : "";
        patientAddress = address != null ? address : "";
        patientPhone = phone != null ? phone : "";
        this.deviceName = deviceName;
        this.medication = medication != null ? medication : "";
        startTime = testStartTime;
        // testStartTime gets the same start time but is advanced 7 s per strip, while startTime
        // stays fixed for the header's time range.
        this.testStartTime = testStartTime;
        endTime = testEndTime;
        return this;
    }

    /**
     * 生成Pdf文件
     *
     * @return 是否生成成功
     */
    public boolean generatePdf() {
        // Older releases lack PdfDocument. The user sees a toast, no file is written and the
        // method returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, StringIds.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Declared outside the try so the finally block can close it.
        FileOutputStream fos = null;
        try {
            // A new document is created per call, and the finally block closes it whether or not
            // writing succeeded.
            document = new PdfDocument();
            // Samples must be decoded before drawing, because the block drawers and the page loop
            // read the channel lists. Any exception from decoding, drawing or writing is caught
            // below and the method returns false after the finally block runs.
            parseSamples();
            drawContent();
            // The file is opened only after all pages are drawn, so a drawing failure never
            // creates the output stream.
            fos = new FileOutputStream(filePath);
            document.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (document != null) {
                    document.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when no exception occurred.
        return true;
    }

    private void drawContent() {
        //1.绘制标题
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        // Only the first page carries the title and patient block. Continuation pages are started
        // inside drawPageFrame.
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        float y = drawTitle(canvas);

        //2.病人信息
        y = drawPatientInfo(canvas, y);

        //3.绘制测试轴
        float topStartY = y + 11.333333F;
        // drawPageFrame finishes this page itself and opens any further pages it needs.
        drawPageFrame(canvas, page, topStartY);
    }

    private void drawPageFrame(Canvas canvas, PdfDocument.Page page, float y) {
        String photo_map = context.getString(StringIds.pdf_ecg_fragment_map);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 轴的外框
        paint.setTextSize(14.0F);
        // Height of the 14-pt header text, which sets the header band height below.
        float leadTitleHeight = measureTextHeight(paint);
        // The left bar runs from the 10 mm margin to x = 14 mm, and from y down to the bottom
        // margin.
        RectF rect1 = new RectF(marginSize, y, 39.666664F, canvas.getHeight() - marginSize); // 左侧蓝色区域
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(rect1, paint);

        // 2. 浅灰色区域（标题区）
        y = 11.333333F + y + leadTitleHeight;
        RectF rect2 = new RectF(rect1.right, rect1.top, canvas.getWidth() - marginSize, y);
        paint.setColor(Color.rgb(240, 240, 240));
        canvas.drawRect(rect2, paint);

        paint.setColor(Color.rgb(1, 25, 147));
        paint.setStrokeWidth(0.56666666F);
        // Each border line is offset by 0.28333333, half the 0.56666666 stroke width, so the
        // stroke sits wholly inside the frame edge.
        canvas.drawLine(rect1.right, rect1.top + 0.28333333F,
                canvas.getWidth() - marginSize, rect1.top + 0.28333333F, paint);
        canvas.drawLine(rect1.right, canvas.getHeight() - marginSize - 0.28333333F,
                canvas.getWidth() - marginSize, canvas.getHeight() - marginSize - 0.28333333F, paint);
        canvas.drawLine(canvas.getWidth() - marginSize - 0.28333333F, rect1.top,
                canvas.getWidth() - marginSize - 0.28333333F, canvas.getHeight() - marginSize, paint);
        // Separator under the header band.
        canvas.drawLine(rect1.right, rect2.height() + rect1.top + 0.28333333F,
                canvas.getWidth() - marginSize, rect2.height() + rect1.top + 0.28333333F, paint);

        // 文字
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        // The baseline sits 2 mm below the frame top minus the ascent, which is negative, so the
        // top of the text lands 2 mm inside the frame.
        canvas.drawText(photo_map, canvas.getWidth() / 2f, // X坐标在中心
                rect1.top + 5.6666665F - paint.ascent(), // Y坐标基于基线
                paint);

        // 绘制测试信号
        drawChannelBlocks(canvas, paint, y);

        // The page must be finished before the next startPage, since a PdfDocument allows only one
        // open page at a time.
        document.finishPage(page);

        // 如果没画完，递归调用
        if (drawnCount < channel1Values.size()) {
            // Each continuation page starts its frame at the top margin and recurses, adding one
            // recursion level per extra page.
            PdfDocument.Page newPage = document.startPage(PdfPageInfoProvider.createPageInfo());
            Canvas newCanvas = newPage.getCanvas();
            drawPageFrame(newCanvas, newPage, marginSize);  // 继续绘制
        }
    }

    private void parseSamples() {
        int i;
        if (channelCount == 1) {
            // For one channel each frame is 2 bytes, low byte first. A trailing odd byte puts
            // data[i + 1] out of range, and generatePdf catches the exception.
            for (i = 0; i < data.length; i += 2) {
                int sample1 = decodeSample2(data[i], data[i + 1]);
                channel1Values.add(sample1);
            }
        } else if (channelCount == 3) {
            // For three channels each 9-byte frame holds channels 1, 2 and 3 as 3-byte big-endian
            // values, so the three lists grow by one entry each per frame.
            for (i = 0; i < data.length; i += 9) {
                int sample1 = decodeSample3(data[i], data[i + 1], data[i + 2]);
                channel1Values.add(sample1);
                int sample2 = decodeSample3(data[i + 3], data[i + 4], data[i + 5]);
                channel2Values.add(sample2);
                int sample3 = decodeSample3(data[i + 6], data[i + 7], data[i + 8]);
                channel3Values.add(sample3);
            }
        }
    }

    private float drawPatientInfo(Canvas canvas, float y) {
        // 4 mm gap below the title.
        y += 11.333333F;
        String patient_info = context.getString(StringIds.pdf_patient_info);//患者信息
        String name = context.getString(StringIds.pdf_patient_name, patientName);
        String age = context.getString(StringIds.pdf_patient_age, patientAge);
        String gender = context.getString(StringIds.pdf_patient_sex, patientSex);
        String idCard = context.getString(StringIds.pdf_patient_idcard, patientIdCard);
        String address = context.getString(StringIds.pdf_patient_address, patientAddress);
        String phone = context.getString(StringIds.pdf_patient_phone, patientPhone);
        String device = context.getString(StringIds.pdf_patient_device, deviceName);
        String medication = context.getString(StringIds.pdf_patient_medication, this.medication);
        // Start and end are formatted with the same resource pattern and joined with a dash. Only
        // the start is passed into the pdf_test_time string.
        String dateStr = context.getString(StringIds.pdf_test_time,  DateFormat.format(
                context.getString(StringIds.pdf_time_format),
                startTime)) + "-" + DateFormat.format(context.getString(StringIds.pdf_time_format), endTime);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12.0F);
        float lineHeight = measureTextHeight(paint);
        paint.setTextSize(14.0F);
        float patientNameHeight = measureTextHeight(paint);
        // The bar height fits the 14-pt heading, three 12-pt rows and 62.333332 (22 mm) of padding
        // and row gaps.
        float leftBarHeight = patientNameHeight + 3.0F * lineHeight + 62.333332F;

        // 左蓝色区域
        RectF rectLeft = new RectF(marginSize, y, 39.666664F, y + leftBarHeight);
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(rectLeft, paint);

        // 标题浅灰色区域
        RectF rectTitle = new RectF(rectLeft.right, y, canvas.getWidth() - marginSize, y +
                lineHeight + 11.333333F);
        paint.setColor(Color.rgb(240, 240, 240));
        canvas.drawRect(rectTitle, paint);

        paint.setColor(Color.rgb(1, 25, 147));
        paint.setStrokeWidth(0.56666666F);
        canvas.drawLine(rectLeft.right, y + 0.28333333F,
                canvas.getWidth() - marginSize, y + 0.28333333F, paint);
        canvas.drawLine(rectLeft.right, y + leftBarHeight - 0.28333333F,
                canvas.getWidth() - marginSize, y + leftBarHeight - 0.28333333F, paint);
        canvas.drawLine(canvas.getWidth() - marginSize - 0.28333333F, y,
                canvas.getWidth() - marginSize - 0.28333333F, y + leftBarHeight, paint);
        // Separator under the title band, offset by half a stroke like the other frame lines.
        canvas.drawLine(rectLeft.right, y + rectTitle.height() + 0.28333333F,
                canvas.getWidth() - marginSize, y + rectTitle.height() + 0.28333333F, paint);

        // 绘制文字
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14.0F);
        paint.setColor(Color.BLACK);
        canvas.drawText(patient_info, rectLeft.right + 8.5F,
                y + 5.6666665F - paint.ascent(), paint);

        paint.setTextSize(12.0F);
        // 灰色区域下方紧邻
        // 第一行
        float contentY = rectTitle.bottom + 14.166666F - paint.ascent();
        // Rows step by lineHeight plus 5 mm. Row 1's baseline is 5 mm under the band minus the
        // ascent, row 2 adds 10 mm plus one line, and row 3 adds 15 mm plus two lines. The x
        // offsets are fixed columns measured from the bar edge.
        canvas.drawText(name, rectLeft.right + 8.5F, contentY, paint);
        canvas.drawText(age, rectLeft.right + 150.16666F, contentY, paint);
        canvas.drawText(gender, rectLeft.right + 235.16666F, contentY, paint);
        canvas.drawText(idCard, rectLeft.right + 348.5F, contentY, paint);

        // 第二行
        contentY = rectTitle.bottom + 28.333332F + lineHeight - paint.ascent();
        canvas.drawText(address, rectLeft.right + 8.5F, contentY, paint);
        canvas.drawText(phone, rectLeft.right + 184.16666F, contentY, paint);
        canvas.drawText(device, rectLeft.right + 348.5F, contentY, paint);

        // 第三行
        contentY = rectTitle.bottom + 42.5F + lineHeight * 2.0F - paint.ascent();
        canvas.drawText(medication, rectLeft.right + 8.5F, contentY, paint);
        canvas.drawText(dateStr, rectLeft.right + 240.83333F, contentY, paint);
        // Returns the bottom of the patient block, where drawContent places the strip frame.
        return y + leftBarHeight;
    }

    private void drawChannelBlocks(Canvas canvas, Paint paint, float startY) {
        if (channelCount == 1) {
            // Each single-channel strip takes a 40 mm slot (113.33333) for a 35 mm grid, and the
            // leftover height is split into blocks + 1 equal gaps. For example, 700 points of free
            // height gives 6 strips with gaps of (700 − 6 × 99.166664) / 7 = 15.
            int blocks = (int) ((canvas.getHeight() - marginSize - startY) / 113.33333F);
            float spacing = (canvas.getHeight() - marginSize - startY - blocks * 35 * mmScale)
                    / (blocks + 1);
            for (int i = 0; i < blocks; i++) {
                float y = i * (99.166664F + spacing) + startY + spacing;
                // Every strip starts at drawnCount, which the previous strip advanced. sampleRate
                // × 7 samples is 7 s, which at 25 mm/s fills the 175 mm grid exactly.
                drawSingleChannelBlock(canvas, paint, y, drawnCount, (int) (drawnCount + sampleRate * 7.0F));  // 每个block绘制7秒数据
            }
        } else if (channelCount == 3) { // 三通道
            // Three-channel strips use 70 mm slots (198.33333) around a 65 mm grid (184.16666).
            int blocks = (int) ((canvas.getHeight() - marginSize - startY) / 198.33333F);
            float spacing = (canvas.getHeight() - marginSize - startY -
                    blocks * 65 * mmScale) / (blocks + 1);
            for (int i = 0; i < blocks; i++) {
                float y = i * (184.16666F + spacing) + startY + spacing;
                drawThreeChannelBlock(canvas, paint, y, drawnCount, (int) (drawnCount + sampleRate * 7.0F)); // 每个block绘制7秒数据
            }
        }
    }

    /**
     * Index of the next sample to draw, shared by all strips and pages. It starts at 0 and is only
     * ever advanced by the block drawers.
     */
    private int drawnCount;

    /**
     * Formats epoch milliseconds with the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(String dateFormat, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(time);
    }

    /**
     * startTime and endTime feed the header's time range, while testStartTime is the running strip
     * clock.
     */
    private long startTime;
    private long endTime;
    private long testStartTime;

    private void drawSingleChannelBlock(Canvas canvas, Paint paint, float startY, int startIndex, int endIndex) {
        // Nothing, not even the grid, is drawn once all samples are used, so leftover slots on the
        // last page stay blank.
        if (startIndex >= channel1Values.size()) return; // 没有更多数据

        // Clamps the last strip, which may cover less than 7 s.
        if (endIndex > channel1Values.size()) endIndex = channel1Values.size();

        // 网格总宽度（175 mm）
        float gridTotalWidth = 495.8333F;

        // 计算左右对称留空
        float startX = (canvas.getWidth() - 56.666664F - 11.333333F - gridTotalWidth) / 2.0F + 39.666664F;
        // startX centres the 175 mm grid in the width left after both 10 mm margins and the 4 mm
        // bar. On a 595-point page that is (595 − 563.8333) / 2 + 39.666664 = 55.25, so endX is
        // 551.08.
        float endX = startX + gridTotalWidth;

        // 绘制背景网格
        Path path = new Path();
        // Eight horizontal lines at 5 mm steps cover 0 to 35 mm. The top 5 mm band holds the strip
        // label.
        for (int j = 0; j < 8; j++) {
            float y = j * 14.166666F + startY;
            path.moveTo(startX, y);
            path.lineTo(endX, y);
        }
        float bottomY = 99.166664F + startY;
        // 最左边竖线
        path.moveTo(startX, startY);
        path.lineTo(startX, bottomY);
        // 最右边竖线
        path.moveTo(endX, startY);
        path.lineTo(endX, bottomY);
        // Inner vertical lines every 5 mm, from 5 to 170 mm, start below the label band. The edge
        // lines at 0 and 175 mm span the full height.
        for (int i = 1; i <= 34; i++) {
            float x = i * 14.166666F + startX;
            path.moveTo(x, startY + 14.166666F);
            path.lineTo(x, bottomY);
        }
        paint.setColor(Color.rgb(240, 143, 143));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.56666666F);
        canvas.drawPath(path, paint);

        // 绘制背景点
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        RectF dotRect = new RectF(); // 定义小矩形区域

        // A 1 mm dot grid fills the 30 mm under the label band, skipping any point that lies on a
        // 5 mm column or row.
        for (int col = 0; col < 175; col++) { // 175列
            for (int row = 0; row < 30; row++) { // 30行
                if (col % 5 != 0 && row % 5 != 0) {
                    float x = col * mmScale + startX;
                    float y = startY + 14.166666F + row * mmScale;

                    // 设置点的矩形范围
                    dotRect.set(x - 0.56666666F, y - 0.56666666F,
                            x + 0.56666666F, y + 0.56666666F);

                    // 绘制矩形点
                    canvas.drawRect(dotRect, paint);
                }
            }
        }

        // 绘制波形
        float originY = startY + 56.666664F; // 基线位置
        // originY is 20 mm below the strip top, 15 mm under the label band, and the trace starts
        // there at its first sample.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(0.56666666F);
        path.reset();
        int baseline = 0; // 以本段第一个采样值为基准

        // k counts samples from the strip start. The first sample only sets the baseline and pen
        // position, and continue still runs the update, so the next sample gets k = 1. At 250
        // samples/s and 25 mm/s, k = 250 lands 25 mm (70.83 points) right of startX.
        for (int i = startIndex, k = 0; i < endIndex; i++, k++) {
            if (i == startIndex) {
                baseline = channel1Values.get(i);
                path.moveTo(startX, originY);
                continue;
            }

            // 横坐标 = 时间(秒) × 走纸速度(mm/s) × 每毫米点数
            float x = (k / sampleRate) * paperSpeed * mmScale + startX;
            float y = originY + scaleSample(channel1Values.get(i), baseline);
            path.lineTo(x, y);
        }

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // 更新 drawnCount 进行下一页分割
        drawnCount = endIndex;

        // 绘制时间标记
        paint.setTextSize(12.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        // The clock moves 7 s before formatting, so the first strip is labelled start + 7 s, and a
        // shorter last strip still adds the full 7 s.
        testStartTime += 7000;
        String lastTime = formatTime("MM-dd HH:mm:ss", testStartTime);
        float timeTextY = startY + 12.0F;
        canvas.drawText(lastTime, 20.0F + startX, timeTextY, paint);
        canvas.drawText("Continue-", startX + 150.0F, timeTextY, paint);
        // The scale label sits at a fixed page x of 400, not relative to startX.
        canvas.drawText(gain + " mm/mv,  " + paperSpeed + " mm/sec", 400.0F, timeTextY, paint);
    }

    /**
     * Returns the vertical offset from the trace origin, negative because canvas y grows downward,
     * so values above the baseline rise. For example, sample − baseline = 200 with voltageScale
     * 100 and gain 10 gives −(2 × 10 × 2.8333333) = −56.67 points, 20 mm up. inverted flips the
     * sign.
     */
    private float scaleSample(int sampleValue, float baseline) {
        // 根据当前的显示缩放信息计算信号位置
        return -((sampleValue - baseline) / voltageScale * gain * mmScale * (inverted ? -1 : 1));
    }

    // 绘制标题
    private float drawTitle(Canvas canvas) {
        String title1 = context.getString(StringIds.pdf_title, title);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        // A baseline at marginSize minus the ascent puts the top of the text on the 10 mm margin.
        // The return value is the title's bottom edge.
        canvas.drawText(title1, canvas.getWidth() / 2f, marginSize - paint.ascent(), paint);
        return measureTextHeight(paint) + marginSize;
    }

    /**
     * Follows the same layout rules as drawSingleChannelBlock on a 65 mm grid, with three traces
     * sharing one sample range.
     */
    private void drawThreeChannelBlock(Canvas canvas, Paint paint, float startY, int startIndex, int endIndex) {
        if (startIndex >= channel1Values.size()) return; // 没有更多数据

        if (endIndex > channel1Values.size()) {
            endIndex = channel1Values.size();
        }

        // 网格总宽度（175 mm）
        float gridTotalWidth = 495.8333F;

        // 计算左右对称留空
        float startX = (canvas.getWidth() - 56.666664F - 11.333333F - gridTotalWidth) / 2.0F + 39.666664F;
        float endX = startX + gridTotalWidth;

        // 绘制背景网格
        Path path = new Path();
        // Fourteen horizontal lines at 5 mm steps cover 0 to 65 mm.
        for (int j = 0; j < 14; j++) {
            float y = j * 14.166666F + startY;
            path.moveTo(startX, y);
            path.lineTo(endX, y);
        }
        float bottomY = 184.16666F + startY;
        // 最左边竖线
        path.moveTo(startX, startY);
        path.lineTo(startX, bottomY);
        // 最右边竖线
        path.moveTo(endX, startY);
        path.lineTo(endX, bottomY);
        for (int i = 1; i <= 34; i++) {
            float x = i * 14.166666F + startX;
            path.moveTo(x, startY + 14.166666F);
            path.lineTo(x, bottomY);
        }
        paint.setColor(Color.rgb(240, 143, 143));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.56666666F);
        canvas.drawPath(path, paint);

        // 绘制背景点
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        RectF dotRect = new RectF(); // 定义小矩形区域

        for (int col = 0; col < 175; col++) { // 175列
            // 60 dot rows fill the 60 mm under the label band.
            for (int row = 0; row < 60; row++) { // 60行
                if (col % 5 != 0 && row % 5 != 0) {
                    float x = col * mmScale + startX;
                    float y = startY + 14.166666F + row * mmScale;

                    // 设置点的矩形范围
                    dotRect.set(x - 0.56666666F, y - 0.56666666F,
                            x + 0.56666666F, y + 0.56666666F);

                    // 绘制矩形点
                    canvas.drawRect(dotRect, paint);
                }
            }
        }

        // 绘制三个通道波形
        float origin1Y = startY + 42.5F; // 通道1  基线
        // The origins sit at 15, 35 and 55 mm from the strip top, giving each channel a 20 mm
        // lane.
        float origin2Y = startY + 99.166664F; // 通道2  基线
        float origin3Y = startY + 155.83333F; // 通道3  基线

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.56666666F);
        path.reset();
        int k = 0;
        int baseline = 0; // 以本段第一个采样值为基准

        // 绘制通道1
        for (int i = startIndex; i < endIndex; i++, k++) {
            if (i == startIndex) {
                baseline = channel1Values.get(i);
                path.moveTo(startX, origin1Y);
                continue;
            }
            float x = (k / sampleRate) * paperSpeed * mmScale + startX;
            float y = origin1Y + scaleSample(channel1Values.get(i), baseline);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);

        // 绘制通道2
        path.reset();
        // k must be reset before each channel so every trace starts at startX. The baseline is
        // likewise re-read from each channel's own first sample.
        k = 0;
        for (int i = startIndex; i < endIndex; i++, k++) {
            if (i == startIndex) {
                baseline = channel2Values.get(i);
                path.moveTo(startX, origin2Y);
                continue;
            }
            float x = (k / sampleRate) * paperSpeed * mmScale + startX;
            float y = origin2Y + scaleSample(channel2Values.get(i), baseline);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);

        // 绘制通道3
        path.reset();
        k = 0;
        for (int i = startIndex; i < endIndex; i++, k++) {
            if (i == startIndex) {
                baseline = channel3Values.get(i);
                path.moveTo(startX, origin3Y);
                continue;
            }
            float x = (k / sampleRate) * paperSpeed * mmScale + startX;
            float y = origin3Y + scaleSample(channel3Values.get(i), baseline);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);

        // 更新 drawnCount 进行下一页分割
        drawnCount = endIndex;

        // 绘制时间标记
        paint.setTextSize(12.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        testStartTime += 7000;
        String lastTime = formatTime("MM-dd HH:mm:ss", testStartTime);
        float timeTextY = 12.0F + startY;
        canvas.drawText(lastTime, 20.0F + startX, timeTextY, paint);
        canvas.drawText("Continue-", 150.0F + startX, timeTextY, paint);
        canvas.drawText(gain + " mm/mv,  " + paperSpeed + " mm/sec", 400.0F, timeTextY, paint);

        // 绘制导联名
        float leadNameX = startX + 10.0F;
        // Each label sits 5 mm above its trace origin, at 10, 30 and 50 mm.
        canvas.drawText("CH 1", leadNameX, 28.333332F + startY, paint);
        canvas.drawText("CH 2", leadNameX, 85.0F + startY, paint);
        canvas.drawText("CH 3", leadNameX, startY + 141.66666F, paint);
    }

    /**
     * Created per generatePdf call and used by the drawing methods to start and finish pages.
     */
    private PdfDocument document;

    /**
     * The ascent is negative, so descent − ascent is the full line height at the paint's current
     * text size.
     */
    private float measureTextHeight(@NonNull Paint paint) {
        return paint.getFontMetrics().descent - paint.ascent();
    }

    /**
     * Combines two bytes, low first, into an unsigned 16-bit value: low 0x34 and high 0x12 give
     * 0x1234 (4660). The result is never negative.
     */
    private int decodeSample2(byte low, byte high) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Combines three bytes, most significant first, into an unsigned 24-bit value: 0x01, 0x02,
     * 0x03 give 66051.
     */
    private int decodeSample3(byte b1, byte b2, byte b3) {
        return ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8) | (b3 & 0xFF);
    }

    /**
     * The patient fields are filled by setPatientInfo and read only by drawPatientInfo.
     */
    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String deviceName;
    private String medication; // 服药记录
}
