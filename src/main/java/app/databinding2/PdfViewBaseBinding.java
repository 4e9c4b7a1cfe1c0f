/*
 * Declares the typed view fields for the activity_pdf_view layout: an app bar holding the shared
 * toolbar include, a container and a progress bar. The static inflate and bind overloads all lead
 * to ViewDataBinding with the fixed layout id, and the ones without a component use
 * DataBindingUtil's default one. The toolbar binding is linked to this one in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class PdfViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final IncludeBaseToolbarBinding toolbar;

  /**
   * Subclasses pass the views in this order, which differs from the field order.
   */
  protected PdfViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding toolbar, FrameLayout container,
      MaterialProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    // Linking the include routes its rebind requests through this binding; it needs the field to
    // be assigned first.
    setContainedBinding(this.toolbar);
    this.container = container;
    this.progressBar = progressBar;
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static PdfViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved and the view is not attached.
    return ViewDataBinding.<PdfViewBaseBinding>inflateInternal(inflater, R.layout.activity_pdf_view, null, false, component);
  }

  @NonNull
  public static PdfViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfViewBaseBinding>inflateInternal(inflater, R.layout.activity_pdf_view, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component.
   */
  public static PdfViewBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of activity_pdf_view, the layout id passed here.
    return (PdfViewBaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_pdf_view);
  }
}
