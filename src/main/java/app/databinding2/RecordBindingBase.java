/*
 * Abstract binding type for the layout activity_service_package. It exposes an app bar, an
 * included toolbar binding, a RecyclerView and a swipe-refresh container as final fields. The
 * constructor registers the included binding with setContainedBinding, so the toolbar is handled
 * as a child of this binding. The static inflate and bind overloads all target the same layout,
 * and those without a component use DataBindingUtil's default.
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

public abstract class RecordBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final  AppBarLayout appBarLayout;
  @NonNull
  public final  IncludeBaseToolbarBinding markBinding;
  @NonNull
  public final  RecyclerView recyclerView;
  @NonNull
  public final  SwipeRefreshLayout refreshLayout;

  protected RecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBarLayout
    , IncludeBaseToolbarBinding markBinding
    , RecyclerView recyclerView
    , SwipeRefreshLayout refreshLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.markBinding = markBinding;
    // Must follow the field assignment: it registers the toolbar binding as contained by this one
    // so its rebinds go through this parent.
    setContainedBinding(this.markBinding);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_service_package, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<RecordBindingBase>inflateInternal(inflater, R.layout.activity_service_package, root, attachToRoot, component);
  }
  @NonNull
  public static RecordBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the root view goes.
    return ViewDataBinding.<RecordBindingBase>inflateInternal(inflater, R.layout.activity_service_package, null, false, component);
  }
  public static RecordBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from activity_service_package for the cast to hold.
    return (RecordBindingBase)bind(component, view, R.layout.activity_service_package);
  }

}
