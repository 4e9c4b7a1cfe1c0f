/*
 * Holds typed references to the views of the activity_switch_account layout and offers the usual
 * ways to create them. The inflate overloads build the view tree from that layout, and bind wraps
 * a view already inflated from it. A concrete binding sets every reference once in the
 * constructor, and none changes afterwards. The included toolbar is a binding in its own right,
 * registered as a child of this one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AccountListBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View header;

  @NonNull
  public final View shadow;

  @NonNull
  public final IncludeBaseToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  protected AccountListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppBarLayout appBar, View header, View shadow, IncludeBaseToolbarBinding toolbar,
      RecyclerView recyclerView) {
    // The local field count sizes the base class's table of observed fields; the concrete binding
    // supplies it along with every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.appBar = appBar;
    this.header = header;
    this.shadow = shadow;
    this.toolbar = toolbar;
    // Registering the toolbar binding as contained makes it forward its rebind requests to this
    // binding, so both update in the same pass.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AccountListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountListBindingBase>inflateInternal(inflater, R.layout.activity_switch_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountListBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back unattached and without layout
    // params from a parent.
    return ViewDataBinding.<AccountListBindingBase>inflateInternal(inflater, R.layout.activity_switch_account, null, false, component);
  }

  public static AccountListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountListBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_switch_account.
    return (AccountListBindingBase)bind(component, view, R.layout.activity_switch_account);
  }
}
