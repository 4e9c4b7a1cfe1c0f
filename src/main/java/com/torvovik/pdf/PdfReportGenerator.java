/*
 * Builds a blood-oxygen report as a PDF file with Android's PdfDocument. Callers set patient
 * details, the latest reading and past readings through chainable setters, then call generatePdf,
 * which creates a document, draws it and writes it to the constructor's path. The first page
 * stacks a title, a patient box, a check-result table and a history table; each drawing method
 * takes the y where the previous one ended and returns its own bottom. History rows that do not
 * fit continue on further pages drawn by a recursive method, and each page is finished before the
 * next one starts.
 */
package com.torvovik.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ResourceIds;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Lint's NewApi warnings for PdfDocument are suppressed here because generatePdf checks the SDK
 * level at run time instead.
 */
@SuppressLint("NewApi")
public class PdfReportGenerator {

    private String filePath;
    /**
     * Assigned a new document by each generatePdf call and closed when that call ends. The drawing
     * methods start and finish pages on it, so they only work while generatePdf is running.
     */
    private PdfDocument document;
    private Context context;
    //毫米到PDF点的转换因子
    private final float mmToPoints = 2.8333333F;
    //page margin
    private final float margin = 28.333332F;

    //病人信息
    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String device;
    private String medication;
    private long testTime; // timestamp
    
    /** 本次测量血氧*/
    private int bloodOxygen;
    /** 本次测量脉率*/
    private int pulse;
    /** 血氧测量历史记录*/
    private List<BloodOxygenPdfData> records;

    /**
     * A null or empty path is rejected at once with IllegalArgumentException. The file is only
     * opened inside generatePdf, so a bad directory shows up there as a false result.
     */
    public PdfReportGenerator(Context context, String pdfPath) {
        if(TextUtils.isEmpty(pdfPath)) throw new IllegalArgumentException("pdfPath should be not null");
        this.context = context;
        this.filePath = pdfPath;
    }

    /**
     * Sections are drawn top to bottom, and each one's returned bottom edge becomes the next one's
     * top. The page is not finished here because drawBloodOxygenTable finishes it on every path,
     * and it must do so before an overflow page can start.
     */
    private void drawFirstPage() {
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        
        // 绘制報告標題
        float top = drawReportTitle(canvas);
        // 繪製病人信息
        top = drawPatientInfo(canvas, top);
        
        // 繪製檢測結果模塊
        float top2 = drawCheckResultSection(canvas, top);
        drawBloodOxygenTable(canvas, page, top2);
    }
    
    /**
     * set patient info
     * @param patientName 姓名
     * @param patientAge 年龄
     * @param patientSex 性别
     * @param patientIdCard 身份证号
     * @param patientAddress 住址
     * @param patientPhone 电话
     * @param deviceName 设备名称
     * @param medication 用药
     * @param timeMills 检测时间
     * @return self
     */
    public PdfReportGenerator setPatientInfo(@NonNull String patientName, int patientAge, @NonNull String patientSex,
                                             @Nullable String patientIdCard, @Nullable String patientAddress,
                                             @Nullable String patientPhone, @NonNull String deviceName,
                                             @Nullable String medication, long timeMills) {
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientSex = patientSex;
        // Null optional values become empty strings, so the formatted labels show a blank instead
        // of the text "null" that Java string formatting would print.
        this.patientIdCard = patientIdCard != null ? patientIdCard : "";
        this.patientAddress = patientAddress != null ? patientAddress : "";
        this.patientPhone = patientPhone != null ? patientPhone : "";
        this.device = deviceName;
        this.medication = medication != null ? medication : "";
        this.testTime = timeMills;
        return this;
    }
    
    /**
     * 繪製病人信息區域
     * @param canvas
     * @param top 開始繪製的y坐標
     * @return 繪製結束後的y坐標
     */
    private float drawPatientInfo(Canvas canvas, float top) {
        // Each section begins this far below the bottom edge returned by the section above it.
        float paddingBetweenSections = 11.333333F;
        float y = top + paddingBetweenSections;
        
        String patientInfoTitle = context.getString(ResourceIds.StringIds.pdf_patient_info);
        String name = context.getString(ResourceIds.StringIds.pdf_patient_name, patientName);
        String age = context.getString(ResourceIds.StringIds.pdf_patient_age, patientAge);
        String sex = context.getString(ResourceIds.StringIds.pdf_patient_sex, patientSex);
        String idCard = context.getString(ResourceIds.StringIds.pdf_patient_idcard, patientIdCard);
        String address = context.getString(ResourceIds.StringIds.pdf_patient_address, patientAddress);
        String phone = context.getString(ResourceIds.StringIds.pdf_patient_phone, patientPhone);
        String device = context.getString(ResourceIds.StringIds.pdf_patient_device, this.device);
        String medicationInfo = context.getString(ResourceIds.StringIds.pdf_patient_medication, this.medication);
        // The test time uses the same resource format pattern that the history table uses for its
        // time column.
        String testTime = context.getString(ResourceIds.StringIds.pdf_test_time, DateFormat.format(context.getString(ResourceIds.StringIds.pdf_time_format), this.testTime));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // 計算行高
        paint.setTextSize(12);
        // Body rows are drawn at size 12 and the section title at size 14. Both heights feed the
        // box height below.
        float rowLineHeight = measureLineHeight(paint);
        
        paint.setTextSize(14);
        float lineHeight = measureLineHeight(paint);
        
        // 計算繪製區域高度 (標題和三行內容)
        float contentHeight = lineHeight + 3.0F * rowLineHeight + 62.333332F;
        // The box height is the title height plus three body rows plus fixed gaps. For example, a
        // title height of 16 and a row height of 14 give 16 + 42 + 62.33 = 120.33 points.
        float sectionHeight = contentHeight;
        
        // 繪製左側垂直條
        RectF leftBlackBar = new RectF(
            margin,
            y,
            39.666664F,
            y + sectionHeight
        );
        // The bar runs from the margin to x 39.666664, which is margin + 11.333333. Every
        // section's header strip and borders start at that same x, so they meet the bar.
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(leftBlackBar, paint);
        
        // 繪製 "Patient Information" 標題背景
        RectF headerBg = new RectF(
            39.666664F,
            y,
            canvas.getWidth() - margin,
            y + rowLineHeight + 11.333333F
        );
        // The grey strip covers only the title row, rowLineHeight + 11.33 high, and runs from the
        // bar to the right margin.
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(headerBg, paint);
        
        // 繪製藍色邊框
        paint.setColor(Color.rgb(64, 127, 174));
        // Each border line is drawn half this stroke width (0.7083333) inside the box edge, so the
        // whole stroke falls inside the box instead of straddling it.
        paint.setStrokeWidth(1.4166666F);
        
        // 上邊框
        canvas.drawLine(39.666664F, y + 0.7083333F,
            canvas.getWidth() - margin, y + 0.7083333F, paint);
        
        // 底邊框
        canvas.drawLine(39.666664F, y + sectionHeight - 0.7083333F,
            canvas.getWidth() - margin, y + sectionHeight - 0.7083333F, paint);
        
        // 右邊框
        canvas.drawLine(canvas.getWidth() - margin - 0.7083333F, y,
            canvas.getWidth() - margin - 0.7083333F, y + sectionHeight, paint);
        
        // 繪製 "Patient Information" 標題
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14);
        paint.setColor(Color.BLACK);
        // ascent is negative, so subtracting it moves the baseline down and puts the top of the
        // size-14 glyphs 5.67 points below the section top.
        canvas.drawText(patientInfoTitle, leftBlackBar.right + 8.5F,
                        y + 5.6666665F - paint.ascent(), paint);
        
        // 繪製第一行：姓名、年龄、性别、身份证号
        paint.setTextSize(12);
        // Rows are spaced rowLineHeight + 14.166666 apart. The baselines sit 14.17, 28.33 +
        // rowLineHeight and 42.5 + 2 × rowLineHeight below the grey strip, each moved down by the
        // size-12 ascent.
        float firstLineY = headerBg.bottom + 14.166666F - paint.ascent();
        
        canvas.drawText(name, leftBlackBar.right + 8.5F, firstLineY, paint);
        // Column x positions are fixed offsets from the bar's right edge. They do not depend on
        // the width of the text drawn to their left.
        canvas.drawText(age, leftBlackBar.right + 150.16666F, firstLineY, paint);
        canvas.drawText(sex, leftBlackBar.right + 235.16666F, firstLineY, paint);
        canvas.drawText(idCard, leftBlackBar.right + 348.5F, firstLineY, paint);
        
        // 繪製第二行：住址、电话、设备名称
        float secondLineY = headerBg.bottom + 28.333332F + rowLineHeight - paint.ascent();
        canvas.drawText(address, leftBlackBar.right + 8.5F, secondLineY, paint);
        canvas.drawText(phone, leftBlackBar.right + 184.16666F, secondLineY, paint);
        canvas.drawText(device, leftBlackBar.right + 348.5F, secondLineY, paint);
        
        // 繪製第三行：用药、检测时间
        float thirdLineY = headerBg.bottom + 42.5F + rowLineHeight * 2 - paint.ascent();
        canvas.drawText(medicationInfo, leftBlackBar.right + 8.5F, thirdLineY, paint);
        canvas.drawText(testTime, leftBlackBar.right + 348.5F, thirdLineY, paint);
        
        // This bottom edge is passed to drawCheckResultSection as its top.
        return y + sectionHeight;
    }
    
    /**
     * set latest reading
     * @param gm 本次测量数据
     * @return self
     */
    public PdfReportGenerator setLatestReading(@NonNull BloodOxygenPdfData gm) {
        // Only the two int values are copied, so later changes to gm do not reach the report. The
        // check-result table reads these fields.
        this.pulse = gm.getPulse();
        this.bloodOxygen = gm.getBloodOxygen();
        return this;
    }
    
    /**
     * set measure records
     * @param records 血氧测量历史
     * @return self
     */
    public PdfReportGenerator setRecords(List<BloodOxygenPdfData> records) {
        // Only the list reference is kept, so its contents are read when generatePdf runs. A null
        // or empty list leaves the history table with headers only.
        this.records = records;
        return this;
    }

    /**
     * 生成pdf文件
     * @return 生成pdf是否成功
     */
    public boolean generatePdf() {
        // PdfDocument exists only from API 19 (KitKat). Older devices get a toast and false, and
        // no file is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, ResourceIds.StringIds.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        
        FileOutputStream out = null;
        try {
            // A fresh document is made on each call, so the same generator can write the file
            // again after its setters change.
            document = new PdfDocument();
            
            // 繪製第一頁（病人信息和血氧測量表格）
            drawFirstPage();

            // The stream is opened only after drawing has finished every page. PdfDocument.writeTo
            // refuses a document that still has an open page.
            out = new FileOutputStream(this.filePath);
            document.writeTo(out);
            // The finally block still runs after this return and closes the stream and the
            // document.
            return true;
        } catch (Exception e) {
            // A failure while drawing, opening or writing is only logged, and the method then
            // falls through to return false.
            e.printStackTrace();
        } finally {
            try {
                // The stream is null if the failure came before it was opened.
                if(out != null) out.close();
                if(document != null) document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * 繪製血氧測量歷史表格
     * @param canvas
     * @param page
     * @param top 开始绘制的y坐标
     */
    private void drawBloodOxygenTable(Canvas canvas, PdfDocument.Page page, float top) {
        float paddingBetweenSections = 11.333333F;
        float y = top + paddingBetweenSections;
        
        // 繪製標題區域
        String bloodOxygenHistoryTitle = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_history);
        String timeHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_time);
        String bloodOxygenHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen);
        String referenceHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_reference);
        String pulseHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_pulse);
        
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // 計算標題文本高度
        paint.setTextSize(14);
        float headerTextHeight = measureLineHeight(paint);
        
        // 計算內容文本高度，用於確定行高
        paint.setTextSize(12);
        float rowLineHeight = measureLineHeight(paint);
        
        // 繪製左側垂直條
        RectF leftBlackBar = new RectF(
            margin,
            y,
            39.666664F,
            canvas.getHeight() - margin
        );
        // On this page the bar and the bottom and right borders reach the bottom margin. The
        // history box therefore fills whatever height the upper sections left.
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(leftBlackBar, paint);
        
        // 繪製"血氧测量历史"標題背景
        RectF headerOuterRect = new RectF(
            39.666664F,
            y,
            canvas.getWidth() - margin,
            11.333333F + y + headerTextHeight
        );
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(headerOuterRect, paint);
        
        // 繪製藍色邊框
        paint.setColor(Color.rgb(64, 127, 174));
        // As in the other boxes, each border is inset by half the stroke width.
        paint.setStrokeWidth(1.4166666F);
        
        // 上邊框
        canvas.drawLine(39.666664F, y + 0.7083333F,
            canvas.getWidth() - margin, y + 0.7083333F, paint);
        
        // 底邊框
        canvas.drawLine(39.666664F, canvas.getHeight() - margin - 0.7083333F,
                        canvas.getWidth() - margin, canvas.getHeight() - margin - 0.7083333F, paint);
        
        // 右邊框
        canvas.drawLine(canvas.getWidth() - margin - 0.7083333F, y,
            canvas.getWidth() - margin - 0.7083333F, canvas.getHeight() - margin, paint);
        
        // 繪製"血氧测量历史"標題文字
        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        canvas.drawText(bloodOxygenHistoryTitle, leftBlackBar.right + 8.5F,
                        y + 5.6666665F - paint.ascent(), paint);
        
        // 計算列寬：時間列按時間格式文字寬度，其他四列平均分配
        String timeFormat = context.getString(ResourceIds.StringIds.pdf_time_format);
        // The paint is still at size 14 here, so the time column is as wide as the format pattern
        // text at 14, plus 17 points of padding. The rest of the box is split into four equal
        // columns; for example, a 500-wide box and a 120-wide time column give four columns of 95.
        float timeColumnWidth = paint.measureText(timeFormat) + 17.0F;
        float columnWidth = (headerOuterRect.width() - timeColumnWidth) / 4.0F;
        
        // 繪製表頭行
        paint.setTextSize(12);
        // This size-12 ascent is reused for every record row below, because those rows are drawn
        // at the same size.
        float ascent = paint.ascent();
        float tableHeaderTextY = headerOuterRect.bottom + 14.166666F - ascent;
        // With centre alignment, the x given to drawText is the middle of the text. Each x below
        // is therefore a column's left edge plus half its width.
        paint.setTextAlign(Paint.Align.CENTER); // 設置文字居中對齊
        
        // 在各自列的中心位置繪製文字
        float timeCenter = timeColumnWidth / 2.0F;
        // Columns run time, oxygen, reference, pulse, reference, and the same reference header
        // labels both range columns.
        canvas.drawText(timeHeader, leftBlackBar.right + timeCenter, tableHeaderTextY, paint);
        float bloodOxygenCenter = 0.5F * columnWidth;
        canvas.drawText(bloodOxygenHeader, leftBlackBar.right + timeColumnWidth + bloodOxygenCenter, tableHeaderTextY, paint);
        float firstReferenceCenter = 1.5F * columnWidth;
        canvas.drawText(referenceHeader, leftBlackBar.right + timeColumnWidth + firstReferenceCenter, tableHeaderTextY, paint);
        float pulseCenter = 2.5F * columnWidth;
        canvas.drawText(pulseHeader, leftBlackBar.right + timeColumnWidth + pulseCenter, tableHeaderTextY, paint);
        float secondReferenceCenter = columnWidth * 3.5F;
        canvas.drawText(referenceHeader, leftBlackBar.right + timeColumnWidth + secondReferenceCenter, tableHeaderTextY, paint);
        
        if (records != null && !records.isEmpty()) {
            // 计算当前页可容纳的记录数
            float availableHeight = leftBlackBar.height() - headerOuterRect.height() - rowLineHeight - 28.333332F;
            // availableHeight is the bar height minus the header box, the table header row and two
            // 14.17 gaps. Each row needs rowLineHeight + 14.17, and the cast truncates. For
            // example, a 600-high bar, a 30-high header and a rowLineHeight of 14 give 527.67 /
            // 28.17, which truncates to 18 rows.
            int recordsPerPage = (int)(availableHeight / (rowLineHeight + 14.166666F));
            // The height left over after the rows' text is shared out evenly as gaps, so the rows
            // fill the box. In the example above, (527.67 − 18 × 14) / 18 ≈ 15.31.
            float actualRowHeight = (availableHeight - recordsPerPage * rowLineHeight) / recordsPerPage;
            
            // 绘制当前页可容纳的记录
            float currentY = headerOuterRect.bottom + rowLineHeight + 28.333332F;
            
            // The loop stops at the page's capacity or the end of the list, whichever comes first.
            for (int i = 0; i < recordsPerPage && i < records.size(); i++) {
                // Row i's baseline is currentY + i × (actualRowHeight + rowLineHeight), moved down
                // by the ascent.
                float rowY = i * actualRowHeight + currentY + i * rowLineHeight - ascent;
                BloodOxygenPdfData record = records.get(i);
                
                // 使用居中对齐绘制记录数据
                String timeStr = DateFormat.format(timeFormat, record.getTimeInMillis()).toString();
                canvas.drawText(timeStr, leftBlackBar.right + timeCenter, rowY, paint);
                canvas.drawText(String.valueOf(record.getBloodOxygen()), leftBlackBar.right + timeColumnWidth + bloodOxygenCenter, rowY, paint);
                // The reference ranges are fixed text and do not come from the record.
                canvas.drawText(">94", leftBlackBar.right + timeColumnWidth + firstReferenceCenter, rowY, paint);
                canvas.drawText(String.valueOf(record.getPulse()), leftBlackBar.right + timeColumnWidth + pulseCenter, rowY, paint);
                canvas.drawText("60-100", leftBlackBar.right + timeColumnWidth + secondReferenceCenter, rowY, paint);
            }
            
            // 结束第一页绘制
            document.finishPage(page);
            
            // 如果有剩余记录，开始新页继续绘制
            if (recordsPerPage < records.size()) {
                // The first page is already finished because PdfDocument allows only one open page
                // at a time. The next page starts at index recordsPerPage, the first record not
                // yet drawn.
                drawBloodOxygenOverflowPage(recordsPerPage);
            }
        } else {
            // 如果没有记录，完成第一页
            document.finishPage(page);
        }
    }
    
    /**
     * 绘制血氧测量历史数据的额外页面
     * @param startIndex 开始绘制的记录索引
     */
    private void drawBloodOxygenOverflowPage(int startIndex) {
        // Each call draws one continuation page with the same history layout, anchored at the top
        // margin. It draws records from startIndex up to that page's capacity and then recurses
        // while records remain.
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        
        // 繪製標題區域
        String bloodOxygenHistoryTitle = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_history);
        String timeHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_time);
        String bloodOxygenHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen);
        String referenceHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_reference);
        String pulseHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_pulse);
        
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // 計算標題文本高度
        paint.setTextSize(14);
        float headerTextHeight = measureLineHeight(paint);
        
        // 計算內容文本高度，用於確定行高
        paint.setTextSize(12);
        float rowLineHeight = measureLineHeight(paint);
        
        // 繪製左側垂直條
        RectF leftBlackBar = new RectF(
            margin,
            margin,
            39.666664F,
            canvas.getHeight() - margin
        );
        // With no sections above it, the bar spans from the top margin to the bottom margin.
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(leftBlackBar, paint);
        
        // 繪製"血氧测量历史"標題背景
        RectF headerOuterRect = new RectF(
            39.666664F,
            margin,
            canvas.getWidth() - margin,
            headerTextHeight + 39.666664F
        );
        // The header bottom, 39.666664 + headerTextHeight, equals margin + 11.333333 +
        // headerTextHeight. This gives the same header height as on the first page, with y at the
        // margin.
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(headerOuterRect, paint);
        
        // 繪製藍色邊框
        paint.setColor(Color.rgb(64, 127, 174));
        // 29.041666 is margin + 0.7083333, so the top border sits half the stroke width inside the
        // box, as in the other boxes.
        paint.setStrokeWidth(1.4166666F);
        
        // 上邊框
        canvas.drawLine(39.666664F, 29.041666F,
            canvas.getWidth() - margin, 29.041666F, paint);
        
        // 底邊框
        canvas.drawLine(39.666664F, canvas.getHeight() - margin - 0.7083333F,
                        canvas.getWidth() - margin, canvas.getHeight() - margin - 0.7083333F, paint);
        
        // 右邊框
        canvas.drawLine(canvas.getWidth() - margin - 0.7083333F, margin,
            canvas.getWidth() - margin - 0.7083333F, canvas.getHeight() - margin, paint);
        
        // 繪製"血氧测量历史"標題文字
        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        // 34.0 is margin + 5.6666665, the same title offset the first page uses.
        canvas.drawText(bloodOxygenHistoryTitle, leftBlackBar.right + 8.5F,
                        34.0F - paint.ascent(), paint);
        
        // 計算列寬：時間列按時間格式文字寬度，其他四列平均分配
        String timeFormat = context.getString(ResourceIds.StringIds.pdf_time_format);
        // Measured again at size 14, so these columns match the first page's columns.
        float timeColumnWidth = paint.measureText(timeFormat) + 17.0F;
        float columnWidth = (headerOuterRect.width() - timeColumnWidth) / 4.0F;
        
        // 繪製表頭行
        paint.setTextSize(12);
        float ascent = paint.ascent();
        float tableHeaderTextY = headerOuterRect.bottom + 14.166666F - ascent;
        paint.setTextAlign(Paint.Align.CENTER); // 設置文字居中對齊
        
        // 在各自列的中心位置繪製文字
        float timeCenter = timeColumnWidth / 2.0F;
        canvas.drawText(timeHeader, leftBlackBar.right + timeCenter, tableHeaderTextY, paint);
        float bloodOxygenCenter = 0.5F * columnWidth;
        canvas.drawText(bloodOxygenHeader, leftBlackBar.right + timeColumnWidth + bloodOxygenCenter, tableHeaderTextY, paint);
        float firstReferenceCenter = 1.5F * columnWidth;
        canvas.drawText(referenceHeader, leftBlackBar.right + timeColumnWidth + firstReferenceCenter, tableHeaderTextY, paint);
        float pulseCenter = 2.5F * columnWidth;
        canvas.drawText(pulseHeader, leftBlackBar.right + timeColumnWidth + pulseCenter, tableHeaderTextY, paint);
        float secondReferenceCenter = columnWidth * 3.5F;
        canvas.drawText(referenceHeader, leftBlackBar.right + timeColumnWidth + secondReferenceCenter, tableHeaderTextY, paint);
        
        // 绘制剩余的记录
        if (startIndex < records.size()) {
            // Capacity is worked out again because this bar starts at the margin instead of below
            // the upper sections. At least as many rows fit here as on the first page.
            float availableHeight = leftBlackBar.height() - headerOuterRect.height() - rowLineHeight - 28.333332F;
            int recordsPerPage = (int)(availableHeight / (rowLineHeight + 14.166666F));
            float actualRowHeight = (availableHeight - recordsPerPage * rowLineHeight) / recordsPerPage;
            
            // 绘制当前页可容纳的记录
            float currentY = headerOuterRect.bottom + rowLineHeight + 28.333332F;
            
            // Indexes are offset by startIndex. The second condition stops the last page early
            // when fewer records remain than fit.
            for (int i = 0; i < recordsPerPage && (startIndex + i) < records.size(); i++) {
                float rowY = currentY + i * actualRowHeight + i * rowLineHeight - ascent;
                BloodOxygenPdfData record = records.get(startIndex + i);
                
                // 使用居中对齐绘制记录数据
                String timeStr = DateFormat.format(timeFormat, record.getTimeInMillis()).toString();
                canvas.drawText(timeStr, leftBlackBar.right + timeCenter, rowY, paint);
                canvas.drawText(String.valueOf(record.getBloodOxygen()), leftBlackBar.right + timeColumnWidth + bloodOxygenCenter, rowY, paint);
                canvas.drawText(">94", leftBlackBar.right + timeColumnWidth + firstReferenceCenter, rowY, paint);
                canvas.drawText(String.valueOf(record.getPulse()), leftBlackBar.right + timeColumnWidth + pulseCenter, rowY, paint);
                canvas.drawText("60-100", leftBlackBar.right + timeColumnWidth + secondReferenceCenter, rowY, paint);
            }
            
            // The page is finished before recursing because only one page may be open at a time.
            document.finishPage(page);
            
            // 如果还有剩余记录，继续绘制下一页
            if (startIndex + recordsPerPage < records.size()) {
                // Each further page adds one level of recursion. For example, 50 records with 18
                // on the first page and 22 per overflow page give calls at indexes 18 and 40, and
                // the call at 40 stops because 62 is not below 50.
                drawBloodOxygenOverflowPage(startIndex + recordsPerPage);
            }
        } else {
            document.finishPage(page);
        }
    }
    
    /**
     * 緊接着基本信息的Check Result section
     * @param canvas
     * @param top 开始绘制的y坐标
     * @return 结束绘制的y坐标
     */
    private float drawCheckResultSection(Canvas canvas, float top) {
        float paddingBetweenSections = 11.333333F;
        float y = top + paddingBetweenSections;
        
        String checkResultTitle = context.getString(ResourceIds.StringIds.pdf_check_result);
        String projectHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_project);
        String resultHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_result);
        String referenceHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_reference);
        String unitHeader = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_unit);
        String pulseLabel = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_pulse);
        String bloodOxygenLabel = context.getString(ResourceIds.StringIds.pdf_blood_oxygen);
        
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // 計算標題文本高度
        paint.setTextSize(14);
        // This section never switches to size 12. The title, headers and values are all drawn at
        // size 14, and this one height spaces every row.
        float headerTextHeight = measureLineHeight(paint);
        
        // 計算檢測結果表格的高度 (標題、表頭和兩行數據)
        float tableHeight = headerTextHeight * 4.0F + 62.333332F;
        
        // 繪製左側垂直條
        RectF leftBlackBar = new RectF(
            margin,
            y,
            39.666664F,
            y + tableHeight
        );
        // tableHeight is four text heights plus fixed gaps; for example, a height of 16 gives 64 +
        // 62.33 = 126.33.
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(leftBlackBar, paint);
        
        // 繪製"Check Result"標題背景
        RectF headerOuterRect = new RectF(
            39.666664F,
            y,
            canvas.getWidth() - margin,
            y + headerTextHeight + 11.333333F
        );
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(headerOuterRect, paint);
        
        // 繪製藍色邊框
        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(1.4166666F);
        
        // 上邊框
        canvas.drawLine(39.666664F, y + 0.7083333F,
            canvas.getWidth() - margin, y + 0.7083333F, paint);
        
        // 底邊框
        canvas.drawLine(39.666664F, y + tableHeight - 0.7083333F,
            canvas.getWidth() - margin, y + tableHeight - 0.7083333F, paint);
        
        // 右邊框
        canvas.drawLine(canvas.getWidth() - margin - 0.7083333F, y,
            canvas.getWidth() - margin - 0.7083333F, y + tableHeight, paint);
        
        // 繪製"Check Result"標題文字
        paint.setColor(Color.BLACK);
        canvas.drawText(checkResultTitle, leftBlackBar.right + 8.5F,
                        y + 5.6666665F - paint.ascent(), paint);
        
        // 計算列寬（均分）
        float columnWidth = headerOuterRect.width() / 4.0F;
        
        // 繪製表頭行
        float tableHeaderTextY = headerOuterRect.bottom + 14.166666F - paint.ascent();
        
        // 在每列中心位置繪製標題
        paint.setTextAlign(Paint.Align.CENTER);
        // The four equal columns span the header strip, whose left edge is the bar's right edge.
        // Their centres are 0.5, 1.5, 2.5 and 3.5 column widths from it.
        canvas.drawText(projectHeader, leftBlackBar.right + columnWidth / 2.0F, tableHeaderTextY, paint);
        canvas.drawText(resultHeader, leftBlackBar.right + columnWidth * 1.5f, tableHeaderTextY, paint);
        canvas.drawText(referenceHeader, leftBlackBar.right + columnWidth * 2.5f, tableHeaderTextY, paint);
        canvas.drawText(unitHeader, leftBlackBar.right + columnWidth * 3.5f, tableHeaderTextY, paint);
        
        // 第一行数据
        float firstRowY = headerOuterRect.bottom + 28.333332F + headerTextHeight - paint.ascent();
        // Data rows follow the header row at a pitch of headerTextHeight + 14.166666, with offsets
        // 14.17, 28.33 + h and 42.5 + 2h below the grey strip.
        canvas.drawText(pulseLabel, leftBlackBar.right + columnWidth / 2.0F, firstRowY, paint);
        // pulse and bloodOxygen print as 0 unless setLatestReading was called, because int fields
        // default to zero.
        canvas.drawText(String.valueOf(this.pulse), leftBlackBar.right + columnWidth * 1.5f, firstRowY, paint);
        canvas.drawText("60-100", leftBlackBar.right + columnWidth * 2.5f, firstRowY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_unit_bpm), leftBlackBar.right + columnWidth * 3.5f, firstRowY, paint);
        
        // 第二行数据
        float secondRowY = headerOuterRect.bottom + 42.5F + headerTextHeight * 2.0F - paint.ascent();
        canvas.drawText(bloodOxygenLabel, leftBlackBar.right + columnWidth / 2.0F, secondRowY, paint);
        canvas.drawText(String.valueOf(this.bloodOxygen), leftBlackBar.right + columnWidth * 1.5f, secondRowY, paint);
        canvas.drawText(">94", leftBlackBar.right + columnWidth * 2.5f, secondRowY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_unit_percent), leftBlackBar.right + columnWidth * 3.5f, secondRowY, paint);
        
        // This bottom edge becomes the top passed to drawBloodOxygenTable.
        return y + tableHeight;
    }
    
    /**
     * 繪製報告標題
     * @param canvas
     * @return 結束繪製的y坐標
     */
    private float drawReportTitle(Canvas canvas) {
        String title = context.getString(ResourceIds.StringIds.pdf_blood_oxygen_report);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
        
        // The baseline is set so the top of the text sits on the top margin. Centre alignment
        // makes half the page width the middle of the title.
        float titleY = margin - paint.ascent();
        canvas.drawText(title, canvas.getWidth() / 2.0F, titleY, paint);
        
        // The returned value is the title's bottom edge: the margin plus the size-16 line height.
        return measureLineHeight(paint) + margin;
    }
    
    /**
     * 計算指定的畫筆下文字的行高
     * @param paint 畫筆
     * @return 行高
     */
    private float measureLineHeight(@NonNull Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so descent − ascent is the full text height; for example, an ascent
        // of −11 and a descent of 3 give 14.
        return fontMetrics.descent - paint.ascent();
    }
}
