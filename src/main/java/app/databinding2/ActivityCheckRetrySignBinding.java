/*
 * Holds the views of the activity_check_retry_sign layout as final fields: an app bar, a
 * RecyclerView, and an included toolbar whose own binding is kept as a child binding. The views
 * are supplied by a concrete subclass's constructor. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_check_retry_sign, and uses
 * DataBindingUtil's default component when the caller gives none.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCheckRetrySignBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeBaseToolbarBinding toolbar;

  protected ActivityCheckRetrySignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, IncludeBaseToolbarBinding toolbar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    // Links the included toolbar's binding to this one as its container. The toolbar field is
    // assigned on the line above because this call reads it.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCheckRetrySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the (inflater, component) overload, so the layout is inflated with a null
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckRetrySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the root and attachToRoot arguments are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckRetrySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCheckRetrySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_retry_sign, root, attachToRoot, component);
  }

  /**
   * Fills in the default component and relies on the two-argument bind, which casts the result for
   * this layout id.
   */
  public static ActivityCheckRetrySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckRetrySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the caller is responsible for adding the
    // returned root view to a parent.
    return (ActivityCheckRetrySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_retry_sign, null, false, component);
  }

  @Deprecated
  public static ActivityCheckRetrySignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckRetrySignBinding)bind(component, view, R.layout.activity_check_retry_sign);
  }
}
