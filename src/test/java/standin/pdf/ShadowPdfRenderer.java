// Stands in for the phone's PDF renderer under Robolectric, whose host has no native PDF library:
// reads a PDF's pages (their count and sizes) and renders a page as a white sheet with the page
// image that ShadowPdfDocument wrote for it, if any.
package standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Robolectric shadow for PdfRenderer that finds pages and images with regular expressions over the
 * raw bytes, so it reads only PDFs laid out like ShadowPdfDocument's output.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * Matches "/Type /Page" but not "/Pages", followed by a MediaBox in the same dictionary (no
     * '>' between them). Groups 1 and 2 are the box's third and fourth numbers; "/MediaBox [0 0
     * 595 842]" gives 595 and 842.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*[-\\d.]+\\s+[-\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)\\s*\\]");
    /**
     * Needs the exact single spacing and "/Length n >>\nstream\n" that ShadowPdfDocument writes;
     * end() is then the first byte of the compressed data.
     */
    private static final Pattern IMAGE = Pattern.compile("/Subtype\\s*/Image\\s*/Width (\\d+) /Height (\\d+)[^>]*/Length (\\d+) >>\nstream\n");

    @RealObject
    private PdfRenderer realRenderer;
    /**
     * Page sizes in file order; openPage indexes into this list.
     */
    private final List<int[]> sizes = new ArrayList<>();
    /**
     * Decoded page images in file order, with null where decoding failed.
     */
    private final List<Bitmap> images = new ArrayList<>();
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        byte[] bytes = readAll(new FileInputStream(input.getFileDescriptor()));
        // ISO-8859-1 maps each byte to one char, so match positions in the text are byte offsets
        // into bytes, which inflate relies on.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF");
        }
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // Parsed as float, then truncated: 612.5 becomes 612.
            sizes.add(new int[]{(int) Float.parseFloat(page.group(1)), (int) Float.parseFloat(page.group(2))});
        }
        Matcher image = IMAGE.matcher(text);
        while (image.find()) {
            images.add(inflate(bytes, image.end(), Integer.parseInt(image.group(3)),
                    Integer.parseInt(image.group(1)), Integer.parseInt(image.group(2))));
        }
    }

    @Implementation
    protected int getPageCount() {
        return sizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // A closed renderer or an index outside 0 to count-1 throws IllegalStateException.
        if (closed || index < 0 || index >= sizes.size()) {
            throw new IllegalStateException("no page " + index);
        }
        // Page is built by reflection; its shadowed constructor does nothing, so the fields below
        // are its only state.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.index = index;
        shadow.size = sizes.get(index);
        // Images are paired with pages by position only when the counts match. A PDF with two
        // pages and one image renders no image on either page.
        shadow.image = index < images.size() && images.size() == sizes.size() ? images.get(index) : null;
        return page;
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Decodes length bytes from offset into width*height RGB bytes. If the stream ends early, the
     * rest stay zero and render black; any exception, such as corrupt data or a range past the
     * file's end, gives null.
     */
    private static Bitmap inflate(byte[] pdf, int offset, int length, int width, int height) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, offset, length);
            byte[] rgb = new byte[width * height * 3];
            int done = 0;
            // Stops once the buffer is full or the stream ends, whichever comes first.
            while (done < rgb.length && !inflater.finished()) {
                done += inflater.inflate(rgb, done, rgb.length - done);
            }
            inflater.end();
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // The mask undoes sign extension, so byte -1 becomes 255.
                pixels[i] = Color.rgb(rgb[i * 3] & 0xFF, rgb[i * 3 + 1] & 0xFF, rgb[i * 3 + 2] & 0xFF);
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        int index;
        /**
         * The 1 x 1 default applies only to a Page made other than through openPage.
         */
        int[] size = {1, 1};
        Bitmap image;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /**
         * Ignores destClip, transform and renderMode and stretches the image over the whole
         * destination; with no image, the destination's pixels are left as they are.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            if (image != null) {
                new Canvas(destination).drawBitmap(image, null, new Rect(0, 0, destination.getWidth(), destination.getHeight()), null);
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
