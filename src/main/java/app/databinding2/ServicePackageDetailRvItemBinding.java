/*
 * Typed access to the activity_service_package_detail_rv_item layout: a title view, a detail view
 * and one bindable PackageBean.TypesBean value. A concrete subclass implements setTypes and maps
 * the value onto the two views; this class holds the resolved views and the current value. All
 * inflate and bind overloads end in ViewDataBinding with that layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.PackageBean;

public abstract class ServicePackageDetailRvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  /**
   * Last value stored by setTypes; null until set, and getTypes returns it unchanged.
   */
  @Bindable
  protected PackageBean.TypesBean mTypes;

  protected ServicePackageDetailRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.detailView = detailView;
  }

  /**
   * Implemented by the concrete binding, which decides how the value reaches the title and detail
   * views.
   */
  public abstract void setTypes(@Nullable PackageBean.TypesBean types);

  @Nullable
  public PackageBean.TypesBean getTypes() {
    return mTypes;
  }

  @NonNull
  public static ServicePackageDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form for callers without a binding component of their own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePackageDetailRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicePackageDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the concrete binding from its tagged views.
    return ViewDataBinding.<ServicePackageDetailRvItemBinding>inflateInternal(inflater, R.layout.activity_service_package_detail_rv_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServicePackageDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServicePackageDetailRvItemBinding>inflateInternal(inflater, R.layout.activity_service_package_detail_rv_item, null, false, component);
  }

  public static ServicePackageDetailRvItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePackageDetailRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the generic result to this type.
    return (ServicePackageDetailRvItemBinding)bind(component, view, R.layout.activity_service_package_detail_rv_item);
  }
}
