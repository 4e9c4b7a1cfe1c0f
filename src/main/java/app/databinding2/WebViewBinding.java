/*
 * Gives typed access to the views of the activity_web_view layout: a nested-scrolling app bar, a
 * progress bar, a plain Toolbar and a nested web view. It holds the WebViewModel that the layout's
 * expressions read, set through the subclass's setViewModel. The toolbar is an ordinary view
 * rather than an include, so no child binding is registered. The static inflate overloads build
 * the layout, and bind wraps an existing view; overloads without a component use the default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.web.NestedWebView;
import com.jalsanor.ui.web.NestedWebViewAppBarLayout;
import com.jalsanor.ui.web.WebViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final NestedWebViewAppBarLayout appBar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedWebView webView;

  /**
   * Set only through setViewModel in the subclass; getViewModel returns it unchanged, null until a
   * model is set.
   */
  @Bindable
  protected WebViewModel mViewModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedWebViewAppBarLayout appBar, MaterialProgressBar progressBar, Toolbar toolbar,
      NestedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_web_view; root supplies layout parameters, and the view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and has no parent layout parameters.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static WebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on activity_web_view selecting this class's implementation for the view.
    return (WebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
