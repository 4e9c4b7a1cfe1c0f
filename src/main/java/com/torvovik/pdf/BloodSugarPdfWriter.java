/*
 * Renders a blood test report into an Android PdfDocument and writes it to a file path. Callers
 * supply patient details, the current result and a history list through chained setters, then call
 * generate. generate lays out a title, a patient box, a result box and a history table from top to
 * bottom on the first page. Each step takes the previous section's bottom y and returns its own.
 * History rows that do not fit spill onto continuation pages created one after another. The report
 * type given at construction picks the title and the unit string that the result and history rows
 * share.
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

import app.res.ResourceIds.StringIds;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The lint warning for newer APIs is suppressed for the whole class, and PdfDocument is only
 * reached after generate's runtime check for API 19. The setters only store values that generate
 * reads later, so they must be called before it; each returns this for chaining.
 */
@SuppressLint("NewApi")
public class BloodSugarPdfWriter {

    /**
     * Report types accepted by the constructor; they select the title in drawTitle and the unit in
     * drawFirstPage. Any other value gets the glucose title and leaves unit unchanged, which is
     * empty on a fresh writer.
     */
    private static final int REPORT_GLU = 1;
    private static final int REPORT_UA = 2;
    private static final int REPORT_CHOL = 3;

    private Context context;
    /**
     * Created anew on each generate call and closed there; the drawing methods start and finish
     * its pages.
     */
    private PdfDocument document;
    private String filePath;
    private int reportType;

    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String deviceName;
    private String medication;
    private long testTime;

    /**
     * Current result shown in the result box, copied out of a BloodSugarPdfData by setResultData.
     */
    private float bloodSugarValue;
    private String bloodSugarType;
    private float referenceLow;
    private float referenceHigh;

    /**
     * History rows drawn in list order; null or empty leaves the table with only its header row.
     * The field holds the caller's list reference, so changes made to that list before generate
     * show up in the report.
     */
    private List<BloodSugarPdfData> records;

    /**
     * Unit string shared by the result box and every history row; drawFirstPage sets it before any
     * section is drawn.
     */
    private String unit = "";

    /**
     * Every distance on the page is written as a multiple of this scale; pageMargin = 10 *
     * 2.8333333 ≈ 28.33 is the gap between the page edges and the section boxes.
     */
    private final float mmUnit = 2.8333333F;
    private final float pageMargin = 10f * mmUnit;

    /**
     * A null or empty path is rejected at once, so generate never sees an empty filePath.
     */
    public BloodSugarPdfWriter(Context context, String pdfPath, int reportType) {
        if (TextUtils.isEmpty(pdfPath)) {
            throw new IllegalArgumentException("pdfPath should be not null");
        }
        this.context = context;
        this.filePath = pdfPath;
        this.reportType = reportType;
    }

    public BloodSugarPdfWriter setPatientInfo(@NonNull String patientName, int patientAge,
                                              @NonNull String patientSex,
                                              @Nullable String patientIdCard,
                                              @Nullable String patientAddress,
                                              @Nullable String patientPhone,
                                              @NonNull String deviceName,
                                              @Nullable String medication,
                                              long testTime) {
        this.patientName = patientName;
        this.patientAge = patientAge;
        this.patientSex = patientSex;
        this.patientIdCard = patientIdCard == null ? "" : patientIdCard;
        this.patientAddress = patientAddress == null ? "" : patientAddress;
        this.patientPhone = patientPhone == null ? "" : patientPhone;
        this.deviceName = deviceName;
        this.medication = medication == null ? "" : medication;
        this.testTime = testTime;
        return this;
    }

    /**
     * Copies the four values it needs, so later changes to data do not reach the report; data must
     * not be null.
     */
    public BloodSugarPdfWriter setResultData(BloodSugarPdfData data) {
        this.bloodSugarValue = data.getValue();
        this.bloodSugarType = data.getDescription();
        this.referenceLow = data.getReferenceMin();
        this.referenceHigh = data.getReferenceMax();
        return this;
    }

    public BloodSugarPdfWriter setRecords(List<BloodSugarPdfData> records) {
        this.records = records;
        return this;
    }

    /**
     * Returns false when building or writing the document throws, and below API 19, where it
     * shows a toast without writing a file.
     */
    public boolean generate() {
        if (Build.VERSION.SDK_INT < 19) {
            Toast.makeText(context, StringIds.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Declared outside the try so the finally block can close the stream whichever step
        // failed.
        FileOutputStream fos = null;
        try {
            // All pages are drawn in memory before the file is opened, so an exception while
            // drawing leaves any existing file at filePath untouched.
            document = new PdfDocument();
            drawFirstPage();
            fos = new FileOutputStream(filePath);
            document.writeTo(fos);
        } catch (Exception e) {
            // Returning from catch still runs the finally block, so the stream and the document
            // are closed on failure as well.
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                // The document is closed even when drawing stopped halfway, because the field was
                // assigned before drawing began.
                if (document != null) {
                    document.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Draws the fixed sections of page one in order. Each call takes the bottom y of the previous
     * section and returns its own, so a taller section pushes the rest down. drawRecordTable
     * finishes this page itself instead of this method.
     */
    private void drawFirstPage() {
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        // unit must be set here, before drawResultSection and the record rows read it; unknown
        // report types leave it unchanged.
        switch (reportType) {
            case REPORT_GLU:
                unit = context.getString(StringIds.pdf_unit_mmol);
                break;
            case REPORT_UA:
                unit = context.getString(StringIds.pdf_unit_ummol);
                break;
            case REPORT_CHOL:
                unit = context.getString(StringIds.pdf_unit_mmol);
                break;
        }

        float y = drawTitle(canvas);
        y = drawPatientInfo(canvas, y);
        y = drawResultSection(canvas, y);
        drawRecordTable(canvas, page, y);
    }

    /**
     * Draws the centred title and returns the y just below it.
     */
    private float drawTitle(Canvas canvas) {
        String title;
        switch (reportType) {
            case REPORT_UA:
                title = context.getString(StringIds.pdf_blood_sugar_ua_report);
                break;
            case REPORT_CHOL:
                title = context.getString(StringIds.pdf_blood_sugar_chol_report);
                break;
            default:
                title = context.getString(StringIds.pdf_blood_sugar_glu_report);
        }

        float fontSize = 16;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float x = canvas.getWidth() / 2f;
        // ascent is negative, so subtracting it puts the top of the text at pageMargin rather than
        // its baseline.
        float y = pageMargin - paint.ascent();
        canvas.drawText(title, x, y, paint);
        float titleHeight = measureTextHeight(paint);
        // Returns the bottom of the text, pageMargin plus descent minus ascent; the next section
        // adds its own gap below this.
        return pageMargin + titleHeight;
    }

    /**
     * Draws the patient box starting tbHeight below offsetY and returns its bottom edge.
     */
    private float drawPatientInfo(Canvas canvas, float offsetY) {
        // tbHeight (4 * mmUnit ≈ 11.33) serves as the gap above the box, the width of the left bar
        // and the padding in the grey header band.
        float tbHeight = 4 * mmUnit;

        offsetY += tbHeight;

        String strTitle = context.getString(StringIds.pdf_patient_info);
        String strName = context.getString(StringIds.pdf_patient_name, patientName);
        String strAge = context.getString(StringIds.pdf_patient_age, patientAge);
        String strSex = context.getString(StringIds.pdf_patient_sex, patientSex);
        String strIDCard = context.getString(StringIds.pdf_patient_idcard, patientIdCard);
        String strAddress = context.getString(StringIds.pdf_patient_address, patientAddress);
        String strPhone = context.getString(StringIds.pdf_patient_phone, patientPhone);
        String strDevice = context.getString(StringIds.pdf_patient_device, deviceName);
        String strMedication = context.getString(StringIds.pdf_patient_medication, medication);
        // The time pattern comes from resources and is applied to testTime as epoch milliseconds.
        String strTestTime = context.getString(StringIds.pdf_test_time,
                DateFormat.format(context.getString(StringIds.pdf_time_format),
                        testTime));

        float tbTextSize = 14;
        float infoTextSize = 12;
        float tsLeftMargin = 3 * mmUnit;
        float lineWidth = mmUnit / 2f;
        float halfLineWidth = lineWidth / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(infoTextSize);
        float infoTextHeight = measureTextHeight(paint);
        paint.setTextSize(tbTextSize);
        float tbTextHeight = measureTextHeight(paint);
        float startY = offsetY;
        // Box height, despite the name. Row 3's text ends at startY + 4 * infoTextHeight + 19 *
        // mmUnit: the header band is tbHeight plus one line, then three rows each follow a 5 *
        // mmUnit gap. This height therefore leaves 3 * mmUnit plus the difference between the 14-
        // and 12-point line heights below that row.
        float tbWidth = tbTextHeight + 3 * infoTextHeight + 22 * mmUnit;
        float endY = offsetY + tbWidth;

        // left side
        RectF rectF = new RectF(pageMargin, startY,
                pageMargin + tbHeight, endY);
        // rectF is the coloured bar on the left edge of the box; its right edge is the x from
        // which all text in the box is offset.
        paint.setColor(Color.rgb(0x01, 0x19, 0x93));
        canvas.drawRect(rectF, paint);

        // top side
        RectF topRect = new RectF(pageMargin + tbHeight, startY,
                canvas.getWidth() - pageMargin,
                startY + infoTextHeight + tbHeight);
        // The header band is one 12-point line plus tbHeight tall; the title below is placed half
        // of tbHeight from its top.
        paint.setColor(Color.rgb(0xd6, 0xd5, 0xd5));
        canvas.drawRect(topRect, paint);

        // frame
        paint.setColor(Color.rgb(0x40, 0x7f, 0xae));
        // Lines are drawn on their centre, so each is moved in by half its width (≈ 0.71) to keep
        // the full stroke inside the box. The left side gets no line because the bar covers it.
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(pageMargin + tbHeight, startY + halfLineWidth,
                canvas.getWidth() - pageMargin, startY + halfLineWidth, paint);
        canvas.drawLine(pageMargin + tbHeight, endY - halfLineWidth,
                canvas.getWidth() - pageMargin, endY - halfLineWidth, paint);
        float right = canvas.getWidth() - pageMargin - halfLineWidth;
        canvas.drawLine(right, startY, right, endY, paint);

        // text
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(tbTextSize);
        paint.setColor(Color.BLACK);
        // The title's top sits half of tbHeight below the box top; it is left-aligned because this
        // paint is never set to centre.
        canvas.drawText(strTitle, rectF.right + tsLeftMargin, startY + tbHeight / 2f
                - paint.ascent(), paint);

        // row 1
        paint.setTextSize(infoTextSize);
        // Rows are stacked with a 5 * mmUnit gap before each. Row n's top is topRect.bottom + 5 *
        // n * mmUnit + (n - 1) line heights, and subtracting ascent turns that top into a
        // baseline.
        float baseLineY = topRect.bottom + 5 * mmUnit - paint.ascent();
        canvas.drawText(strName, rectF.right + tsLeftMargin, baseLineY, paint);
        // Columns start at fixed offsets of 53, 83 and 123 times mmUnit from the bar's right edge,
        // whatever the length of the text.
        canvas.drawText(strAge, rectF.right + 53 * mmUnit, baseLineY, paint);
        canvas.drawText(strSex, rectF.right + 83 * mmUnit, baseLineY, paint);
        canvas.drawText(strIDCard, rectF.right + 123 * mmUnit, baseLineY, paint);

        // row 2
        baseLineY = topRect.bottom + 10 * mmUnit + infoTextHeight - paint.ascent();
        canvas.drawText(strAddress, rectF.right + tsLeftMargin, baseLineY, paint);
        canvas.drawText(strPhone, rectF.right + 65 * mmUnit, baseLineY, paint);
        canvas.drawText(strDevice, rectF.right + 123 * mmUnit, baseLineY, paint);

        // row 3
        baseLineY = topRect.bottom + 15 * mmUnit + infoTextHeight * 2f - paint.ascent();
        canvas.drawText(strMedication, rectF.right + tsLeftMargin, baseLineY, paint);
        canvas.drawText(strTestTime, rectF.right + 123 * mmUnit, baseLineY, paint);

        // Returns the box bottom, not the last text line, so the next section's gap is measured
        // from the frame.
        return endY;
    }

    /**
     * Draws the result box: a header row of four labels and one data row from the setResultData
     * values, centred in four equal columns.
     */
    private float drawResultSection(Canvas canvas, float offsetY) {
        float tbHeight = 4 * mmUnit;

        offsetY += tbHeight;

        String strTitle = context.getString(StringIds.pdf_check_result);
        String strSugarType = context.getString(StringIds.pdf_blood_sugar_type);
        String strSugar = context.getString(StringIds.pdf_blood_sugar_result);
        String strSugarRef = context.getString(StringIds.pdf_blood_sugar_reference);
        String strSugarUnit = context.getString(StringIds.pdf_blood_sugar_unit);

        float tbTextSize = 14;
        float tsLeftMargin = 3 * mmUnit;
        float lineWidth = mmUnit / 2f;
        float halfLineWidth = lineWidth / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(tbTextSize);
        // Despite the name, this is the 14-point line height; this box uses one size for the
        // title, the labels and the values.
        float infoTextHeight = measureTextHeight(paint);
        float startY = offsetY;
        // Box height: the data row's text ends at startY + 3 * infoTextHeight + 14 * mmUnit,
        // leaving 5 * mmUnit below it inside the frame.
        float tbWidth = 3 * infoTextHeight + 19 * mmUnit;
        float endY = offsetY + tbWidth;

        // left side
        RectF rectF = new RectF(pageMargin, startY,
                pageMargin + tbHeight, endY);
        paint.setColor(Color.rgb(0x01, 0x19, 0x93));
        canvas.drawRect(rectF, paint);

        // top side
        RectF topRect = new RectF(pageMargin + tbHeight, startY,
                canvas.getWidth() - pageMargin,
                startY + infoTextHeight + tbHeight);
        paint.setColor(Color.rgb(0xd6, 0xd5, 0xd5));
        canvas.drawRect(topRect, paint);

        // frame
        paint.setColor(Color.rgb(0x40, 0x7f, 0xae));
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(pageMargin + tbHeight, startY + halfLineWidth,
                canvas.getWidth() - pageMargin, startY + halfLineWidth, paint);
        canvas.drawLine(pageMargin + tbHeight, endY - halfLineWidth,
                canvas.getWidth() - pageMargin, endY - halfLineWidth, paint);
        float right = canvas.getWidth() - pageMargin - halfLineWidth;
        canvas.drawLine(right, startY, right, endY, paint);

        // title
        paint.setColor(Color.BLACK);
        canvas.drawText(strTitle, rectF.right + tsLeftMargin,
                startY + tbHeight / 2f -
                        paint.ascent(), paint);

        // title row
        float colWidth = topRect.width() / 4f;
        float rowBaseLine = topRect.bottom + 5 * mmUnit - paint.ascent();
        // Centring is switched on only after the title is drawn, so the title stays left-aligned;
        // both rows below keep this alignment.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(strSugarType, rectF.right + colWidth / 2f, rowBaseLine, paint);
        canvas.drawText(strSugar, rectF.right + 1.5f * colWidth, rowBaseLine, paint);
        canvas.drawText(strSugarRef, rectF.right + 2.5f * colWidth,
                rowBaseLine, paint);
        canvas.drawText(strSugarUnit, rectF.right + colWidth * 3.5f,
                rowBaseLine, paint);

        // data row
        rowBaseLine = topRect.bottom + 10 * mmUnit + infoTextHeight - paint.ascent();
        canvas.drawText(bloodSugarType, rectF.right + colWidth / 2f,
                rowBaseLine, paint);
        // String.valueOf prints the float in its shortest decimal form with no fixed number of
        // decimals, e.g. 5.6f as 5.6 and 6f as 6.0.
        canvas.drawText(String.valueOf(bloodSugarValue), rectF.right + 1.5f * colWidth, rowBaseLine,
                paint);
        // referenceLow and referenceHigh are passed as format arguments to a resource string.
        canvas.drawText(context.getString(StringIds.pdf_reference_format,
                referenceLow, referenceHigh),
                rectF.right + 2.5f * colWidth, rowBaseLine, paint);
        canvas.drawText(unit, rectF.right + colWidth * 3.5f, rowBaseLine, paint);

        return endY;
    }

    /**
     * Draws the history box from offsetY down to the bottom margin, fills it with as many records
     * as fit and finishes the page; records that do not fit go to drawContinuationPage.
     */
    private void drawRecordTable(Canvas canvas, PdfDocument.Page page, float offsetY) {
        float tbHeight = 4f * mmUnit;

        offsetY += tbHeight;

        String strTitle = context.getString(StringIds.pdf_blood_sugar_history);
        String strTestTime = context.getString(StringIds.pdf_blood_sugar_time);
        String strSugarType = context.getString(StringIds.pdf_blood_sugar_type);
        String strSugar = context.getString(StringIds.pdf_blood_sugar_result);
        String strSugarRef = context.getString(StringIds.pdf_blood_sugar_reference);
        String strUnit = context.getString(StringIds.pdf_blood_sugar_unit);

        float tbTextSize = 14;
        float infoTextSize = 12;
        float tsLeftMargin = 3 * mmUnit;
        float lineWidth = mmUnit / 2f;
        float halfLineWidth = lineWidth / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(tbTextSize);
        // The header band uses the 14-point line height and each data row the 12-point one; the
        // size must be set before each measurement.
        float infoTextHeight = measureTextHeight(paint);
        paint.setTextSize(infoTextSize);
        float recordHeight = measureTextHeight(paint);
        float startY = offsetY;

        // left side
        RectF rectF = new RectF(pageMargin, startY,
                pageMargin + tbHeight, canvas.getHeight() - pageMargin);
        // The bar and the right-hand frame run to the canvas height minus pageMargin, so this box
        // fills the rest of the page wherever it starts.
        paint.setColor(Color.rgb(0x01, 0x19, 0x93));
        canvas.drawRect(rectF, paint);

        // top side
        RectF topRect = new RectF(pageMargin + tbHeight, startY,
                canvas.getWidth() - pageMargin,
                startY + tbHeight + infoTextHeight);
        paint.setColor(Color.rgb(0xd6, 0xd5, 0xd5));
        canvas.drawRect(topRect, paint);

        // frame
        paint.setColor(Color.rgb(0x40, 0x7f, 0xae));
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(pageMargin + tbHeight, startY + halfLineWidth,
                canvas.getWidth() - pageMargin, startY + halfLineWidth, paint);
        canvas.drawLine(pageMargin + tbHeight, canvas.getHeight() - pageMargin - halfLineWidth,
                canvas.getWidth() - pageMargin,
                canvas.getHeight() - pageMargin - halfLineWidth, paint);
        float right = canvas.getWidth() - pageMargin - halfLineWidth;
        canvas.drawLine(right, startY, right, canvas.getHeight() - pageMargin, paint);

        // title
        paint.setColor(Color.BLACK);
        // The size goes back to 14 points after recordHeight was measured at 12.
        paint.setTextSize(tbTextSize);
        canvas.drawText(strTitle, rectF.right + tsLeftMargin,
                startY + tbHeight / 2f - paint.ascent(), paint);

        // title row, the time column is as wide as the time format plus padding
        String strTimeFormat = context.getString(StringIds.pdf_time_format);
        // The time pattern text itself is measured while the paint is still at 14 points, before
        // the size drops to 12 for the rows; the remaining band width is split into four equal
        // columns.
        float timeWidth = paint.measureText(strTimeFormat) + 6 * mmUnit;
        float colWidth = (topRect.width() - timeWidth) / 4;
        paint.setTextSize(infoTextSize);
        float rowBaseLine = topRect.bottom + 5 * mmUnit - paint.ascent();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(strTestTime, rectF.right + timeWidth / 2f, rowBaseLine, paint);
        canvas.drawText(strSugarType, rectF.right + timeWidth + 0.5f * colWidth, rowBaseLine, paint);
        canvas.drawText(strSugar, rectF.right + timeWidth + 1.5f * colWidth, rowBaseLine,
                paint);
        canvas.drawText(strSugarRef, rectF.right + timeWidth + 2.5f * colWidth,
                rowBaseLine, paint);
        canvas.drawText(strUnit, rectF.right + timeWidth + 3.5f * colWidth,
                rowBaseLine, paint);

        // data rows
        if (records == null || records.isEmpty()) {
            document.finishPage(page);
            return;
        }
        // Space left for data rows: the box height minus the header band, minus one line and one
        // margin that sit above the first row.
        float tableHeight = rectF.height() - topRect.height() -
                recordHeight - pageMargin;
        // Each row needs its line height plus at least 5 * mmUnit, and truncation gives the count.
        // E.g. with tableHeight 600 and recordHeight 14, 600 / 28.17 = 21.3, so 21 rows.
        int rowCount = (int) (tableHeight / (recordHeight + 5 * mmUnit));
        // Leftover space is spread evenly: (600 - 21 * 14) / 21 ≈ 14.57 per gap in that example.
        // Because of the truncation above, a gap is at least 5 * mmUnit whenever rowCount is
        // positive.
        float rowSpaceHeight = (tableHeight - rowCount * recordHeight) / rowCount;

        // The first row's top is one line height plus pageMargin below the header band, which
        // leaves 5 * mmUnit clear below the column labels drawn at topRect.bottom + 5 * mmUnit.
        startY = topRect.bottom + recordHeight + pageMargin;

        // Stops at whichever ends first, the rows that fit or the list.
        for (int i = 0; i < rowCount && i < records.size(); i++) {
            // Row i's top is startY + i * (rowSpaceHeight + recordHeight); subtracting ascent
            // gives its baseline.
            rowBaseLine = startY + i * rowSpaceHeight + i * recordHeight - paint.ascent();
            BloodSugarPdfData item = records.get(i);
            // Each record's timestamp is formatted with the same pattern that sized the time
            // column.
            canvas.drawText(DateFormat.format(strTimeFormat, item.getTimeInMillis())
                            .toString(), rectF.right + timeWidth / 2f,
                    rowBaseLine, paint);
            canvas.drawText(String.valueOf(item.getDescription()), rectF.right + timeWidth + 0.5f
                    * colWidth, rowBaseLine, paint);
            canvas.drawText(String.valueOf(item.getValue()), rectF.right + timeWidth + 1.5f
                    * colWidth, rowBaseLine, paint);
            canvas.drawText(context.getString(StringIds.pdf_reference_format,
                    item.getReferenceMin(), item.getReferenceMax()), rectF.right +
                            timeWidth + 2.5f * colWidth, rowBaseLine, paint);
            canvas.drawText(unit, rectF.right + timeWidth + 3.5f * colWidth,
                    rowBaseLine, paint);
        }

        // The page must be finished before drawContinuationPage starts another, since PdfDocument
        // allows only one open page at a time.
        document.finishPage(page);

        // rowCount records went onto this page, so the next page starts at that index.
        if (rowCount < records.size()) {
            drawContinuationPage(rowCount);
        }
    }

    // Draws the records from startIndex on a new page and continues on further pages if needed.
    private void drawContinuationPage(int startIndex) {
        // Starts a page from PdfPageInfoProvider that holds only the history box, beginning at
        // pageMargin, so it fits at least as many rows as the first page's table.
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        float tbHeight = 4f * mmUnit;

        String strTitle = context.getString(StringIds.pdf_blood_sugar_history);
        String strTestTime = context.getString(StringIds.pdf_blood_sugar_time);
        String strSugarType = context.getString(StringIds.pdf_blood_sugar_type);
        String strSugar = context.getString(StringIds.pdf_blood_sugar_result);
        String strSugarRef = context.getString(StringIds.pdf_blood_sugar_reference);
        String strUnit = context.getString(StringIds.pdf_blood_sugar_unit);

        float tbTextSize = 14;
        float infoTextSize = 12;
        float tsLeftMargin = 3 * mmUnit;
        float lineWidth = mmUnit / 2f;
        float halfLineWidth = lineWidth / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(tbTextSize);
        float infoTextHeight = measureTextHeight(paint);
        paint.setTextSize(infoTextSize);
        float recordHeight = measureTextHeight(paint);
        float startY = pageMargin;

        // left side
        RectF rectF = new RectF(pageMargin, startY,
                pageMargin + tbHeight, canvas.getHeight() - pageMargin);
        paint.setColor(Color.rgb(0x01, 0x19, 0x93));
        canvas.drawRect(rectF, paint);

        // top side
        RectF topRect = new RectF(pageMargin + tbHeight, startY,
                canvas.getWidth() - pageMargin,
                startY + tbHeight + infoTextHeight);
        paint.setColor(Color.rgb(0xd6, 0xd5, 0xd5));
        canvas.drawRect(topRect, paint);

        // frame
        paint.setColor(Color.rgb(0x40, 0x7f, 0xae));
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(pageMargin + tbHeight, startY + halfLineWidth,
                canvas.getWidth() - pageMargin, startY + halfLineWidth, paint);
        canvas.drawLine(pageMargin + tbHeight, canvas.getHeight() - pageMargin - halfLineWidth,
                canvas.getWidth() - pageMargin,
                canvas.getHeight() - pageMargin - halfLineWidth, paint);
        float right = canvas.getWidth() - pageMargin - halfLineWidth;
        canvas.drawLine(right, startY, right, canvas.getHeight() - pageMargin, paint);

        // title
        paint.setColor(Color.BLACK);
        paint.setTextSize(tbTextSize);
        // 34f equals pageMargin + tbHeight / 2 (28.33 + 5.67), the same title offset the first
        // page gets from startY, since this box starts at pageMargin.
        canvas.drawText(strTitle, rectF.right + tsLeftMargin,
                34f - paint.ascent(), paint);

        // title row, the time column is as wide as the time format plus padding
        String strTimeFormat = context.getString(StringIds.pdf_time_format);
        // Same column layout as on the first page, so columns line up across pages.
        float timeWidth = paint.measureText(strTimeFormat) + 6 * mmUnit;
        float colWidth = (topRect.width() - timeWidth) / 4;
        paint.setTextSize(infoTextSize);
        float rowBaseLine = topRect.bottom + 5 * mmUnit - paint.ascent();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(strTestTime, rectF.right + timeWidth / 2f, rowBaseLine, paint);
        canvas.drawText(strSugarType, rectF.right + timeWidth + 0.5f * colWidth, rowBaseLine, paint);
        canvas.drawText(strSugar, rectF.right + timeWidth + 1.5f * colWidth, rowBaseLine,
                paint);
        canvas.drawText(strSugarRef, rectF.right + timeWidth + 2.5f * colWidth,
                rowBaseLine, paint);
        canvas.drawText(strUnit, rectF.right + timeWidth + 3.5f * colWidth,
                rowBaseLine, paint);

        // data rows
        if (records == null || records.isEmpty()) {
            document.finishPage(page);
            return;
        }
        float tableHeight = rectF.height() - topRect.height() -
                recordHeight - pageMargin;
        int rowCount = (int) (tableHeight / (recordHeight + 5 * mmUnit));
        float rowSpaceHeight = (tableHeight - rowCount * recordHeight) / rowCount;

        startY = topRect.bottom + recordHeight + pageMargin;

        // Indices are offset by startIndex, and the list-size check ends the last page part-way.
        for (int i = 0; i < rowCount && startIndex + i < records.size(); i++) {
            rowBaseLine = startY + i * rowSpaceHeight + i * recordHeight - paint.ascent();
            BloodSugarPdfData item = records.get(startIndex + i);
            canvas.drawText(DateFormat.format(strTimeFormat, item.getTimeInMillis())
                            .toString(), rectF.right + timeWidth / 2f,
                    rowBaseLine, paint);
            canvas.drawText(String.valueOf(item.getDescription()), rectF.right + timeWidth + 0.5f
                    * colWidth, rowBaseLine, paint);
            canvas.drawText(String.valueOf(item.getValue()), rectF.right + timeWidth + 1.5f
                    * colWidth, rowBaseLine, paint);
            canvas.drawText(context.getString(StringIds.pdf_reference_format,
                    item.getReferenceMin(), item.getReferenceMax()), rectF.right +
                            timeWidth + 2.5f * colWidth, rowBaseLine, paint);
            canvas.drawText(unit, rectF.right + timeWidth + 3.5f * colWidth,
                    rowBaseLine, paint);
        }

        document.finishPage(page);

        // Recurses once per further page until every record is placed. E.g. 50 records with 21
        // rows on page one and 25 per continuation page lead to calls at 21 and 46, and the next
        // index, 71, stops it.
        int nextIndex = startIndex + rowCount;
        if (nextIndex < records.size()) {
            drawContinuationPage(nextIndex);
        }
    }

    /**
     * Full text height at the paint's current size: ascent is negative and descent positive, so
     * the difference runs from the ascent line down to the descent line.
     */
    private float measureTextHeight(@NonNull Paint paint) {
        return paint.getFontMetrics().descent - paint.ascent();
    }
}
