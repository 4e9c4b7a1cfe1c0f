/*
 * Gives typed access to the pay dialog layout and holds one bindable Order. The layout has an
 * amount line with a prefix and an icon, a password field with its keyboard view, a list and a
 * confirm button. Every static inflate and bind overload points at the dialog_pay layout and
 * returns whatever subclass the data binding library maps to it; DialogPayBindingImpl, below,
 * implements setOrder and writes the order's fee into the amount text.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.widget.MyKeyboardView;
import com.jalsanor.widget.ProgressButton;
import com.jalsanor.widget.pay.Order;

public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountPrefix;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MyKeyboardView keyboard;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setOrder assigns it; getOrder returns the stored reference unchanged.
   */
  @Bindable
  protected Order mOrder;

  /**
   * Only stores the views; locating them in the inflated hierarchy happens in the subclass before
   * this constructor runs.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView amountPrefix, ImageView iconImage, ProgressButton confirmButton,
      View divider, MyKeyboardView keyboard, EditText passwordEdit, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.amountPrefix = amountPrefix;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.keyboard = keyboard;
    this.passwordEdit = passwordEdit;
    this.recyclerView = recyclerView;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_pay. root, when given, supplies layout params, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the dialog's root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was inflated elsewhere; the cast holds only when that view's layout is
    // dialog_pay.
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
