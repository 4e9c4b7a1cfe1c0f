/*
 * Declares the typed view fields for the activity_holter layout and the static ways to inflate or
 * bind it. The overloads without a component use DataBindingUtil's default component. All of them
 * hand the fixed layout id to ViewDataBinding, which builds the concrete binding and fills the
 * fields through the constructor. The toolbar include is linked to this binding as soon as it is
 * stored.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding inflated from R.layout.activity_holter. It has an app bar with the shared toolbar
 * include, an icon, three texts, a copyButton, a separator and a RecyclerView.
 */
public abstract class HolterReportBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final IncludeBaseToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  /**
   * The parameter order is not the field order, so a concrete subclass must pass views in exactly
   * this sequence.
   */
  protected HolterReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View separator, ImageView icon, IncludeBaseToolbarBinding toolbar,
      RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText,
      Button copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.separator = separator;
    this.icon = icon;
    this.toolbar = toolbar;
    // Linking the include makes its rebind requests go through this binding, so it must follow the
    // assignment and come before the binding is used.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.copyButton = copyButton;
  }

  @NonNull
  public static HolterReportBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolterReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout params are not resolved against any parent.
    return ViewDataBinding.<HolterReportBaseBinding>inflateInternal(inflater, R.layout.activity_holter, null, false, component);
  }

  @NonNull
  public static HolterReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolterReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolterReportBaseBinding>inflateInternal(inflater, R.layout.activity_holter, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static HolterReportBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolterReportBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_holter, the layout id passed here.
    return (HolterReportBaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_holter);
  }
}
