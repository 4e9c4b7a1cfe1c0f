/*
 * Abstract binding for R.layout.fragment_health with final references to a MagicIndicator, a
 * RecyclerView list, a SwipeRefreshLayout and a ConstraintLayout field named root. The static
 * inflate and bind factories all resolve the binding through ViewDataBinding using that one layout
 * id. Each overload without a component fills in the default component from DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HealthFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The subclass supplies the views after mapping the inflated tree, and this class only stores
   * them; ViewDataBinding keeps _localFieldCount for observable tracking.
   */
  protected HealthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, RecyclerView list, SwipeRefreshLayout refreshLayout,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  /**
   * root here is the parent ViewGroup to inflate into, not the ConstraintLayout field of the same
   * name.
   */
  @NonNull
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HealthFragmentBinding>inflateInternal(inflater, R.layout.fragment_health, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the hierarchy is created detached and has no container layout params
   * until it is added.
   */
  @NonNull
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HealthFragmentBinding>inflateInternal(inflater, R.layout.fragment_health, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view that must come from R.layout.fragment_health,
   * because the result is cast to this type.
   */
  public static HealthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HealthFragmentBinding)bind(component, view, R.layout.fragment_health);
  }
}
