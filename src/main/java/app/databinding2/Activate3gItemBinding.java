/*
 * Abstract data binding for a list row that holds an icon image and a name text, bound to one
 * Device3GEntity. Each static inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_activate_3g_rv_item layout. The bind overloads wrap a view that was already inflated
 * from that layout. A subclass supplies setDevice and the actual view updates.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.activition.Device3GEntity;

public abstract class Activate3gItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected Device3GEntity device;

  protected Activate3gItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @NonNull
  public static Activate3gItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Device3GEntity getDevice() {
    return device;
  }

  /**
   * Abstract, so the concrete binding decides how the entity reaches the icon and the name;
   * getDevice only returns the stored field.
   */
  public abstract void setDevice(@Nullable Device3GEntity device);

  @NonNull
  @Deprecated
  public static Activate3gItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Activate3gItemBinding>inflateInternal(inflater, R.layout.activity_activate_3g_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static Activate3gItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activate3gItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Activate3gItemBinding>inflateInternal(inflater, R.layout.activity_activate_3g_rv_item, null, false, component);
  }

  /**
   * Expects a view inflated from activity_activate_3g_rv_item and passes on the default component
   * from DataBindingUtil.
   */
  public static Activate3gItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activate3gItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Activate3gItemBinding)bind(component, view, R.layout.activity_activate_3g_rv_item);
  }
}
