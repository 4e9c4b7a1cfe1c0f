/*
 * Binds the activity_check_item_manager layout to its app bar, included toolbar and recycler view,
 * plus one bindable CheckItem variable. A concrete subclass implements setCheckItem and the
 * binding work; this class holds the resolved views and the current item. Every inflate and bind
 * overload ends in ViewDataBinding with this layout id, and the forms without a component argument
 * pass the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.home.check.CheckItem;

public abstract class ActivityCheckItemManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding baseToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the item last stored by the subclass's setCheckItem; null until one is set, and
   * getCheckItem returns it as is.
   */
  @Bindable
  protected CheckItem mCheckItem;

  protected ActivityCheckItemManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding baseToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.baseToolbar = baseToolbar;
    // Makes the included toolbar binding a child of this one, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.baseToolbar);
    this.recyclerView = recyclerView;
  }

  /**
   * Left to the concrete binding; getCheckItem only reports what that implementation keeps in
   * mCheckItem.
   */
  public abstract void setCheckItem(@Nullable CheckItem checkItem);

  @Nullable
  public CheckItem getCheckItem() {
    return mCheckItem;
  }

  @NonNull
  public static ActivityCheckItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout, resolves its tagged views and builds the concrete binding.
    return ViewDataBinding.<ActivityCheckItemManagerBinding>inflateInternal(inflater, R.layout.activity_check_item_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckItemManagerBinding>inflateInternal(inflater, R.layout.activity_check_item_manager, null, false, component);
  }

  public static ActivityCheckItemManagerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckItemManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the library's generic result to this
    // type.
    return (ActivityCheckItemManagerBinding)bind(component, view, R.layout.activity_check_item_manager);
  }
}
