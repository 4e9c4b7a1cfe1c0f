/*
 * Holds typed references to the five texts of the activity_bill_rv_item layout, along with a
 * bindable bill entry. Callers create it with inflate, or with bind on a view already inflated
 * from that layout, then pass in a bill through setBill and read it back with getBill.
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
import com.jalsanor.bean.BillResult;

public abstract class BillBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView verdictText;

  /**
   * Written only by the subclass setter and read back through getBill.
   */
  @Bindable
  protected BillResult.BillBean bill;

  protected BillBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyText, TextView orderTypeText, TextView payTypeText, TextView timeText,
      TextView verdictText) {
    // The concrete binding maps the views and passes them in; this class only keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText;
    this.orderTypeText = orderTypeText;
    this.payTypeText = payTypeText;
    this.timeText = timeText;
    this.verdictText = verdictText;
  }

  /**
   * Implemented by the concrete binding for this layout; null is allowed.
   */
  public abstract void setBill(@Nullable BillResult.BillBean bill);

  @Nullable
  public BillResult.BillBean getBill() {
    // Returns null until a bill has been set, or after null has been set.
    return bill;
  }

  @NonNull
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<BillBindingBase>inflateInternal(inflater, R.layout.activity_bill_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<BillBindingBase>inflateInternal(inflater, R.layout.activity_bill_rv_item, null, false, component);
  }

  public static BillBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bill_rv_item.
    return (BillBindingBase)bind(component, view, R.layout.activity_bill_rv_item);
  }
}
