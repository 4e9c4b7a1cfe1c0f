/*
 * Shows a PDF file from a path passed in the fragment arguments. newInstance stores the path, and
 * lazyLoad reads it back and loads the file into the PDF view. The page label is updated on each
 * page change. An error toast appears when the path is missing or loading fails.
 */
package com.jalsanor.widget.fragment;

import android.os.Bundle;

import app.databinding2.FragmentPdfBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.widget.toast.ToastUtils;

import java.io.File;

/**
 * Shows a PDF file page under page, with the page in view over the page count.
 */
public class PdfFragment extends BaseLazyFragment<FragmentPdfBinding> {
    /**
     * newInstance and lazyLoad must use this same key for the path to be found.
     */
    private static final String PDF_PATH_KEY = "pdf_path";

    public static PdfFragment newInstance(String pdfPath) {
        Bundle args = new Bundle();
        args.putString(PDF_PATH_KEY, pdfPath);
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        String pdfPath = getArguments() == null ? null : getArguments().getString(PDF_PATH_KEY);
        if (pdfPath == null) {
            ToastUtils.showError(getContext(), R.string.error);
            return;
        }
        // Pages count from 0 in the view and from 1 on screen.
        binding.pdfView.fromFile(new File(pdfPath))
                .onPageChange((page, pageCount) -> binding.pageNumberText
                        .setText(getString(R.string.pdf_page_number_format, page + 1, pageCount)))
                .onError(throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showError(getContext(), R.string.error);
                })
                .load();
    }

    /**
     * Nothing happens here when the fragment becomes visible again; the file is loaded only in
     * lazyLoad.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf;
    }
}
