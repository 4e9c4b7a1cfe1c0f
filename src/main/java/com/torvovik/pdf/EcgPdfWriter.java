/*
 * Renders ECG recordings into a PDF file with a centred title, an optional patient information
 * block and a framed waveform section of ruled grid strips, adding pages until every sample is
 * drawn. Callers set it up through the chaining setters and setStyle, then call generatePdf.
 * generatePdf decodes rawData into the ch1, ch2 and ch3 lists, draws the first page through
 * drawTitle, drawPatientInfo and drawSection, and writes the document to filePath. Each strip
 * draws a window of samples starting at traceCount and moves traceCount to the window's end, so
 * strips must be drawn in page order. drawSection keeps adding pages while samples remain. The
 * nested PdfStyle holds colours, text sizes, visibility flags and which patient fields appear.
 */
package com.torvovik.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.res.ResourceIds;
import app.util2.ByteUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class EcgPdfWriter {
    /**
     * Samples per second; it sets both how many samples one strip takes (sampleRate * 7) and the
     * horizontal spacing between samples.
     */
    private float sampleRate;
    /**
     * Raw sample units per millivolt; toCanvasY divides each sample difference by this before
     * applying gainMmPerMv.
     */
    private float unitsPerMv;
    /**
     * Index of the next sample to draw; each strip advances it to its end index, and drawSection
     * compares it with ch1.size() to decide whether another page is needed.
     */
    private int traceCount;
    private String title;
    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String deviceName;
    private String patientMedication;
    private long testTime;
    private PdfStyle style;
    private PdfDocument document;
    private String filePath;
    private Context context;
    private int dataFormat; // 1 or 3, 3导联
    /**
     * Page margin in points, equal to 10 grid units; the 39.666664 used below is margin plus 4
     * units, the right edge of the coloured left column.
     */
    private final float margin = 28.333332F;
    private byte[] rawData;
    private boolean invertSignal;
    /**
     * The fixed coordinates below are multiples of this unit: 14.166666 is 5 units, 99.166664 is
     * 35, 184.16666 is 65 and 495.8333 is 175, the grid width.
     */
    private final static float gridUnit = 2.8333333f; //1mm
    /**
     * Decoded samples per channel, filled by parseSamples; single-channel data fills only ch1, and
     * ch1's size bounds the drawing loops of all three lists.
     */
    private final ArrayList<Integer> ch1, ch2, ch3;
    private int speedMmPerSec = 25;// 1 s = 25mm
    private int gainMmPerMv = 10; // 1 mv = 10mm
    { ch1 = new ArrayList<>();
        ch2 = new ArrayList<>();
        ch3 = new ArrayList<>();
    }

    /**
     * The path is checked only for null or empty; the file is opened later in generatePdf. A
     * default PdfStyle is created here, so generatePdf works without setStyle.
     */
    public EcgPdfWriter(Context context, String filePath) {
        if(TextUtils.isEmpty(filePath))
            throw new IllegalArgumentException("pdfPath should be not null");
        style = new PdfStyle();
        this.filePath = filePath;
        this.context = context;
    }

    // 绘制导联名称, 并在其下方绘制对应的值
    private void drawLeadLabelsWithValues(List<PdfParamBean> leads,
                                          Canvas canvas,
                                          Paint paint,
                                          float textHeight,
                                          RectF usableContentBoxRect,
                                          RectF leadNumberRect,
                                          int columnCount){
        for (int i = 0; i < leads.size(); i++) {
            PdfParamBean leadBean = leads.get(i);
            // x, y
            float x, y;
            // Row r's text top sits 5 + 5r units below the header bar, plus two text heights per
            // earlier row, one for the name and one for the value; subtracting the negative ascent
            // turns that top into a baseline.
            y = usableContentBoxRect.bottom + (leadBean.getRow() * 5 + 5) * gridUnit - paint.ascent() + leadBean.getRow()*textHeight + leadBean.getRow()*textHeight;
            // 每个导联所占的空间 = contentBoxRect.width() / columnCount
            float eachLeadSpace = usableContentBoxRect.width() / columnCount;
            // Columns split the usable width evenly: with a width of 480 and two columns, column 1
            // starts 240 points in, and all text is shifted 3 units right of the left column.
            x = leadBean.getColumn() * eachLeadSpace;

            paint.setColor(style.leadNameColor);
            canvas.drawText(leadBean.getText(), leadNumberRect.right + 3 * gridUnit + x, y, paint);

            paint.setColor(style.leadValueColor);
            // The value's baseline is one text height plus one unit below the name's baseline.
            canvas.drawText(leadBean.getSecondText(), leadNumberRect.right + 3 * gridUnit + x, y + textHeight + gridUnit, paint);
        }
    }

    /**
     * Only the first page is started here; drawSection finishes it and starts any continuation
     * pages.
     */
    private void drawPage() {
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        float contentTopY = drawTitle(canvas);
        if(!style.hidePatientInfo)
            contentTopY = drawPatientInfo(canvas, contentTopY);
        // The waveform section starts 4 units below whatever was drawn last, the title or the
        // patient block.
        drawSection(canvas, page, contentTopY + 4 * gridUnit);
    }

    /**
     * 导联排序，排完序再规定导联在哪一个位置上。
     *
     */
    private void layoutLeads(List<PdfParamBean> leads) {
        // Sorting uses PdfParamBean's own ordering; positions are then given in two columns, and a
        // bean of type 4 takes a row of its own. Example with a, b, T (type 4), c: a gets (0,0)
        // and b gets (0,1); the wrap moves to row 1; T gets (1,0) and pushes to row 2; c gets
        // (2,0).
        Collections.sort(leads);
        int row = 0,
                column = 0;
        for (int i = 0; i < leads.size(); i++) {
            PdfParamBean bean = leads.get(i);
            // 类型4独占一行
            if(bean.getType() == 4) {
                // A half-filled row is closed first, so for a, T the type 4 bean lands on (1,0)
                // rather than beside a.
                if(column != 0){
                    row++; column = 0;
                }
                bean.setPosition(row, column);
                row++;
            } else {
                bean.setPosition(row, column);
                column++;
            }
            // Wraps after the second column; after a type 4 bean the column is already 0, so no
            // row is skipped.
            if(column > 1){
                row++; column = 0;
            }
        }
    }
    /**
     * Pdf文件的标题
     * @param titleResId 标题的id
     * @return 链式调用
     */
    public EcgPdfWriter setTitleResId(@StringRes int titleResId) {
        return setTitle(context.getString(titleResId));
    }

    /**
     * Pdf文件的标题
     * @param title 标题
     * @return 链式调用
     */
    public EcgPdfWriter setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置心电数据, 每行7s, 25mm/s, 10mm/mv
     * @param rawData   二进制数据
     * @param sampleRate 采样率
     * @param unitPerMv 单位转换
     * @param format    数据格式,1,3导联, 3导ECG
     * @return 链式调用
     */
    public EcgPdfWriter setWaveform(byte[] rawData,
                                         float sampleRate,
                                         float unitPerMv,
                                         int format) {
        // Same as the five-argument form with invertSignal false.
        return setWaveform(rawData, sampleRate, unitPerMv, format, false);
    }

    /**
     * 设置心电数据
     * @param rawData   二进制数据
     * @param sampleRate 采样率
     * @param totalMv 单位转换
     * @param voltsFormat    数据格式,1,3导联, 3导ECG
     * @param invertSignal  反向
     * @return 链式调用
     */
    public EcgPdfWriter setWaveform(byte[] rawData,
                                         float sampleRate,
                                         float totalMv,
                                         int voltsFormat,
                                         boolean invertSignal) {
        // Fixes paper speed at 25 mm/s and gain at 10 mm/mV; totalMv becomes unitsPerMv and
        // voltsFormat becomes dataFormat.
        return setWaveformParams(
                rawData,
                sampleRate,
                totalMv,
                voltsFormat,
                25,
                10,
                invertSignal);
    }

    /**
     * 设置心电数据, 每行7s
     * @param rawData   二进制数据
     * @param sampleRate 采样率
     * @param totalMv 单位转换
     * @param voltsFormat    数据格式,1,3导联, 3导ECG
     * @param speedMmPerSec 速度
     * @param gainMmPerMv 每单位多少毫米
     * @param invertSignal  反向
     * @return 链式调用
     */
    public EcgPdfWriter setWaveformParams(byte[] rawData,
                                        float sampleRate,
                                        float totalMv,
                                        int voltsFormat,
                                        int speedMmPerSec,
                                        int gainMmPerMv,
                                        boolean invertSignal) {
        // Values are only stored; rawData is decoded when generatePdf runs, so calling this again
        // before then replaces the earlier data.
        this.sampleRate = sampleRate;
        this.unitsPerMv = totalMv;
        this.dataFormat = voltsFormat;
        this.speedMmPerSec = speedMmPerSec;
        this.gainMmPerMv = gainMmPerMv;
        this.rawData = rawData;
        this.invertSignal = invertSignal;
        return this;
    }

    /**
     * 计算所需行数
     * @param patientRow 导联行
     * @return  所需要的行数
     */
    private int computeRowCount(List<PdfParamBean> patientRow) {
        // Returns the number of field rows the patient block needs, or zero when the block is
        // hidden.
        if(style.hidePatientInfo) return 0;
        if(style.useCustomLeads) {
            // Custom entries keep the rows given to addLead, so the count is the highest row plus
            // one; an empty list gives zero rows.
            if(patientRow == null || patientRow.isEmpty()) return 0;
            else return findValueRange(patientRow)[1] + 1;
        } else {
            // findValueRange always reports 0 as its lower bound, so this is the highest row plus
            // one, and an empty list still yields one row.
            int[] rows = findValueRange(patientRow);
            return rows[1] - rows[0] + 1;
        }
    }

    // 绘制三导联
    private void drawGridAndTraces(Canvas canvas, Paint paint, float startY, int startIndex, int endIndex) {
        // Once all samples are used, nothing is drawn, not even the grid, and traceCount is left
        // unchanged.
        if (startIndex >= ch1.size())
            return;

        // The last strip is cut at the end of the data, so it can hold less than 7 seconds.
        if (endIndex > ch1.size())
            endIndex = ch1.size();
        // Centres the 175-unit grid in the width left after both margins and the 4-unit left
        // column, then offsets it from that column's right edge. For a 595-point-wide page: (595 -
        // 56.67 - 11.33 - 495.83) / 2 + 39.67 ≈ 55.25.
        float leftBoundLine = (canvas.getWidth() - margin * 2 - 4 * gridUnit - 495.8333F) / 2 + 39.666664F;
        // 画网格
        Path gridPath = new Path();
        // The top edge and the two short end lines frame a 5-unit band above the grid that holds
        // the date and scale text; hiding labels drops the lines and the text.
        if (!style.hideLabels) {
            gridPath.moveTo(leftBoundLine, startY);
            gridPath.lineTo(leftBoundLine + 495.8333F, startY);

            gridPath.moveTo(leftBoundLine, startY);
            gridPath.lineTo(leftBoundLine, startY + 14.166666F);

            gridPath.moveTo(leftBoundLine + 495.8333F, startY);
            gridPath.lineTo(leftBoundLine + 495.8333F, startY + 14.166666F);
        }
        // Thirteen horizontal lines every 5 units, from 5 to 65 units below startY, enclose twelve
        // 5-unit rows.
        for (int y = 1; y < 14; y++) {
            gridPath.moveTo(leftBoundLine, y * 14.166666F + startY);
            gridPath.lineTo(leftBoundLine + 495.8333F, y * 14.166666F + startY);
        }
        // Thirty-six vertical lines every 5 units span the 175-unit width with both ends included.
        for (int x = 0; x < 36; x++) {
            gridPath.moveTo(x * 14.166666F + leftBoundLine, startY + 14.166666F);
            gridPath.lineTo(x * 14.166666F + leftBoundLine, 184.16666F + startY);
        }

        paint.setColor(style.gridLineColor); // 设置网格线颜色；
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gridUnit/5); // 线框宽度
        canvas.drawPath(gridPath, paint);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(style.gridMinorColor);
        RectF smallCellBounds = new RectF();

        // Small squares 0.4 units wide mark each 1-unit point inside the grid. Points on a 5-unit
        // line are skipped because the major lines already cover them. The 60 rows of points match
        // the 60-unit grid height.
        for (int f = 0; f < 35 * 5; f++) {
            for (int z = 0; z < 60; z++) {
                if (f % 5 == 0 || z % 5 == 0) continue;
                    float x = f * gridUnit + leftBoundLine;
                    float y = startY + 14.166666F + z * gridUnit;
                    smallCellBounds.set(
                            x - gridUnit / 5,
                            y - gridUnit / 5,
                            x + gridUnit / 5,
                            y + gridUnit / 5);
                    canvas.drawRect(smallCellBounds, paint);
            }
        }

        paint.setColor(style.traceColor); // 设置波形图颜色；
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style.traceWidth); // 线框宽度

        // 分三个导联绘制, 画线
        gridPath.reset();
        int baseCh1 = 0;

        // Each channel starts a new path. Its first sample becomes the reference, so every trace
        // begins on its baseline and later samples are drawn relative to that sample.
        for (int i = startIndex, t = 0; i < endIndex; i++, t++) {
            if (i == startIndex) {
                baseCh1 = ch1.get(i);
                // Baselines sit 15, 35 and 55 units below startY for the three channels, that is
                // 10, 30 and 50 units into the grid.
                gridPath.moveTo(leftBoundLine, 42.5F + startY);
            }
            else {
                // (t/sampleRate)s
                float x = t / sampleRate * speedMmPerSec * gridUnit + leftBoundLine;
                    // x grows with elapsed time: at 250 samples per second and 25 mm/s, sample t =
                    // 250 lies 25 units, about 70.8 points, right of the grid's left edge.
                    gridPath.lineTo(x,
                            42.5F + startY + toCanvasY(ch1.get(i), baseCh1));
            }
        }
        canvas.drawPath(gridPath, paint);

        gridPath.reset();
        int baseCh2 = 0;
        for (int i = startIndex, t = 0; i < endIndex; i++, t++) {
            if (i == startIndex) {
                baseCh2 = ch2.get(i);
                gridPath.moveTo(leftBoundLine, 99.166664F + startY);
            }
            else {
                // (t/sampleRate)s
                float x = t / sampleRate * speedMmPerSec * gridUnit + leftBoundLine;
                gridPath.lineTo(x,
                        99.166664F + startY + toCanvasY(ch2.get(i), baseCh2));
            }
        }
        canvas.drawPath(gridPath, paint);

        gridPath.reset();
        int baseCh3 = 0;
        for (int i = startIndex, t = 0; i < endIndex; i++, t++) {
            if (i == startIndex) {
                baseCh3 = ch3.get(i);
                gridPath.moveTo(leftBoundLine, 155.83333F + startY);
            }
            else {
                // (t/sampleRate)s
                float x = t / sampleRate * speedMmPerSec * gridUnit + leftBoundLine;
                    gridPath.lineTo(x,
                            155.83333F + startY + toCanvasY(ch3.get(i), baseCh3));
            }
        }
        canvas.drawPath(gridPath, paint);

        // Moving the cursor here lets the next strip, on this page or the next, start where this
        // one stopped.
        traceCount = endIndex; // 向后移

        // 绘制文字
        paint.setColor(0xFF000000);
        paint.setTextSize(12.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL); // 绘制的图形样式; 为实心
        float labelX = 10.0F + leftBoundLine;
        // Channel names sit 5 units above their baselines, at 10, 30 and 50 units below startY.
        canvas.drawText("CH 1", labelX, 28.333332F + startY, paint);
        canvas.drawText("CH 2", labelX, 85.0F + startY, paint);
        canvas.drawText("CH 3", labelX, 141.66666F + startY, paint);
        if (!style.hideLabels) {
            float labelY = startY + 12.0F;
            canvas.drawText(formatTime("MM-dd", testTime), 20.0F + leftBoundLine, labelY, paint);
            // The scale text is placed at a fixed x of 400 points rather than relative to the
            // grid.
            canvas.drawText(gainMmPerMv + " mm/mv,  " + speedMmPerSec + " mm/sec", 400, labelY, paint);
            canvas.drawText("Continue-", leftBoundLine + 100, labelY, paint);
        }
    }

    /**
     * 设置患者个人信息
     * @param patientName       姓名
     * @param age               年龄
     * @param gender            性别
     * @param idCard            身份证号
     * @param address           地址
     * @param phone             电话
     * @param deviceName        设备号
     * @param patientMedication 病史
     * @param testTime          测试时间
     * @return 链式调用, 采用Style特定.
     * @see #setStyle(PdfStyle)
     */
    public EcgPdfWriter setPatient(@NonNull String patientName,
                                   int age,
                                   @NonNull String gender,
                                   @Nullable String idCard,
                                   @Nullable String address,
                                   @Nullable String phone,
                                   @NonNull String deviceName,
                                   @Nullable String patientMedication,
                                   long testTime) {
        this.patientName = patientName;
        this.patientAge = age;
        this.patientSex = gender;
        // Optional fields become empty strings, so the formatted patient lines never receive null.
        this.patientIdCard = idCard == null ? "" : idCard;
        this.patientAddress = address == null ? "" : address;
        this.patientPhone = phone == null ? "" : phone;
        this.deviceName = deviceName;
        this.patientMedication = patientMedication != null ? patientMedication : "";
        this.testTime = testTime;
        return this;
    }

    /**
     * 生成Pdf文件
     * @return 返回是否成功
     */
    public boolean generatePdf() {
        // On platforms without PdfDocument a toast is shown, no file is written and the method
        // returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, ResourceIds.StringIds.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        FileOutputStream fos = null;
        try {
            // A new PdfDocument is made on each call; the finally block closes it whether drawing
            // succeeds or fails.
            document = new PdfDocument();
            // Decoding must come before drawPage, because the strips read the channel lists and
            // the page loop stops on ch1.size().
            parseSamples();
            drawPage(); // 第一页
            fos = new FileOutputStream(filePath);
            document.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while decoding, drawing or writing is printed, and the method returns
            // false.
            return false;
        } finally {
            // Closing runs on both paths; a failing close is printed and does not change the
            // return value.
            try {
                if (fos != null) fos.close();
                if (document != null) document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 绘制一页的波形区域, 数据未画完时继续下一页
     */
    private void drawSection(Canvas canvas,
                             PdfDocument.Page page,
                             float contentBoxTopY) {
        // 最外边 - 涂蓝的头部 - 白色本文边框(横线分割左侧的标题和右侧) - 右侧背景
        String defHeaderText = context.getString(ResourceIds.StringIds.pdf_ecg_fragment_map);
        // A non-empty headerText in the style replaces the resource string.
        String headerText = !TextUtils.isEmpty(style.headerText) ? style.headerText : defHeaderText;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 创建画笔
        paint.setTextSize(style.infoTextSize);
        float titleHeight = measureTextHeight(paint);

        // The coloured left column runs from the section top to the bottom margin of the page.
        RectF leftLabel = new RectF(
                margin,
                contentBoxTopY,
                39.666664F,
                canvas.getHeight() - margin);
        paint.setColor(style.headerBgColor);
        canvas.drawRect(leftLabel, paint);
        // 标题栏的背景色
        RectF headerBarRect = new RectF(39.666664F,
                contentBoxTopY,
                canvas.getWidth() - margin,
                contentBoxTopY);
        // When the bar is hidden, headerBarRect keeps zero height, so the separator drawn under it
        // falls on the top border.
        if(!style.hideHeaderBar){
            headerBarRect = new RectF(39.666664F,
                    contentBoxTopY,
                    canvas.getWidth() - margin,
                    contentBoxTopY + 4 * gridUnit + titleHeight);
            paint.setColor(style.headerBandColor);
            canvas.drawRect(headerBarRect, paint);
        }
        // 分割线
        paint.setColor(style.borderColor);
        paint.setStrokeWidth(gridUnit/5); // 边
        // Lines are shifted inward by half of the 0.2-unit stroke so that each stroke lies fully
        // inside the frame.
        float halfLineWidth = gridUnit / 10;
        canvas.drawLine(39.666664F,
                contentBoxTopY + halfLineWidth,
                canvas.getWidth() - margin,
                contentBoxTopY + halfLineWidth, paint);// 画一条横线
        canvas.drawLine(39.666664F,
                canvas.getHeight() - margin - halfLineWidth,
                canvas.getWidth() - margin,
                canvas.getHeight() - margin - halfLineWidth, paint);// 画一条横线
        canvas.drawLine(canvas.getWidth() - margin - halfLineWidth,
                contentBoxTopY,
                canvas.getWidth() - margin - halfLineWidth,
                canvas.getHeight() - margin, paint);// 画一条竖线
        canvas.drawLine(39.666664F,
                contentBoxTopY + headerBarRect.height() + halfLineWidth,
                canvas.getWidth() - margin,
                contentBoxTopY + headerBarRect.height() + halfLineWidth, paint);// 画一条线

        // 标题文字
        if(!style.hideHeaderBar){
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(style.headerTextColor);
            // The baseline is 2 units below the top minus the ascent, so the text's top sits 2
            // units under the border; the 4 + text-height bar leaves 2 units below it as well.
            canvas.drawText(headerText,
                    canvas.getWidth() / 2f,
                    contentBoxTopY + gridUnit*2 - paint.ascent(),
                    paint);
            // The waveforms start below the bar only when the bar is shown.
            contentBoxTopY = contentBoxTopY + 4 * gridUnit + titleHeight;
        }
        // 分割线 -------------------------------------------------------------------------------

        // 波形图, 绘制每一页
        drawWaveforms(canvas, paint, contentBoxTopY);

        // 结束当前页
        document.finishPage(page);
        // Continuation pages have no title or patient block, and their section starts at the top
        // margin. Each page adds one recursive call, so call depth grows with the page count.
        if (traceCount < ch1.size()) {
            PdfDocument.PageInfo pageInfo2 = PdfPageInfoProvider.createPageInfo();
            PdfDocument.Page page2 = document.startPage(pageInfo2);
            Canvas canvas2 = page2.getCanvas();
            drawSection(canvas2, page2, margin);
        }
    }

    private void parseSamples() {
        // Single-channel data uses 2 bytes per sample through ByteUtils.bytesToUnsignedShortLE.
        // The length must be even: an odd trailing byte makes rawData[i + 1] go out of range, and
        // generatePdf then returns false.
        if (dataFormat == 1) { // 单导联
            for (int i = 0; i < rawData.length;) {
                int ch1Value = ByteUtils.bytesToUnsignedShortLE(rawData[i], rawData[i + 1]);
                ch1.add(ch1Value);
                i += 2;
            }
        } else if (dataFormat == 3) { // 3 导联
            // Three-channel frames are 9 bytes, three 3-byte groups for ch1, ch2 and ch3 in that
            // order, so the length must be a multiple of 9. Any other dataFormat leaves the lists
            // empty, so only the frames are drawn, on a single page.
            for (int i = 0; i < rawData.length; ) {
                int ch1Value = ByteUtils.bytesToUnsignedIntBE(rawData[i], rawData[i + 1], rawData[i + 2]);
                ch1.add(ch1Value);
                int ch2Value = ByteUtils.bytesToUnsignedIntBE(rawData[i + 3], rawData[i + 4], rawData[i + 5]);
                ch2.add(ch2Value);
                int ch3Value = ByteUtils.bytesToUnsignedIntBE(rawData[i + 6], rawData[i + 7], rawData[i + 8]);
                ch3.add(ch3Value);
                i += 9;
            }
        }
    }

    /**
     * 找出遍历列表中导联的位置，得到它的最小值和最大值
     * @return  数组中就是有效的数值
     */
    private int[] findValueRange(List<PdfParamBean> patientRow) {
        // smallest starts at 0 and is clamped at 0, so the first element is 0 for every input; an
        // empty list gives {0, 0}.
        int row = 0,
            smallest = 0, largest = 0;
        for (PdfParamBean pdfParamBean : patientRow) {
            row = pdfParamBean.getRow();
            largest = Math.max(row, largest);
            smallest = Math.min(row, smallest);
        }

        return new int[] {smallest < 0 ? 0 : smallest, largest};
    }

    private float drawPatientInfo(Canvas canvas, float contentBoxTopY) {
        // The block begins 4 units below the title.
        contentBoxTopY += 4 * gridUnit;

        String defTitle = context.getString(ResourceIds.StringIds.pdf_patient_info);
        String titleStr = !TextUtils.isEmpty(style.patientInfoTitle) ? style.patientInfoTitle : defTitle;

        String patientNameStr = context.getString(ResourceIds.StringIds.pdf_patient_name, patientName);
        String ageStr = context.getString(ResourceIds.StringIds.pdf_patient_age, patientAge);
        String genderStr = context.getString(ResourceIds.StringIds.pdf_patient_sex, patientSex);
        String idCardStr = context.getString(ResourceIds.StringIds.pdf_patient_idcard, patientIdCard);
        String addressStr = context.getString(ResourceIds.StringIds.pdf_patient_address, patientAddress);
        String phoneStr = context.getString(ResourceIds.StringIds.pdf_patient_phone, patientPhone);
        String deviceNameStr = context.getString(ResourceIds.StringIds.pdf_patient_device, deviceName);
        String pastMedicalHistoryStr = context.getString(ResourceIds.StringIds.pdf_patient_medication, patientMedication);
        // The test time is formatted with a pattern read from resources before it is placed into
        // its own template.
        String testTimeStr = context.getString(ResourceIds.StringIds.pdf_test_time, DateFormat.format(context.getString(ResourceIds.StringIds.pdf_time_format), testTime));

        Map<Integer, String> resultMap = buildFields(
                patientNameStr,
                ageStr,
                genderStr,
                idCardStr,
                addressStr,
                phoneStr,
                deviceNameStr,
                pastMedicalHistoryStr,
                testTimeStr);

        List<PdfParamBean> patientRow;
        // Without custom entries, the enabled toggles pick which of the nine fields appear, and
        // layoutLeads places them. With custom entries, the beans from addLead are used at the
        // rows and columns they were given.
        if(!style.useCustomLeads) {
            patientRow = selectLeads(style.leadToggles, resultMap);
            layoutLeads(patientRow);
        }else patientRow = style.leads;
        int row = computeRowCount(patientRow);
        // countRows yields the column count, and 1 for an empty list.
        int column = countRows(patientRow);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 创建画笔

        paint.setTextSize(style.leadTextSize);
        float leadTextHeight = measureTextHeight(paint);

        paint.setTextSize(style.infoTextSize);
        // A hidden header bar reserves no height for its text.
        float headerTextHeight = style.hideHeaderBar ? 0 : measureTextHeight(paint);
        // Layout mode 1 reserves a name line, a value line and one unit of gap per row; other
        // modes reserve one line per row.
        float every1 = style.layoutMode == 1 ? (2.0F * leadTextHeight + gridUnit) * row : row * leadTextHeight;
        // The (row * 6 + 4) units cover the 4-unit header padding plus 6 units per row. Example
        // with 3 rows, lead text height 14, header text height 16 and mode 0: 42 + 16 + 22 *
        // 2.8333 ≈ 120.33 points.
        float area1Height = every1 + headerTextHeight + (row * 6 + 4) * gridUnit;

        RectF leftLabel = new RectF(
                margin,
                contentBoxTopY,
                39.666664F,
                contentBoxTopY + area1Height);
        paint.setColor(style.headerBgColor);
        canvas.drawRect(leftLabel, paint);

        // 右侧标题栏
        RectF headerBarRect = new RectF(39.666664F,
                contentBoxTopY,
                canvas.getWidth() - margin,
                contentBoxTopY);
        if(!style.hideHeaderBar){
            headerBarRect = new RectF(39.666664F,
                    contentBoxTopY,
                    canvas.getWidth() - margin,
                    contentBoxTopY + headerTextHeight + 4 * gridUnit);
            paint.setColor(style.headerBandColor);
            canvas.drawRect(headerBarRect, paint);
        }

        // 分割线
        paint.setColor(style.borderColor);
        paint.setStrokeWidth(gridUnit/5); // 边
        float halfLineWidth = gridUnit / 10;
        canvas.drawLine(39.666664F,
                contentBoxTopY + halfLineWidth,
                canvas.getWidth() - margin,
                contentBoxTopY + halfLineWidth, paint);// 画一条横线
        canvas.drawLine(39.666664F,
                contentBoxTopY + area1Height - halfLineWidth,
                canvas.getWidth() - margin,
                contentBoxTopY + area1Height - halfLineWidth, paint);// 画一条横线
        canvas.drawLine(canvas.getWidth() - margin - halfLineWidth,
                contentBoxTopY,
                canvas.getWidth() - margin - halfLineWidth,
                contentBoxTopY + area1Height, paint);// 画一条竖线
        canvas.drawLine(39.666664F,
                contentBoxTopY + headerBarRect.height() + halfLineWidth,
                canvas.getWidth() - margin,
                contentBoxTopY + headerBarRect.height() + halfLineWidth, paint);// 画一条线

        paint.setStyle(Paint.Style.FILL); // 绘制的图形样式; 为实心
        // 标题栏文字
        if(!style.hideHeaderBar){
            paint.setTextSize(style.infoTextSize);
            paint.setColor(style.headerTextColor);
            canvas.drawText(titleStr,
                    leftLabel.right + 3 * gridUnit,
                    contentBoxTopY + gridUnit*2 - paint.ascent(),
                    paint);
        }
        paint.setTextSize(style.leadTextSize);
        paint.setColor(style.leadNameColor);
        // Both drawers place rows below headerBarRect and columns from the left column's right
        // edge, splitting the width by the column count.
        if(style.layoutMode == 1) drawLeadLabelsWithValues(patientRow, canvas, paint, leadTextHeight, headerBarRect, leftLabel, column);
        else drawLeadNames(patientRow, canvas, paint, leadTextHeight, headerBarRect, leftLabel, column);
        // Returns the block's bottom, so drawPage can place the waveform section under it.
        return contentBoxTopY + area1Height;
    }

    private Bitmap inflateToBitmap(int resLayoutId) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View view = LayoutInflater.from(context).inflate(resLayoutId, container);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    // 画导联文字, 按行列确定位置
    private void drawLeadNames(List<PdfParamBean> patientRow, Canvas canvas, Paint paint, float textHeight, RectF usableContentBoxRect, RectF leadNumberRect, int columnCount){
        for (int j = 0; j < patientRow.size(); j++) {
            PdfParamBean pdfParamBean = patientRow.get(j);
            float x, y;
                // Same vertical rule as drawLeadLabelsWithValues but with one text line per row:
                // row 1's text top is 10 units plus one text height below the header bar.
                y = usableContentBoxRect.bottom + (pdfParamBean.getRow() * 5 + 5) * gridUnit - paint.ascent() + pdfParamBean.getRow()*textHeight;

            // 每个导联所占的空间 = contentBoxRect.width() / columnCount
            float eachColumnSpace = usableContentBoxRect.width() / columnCount;
                x = pdfParamBean.getColumn() * eachColumnSpace;
            canvas.drawText(pdfParamBean.getText(), leadNumberRect.right + 3 * gridUnit + x, y, paint);
        }
    }

    // 绘制波形图, dataFormat=1或3
    private void drawWaveforms(Canvas canvas, Paint paint, float startY) {
        // Each page fits as many strips as its remaining height allows and spreads the leftover
        // height evenly as gaps. Each strip gets the next sampleRate * 7 samples from traceCount,
        // which the previous strip has just advanced.
        if (dataFormat == 1) {
            // 计算可容纳的行数
            int rowCount = (int) ((canvas.getHeight() - margin - startY) / 113.33333F);
            // Single-channel strips are 35 units tall, but slots are counted at 40 units. The
            // leftover height is split into rowCount + 1 equal gaps, one above each strip and one
            // below the last.
            float space = (canvas.getHeight() - margin - startY - rowCount*35*gridUnit) / (1 + rowCount);
            for (int num = 0; num < rowCount; num++) {
                // traceCount is read again on each iteration, so consecutive strips take
                // consecutive windows; at 250 samples per second, each strip takes 1750 samples.
                drawGridAndTracesCompact(canvas,
                        paint,
                        // 每个波形图在纵轴的位置, 是个叠加的位置
                        num * (99.166664F + space) + startY + space,
                        traceCount, (int) (traceCount + sampleRate * 7));
            }
        } else if (dataFormat == 3) {
            // 计算可容纳的行数
            int rowCount = (int) ((canvas.getHeight() - margin - startY) / 198.33333F);
            // Three-channel strips are 65 units tall and slots 70 units. Example with 600 points
            // available: rowCount = 3 and space = (600 - 3 * 184.17) / 4 ≈ 11.88.
            float space = (canvas.getHeight() - margin - startY - rowCount*65*gridUnit) / (1 + rowCount);
            for (int num = 0; num < rowCount; num++)
                drawGridAndTraces(canvas,
                        paint,
                        num * (184.16666F + space) + startY + space,
                        traceCount, (int) (traceCount + sampleRate * 7));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(String pattern, long milliseconds) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(milliseconds);
    }

    // 绘制单导联
    private void drawGridAndTracesCompact(Canvas canvas, Paint paint, float startY, int startIndex, int endIndex) {
        // Same bounds handling as drawGridAndTraces.
        if (startIndex >= ch1.size())
            return;

        if (endIndex > ch1.size())
            endIndex = ch1.size();

        // Same horizontal centring as the three-channel strip.
        float indentSize = (canvas.getWidth() - margin * 2 - 4 * gridUnit - 495.8333F) / 2 + 39.666664F;
        float workingAreaLeft = indentSize;
        // 画网格
        Path gridPath = new Path();

        if (!style.hideLabels) {
            gridPath.moveTo(workingAreaLeft, startY);
            gridPath.lineTo(workingAreaLeft + 495.8333F, startY);

            gridPath.moveTo(workingAreaLeft, startY);
            gridPath.lineTo(workingAreaLeft, startY + 14.166666F);

            gridPath.moveTo(workingAreaLeft + 495.8333F, startY);
            gridPath.lineTo(workingAreaLeft + 495.8333F, startY + 14.166666F);
        }
        // Seven horizontal lines from 5 to 35 units below startY give a 30-unit grid, and the 30
        // rows of minor points below match it.
        for (int y = 1; y < 8; y++) {
            gridPath.moveTo(workingAreaLeft, y * 14.166666F + startY);
            gridPath.lineTo(workingAreaLeft + 495.8333F, y * 14.166666F + startY);
        }
        for (int x = 0; x < 36; x++) {
            gridPath.moveTo(x * 14.166666F + workingAreaLeft, startY + 14.166666F);
            gridPath.lineTo(x * 14.166666F + workingAreaLeft, 99.166664F + startY);
        }

        paint.setColor(style.gridLineColor); // 设置网格线颜色；
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gridUnit/5); // 线框宽度
        canvas.drawPath(gridPath, paint);

        paint.setColor(style.gridMinorColor);
        paint.setStyle(Paint.Style.FILL); // 绘制的图形样式; 为实心
        RectF smallCellBounds = new RectF();
        for (int f = 0; f < 35 * 5; f++) {
            for (int z = 0; z < 30; z++) {
                if (f % 5 == 0 || z % 5 == 0) continue;
                    float x = f * gridUnit + workingAreaLeft;
                    float y = startY + 14.166666F + z * gridUnit;
                    smallCellBounds.set(
                            x - gridUnit / 5,
                            y - gridUnit / 5,
                            x + gridUnit / 5,
                            y + gridUnit / 5);
                    canvas.drawRect(smallCellBounds, paint);
            }
        }

        paint.setColor(style.traceColor); // 设置波形图颜色；
        paint.setStrokeWidth(style.traceWidth); // 线框宽度

        // 画线
        gridPath.reset();
        int baseCh1 = 0;

        for (int i = startIndex, t = 0; i < endIndex; i++, t++) {
            if (i == startIndex) {
                baseCh1 = ch1.get(i);
                // The single trace's baseline is 20 units below startY, the middle of the 30-unit
                // grid.
                gridPath.moveTo(workingAreaLeft, startY + 56.666664F);
            }

            // (t/sampleRate)s
            else {
                float x = t / sampleRate * speedMmPerSec * gridUnit + workingAreaLeft;

                gridPath.lineTo(x,
                        startY + 56.666664F + toCanvasY(ch1.get(i), baseCh1));
            }
        }
        // The stroke style is set only now because the minor points just above were drawn filled.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(gridPath, paint);

        traceCount = endIndex; // 向后移
        // 绘制文字

        paint.setTextSize(12.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL); // 绘制的图形样式; 为实心
        paint.setColor(0xFF000000);

        // Unlike the three-channel strip, no channel names are drawn; only the date, continuation
        // text and scale text appear, and only when labels are shown.
        if (!style.hideLabels) {
            float labelY = startY + 12.0F;
            canvas.drawText(formatTime("MM-dd", testTime), 20.0F + workingAreaLeft, labelY, paint);
            canvas.drawText("Continue-", workingAreaLeft + 100, labelY, paint);
            canvas.drawText(gainMmPerMv + " mm/mv,  " + speedMmPerSec + " mm/sec", 400, labelY, paint);
        }
    }

    private float toCanvasY(int currentData, float base) {
        // Canvas y grows downward, so the result is negated to draw larger values higher, and
        // invertSignal flips that. Example: unitsPerMv 1000, gain 10 and a sample 500 above the
        // reference give 0.5 mV, i.e. 5 units, so -14.17, or 14.17 points up.
        return -((currentData-base )/ unitsPerMv * gainMmPerMv * gridUnit * (invertSignal ? -1 : 1));
    }

    /**
     * @return 返回绘制的位置
     */
    private float drawTitle(Canvas canvas) {
        // A non-empty titleText in the style is used as given; otherwise title is formatted into
        // the resource template.
        String titleText = !TextUtils.isEmpty(style.titleText) ? style.titleText : context.getString(ResourceIds.StringIds.pdf_title, title);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 创建画笔
        paint.setColor(style.titleColor); // 设置颜色
        paint.setTextSize(style.titleTextSize); // 设置字体大小
        paint.setTextAlign(Paint.Align.CENTER);

        // The baseline is margin minus ascent, so the top of the text touches the top margin.
        canvas.drawText(titleText,
                canvas.getWidth() / 2f,
                margin - paint.ascent(),
                paint);
        // Returns the y just below the title line, which drawPatientInfo uses as its start.
        return measureTextHeight(paint) + margin;
    }

    private float measureTextHeight(@NonNull Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this is descent plus the ascent's size, the line height without
        // leading; for example, ascent -11 and descent 3 give 14.
        return fm.descent - paint.ascent();
    }

    /**
     * 设置样式
     */
    public void setStyle(PdfStyle style) {
        // Replaces the whole style, including the constructor's default; it is read while drawing,
        // so it must be set before generatePdf to take effect.
        this.style = style;
    }

    private Map<Integer, String> buildFields(@NonNull String patientNameStr,
                                        String ageStr,
                                        @NonNull String genderStr,
                                        @Nullable String idCardStr,
                                        @Nullable String addressStr,
                                        @Nullable String phoneStr,
                                        @NonNull String deviceNameStr,
                                        @Nullable String pastMedicalHistoryStr, String testTimeStr) {
        // Keys 0 to 8 are the keys selectLeads looks up from leadToggles; a toggle key outside
        // them gets null text.
        Map<Integer, String> resultMap = new HashMap<>();
        resultMap.put(0, patientNameStr);
        resultMap.put(1, ageStr);
        resultMap.put(2, genderStr);
        resultMap.put(3, idCardStr);
        resultMap.put(4, addressStr);
        resultMap.put(5, phoneStr);
        resultMap.put(6, deviceNameStr);
        resultMap.put(7, pastMedicalHistoryStr);
        resultMap.put(8, testTimeStr);
        return resultMap;
    }

    /**
     * 获得列数
     * @return  列数
     */
    public int countRows(List<PdfParamBean> patientFields) {
        // Returns the highest column index plus one, that is, the number of columns, not rows.
        int result = 0;
        for (int i = 0; i < patientFields.size(); i++) {
            result = Math.max(patientFields.get(i).getColumn(), result);
        }
        return result + 1;
    }

    private List<PdfParamBean> selectLeads(Map<Integer, Boolean> selectLeads, Map<Integer, String> resultMap) {
        List<PdfParamBean> results = new ArrayList<>();
        // Disabled entries are skipped; iteration follows the map's order, but layoutLeads sorts
        // the result afterwards.
        for (Map.Entry<Integer, Boolean> leadEntry : selectLeads.entrySet()) {
            if (!leadEntry.getValue()) continue;
            // Keys the factory cannot map return null and are dropped.
            PdfParamBean paramBean = PdfParamBeanFactory.createParamBean(leadEntry.getKey());
            if(paramBean != null) {
                paramBean.setText(resultMap.get(leadEntry.getKey()));
                results.add(paramBean);
            }
        }
        return results;
    }

    /**
     * Drawing options read by the writer during generatePdf; every setter returns the style for
     * chaining. Defaults: dark blue frame and left column, light grey header band, pink grid
     * lines, grey minor points, black 0.2-unit traces, and text sizes 12, 14 and 16.
     */
    public static class PdfStyle {
        private boolean hideHeaderBar, useCustomLeads, hideLabels, hidePatientInfo;
        private @ColorInt int traceColor;
        private float traceWidth;
        private int layoutMode;
        private float leadTextSize, infoTextSize, titleTextSize;
        private @ColorInt int gridLineColor,
                borderColor, headerBgColor,
                titleColor, headerTextColor,
                headerBandColor, gridMinorColor,
                leadNameColor, leadValueColor;
        private String patientInfoTitle, titleText, headerText;
        private List<PdfParamBean> leads;
        private Map<Integer, Boolean> leadToggles;
        {
            hideHeaderBar = false;
            useCustomLeads = false;
            layoutMode = 0;
            traceColor = Color.BLACK;
            traceWidth = gridUnit/5;
            leadTextSize = 12f;
            infoTextSize = 14f;
            titleTextSize = 16f;
            titleColor = Color.BLACK;
            borderColor = Color.rgb(1, 25, 147);
            headerBandColor = Color.rgb(240, 240, 240);
            headerBgColor = Color.rgb(1, 25, 147);
            gridMinorColor = Color.GRAY;
            gridLineColor = Color.rgb(240, 143, 143); // #F08F8F
            headerTextColor = Color.BLACK;
            leadNameColor = Color.BLACK;
            leadValueColor = Color.BLACK;

            patientInfoTitle = null;
            titleText = null;
            headerText = null;

            leads = new ArrayList<>();
            leadToggles = new LinkedHashMap<>();
            // Every index in IndexConstants.ALL_INDEXES starts enabled, in that order.
            for (int value : IndexConstants.ALL_INDEXES) {
                leadToggles.put(value, true);
            }
        }

        /**
         * 启用指定导联
         */
        public PdfStyle enableLeads(int ... leads) {
            // Enabling puts the key back; a key removed earlier is re-added at the end of the
            // map's order.
            for (int lead : leads) {
                leadToggles.put(lead, true);
            }
            return this;
        }

        /**
         * 隐藏患者信息和标题栏
         */
        public PdfStyle hideHeaders(){
            // Sets both flags: drawPage skips the patient block and drawSection skips its header
            // bar.
            hidePatientInfo = true;
            hideHeaderBar = true;
            return this;
        }
        /**
         * 禁用导联,不显示在Pdf中
         */
        public PdfStyle disableLeads(int ... leads) {
            // Disabling removes the key rather than storing false, so the field leaves leadToggles
            // entirely.
            for (int lead : leads)
                leadToggles.remove(lead);
            return this;
        }
        public PdfStyle setHideHeaderBar(boolean hideHeaderBar) {
            this.hideHeaderBar = hideHeaderBar;
            return this;
        }
        public PdfStyle setTraceColor(@ColorInt int traceColor) {
            this.traceColor = traceColor;
            return this;
        }
        /**
         * Mode 1 draws each field's name with its second text below it; any other value draws
         * names only.
         */
        public PdfStyle setLayoutMode(int layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }
        public PdfStyle setHeaderBgColor(int headerBgColor) {
            this.headerBgColor = headerBgColor;
            return this;
        }
        public PdfStyle setHeaderBandColor(int headerBandColor) {
            this.headerBandColor = headerBandColor;
            return this;
        }
        public PdfStyle setLeadNameColor(@ColorInt int leadNameColor) {
            this.leadNameColor = leadNameColor;
            return this;
        }
        public PdfStyle setLeadValueColor(@ColorInt int leadValueColor) {
            this.leadValueColor = leadValueColor;
            return this;
        }
        public PdfStyle setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }
        public PdfStyle setTitleTextSize(float titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }
        public PdfStyle setPatientInfoTitle(String patientInfoTitle) {
            this.patientInfoTitle = patientInfoTitle;
            return this;
        }
        public PdfStyle setLeadTextSize(float leadTextSize) {
            this.leadTextSize = leadTextSize;
            return this;
        }
        public PdfStyle setGridMinorColor(int gridMinorColor) {
            this.gridMinorColor = gridMinorColor;
            return this;
        }
        /**
         * When true, the beans from addLead replace the toggled fields, and their rows and columns
         * are used unchanged.
         */
        public PdfStyle setUseCustomLeads(boolean useCustomLeads) {
            this.useCustomLeads = useCustomLeads;
            return this;
        }
        public PdfStyle setGridLineColor(int gridLineColor) {
            this.gridLineColor = gridLineColor;
            return this;
        }
        /**
         * Hides the label band above each strip: its frame lines, date and scale text.
         */
        public PdfStyle setHideLabels(boolean hideLabels) {
            this.hideLabels = hideLabels;
            return this;
        }
        /**
         * Adds a name-only entry at the given column and row; entries are used only when
         * useCustomLeads is set.
         */
        public PdfStyle addLead(String text, int column, @IntRange(from = 0,to = 2) int row){
            leads.add(new PdfParamBean(text, column, row));
            return this;
        }
        /**
         * Adds an entry with a second text, which is shown below the name in layout mode 1.
         */
        public PdfStyle addLead(String text, String secondText, int column, @IntRange(from = 0,to = 2) int row){
            leads.add(new PdfParamBean(text, secondText, column, row));
            return this;
        }
        public PdfStyle setTraceWidth(float traceWidth) {
            this.traceWidth = traceWidth;
            return this;
        }
        public PdfStyle setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }
        public PdfStyle setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }
        public PdfStyle setInfoTextSize(float infoTextSize) {
            this.infoTextSize = infoTextSize;
            return this;
        }
    }
}
