/*
 * Describes one row of a payment-method list: a radio button, an icon and two text lines, plus a
 * bindable PayMethod item that the row displays. A concrete subclass implements setItem, and
 * getItem reads the protected item field back. The static factories inflate
 * R.layout.dialog_pay_rv_item or bind an existing row view, each time through ViewDataBinding and
 * a cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.pay.PayMethod;

public abstract class DialogPayRvItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until a subclass's setItem stores a PayMethod.
   */
  @Bindable
  protected PayMethod item;

  protected DialogPayRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton, ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable PayMethod item);

  @Nullable
  public PayMethod getItem() {
    return item;
  }

  @NonNull
  public static DialogPayRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a RecyclerView as root and attachToRoot false, the row gets layout parameters from that
    // parent but is not added to it, leaving that to the RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogPayRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPayRvItemBinding)ViewDataBinding.<DialogPayRvItemBinding>inflateInternal(inflater, R.layout.dialog_pay_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogPayRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPayRvItemBinding)ViewDataBinding.<DialogPayRvItemBinding>inflateInternal(inflater, R.layout.dialog_pay_rv_item, null, false, component);
  }

  public static DialogPayRvItemBinding bind(@NonNull View view) {
    // Wraps an already inflated row view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayRvItemBinding)bind(component, view, R.layout.dialog_pay_rv_item);
  }
}
