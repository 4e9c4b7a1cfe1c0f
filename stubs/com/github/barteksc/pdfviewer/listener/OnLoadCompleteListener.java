/*
 * Stand-in for AndroidPdfViewer's OnLoadCompleteListener: told once a PDFView has opened its
 * document.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
