// Stands in for the phone's PDF writer under Robolectric, whose host has no native PDF library:
// PdfDocument's pages are drawn on bitmaps and written as a PDF of one image per page.
package standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

/**
 * Robolectric shadow for PdfDocument that keeps each page as a bitmap. The app draws on that
 * bitmap through the Page's Canvas, and writeTo turns every finished bitmap into three PDF
 * objects.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Gets an entry in startPage, while pages gets one only in finishPage, so getPages also counts
     * a page that was started but not finished.
     */
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Non-null exactly while a page is open; startPage and writeTo both refuse to run while it is
     * set.
     */
    private Bitmap current;
    private boolean closed;

    /**
     * The empty body keeps PdfDocument's own constructor from running; all document state lives in
     * this shadow.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // Only one page may be open at a time, and none after close.
        if (closed || current != null) {
            throw new IllegalStateException(closed ? "document is closed!" : "current page not finished!");
        }
        // One pixel per point, so a 595 x 842 page gives a 595 x 842 bitmap, and writeTo later
        // uses the bitmap's size as the MediaBox.
        current = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB bitmap is transparent black (all zero), and rgb() drops alpha, so without
        // this fill any undrawn area would come out black in the PDF.
        current.eraseColor(Color.WHITE);
        pageInfos.add(pageInfo);
        // Page has no public constructor, so reflection builds one around a Canvas on the current
        // bitmap; whatever the app draws lands there.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (current == null) {
            throw new IllegalStateException("no current page");
        }
        // The bitmap now belongs to the document, and current is cleared so the next startPage is
        // allowed.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A copy, so callers cannot change the shadow's list.
        return new ArrayList<>(pageInfos);
    }

    @Implementation
    protected void close() {
        // Only flags the document; the bitmaps stay, but writeTo refuses from now on.
        closed = true;
    }

    /**
     * Each page an RGB image, deflated, filling a page of the page's size in points.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed || current != null) {
            throw new IllegalStateException("document is closed or a page is open");
        }
        PdfWriter pdf = new PdfWriter();
        // Object numbers follow the order of object and stream calls: 1 is the catalog, 2 the page
        // tree, and page i takes 3+3i (page), 4+3i (contents) and 5+3i (image). For example, the
        // second page uses 6, 7 and 8.
        int pagesId = 2;
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // For two pages this gives "3 0 R 6 0 R ".
            kids.append(3 + i * 3).append(" 0 R ");
        }
        pdf.object("<< /Type /Catalog /Pages 2 0 R >>");
        pdf.object("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int id = 3 + i * 3;
            pdf.object("<< /Type /Page /Parent " + pagesId + " 0 R /MediaBox [0 0 " + page.getWidth() + " " + page.getHeight()
                    + "] /Contents " + (id + 1) + " 0 R /Resources << /XObject << /Im0 " + (id + 2) + " 0 R >> >> >>");
            // The cm matrix scales the image's unit square to the full page before drawing Im0.
            pdf.stream("", ("q " + page.getWidth() + " 0 0 " + page.getHeight() + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.ISO_8859_1));
            pdf.stream("/Type /XObject /Subtype /Image /Width " + page.getWidth() + " /Height " + page.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", deflate(rgb(page)));
        }
        out.write(pdf.finish());
    }

    /**
     * Packs pixels row by row as three bytes (red, green, blue), matching /DeviceRGB at 8 bits per
     * component; alpha is dropped.
     */
    private static byte[] rgb(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (byte) Color.red(pixels[i]);
            rgb[i * 3 + 1] = (byte) Color.green(pixels[i]);
            rgb[i * 3 + 2] = (byte) Color.blue(pixels[i]);
        }
        return rgb;
    }

    private static byte[] deflate(byte[] data) {
        // Deflater's default output is zlib-wrapped, which is the format /FlateDecode expects.
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        // Loops in 64 KiB chunks because the compressed image may be larger than one buffer.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // Frees the Deflater's native memory.
        deflater.end();
        return out.toByteArray();
    }

    /**
     * Objects numbered from 1 in the order given, then the cross-reference table and trailer.
     */
    static final class PdfWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * The offset of each object's first byte, in call order; an index plus one is that
         * object's number.
         */
        private final List<Integer> offsets = new ArrayList<>();

        PdfWriter() {
            ascii("%PDF-1.4\n");
        }

        void object(String body) {
            // The offset is taken before the object is written, so the xref entry points at its "n
            // 0 obj" line.
            offsets.add(out.size());
            ascii(offsets.size() + " 0 obj\n" + body + "\nendobj\n");
        }

        void stream(String dictionary, byte[] data) {
            offsets.add(out.size());
            ascii(offsets.size() + " 0 obj\n<< " + dictionary + "/Length " + data.length + " >>\nstream\n");
            out.write(data, 0, data.length);
            ascii("\nendstream\nendobj\n");
        }

        byte[] finish() {
            // The byte offset of the xref table, which startxref at the end of the file points to.
            int xref = out.size();
            // Entry 0 is the free-list head, so /Size is the object count plus one.
            ascii("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                // Each entry is exactly 20 bytes (10 digits, space, 5 digits, space, n, space,
                // newline), as the cross-reference format needs.
                ascii(String.format("%010d 00000 n \n", offset));
            }
            ascii("trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
            return out.toByteArray();
        }

        private void ascii(String text) {
            // ISO-8859-1 writes one byte per char, so out.size() stays a byte count that matches
            // the offsets.
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            out.write(bytes, 0, bytes.length);
        }
    }
}
