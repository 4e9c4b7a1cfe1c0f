/*
 * Abstract binding for the organization list screen layout, exposing its app bar, an included
 * toolbar binding, a RecyclerView and its SwipeRefreshLayout. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given. They pass the
 * organization list layout id to the library's inflateInternal or bind, which produces the binding
 * for that layout.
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

public abstract class ActivityOrganizationListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This holds the binding of the included toolbar layout rather than a view, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeBaseToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ActivityOrganizationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, IncludeBaseToolbarBinding includedToolbar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedToolbar = includedToolbar;
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includedToolbar);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set app-wide through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityOrganizationListBinding>inflateInternal(inflater, R.layout.activity_organization_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<ActivityOrganizationListBinding>inflateInternal(inflater, R.layout.activity_organization_list, null, false, component);
  }

  public static ActivityOrganizationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the organization list layout.
    return (ActivityOrganizationListBinding)bind(component, view, R.layout.activity_organization_list);
  }
}
