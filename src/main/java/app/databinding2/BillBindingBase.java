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

/**
 * Handles for activity_bill_rv_item. The BillBean is the single bindable variable.
 */
public abstract class BillBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  /**
   * Written only by the subclass setter and read back through getBillBean.
   */
  @Bindable
  protected BillResult.BillBean billBean;

  protected BillBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView dateText, TextView titleText, TextView statusText,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  /**
   * Null is allowed. Each call replaces the bean the row shows.
   */
  public abstract void setBillBean(@Nullable BillResult.BillBean billBean);

  @Nullable
  public BillResult.BillBean getBillBean() {
    return billBean;
  }

  @NonNull
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. Pass false when a RecyclerView adapter
    // adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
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
    // Parent is null and attachToRoot is false, so the caller must attach the returned root.
    return ViewDataBinding.<BillBindingBase>inflateInternal(inflater, R.layout.activity_bill_rv_item, null, false, component);
  }

  public static BillBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bill_rv_item layout, or the cast fails.
    return (BillBindingBase)bind(component, view, R.layout.activity_bill_rv_item);
  }
}
