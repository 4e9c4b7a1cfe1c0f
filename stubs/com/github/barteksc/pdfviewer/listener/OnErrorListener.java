/*
 * Stand-in for AndroidPdfViewer's OnErrorListener: told when a PDFView cannot open its document.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
