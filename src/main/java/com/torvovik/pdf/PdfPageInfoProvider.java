/*
 * Supplies page metadata for the report pages: a fresh 595 by 842 point portrait PageInfo, with
 * page number 1 on every call.
 */
package com.torvovik.pdf;

import android.graphics.pdf.PdfDocument;

class PdfPageInfoProvider {
    public static PdfDocument.PageInfo createPageInfo() {
        final int A4_WIDTH = 595;  // A4 portrait width
        final int A4_HEIGHT = 842; // A4 portrait height
        return new PdfDocument.PageInfo.Builder(A4_WIDTH, A4_HEIGHT, 1).create();
    }
}
