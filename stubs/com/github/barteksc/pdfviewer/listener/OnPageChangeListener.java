/*
 * Stand-in for AndroidPdfViewer's OnPageChangeListener: told when another page of a PDFView becomes
 * the current one (pages count from 0).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
