/*
 * Renders a body-fat report into an Android PdfDocument and writes it to a file path given at
 * construction. Callers fill in patient fields, the current weight and height, and a history list
 * through chainable setters, then call writeToFile, which creates the document and draws the first
 * page. The first page is built top to bottom: each section method takes the y coordinate where
 * the previous one ended, adds a 4 mm gap, draws a framed block and returns its own bottom edge.
 * The history section finishes the first page itself and, when the rows do not fit, recursively
 * adds pages that hold further slices of the same list.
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

import com.en.jalsanor.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Lint's new-API warning is silenced for the whole class; every PdfDocument use runs inside
 * writeToFile after its runtime SDK check, since the drawing methods are private and reached only
 * from there.
 */
@SuppressLint(value = "NewApi")
public class BodyFatPdfWriter {
    /**
     * Used for string resources and the error toast; it is stored without a null check.
     */
    private Context context;
    /**
     * Destination file, opened with FileOutputStream, which creates the file or truncates an
     * existing one.
     */
    private String pdfPath;
    // approximate PDF points per millimetre / centimetre
    private final float pointsPerMm = 2.8333333F;
    private final float pointsPerCm = 28.333332F;
    /**
     * Set anew by each writeToFile call and shared by every draw method, which start and finish
     * pages on it; PdfDocument allows only one page to be open at a time.
     */
    private PdfDocument pdfDocument;
    //PATIENT INFO
    private String patientName;
    private int patientAge;
    private String patientSex;
    private String patientIdCard;
    private String patientAddress;
    private String patientPhone;
    private String deviceName;
    private String medication;
    /**
     * Epoch milliseconds, formatted with the date pattern string resource.
     */
    private long testTime;
    /**
     * Copied in by setMeasurement; until then both stay 0.
     */
    private float weight;
    private float height;
    /**
     * Held by reference and read only when writeToFile runs; entries are drawn in list order,
     * first page first.
     */
    private List<BodyFatScalePdfData> history;

    /**
     * Prints at most two decimals and drops trailing zeros, so 25.0 becomes "25" and 22.4913
     * becomes "22.49".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public BodyFatPdfWriter(Context context, String pdfPath) {
        // Rejects a null or empty path here, so the failure shows at construction rather than as a
        // false return from writeToFile.
        if (TextUtils.isEmpty(pdfPath)) throw new IllegalArgumentException("pdfPath should be not null");
        this.context = context;
        this.pdfPath = pdfPath;
    }

    /**
     * Lays out the first page by threading the vertical cursor through each section. The page is
     * not finished here: drawHistoryTable finishes it, because that method must close this page
     * before it may start any overflow pages.
     */
    private void drawFirstPage() {
        // Page geometry comes from PdfPageInfoProvider; the canvas width and height drive every
        // right and bottom edge below.
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        float yMargin = drawTitle(canvas);
        yMargin = drawPatientInfo(canvas, yMargin);
        yMargin = drawMeasurementTable(canvas, yMargin);
        drawHistoryTable(canvas, page, yMargin);
    }

    /**
     * Stores the patient fields and returns this for chaining. Nullable strings become empty, so
     * the format resources print a blank instead of the text "null"; the non-null ones are stored
     * as given.
     */
    public BodyFatPdfWriter setPatientInfo(@NonNull String patientName, int patientAge, @NonNull String patientSex,
                                       @Nullable String patientIdCard, @Nullable String patientAddress,
                                       @Nullable String patientPhone, @NonNull String deviceName,
                                       @Nullable String medication, long testTime) {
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
     * Draws the patient block below yMargin and returns its bottom edge. The block has a blue bar
     * on the left running its full height, a grey header band holding the title, and three text
     * rows; blue lines mark its top, bottom and right edges.
     */
    private float drawPatientInfo(Canvas canvas, float yMargin) {
        // Leaves a 4 mm gap above the block, as the other sections do.
        yMargin += 4 * pointsPerMm;
        String title = context.getString(R.string.pdf_patient_info);
        String name = context.getString(R.string.pdf_patient_name, patientName);
        String age = context.getString(R.string.pdf_patient_age, patientAge);
        String sex = context.getString(R.string.pdf_patient_sex, patientSex);
        String idCard = context.getString(R.string.pdf_patient_idcard, patientIdCard);
        String address = context.getString(R.string.pdf_patient_address, patientAddress);
        String phone = context.getString(R.string.pdf_patient_phone, patientPhone);
        String device = context.getString(R.string.pdf_patient_device, deviceName);
        String medication = context.getString(R.string.pdf_patient_medication, this.medication);
        // The test time is rendered with the same date pattern resource that the history rows use.
        String testTime = context.getString(R.string.pdf_test_time, DateFormat.format(context.getString(R.string.pdf_time_format), this.testTime));

        float cellSpace = 5 * pointsPerMm;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setTextSize(12);
        // Row height is measured at the 12-point body size and title height at 14 points; both
        // feed infoHeight.
        float lineHeight = measureLineHeight(paint);

        paint.setTextSize(14);
        float titleHeight = measureLineHeight(paint);

        float titleXMargin = 10 * pointsPerMm;

        float titleWidth = 4 * pointsPerMm;
        // The height is the title line, three body rows and 22 mm, which holds the 4 mm header
        // padding, three 5 mm row gaps and a small bottom margin.
        float infoHeight = titleHeight + 3 * lineHeight + 22 * pointsPerMm;

        // Half of the 0.5 mm stroke width; frame lines are inset by this much so the whole stroke
        // lands inside the block instead of straddling its edge.
        float containBorder = 0.25f * pointsPerMm;

        RectF titleRect = new RectF(10 * pointsPerMm, yMargin,
                10 * pointsPerMm + titleWidth,
                yMargin + infoHeight);
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(titleRect, paint);

        // The grey header band spans from the bar to the right margin and is one body line plus 4
        // mm tall.
        RectF contain = new RectF(10 * pointsPerMm + titleWidth, yMargin,
                canvas.getWidth() - titleXMargin,
                yMargin + lineHeight + 4 * pointsPerMm);
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(contain, paint);

        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(0.5f * pointsPerMm);
        canvas.drawLine(10 * pointsPerMm + titleWidth, yMargin + containBorder, canvas.getWidth() - titleXMargin, yMargin + containBorder, paint);
        canvas.drawLine(10 * pointsPerMm + titleWidth, yMargin + infoHeight - containBorder, canvas.getWidth() - titleXMargin, yMargin + infoHeight - containBorder, paint);
        canvas.drawLine(canvas.getWidth() - titleXMargin - containBorder, yMargin, canvas.getWidth() - titleXMargin - containBorder, yMargin + infoHeight, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14);
        paint.setColor(Color.BLACK);
        // Subtracting ascent, which is negative, turns a top coordinate into a baseline: the title
        // text starts 2 mm below the block top.
        canvas.drawText(title, titleRect.right + 3 * pointsPerMm, yMargin + 2 * pointsPerMm - paint.ascent(), paint);

        paint.setTextSize(12);

        // Baseline of the first info row, 5 mm below the header band. Each later row adds one more
        // cellSpace and one lineHeight.
        float x = contain.bottom + cellSpace - paint.ascent();

        // Columns sit at fixed millimetre offsets from the bar; all three rows share the 123 mm
        // column, so the ID, device and test time line up.
        canvas.drawText(name, titleRect.right + 3 * pointsPerMm, x, paint);
        canvas.drawText(age, titleRect.right + 53 * pointsPerMm, x, paint);
        canvas.drawText(sex, titleRect.right + 83 * pointsPerMm, x, paint);
        canvas.drawText(idCard, titleRect.right + 123 * pointsPerMm, x, paint);

        x = contain.bottom + cellSpace * 2 + lineHeight - paint.ascent();

        canvas.drawText(address, titleRect.right + 3 * pointsPerMm, x, paint);
        canvas.drawText(phone, titleRect.right + 65 * pointsPerMm, x, paint);
        canvas.drawText(device, titleRect.right + 123 * pointsPerMm, x, paint);

        x = contain.bottom + cellSpace * 3 + 2 * lineHeight - paint.ascent();

        canvas.drawText(medication, titleRect.right + 3 * pointsPerMm, x, paint);
        canvas.drawText(testTime, titleRect.right + 123 * pointsPerMm, x, paint);

        // Bottom edge of the block, which becomes the next section's starting y.
        return yMargin + infoHeight;
    }

    /**
     * Copies only weight and height; the passed object is not kept.
     */
    public BodyFatPdfWriter setMeasurement(@NonNull BodyFatScalePdfData pdfData) {
        weight = pdfData.getWeight();
        height = pdfData.getHeight();
        return this;
    }

    /**
     * Keeps the list itself, so edits made before writeToFile appear in the PDF. A null or empty
     * list yields a history table with headers only.
     */
    public BodyFatPdfWriter setHistory(List<BodyFatScalePdfData> history) {
        this.history = history;
        return this;
    }

    /**
     * PdfDocument needs API 19. Below that a toast is shown and the method returns false, as it
     * does when drawing or writing throws.
     */
    public boolean writeToFile() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, R.string.pdf_generate_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        FileOutputStream os = null;
        try {
            // Each call builds a new document rather than reusing one from an earlier call.
            pdfDocument = new PdfDocument();
            // Drawing runs before the file is opened, so an exception while drawing leaves the
            // target file untouched.
            drawFirstPage();
            os = new FileOutputStream(pdfPath);
            pdfDocument.writeTo(os);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike; close errors are only logged and do not change
            // the return value.
            try {
                if (os != null) os.close();
                if (pdfDocument != null) pdfDocument.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Draws the history block from yMargin down to the page's bottom margin and fills as many rows
     * as fit. It then finishes the first page and hands any remaining entries to drawHistoryPage.
     */
    private void drawHistoryTable(Canvas canvas, PdfDocument.Page firstPage, float yMargin) {
        yMargin += 4 * pointsPerMm;

        String title = context.getString(R.string.pdf_bfs_history);
        String timeTitle = context.getString(R.string.pdf_bfs_time);
        String heightTitle = context.getString(R.string.pdf_bfs_height);
        String recommendTitle = context.getString(R.string.pdf_bfs_reference);
        String weightTitle = context.getString(R.string.pdf_bfs_weight);
        String bmiTitle = context.getString(R.string.pdf_bfs_bmi);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14);
        float titleHeight = measureLineHeight(paint);

        paint.setTextSize(12);
        float lineHeight = measureLineHeight(paint);
        float cellSpace = 5 * pointsPerMm;

        float titleXMargin = 10 * pointsPerMm;
        float titleWidth = 4 * pointsPerMm;
        // This block always stretches to 10 mm above the page bottom, whatever space the earlier
        // sections left.
        float contentBottom = canvas.getHeight() - titleXMargin;

        RectF titleRect = new RectF(10 * pointsPerMm, yMargin,
                10 * pointsPerMm + titleWidth,
                contentBottom);
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(titleRect, paint);

        RectF contain = new RectF(10 * pointsPerMm + titleWidth, yMargin,
                canvas.getWidth() - titleXMargin,
                yMargin + titleHeight + 4 * pointsPerMm);
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(contain, paint);

        float containBorder = 0.25f * pointsPerMm;
        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(0.5f * pointsPerMm);
        canvas.drawLine(10 * pointsPerMm + titleWidth, yMargin + containBorder, canvas.getWidth() - titleXMargin, yMargin + containBorder, paint);
        canvas.drawLine(10 * pointsPerMm + titleWidth, contentBottom - containBorder, canvas.getWidth() - titleXMargin, contentBottom - containBorder, paint);
        canvas.drawLine(canvas.getWidth() - titleXMargin - containBorder, yMargin, canvas.getWidth() - titleXMargin - containBorder, contentBottom, paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        canvas.drawText(title, titleRect.right + 3 * pointsPerMm, yMargin + 2 * pointsPerMm - paint.ascent(), paint);

        String timeFormat = context.getString(R.string.pdf_time_format);
        // The time column is as wide as the date pattern string measured at 14 points, plus 6 mm;
        // the other four columns share the rest equally.
        float timeWidth = paint.measureText(timeFormat) + 6 * pointsPerMm;
        // With a 500-point content width and a 100-point time column, each other column is 100
        // points wide, and text centres fall at 50, 150, 250, 350 and 450 points from the bar.
        float width = (contain.width() - timeWidth) / 4;

        paint.setTextSize(12);
        float y = contain.bottom + cellSpace - paint.ascent();

        // Centre alignment makes every x below a column midpoint, and it stays set for the data
        // rows.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(timeTitle, titleRect.right + timeWidth / 2, y, paint);
        canvas.drawText(heightTitle, titleRect.right + timeWidth + 0.5f * width, y, paint);
        canvas.drawText(weightTitle, titleRect.right + timeWidth + 1.5f * width, y, paint);
        canvas.drawText(bmiTitle, titleRect.right + timeWidth + 2.5f * width, y, paint);
        canvas.drawText(recommendTitle, titleRect.right + timeWidth + 3.5f * width, y, paint);

        // With no history only the header row is drawn, and the page is still finished, because
        // writeTo fails while a page is left unfinished.
        if (history == null || history.isEmpty()) {
            pdfDocument.finishPage(firstPage);
            return;
        }
        // Reference y for row 0: below the column-header line, with a cellSpace on each side of
        // it.
        float containY2 = contain.bottom + lineHeight + cellSpace * 2;
        // rows that fit below the header, spread evenly over the remaining height
        int maxHistory = (int) ((titleRect.height() - contain.height() - lineHeight - cellSpace * 2) / (lineHeight + cellSpace));
        // Spreads the leftover height so each row gets lineHeight plus an equal gap of at least
        // cellSpace. For 300 points of space, a 15-point line and a 14.17-point cellSpace, 10 rows
        // fit and each gap grows to (300 - 150) / 10 = 15.
        float lineSpaceResize = (titleRect.height() - contain.height() - lineHeight - cellSpace * 2 - maxHistory * lineHeight) / maxHistory;
        // Stops at the row capacity or at the end of the list, whichever comes first.
        for (int i = 0; i < maxHistory && i < history.size(); i++) {
            float y2 = containY2 + i * lineSpaceResize + i * lineHeight - paint.ascent();
            BodyFatScalePdfData data = history.get(i);
            canvas.drawText(DateFormat.format(timeFormat, data.getTimeInMillis()).toString(), titleRect.right + timeWidth / 2, y2, paint);
            // Height and weight are printed through String.valueOf, so 170 shows as "170.0".
            canvas.drawText(String.valueOf(data.getHeight()), titleRect.right + timeWidth + 0.5f * width, y2, paint);
            canvas.drawText(String.valueOf(data.getWeight()), titleRect.right + timeWidth + 1.5f * width, y2, paint);
            // Every row shows the BMI of that row's own entry. With
            // height 170 and weight 65, that is 65 / 2.89 = 22.49.
            canvas.drawText(decimalFormat.format(data.getWeight() / (data.getHeight() / 100f * (data.getHeight() / 100f))), titleRect.right + timeWidth + 2.5f * width, y2, paint);
            // The same reference range is printed on every row, whatever the entry.
            canvas.drawText("18.5~24.9", titleRect.right + timeWidth + 3.5f * width, y2, paint);
        }
        // The page must be finished before drawHistoryPage starts another, because PdfDocument
        // allows only one open page.
        pdfDocument.finishPage(firstPage);
        // Entries from index maxHistory onward go to overflow pages.
        if (maxHistory < history.size()) {
            drawHistoryPage(maxHistory);
        }
    }

    /**
     * Draws one overflow page with the same history layout, starting at entry offset, then
     * recurses with the next offset until the list is exhausted. For 50 entries, with 8 on the
     * first page and 20 per overflow page, the calls take offsets 8, 28 and 48, and the last page
     * holds two rows.
     */
    private void drawHistoryPage(int offset) {
        PdfDocument.PageInfo pageInfo = PdfPageInfoProvider.createPageInfo();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        // Overflow pages have no earlier sections, so the block starts at the 10 mm top margin and
        // runs to 10 mm above the bottom.
        float yMargin = 10 * pointsPerMm;

        String title = context.getString(R.string.pdf_bfs_history);
        String timeTitle = context.getString(R.string.pdf_bfs_time);
        String heightTitle = context.getString(R.string.pdf_bfs_height);
        String recommendTitle = context.getString(R.string.pdf_bfs_reference);
        String weightTitle = context.getString(R.string.pdf_bfs_weight);
        String bmiTitle = context.getString(R.string.pdf_bfs_bmi);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14);

        float titleHeight = measureLineHeight(paint);
        paint.setTextSize(12);

        float lineHeight = measureLineHeight(paint);
        float cellSpace = 5 * pointsPerMm;
        float titleXMargin = 10 * pointsPerMm;
        float titleWidth = 4 * pointsPerMm;
        float contentBottom = canvas.getHeight() - yMargin;

        RectF titleRect = new RectF(titleXMargin, yMargin,
                titleXMargin + titleWidth,
                contentBottom);
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(titleRect, paint);

        RectF contain = new RectF(titleXMargin + titleWidth, yMargin,
                canvas.getWidth() - titleXMargin,
                yMargin + titleHeight + 4 * pointsPerMm);
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(contain, paint);

        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(0.5f * pointsPerMm);
        canvas.drawLine(titleXMargin + titleWidth, yMargin + 0.25f * pointsPerMm, canvas.getWidth() - titleXMargin, yMargin + 0.25f * pointsPerMm, paint);
        canvas.drawLine(titleXMargin + titleWidth, contentBottom - 0.25f * pointsPerMm, canvas.getWidth() - titleXMargin, contentBottom - 0.25f * pointsPerMm, paint);
        canvas.drawLine(canvas.getWidth() - titleXMargin - 0.25f * pointsPerMm, yMargin, canvas.getWidth() - titleXMargin - 0.25f * pointsPerMm, contentBottom, paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        canvas.drawText(title, titleRect.right + 3 * pointsPerMm, yMargin + 2 * pointsPerMm - paint.ascent(), paint);

        String timeFormat = context.getString(R.string.pdf_time_format);
        float timeWidth = paint.measureText(timeFormat) + 6 * pointsPerMm;
        float width = (contain.width() - timeWidth) / 4;

        paint.setTextSize(12);
        float y = contain.bottom + cellSpace - paint.ascent();

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(timeTitle, titleRect.right + timeWidth / 2, y, paint);
        canvas.drawText(heightTitle, titleRect.right + timeWidth + 0.5f * width, y, paint);
        canvas.drawText(weightTitle, titleRect.right + timeWidth + 1.5f * width, y, paint);
        canvas.drawText(bmiTitle, titleRect.right + timeWidth + 2.5f * width, y, paint);
        canvas.drawText(recommendTitle, titleRect.right + timeWidth + 3.5f * width, y, paint);

        // Guards against an offset past the end of the list; the page is still finished so the
        // document stays writable.
        if (offset >= history.size()) {
            pdfDocument.finishPage(page);
            return;
        }

        float containY2 = contain.bottom + lineHeight + cellSpace * 2;
        // Row capacity uses the same formula as on the first page but over the full-height block,
        // so more rows fit here.
        int count = (int) ((titleRect.height() - contain.height() - lineHeight - cellSpace * 2) / (lineHeight + cellSpace));
        float lineSpaceResize = (titleRect.height() - contain.height() - lineHeight - cellSpace * 2 - count * lineHeight) / count;
        for (int i = 0; i < count && offset + i < history.size();
             i++) {
            final float y2 = containY2 + i * lineSpaceResize + i * lineHeight - paint.ascent();
            // offset + i indexes the whole list and continues where the previous page stopped.
            BodyFatScalePdfData data = history.get(offset + i);
            canvas.drawText(DateFormat.format(timeFormat, data.getTimeInMillis()).toString(), titleRect.right + timeWidth / 2, y2, paint);
            canvas.drawText(String.valueOf(data.getHeight()), titleRect.right + timeWidth + 0.5f * width, y2, paint);
            canvas.drawText(String.valueOf(data.getWeight()), titleRect.right + timeWidth + 1.5f * width, y2, paint);
            canvas.drawText(decimalFormat.format(data.getWeight() / (data.getHeight() / 100f * (data.getHeight() / 100f))), titleRect.right + timeWidth + 2.5f * width, y2, paint);
            canvas.drawText("18.5~24.9", titleRect.right + timeWidth + 3.5f * width, y2, paint);
        }
        // The page is finished before recursing, since the next call starts a new page.
        pdfDocument.finishPage(page);
        if ((offset + count) < history.size()) {
            drawHistoryPage(offset + count);
        }
    }

    /**
     * Draws the current-result table and returns the block's bottom edge. It holds a header row
     * and rows for height, weight and BMI in four columns (item, result, reference, unit), all at
     * 14 points.
     */
    private float drawMeasurementTable(Canvas canvas, float yMargin) {
        yMargin += 4 * pointsPerMm;

        String title = context.getString(R.string.pdf_check_result);
        String projectTitle = context.getString(R.string.pdf_bfs_project);
        String resultTitle = context.getString(R.string.pdf_bfs_result);
        String referenceTitle = context.getString(R.string.pdf_bfs_reference);
        String unitTitle = context.getString(R.string.pdf_bfs_unit);
        String heightTitle = context.getString(R.string.pdf_bfs_height);
        String weightTitle = context.getString(R.string.pdf_bfs_weight);
        String bmiTitle = context.getString(R.string.pdf_bfs_bmi);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setTextSize(14);
        float lineHeight = measureLineHeight(paint);

        float cellSpace = 5 * pointsPerMm;
        float titleXMargin = 10 * pointsPerMm;
        float titleWidth = 4 * pointsPerMm;
        // The height covers the header band (one line plus 4 mm), four rows of one cellSpace plus
        // one line each, and 3 mm of bottom padding: 5 lines, 4 gaps and 7 mm.
        float contentHeight = lineHeight * 5 + cellSpace * 4 + 7 * pointsPerMm;

        RectF titleRect = new RectF(10 * pointsPerMm, yMargin,
                10 * pointsPerMm + titleWidth,
                yMargin + contentHeight);
        paint.setColor(Color.rgb(1, 25, 147));
        canvas.drawRect(titleRect, paint);

        RectF contain = new RectF(10 * pointsPerMm + titleWidth, yMargin,
                canvas.getWidth() - titleXMargin,
                yMargin + lineHeight + 4 * pointsPerMm);
        paint.setColor(Color.rgb(214, 213, 213));
        canvas.drawRect(contain, paint);

        float containBorder = 0.25f * pointsPerMm;
        paint.setColor(Color.rgb(64, 127, 174));
        paint.setStrokeWidth(0.5f * pointsPerMm);
        canvas.drawLine(10 * pointsPerMm + titleWidth, yMargin + containBorder, canvas.getWidth() - titleXMargin, yMargin + containBorder, paint);
        canvas.drawLine(10 * pointsPerMm + titleWidth, yMargin + contentHeight - containBorder, canvas.getWidth() - titleXMargin, yMargin + contentHeight - containBorder, paint);
        canvas.drawLine(canvas.getWidth() - titleXMargin - containBorder, yMargin, canvas.getWidth() - titleXMargin - containBorder, yMargin + contentHeight, paint);

        paint.setColor(Color.BLACK);
        canvas.drawText(title, titleRect.right + 3 * pointsPerMm, yMargin + 2 * pointsPerMm - paint.ascent(), paint);

        // Four equal columns; text is centred at half-column steps from the bar.
        final float width = contain.width() / 4;
        float y = contain.bottom + cellSpace - paint.ascent();

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(projectTitle, titleRect.right + 0.5f * width, y, paint);
        canvas.drawText(resultTitle, titleRect.right + 1.5f * width, y, paint);
        canvas.drawText(referenceTitle, titleRect.right + 2.5f * width, y, paint);
        canvas.drawText(unitTitle, titleRect.right + 3.5f * width, y, paint);

        y = contain.bottom + cellSpace * 2 + lineHeight - paint.ascent();

        canvas.drawText(heightTitle, titleRect.right + 0.5f * width, y, paint);
        canvas.drawText(String.valueOf(height), titleRect.right + 1.5f * width, y, paint);
        canvas.drawText("--", titleRect.right + 2.5f * width, y, paint);
        canvas.drawText(context.getString(R.string.pdf_unit_cm), titleRect.right + 3.5f * width, y, paint);


        y = contain.bottom + cellSpace * 3 + lineHeight * 2 - paint.ascent();

        canvas.drawText(weightTitle, titleRect.right + 0.5f * width, y, paint);
        canvas.drawText(String.valueOf(weight), titleRect.right + 1.5f * width, y, paint);
        canvas.drawText("--", titleRect.right + 2.5f * width, y, paint);
        canvas.drawText(context.getString(R.string.pdf_unit_kg), titleRect.right + 3.5f * width, y, paint);

        y = contain.bottom + cellSpace * 4 + lineHeight * 3 - paint.ascent();

        canvas.drawText(bmiTitle, titleRect.right + 0.5f * width, y, paint);
        // BMI is weight divided by the square of height in metres: 180 cm and 81 kg give 81 / 3.24
        // = 25, printed as "25".
        canvas.drawText(decimalFormat.format(weight / (height / 100 * (height / 100))), titleRect.right + 1.5f * width, y, paint);
        // Only the BMI row has a reference range; the height and weight rows show dashes.
        canvas.drawText("18.5~24.9", titleRect.right + 2.5f * width, y, paint);
        canvas.drawText("--", titleRect.right + 3.5f * width, y, paint);

        return yMargin + contentHeight;
    }

    /**
     * Centres the report title at 16 points with its top 10 mm below the page top, and returns the
     * y just below the title line.
     */
    private float drawTitle(Canvas canvas) {
        String title = context.getString(R.string.pdf_bfs_report);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);

        float xMargin = 10 * pointsPerMm;
        canvas.drawText(title, canvas.getWidth() / 2f, xMargin - paint.ascent(), paint);
        return xMargin + measureLineHeight(paint);
    }

    /**
     * Ascent is negative and descent positive, so their difference is the full line height;
     * 12-point body text gives a smaller value than the 14-point title.
     */
    private float measureLineHeight(@NonNull Paint paint) {
        return paint.getFontMetrics().descent - paint.ascent();
    }
}
