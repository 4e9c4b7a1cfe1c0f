/*
 * Binds the fragment_pdf layout: a floating action button, a page-number text view and a PDFView.
 * It also holds the path of the PDF as a bindable string. Every inflate and bind overload routes
 * to ViewDataBinding with the fragment_pdf layout id, substituting the default component when none
 * is passed. A concrete subclass must implement setPdfPath.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPdfBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView pageNumberText;

    @NonNull
    public final PDFView pdfView;

    /**
     * The path stays null until the implementing subclass sets it. getPdfPath returns it
     * unchanged.
     */
    @Bindable
    protected String mPdfPath;

    /**
     * Arguments arrive positionally as fab, page number text, PDF view. The subclass call must
     * keep this order.
     */
    protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, TextView pageNumberText, PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.pageNumberText = pageNumberText;
        this.pdfView = pdfView;
    }

    @Nullable
    public String getPdfPath() {
        return mPdfPath;
    }

    public abstract void setPdfPath(@Nullable String pdfPath);

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is null unless set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot true adds the fragment view to root. Fragments usually pass false and let
        // the fragment manager attach it.
        return (FragmentPdfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Builds a detached root with no parent layout params.
        return (FragmentPdfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
    }

    public static FragmentPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPdfBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Works only on a view inflated from fragment_pdf, because the implementation is chosen by
        // that layout id.
        return (FragmentPdfBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pdf);
    }
}
