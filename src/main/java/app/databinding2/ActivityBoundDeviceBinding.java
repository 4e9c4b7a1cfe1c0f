/*
 * Holds typed references to the views of the activity_bound_device layout: an app bar, the
 * included base toolbar's own binding and a RecyclerView. It also supplies static factories that
 * produce an instance either by inflating that layout or by binding a view that is already
 * inflated. Every factory funnels into ViewDataBinding with the layout id
 * R.layout.activity_bound_device and casts the result to this type. The non-deprecated overloads
 * only fill in DataBindingUtil's default component before delegating.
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

public abstract class ActivityBoundDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView list;

  protected ActivityBoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding toolbarBinding, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarBinding = toolbarBinding;
    // Registers the included toolbar binding as a child of this binding, so the two are linked
    // from construction on.
    setContainedBinding(this.toolbarBinding);
    this.list = list;
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBoundDeviceBinding)ViewDataBinding.<ActivityBoundDeviceBinding>inflateInternal(inflater, R.layout.activity_bound_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBoundDeviceBinding)ViewDataBinding.<ActivityBoundDeviceBinding>inflateInternal(inflater, R.layout.activity_bound_device, null, false, component);
  }

  public static ActivityBoundDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoundDeviceBinding)bind(component, view, R.layout.activity_bound_device);
  }
}
