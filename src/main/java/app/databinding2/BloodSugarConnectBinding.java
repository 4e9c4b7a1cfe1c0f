/*
 * Gives typed access to the views of the activity_blood_sugar_connect layout and holds the
 * BloodSugarViewModel that the layout's expressions read. Callers get an instance from one of the
 * static inflate overloads, which build the view tree from that layout, or from bind, which wraps
 * a view tree that is already inflated. Each overload without a component argument passes the
 * default component on to its deprecated twin. The constructor keeps the located views and links
 * the included toolbar's binding to this one.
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
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.bloodsugar.BloodSugarViewModel;
import com.jalsanor.widget.DiffusionView;

public abstract class BloodSugarConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DiffusionView diffusionView;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final TextView valueText;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected BloodSugarViewModel viewModel;

  protected BloodSugarConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DiffusionView diffusionView, IncludeBaseToolbarBinding toolbarBinding,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.diffusionView = diffusionView;
    this.toolbarBinding = toolbarBinding;
    // Makes this binding the container of the toolbar binding, so rebind requests from the toolbar
    // are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.toolbarBinding);
    this.valueText = valueText;
  }

  @NonNull
  public static BloodSugarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable BloodSugarViewModel viewModel);

  @Nullable
  public BloodSugarViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static BloodSugarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view stays detached; with true, it is added to root.
    return ViewDataBinding.<BloodSugarConnectBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_connect, root, attachToRoot, component);
  }

  @NonNull
  public static BloodSugarConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BloodSugarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied, and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<BloodSugarConnectBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_connect, null, false, component);
  }

  public static BloodSugarConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodSugarConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id selects this class's implementation for the given
    // view.
    return (BloodSugarConnectBinding)bind(component, view, R.layout.activity_blood_sugar_connect);
  }
}
