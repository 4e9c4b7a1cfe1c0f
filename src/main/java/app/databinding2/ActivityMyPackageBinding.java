/*
 * Exposes the views of the activity_my_package layout as final fields: an app bar, a RecyclerView,
 * a SwipeRefreshLayout and an included toolbar. A concrete subclass supplies these views through
 * the protected constructor, which stores them and attaches the toolbar's nested binding. Each
 * static inflate or bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_my_package. When the caller passes no component, DataBindingUtil's default
 * component is used.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMyPackageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IncludeBaseToolbarBinding toolbar;

  /**
   * The parameters arrive in a different order from the field declarations, so a subclass must
   * pass the toolbar binding before the RecyclerView and the SwipeRefreshLayout.
   */
  protected ActivityMyPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding toolbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar's binding. It runs after the assignment
    // because it reads this.toolbar.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_package, root, attachToRoot, component);
  }

  public static ActivityMyPackageBinding bind(@NonNull View view) {
    // Supplies the default component; the cast to this type happens in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is detached.
    return (ActivityMyPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_package, null, false, component);
  }

  @Deprecated
  public static ActivityMyPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind, so the given view is bound against
    // activity_my_package.
    return (ActivityMyPackageBinding)bind(component, view, R.layout.activity_my_package);
  }
}
