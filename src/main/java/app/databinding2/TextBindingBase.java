/*
 * Abstract binding type for the layout activity_check_finish_rv_item, which has no view fields and
 * a single bindable String item. A subclass implements setItem to store the string in mItem, and
 * getItem reads it back. All inflate and bind overloads load this one layout, and those without a
 * component pass DataBindingUtil's default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class TextBindingBase extends ViewDataBinding {

  /**
   * Has no view parameters because the layout exposes no views to callers.
   */
  protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // variable setters
  public abstract void setItem(@Nullable String Text);
  @Nullable
  public String getItem() { return mItem; }
  @Bindable
  protected String mItem;

  @NonNull
  public static TextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_check_finish_rv_item, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<TextBindingBase>inflateInternal(inflater, R.layout.activity_check_finish_rv_item, root, attachToRoot, component);
  }
  @NonNull
  public static TextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TextBindingBase>inflateInternal(inflater, R.layout.activity_check_finish_rv_item, null, false, component);
  }
  public static TextBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from activity_check_finish_rv_item, or the cast fails.
    return (TextBindingBase)bind(component, view, R.layout.activity_check_finish_rv_item);
  }

}
