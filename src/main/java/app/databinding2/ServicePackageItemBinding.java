/*
 * Holds the five text views of one service package row (name, price, count, duration, description)
 * and the PackageBean shown in it. The inflate and bind overloads create or attach the binding for
 * activity_service_package_rv_item, falling back to the default component. The package is read
 * through getPackageInfo and assigned through an abstract setter that the concrete subclass
 * implements.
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
import com.jalsanor.bean.PackageBean;

public abstract class ServicePackageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Starts null, so getPackageInfo returns null until a package has been assigned.
   */
  @Bindable
  protected PackageBean packageInfo;

  /**
   * Five TextView parameters in a row: their order alone decides which field each view lands in,
   * and a swap would still compile.
   */
  protected ServicePackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView priceText, TextView countText, TextView durationText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.durationText = durationText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ServicePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters; the caller, such as a list
    // adapter, adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicePackageItemBinding>inflateInternal(inflater, R.layout.activity_service_package_rv_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServicePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root's layout parameters are not applied until it is added to a
    // group.
    return ViewDataBinding.<ServicePackageItemBinding>inflateInternal(inflater, R.layout.activity_service_package_rv_item, null, false, component);
  }

  public static ServicePackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_service_package_rv_item.
    return (ServicePackageItemBinding)bind(component, view, R.layout.activity_service_package_rv_item);
  }

  @Nullable
  public PackageBean getPackageInfo() {
    return packageInfo;
  }

  public abstract void setPackageInfo(@Nullable PackageBean packageInfo);
}
