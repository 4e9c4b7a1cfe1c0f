/*
 * Abstract binding for a list row showing a device that is already bound: its name, icon, status
 * text and an unbind button, plus a bindable device entity. A subclass implements setDevice, and
 * getDevice returns the protected field that the subclass fills. The static factories default the
 * component from DataBindingUtil and pass the row layout id to the library's inflateInternal or
 * bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;

public abstract class AlreadyBoundDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final Button unbindButton;

  @Bindable
  protected AlreadyBoundDeviceEntity device;

  /**
   * The subclass must pass the three TextView-typed and Button-typed views in exactly this order.
   * A swap between same-typed views would still compile.
   */
  protected AlreadyBoundDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceName, ImageView deviceIcon, TextView deviceStatus,
      Button unbindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.deviceIcon = deviceIcon;
    this.deviceStatus = deviceStatus;
    this.unbindButton = unbindButton;
  }

  @NonNull
  public static AlreadyBoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is abstract, so what setting a device does depends on the subclass. The annotation
   * allows null.
   */
  public abstract void setDevice(@Nullable AlreadyBoundDeviceEntity device);

  @Nullable
  public AlreadyBoundDeviceEntity getDevice() {
    // Returns the field as last stored, or null before any device is set.
    return device;
  }

  @Deprecated
  @NonNull
  public static AlreadyBoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, as in a list adapter, the parent only supplies layout params for
    // the row.
    return ViewDataBinding.<AlreadyBoundDeviceItemBinding>inflateInternal(inflater, R.layout.alreay_bound_device_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlreadyBoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlreadyBoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root's layout params from the XML are not applied.
    return ViewDataBinding.<AlreadyBoundDeviceItemBinding>inflateInternal(inflater, R.layout.alreay_bound_device_rv_item, null, false, component);
  }

  public static AlreadyBoundDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlreadyBoundDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (AlreadyBoundDeviceItemBinding)bind(component, view, R.layout.alreay_bound_device_rv_item);
  }
}
