/*
 * Holds the title, icon and time views of a medical order row and the MedicalOrder it shows, with
 * static factories that inflate or bind fragment_medical_order_rv_item. getItem reads the item,
 * and storing it is left to the subclass's setItem.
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
import com.jalsanor.bean.MedicalOrder;

public abstract class MedicalOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected MedicalOrder mItem;

  /**
   * Views are stored in the order given; no included binding is registered.
   */
  protected MedicalOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.timeText = timeText;
  }

  public abstract void setItem(@Nullable MedicalOrder item);

  @Nullable
  public MedicalOrder getItem() {
    return mItem;
  }

  @NonNull
  public static MedicalOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component; with attachToParent false, the parent only provides layout parameters for
    // the row root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MedicalOrderItemBinding>inflateInternal(inflater, R.layout.fragment_medical_order_rv_item, parent, attachToParent, component);
  }

  @NonNull
  public static MedicalOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no parent layout parameters.
    return ViewDataBinding.<MedicalOrderItemBinding>inflateInternal(inflater, R.layout.fragment_medical_order_rv_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static MedicalOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedicalOrderItemBinding)bind(component, view, R.layout.fragment_medical_order_rv_item);
  }
}
