/*
 * Builds a blood-pressure report as a PDF file. Callers set patient fields, the current reading
 * and the history through the chaining setters, then call generate, which opens a PdfDocument,
 * draws the first page and writes the file. drawFirstPage stacks the title and three fixed-height
 * sections, each taking a top y and returning its bottom. The history table fills the rest and
 * returns the first record left over, and drawOverflowPages adds table-only pages until the
 * records run out. Lengths are page units at about 2.8333 per millimetre, as margin shows.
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

import app.res.ResourceIds;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 血压报告: patient information, the current reading against its reference, the trend of the last
 * month as a chart and the history as a table that runs onto further pages.
 * Lint's API check is silenced because generate guards the PdfDocument calls at run time.
 */
@SuppressLint("NewApi")
public class BloodPressureReportGenerator {
    /**
     * Reference ranges: systolic, diastolic (mmHg) and pulse (bpm).
     */
    private static final int[] SYSTOLIC_RANGE = {90, 139};
    /**
     * Only the reference text uses these ranges; readings are never compared with them.
     */
    private static final int[] DIASTOLIC_RANGE = {60, 89};
    private static final int[] PULSE_RANGE = {60, 100};

    private final String filePath;
    private final Context context;
    /**
     * Made new by each generate and closed at its end; the draw methods use it only during that
     * call.
     */
    private PdfDocument document;
    // page margin, 10 mm
    private final float margin = 28.333332F;
    // left edge of a section, right of its bar
    private final float sectionLeft = 39.666664F;

    //病人信息
    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String device;
    private String medication;
    private long testTime;

    /** 本次测量数据*/
    private BloodPressurePdfData current;
    /** 血压测量历史记录, newest first*/
    private List<BloodPressurePdfData> history;

    public BloodPressureReportGenerator(Context context, String pdfPath) {
        // TextUtils.isEmpty also catches null, so a missing path fails here rather than at
        // generate.
        if (TextUtils.isEmpty(pdfPath)) throw new IllegalArgumentException("pdfPath should be not null");
        this.context = context;
        this.filePath = pdfPath;
    }

    /**
     * set patient info; the optional fields fall back to "".
     * @return self
     */
    public BloodPressureReportGenerator setPatientInfo(@NonNull String patientName, int patientAge, @NonNull String patientSex,
                                                       @Nullable String patientIdCard, @Nullable String patientAddress,
                                                       @Nullable String patientPhone, @NonNull String deviceName,
                                                       @Nullable String medication, long timeMills) {
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientSex = patientSex;
        // Blank rather than null, so the formatted strings never print the word null.
        this.patientIdCard = patientIdCard != null ? patientIdCard : "";
        this.patientAddress = patientAddress != null ? patientAddress : "";
        this.patientPhone = patientPhone != null ? patientPhone : "";
        this.device = deviceName;
        this.medication = medication != null ? medication : "";
        this.testTime = timeMills;
        return this;
    }

    /**
     * @param data 本次测量数据
     * @return self
     */
    public BloodPressureReportGenerator setCurrentData(@NonNull BloodPressurePdfData data) {
        this.current = data;
        return this;
    }

    /**
     * @param history 血压测量历史, in the order of the table rows
     * @return self
     */
    public BloodPressureReportGenerator setHistory(List<BloodPressurePdfData> history) {
        this.history = history;
        return this;
    }

    /**
     * 生成pdf文件
     * @return 生成pdf是否成功
     */
    public boolean generate() {
        // PdfDocument exists only from API 19 (KITKAT), so older devices get a toast and no file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, ResourceIds.StringIds.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        FileOutputStream out = null;
        // Any exception from drawing, opening or writing is printed and gives false; the file may
        // already exist, partly written, by then.
        try {
            document = new PdfDocument();
            drawFirstPage();
            out = new FileOutputStream(filePath);
            document.writeTo(out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success too: stream and document are closed after writeTo, and a failing
            // close is printed without changing the result.
            try {
                if (out != null) out.close();
                if (document != null) document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void drawFirstPage() {
        PdfDocument.Page page = document.startPage(PdfPageInfoProvider.createPageInfo());
        Canvas canvas = page.getCanvas();
        // Each step starts where the previous one ended: title bottom, then patient section, check
        // result and trend.
        float top = drawReportTitle(canvas);
        top = drawPatientInfo(canvas, top);
        top = drawCheckResult(canvas, top);
        top = drawTrend(canvas, top);
        // The table starts 4 mm below the trend at record 0. drawn is the first record that did
        // not fit, or the record count when all did.
        int drawn = drawHistoryTable(canvas, top + 11.333333F, 0);
        // The page is finished before drawOverflowPages starts another, as a PdfDocument holds one
        // open page at a time.
        document.finishPage(page);
        drawOverflowPages(drawn);
    }

    private float drawReportTitle(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_report),
                canvas.getWidth() / 2.0F, margin - paint.ascent(), paint);
        return measureLineHeight(paint) + margin;
    }

    /**
     * Draws the bar on the left, the grey title band and the blue frame of a section from top to
     * bottom; returns the bottom of the title band.
     */
    private float drawSectionFrame(Canvas canvas, float top, float bottom, String title) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14);
        // Band height is the 14-point title line plus 4 mm; the title starts 2 mm below the top,
        // leaving 2 mm under it.
        float headerBottom = top + measureLineHeight(paint) + 11.333333F;
        float right = canvas.getWidth() - margin;

        // Dark blue bar from margin to sectionLeft (4 mm wide) over the full height, then the grey
        // band across the rest.
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(new RectF(margin, top, sectionLeft, bottom), paint);
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(new RectF(sectionLeft, top, right, headerBottom), paint);

        // Offset by half the stroke so the frame stays inside the section.
        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(1.4166666F);
        // Top, bottom and right edges only; the bar stands in for the left edge.
        canvas.drawLine(sectionLeft, top + 0.7083333F, right, top + 0.7083333F, paint);
        canvas.drawLine(sectionLeft, bottom - 0.7083333F, right, bottom - 0.7083333F, paint);
        canvas.drawLine(right - 0.7083333F, top, right - 0.7083333F, bottom, paint);

        paint.setColor(Color.BLACK);
        canvas.drawText(title, sectionLeft + 8.5F, top + 5.6666665F - paint.ascent(), paint);
        return headerBottom;
    }

    private float drawPatientInfo(Canvas canvas, float top) {
        // Every section sits 4 mm below what is above it.
        float y = top + 11.333333F;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12);
        float rowLineHeight = measureLineHeight(paint);
        paint.setTextSize(14);
        // Title line, three 12-point rows and 22 mm. Past the band's 4 mm, the rows take 5 mm plus
        // two 5 mm gaps, which leaves 3 mm under the last row.
        float bottom = y + measureLineHeight(paint) + 3.0F * rowLineHeight + 62.333332F;
        float headerBottom = drawSectionFrame(canvas, y, bottom,
                context.getString(ResourceIds.StringIds.pdf_patient_info));

        paint.setTextSize(12);
        paint.setColor(Color.BLACK);
        // Fixed offsets from sectionLeft: 3, 53, 83 and 123 mm on the first row; the rows below
        // reuse 3 and 123 mm, with 65 mm for the phone.
        float x = sectionLeft + 8.5F;
        float firstLineY = headerBottom + 14.166666F - paint.ascent();
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_name, patientName), x, firstLineY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_age, patientAge), sectionLeft + 150.16666F, firstLineY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_sex, patientSex), sectionLeft + 235.16666F, firstLineY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_idcard, patientIdCard), sectionLeft + 348.5F, firstLineY, paint);

        // Each row sits one row height plus 5 mm below the one before: 5, 10 and 15 mm past the
        // band plus 0, 1 and 2 row heights.
        float secondLineY = headerBottom + 28.333332F + rowLineHeight - paint.ascent();
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_address, patientAddress), x, secondLineY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_phone, patientPhone), sectionLeft + 184.16666F, secondLineY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_device, device), sectionLeft + 348.5F, secondLineY, paint);

        float thirdLineY = headerBottom + 42.5F + rowLineHeight * 2 - paint.ascent();
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_patient_medication, medication), x, thirdLineY, paint);
        // The test time uses the same pattern string as the history table.
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_test_time,
                DateFormat.format(context.getString(ResourceIds.StringIds.pdf_time_format), testTime)),
                sectionLeft + 348.5F, thirdLineY, paint);
        return bottom;
    }

    /**
     * The current reading: systolic, diastolic and pulse, each with its reference and unit.
     */
    private float drawCheckResult(Canvas canvas, float top) {
        float y = top + 11.333333F;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14);
        float lineHeight = measureLineHeight(paint);
        // Band line, four text rows and 27 mm. Below the band the rows use 5 mm, four line heights
        // and three 5 mm gaps, leaving 3 mm at the bottom as in the patient section.
        float bottom = y + lineHeight * 5.0F + 76.5F;
        float headerBottom = drawSectionFrame(canvas, y, bottom,
                context.getString(ResourceIds.StringIds.pdf_check_result));

        // Four equal columns between sectionLeft and the right margin; drawRow centres each cell
        // in its column because the paint is CENTER-aligned.
        float columnWidth = (canvas.getWidth() - margin - sectionLeft) / 4.0F;
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] headers = {
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_project),
                context.getString(ResourceIds.StringIds.pdf_blood_pressure),
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_reference),
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_unit)};
        String mmHg = context.getString(ResourceIds.StringIds.pdf_unit_mmhg);
        // Without a current reading the value column is blank while names, references and units
        // still print.
        String[][] rows = {
                {context.getString(ResourceIds.StringIds.pdf_blood_pressure_systolic),
                        current != null ? String.valueOf(current.getSystolic()) : "", reference(SYSTOLIC_RANGE), mmHg},
                {context.getString(ResourceIds.StringIds.pdf_blood_pressure_diastolic),
                        current != null ? String.valueOf(current.getDiastolic()) : "", reference(DIASTOLIC_RANGE), mmHg},
                {context.getString(ResourceIds.StringIds.pdf_blood_pressure_pulse),
                        current != null ? String.valueOf(current.getHr()) : "", reference(PULSE_RANGE),
                        context.getString(ResourceIds.StringIds.pdf_unit_bpm)}};

        // Rows are 5 mm (14.166666) apart, the header row first.
        float rowY = headerBottom + 14.166666F - paint.ascent();
        drawRow(canvas, paint, headers, columnWidth, rowY);
        for (String[] row : rows) {
            rowY += lineHeight + 14.166666F;
            drawRow(canvas, paint, row, columnWidth, rowY);
        }
        return bottom;
    }

    private void drawRow(Canvas canvas, Paint paint, String[] cells, float columnWidth, float y) {
        for (int i = 0; i < cells.length; i++) {
            canvas.drawText(cells[i], sectionLeft + columnWidth * (i + 0.5F), y, paint);
        }
    }

    /**
     * Fills both bounds into pdf_reference_format, 90 and 139 for systolic.
     */
    private String reference(int[] range) {
        return context.getString(ResourceIds.StringIds.pdf_reference_format,
                String.valueOf(range[0]), String.valueOf(range[1]));
    }

    /**
     * 近一个月的血压和脉率趋势: one line each for systolic, diastolic and pulse, oldest reading on
     * the left, on a scale of 0 to 200.
     */
    private float drawTrend(Canvas canvas, float top) {
        float y = top + 11.333333F;
        // 70 mm tall whatever the number of readings.
        float bottom = y + 198.33333F;
        float headerBottom = drawSectionFrame(canvas, y, bottom,
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_trend_in_month));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(10);
        paint.setColor(Color.BLACK);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_pressure_pulse_trend),
                sectionLeft + 8.5F, headerBottom + 8.5F - paint.ascent(), paint);

        // Plot area: 12 mm in from sectionLeft for the axis labels, 10 mm below the band for the
        // subtitle, 6 mm clear of the right and bottom edges.
        RectF chart = new RectF(sectionLeft + 34.0F, headerBottom + 28.333332F,
                canvas.getWidth() - margin - 17.0F, bottom - 17.0F);
        float maxValue = 200.0F;

        // Grid every 50 with its value on the left.
        Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.rgb(214, 213, 213));
        gridPaint.setStrokeWidth(0.5F);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Five lines at 0, 50, 100, 150 and 200; 50 sits a quarter of the height above the bottom.
        // Labels end 4 units left of the plot and drop by half the ascent to centre on the line.
        for (int value = 0; value <= maxValue; value += 50) {
            float lineY = chart.bottom - chart.height() * value / maxValue;
            canvas.drawLine(chart.left, lineY, chart.right, lineY, gridPaint);
            canvas.drawText(String.valueOf(value), chart.left - 4.0F, lineY - paint.ascent() / 2.0F, paint);
        }

        List<BloodPressurePdfData> month = monthRecords();
        // With no reading in the month the frame, subtitle and grid are drawn, but no lines and no
        // legend.
        if (month.isEmpty()) {
            return bottom;
        }
        // One reading is drawn in the middle.
        float step = month.size() > 1 ? chart.width() / (month.size() - 1) : 0.0F;
        float startX = month.size() > 1 ? chart.left : chart.centerX();
        int[] colors = {Color.rgb(214, 48, 49), Color.rgb(9, 132, 227), Color.rgb(0, 148, 50)};
        for (int line = 0; line < 3; line++) {
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(colors[line]);
            linePaint.setStrokeWidth(1.4166666F);
            linePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < month.size(); i++) {
                BloodPressurePdfData data = month.get(i);
                int value = line == 0 ? data.getSystolic() : line == 1 ? data.getDiastolic() : data.getHr();
                float pointX = startX + step * i;
                // Values above 200 are held at the top edge.
                float pointY = chart.bottom - chart.height() * Math.min(value, maxValue) / maxValue;
                if (i == 0) {
                    path.moveTo(pointX, pointY);
                } else {
                    path.lineTo(pointX, pointY);
                }
                // With STROKE style each point is a ring of 0.5 mm radius on its line.
                canvas.drawCircle(pointX, pointY, 1.4166666F, linePaint);
            }
            canvas.drawPath(path, linePaint);
        }
        // Legend in the title band, in the colours of the lines.
        String[] names = {
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_systolic),
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_diastolic),
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_pulse)};
        paint.setTextAlign(Paint.Align.RIGHT);
        float legendX = canvas.getWidth() - margin - 8.5F;
        // Drawn from the last name back, right-aligned, each ending 4 mm left of the previous
        // one's start, so they read systolic, diastolic, pulse and end 3 mm inside the frame.
        for (int i = names.length - 1; i >= 0; i--) {
            paint.setColor(colors[i]);
            canvas.drawText(names[i], legendX, headerBottom + 8.5F - paint.ascent(), paint);
            legendX -= paint.measureText(names[i]) + 11.333333F;
        }
        return bottom;
    }

    /**
     * The readings of the 30 days before the test time, oldest first.
     */
    private List<BloodPressurePdfData> monthRecords() {
        List<BloodPressurePdfData> month = new ArrayList<>();
        if (history == null) {
            return month;
        }
        // Both ends inclusive: a reading exactly 30 days before testTime or at testTime counts,
        // later ones do not.
        long since = testTime - TimeUnit.DAYS.toMillis(30);
        for (BloodPressurePdfData data : history) {
            if (data.getTimeInMillis() >= since && data.getTimeInMillis() <= testTime) {
                month.add(data);
            }
        }
        // Only the filtered copy is sorted, by BloodPressurePdfData's own ordering; history keeps
        // its order for the table.
        Collections.sort(month);
        return month;
    }

    /**
     * Draws the history table from top to the bottom margin, starting at record startIndex;
     * returns the index of the first record that did not fit.
     */
    private int drawHistoryTable(Canvas canvas, float top, int startIndex) {
        // The frame always reaches the bottom margin, even for a short table.
        float bottom = canvas.getHeight() - margin;
        float headerBottom = drawSectionFrame(canvas, top, bottom,
                context.getString(ResourceIds.StringIds.pdf_blood_pressure_history));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        float rowLineHeight = measureLineHeight(paint);
        String timeFormat = context.getString(ResourceIds.StringIds.pdf_time_format);
        // The time column fits the formatted time, the three value columns share the rest.
        float timeColumnWidth = paint.measureText(timeFormat) + 17.0F;
        // The three value columns share what the time column leaves; centers holds the middle of
        // each column.
        float columnWidth = (canvas.getWidth() - margin - sectionLeft - timeColumnWidth) / 3.0F;
        float[] centers = {
                sectionLeft + timeColumnWidth / 2.0F,
                sectionLeft + timeColumnWidth + columnWidth * 0.5F,
                sectionLeft + timeColumnWidth + columnWidth * 1.5F,
                sectionLeft + timeColumnWidth + columnWidth * 2.5F};

        float headerY = headerBottom + 14.166666F - paint.ascent();
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_time), centers[0], headerY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_systolic), centers[1], headerY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_diastolic), centers[2], headerY, paint);
        canvas.drawText(context.getString(ResourceIds.StringIds.pdf_blood_pressure_pulse), centers[3], headerY, paint);

        // Without history only the header row is drawn; 0 is returned and drawOverflowPages stops
        // on null history as well.
        if (history == null) {
            return 0;
        }
        // Each row takes its text height plus a 5 mm gap.
        float rowTop = headerBottom + rowLineHeight + 28.333332F;
        // Whole rows only: with 300 units free and a 14-unit text height each row needs about
        // 28.17, so 10.65 rounds down to 10.
        int rows = (int) ((bottom - rowTop) / (rowLineHeight + 14.166666F));
        int index = startIndex;
        // Stops at the page's row count or the end of history; index then names the first record
        // not drawn.
        for (int i = 0; i < rows && index < history.size(); i++, index++) {
            BloodPressurePdfData data = history.get(index);
            float rowY = rowTop + i * (rowLineHeight + 14.166666F) - paint.ascent();
            canvas.drawText(DateFormat.format(timeFormat, data.getTimeInMillis()).toString(), centers[0], rowY, paint);
            canvas.drawText(String.valueOf(data.getSystolic()), centers[1], rowY, paint);
            canvas.drawText(String.valueOf(data.getDiastolic()), centers[2], rowY, paint);
            canvas.drawText(String.valueOf(data.getHr()), centers[3], rowY, paint);
        }
        return index;
    }

    /**
     * Further pages hold only the history table, until every record is drawn.
     */
    private void drawOverflowPages(int startIndex) {
        while (history != null && startIndex < history.size()) {
            PdfDocument.Page page = document.startPage(PdfPageInfoProvider.createPageInfo());
            // Pages after the first start the table at the top margin, so they hold more rows.
            int next = drawHistoryTable(page.getCanvas(), margin, startIndex);
            document.finishPage(page);
            // A page that fits no row would never end the loop.
            if (next == startIndex) {
                break;
            }
            startIndex = next;
        }
    }

    /**
     * Line height is descent minus ascent, the ascent being negative: ascent -14 and descent 4
     * give 18.
     */
    private float measureLineHeight(@NonNull Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - paint.ascent();
    }
}
