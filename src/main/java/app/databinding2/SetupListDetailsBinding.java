/*
 * Abstract binding for a screen made of an app bar, an included toolbar and a RecyclerView, with
 * no bindable variables. The constructor stores the views and registers the toolbar as a child
 * binding. The static inflate and bind overloads load or wrap activity_setup_list_details through
 * ViewDataBinding.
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

public abstract class SetupListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  protected SetupListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding includedToolbar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedToolbar = includedToolbar;
    // Links the toolbar binding to this one, so its rebind requests pass through this binding; it
    // runs after the field is assigned because it reads the field.
    setContainedBinding(this.includedToolbar);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SetupListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for the inflated layout, typed by the explicit
    // generic argument.
    return ViewDataBinding.<SetupListDetailsBinding>inflateInternal(inflater, R.layout.activity_setup_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static SetupListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetupListDetailsBinding>inflateInternal(inflater, R.layout.activity_setup_list_details, null, false, component);
  }

  public static SetupListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_setup_list_details, and the binding the library
    // returns is cast to this type.
    return (SetupListDetailsBinding)bind(component, view, R.layout.activity_setup_list_details);
  }
}
