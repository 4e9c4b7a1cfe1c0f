/*
 * Stand-in for AndroidPdfViewer's PDFView: shows the pages of a PDF document one under the other,
 * each rendered to a bitmap as wide as the view by android.graphics.pdf.PdfRenderer, in a
 * scrolling list. fromFile/fromUri give a Configurator that sets the first page and the
 * listeners and loads the document; the view tells the page count, the current page (the top
 * page most in view) and jumps to a page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();

    private final RecyclerView pageList;
    private final LinearLayoutManager layoutManager;

    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageList = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        pageList.setLayoutManager(layoutManager);
        pageList.setBackgroundColor(Color.LTGRAY);
        pageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateCurrentPage();
            }
        });
        addView(pageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
            if (fd == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            return fd;
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The page at the top of the view (from 0).
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Scrolls so that the page (from 0, clamped to the document) starts at the top.
     */
    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        int target = Math.max(0, Math.min(page, pageCount - 1));
        layoutManager.scrollToPositionWithOffset(target, 0);
        setCurrentPage(target);
    }

    public boolean isRecycled() {
        return renderer == null;
    }

    /**
     * Closes the document and empties the view.
     */
    public void recycle() {
        pageList.setAdapter(null);
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
            descriptor = null;
        }
        pageCount = 0;
        currentPage = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * This stub loads on the calling thread: the descriptor is opened and the PdfRenderer built
     * before load() returns, and the page-change and load-complete listeners are called within
     * that call. AndroidPdfViewer instead decodes the document in a background task and calls its
     * listeners once that finishes.
     */
    private void load(Configurator configurator) {
        recycle();
        onPageChangeListener = configurator.onPageChangeListener;
        try {
            descriptor = configurator.source.open();
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            recycle();
            if (configurator.onErrorListener != null) {
                configurator.onErrorListener.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        }
        pageCount = renderer.getPageCount();
        pageList.setAdapter(new PageAdapter());
        currentPage = -1;
        jumpTo(configurator.defaultPage);
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pageCount);
        }
    }

    private void updateCurrentPage() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int completelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        // A page cut off at the top counts only while more of it is shown than of the next one.
        int page = first;
        if (completelyVisible != RecyclerView.NO_POSITION && completelyVisible != first) {
            View top = layoutManager.findViewByPosition(first);
            if (top != null && top.getBottom() < pageList.getHeight() / 2) {
                page = completelyVisible;
            }
        }
        if (page != RecyclerView.NO_POSITION) {
            setCurrentPage(page);
        }
    }

    private void setCurrentPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /**
     * Renders one page to a bitmap of the given width, white behind the page content.
     */
    private Bitmap renderPage(int index, int width) {
        if (renderer == null) {
            return null;
        }
        synchronized (this) {
            try (PdfRenderer.Page page = renderer.openPage(index)) {
                int pageWidth = Math.max(1, page.getWidth());
                int height = Math.max(1, Math.round(width * (float) page.getHeight() / pageWidth));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } catch (RuntimeException e) {
                Log.e(TAG, "render page " + index, e);
                return null;
            }
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = Math.round(4 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each page is rendered here on the UI thread, whole and at the list's width, with no
            // zoom. AndroidPdfViewer renders page parts on a background thread and lets the user
            // pinch to zoom.
            int width = pageList.getWidth() > 0 ? pageList.getWidth()
                    : getResources().getDisplayMetrics().widthPixels;
            ((ImageView) holder.itemView).setImageBitmap(renderPage(position, Math.max(1, width)));
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    /**
     * Opens the document's file descriptor when the Configurator loads.
     */
    private interface DocumentSource {
        ParcelFileDescriptor open() throws IOException;
    }

    /**
     * This Configurator keeps only the first page and three listeners. The library's Configurator
     * also takes options such as a password, horizontal swiping and page spacing, which have no
     * counterpart in this stub.
     */
    public class Configurator {
        private final DocumentSource source;
        private int defaultPage = 0;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        /**
         * The page shown first (from 0).
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Opens the document and shows it; errors go to the error listener.
         */
        public void load() {
            PDFView.this.load(this);
        }
    }
}
