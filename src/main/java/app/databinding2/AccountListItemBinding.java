/*
 * Gives typed access to the account list-item layout. The row's name text and avatar image are
 * held as final fields. An AccountInfo value is kept for a subclass to render. The inflate
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * call inflateInternal with activity_login_list_item. bind wraps a view already inflated from that
 * layout in the same way.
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
import com.jalsanor.db.entity.AccountInfo;

public abstract class AccountListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView avatar;

  /**
   * Written only by the subclass setter and read back by getAccountInfo. It stays null until a
   * value is set, and null is also a legal value to set.
   */
  @Bindable
  protected AccountInfo mAccountInfo;

  protected AccountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName, ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.avatar = avatar;
  }

  /**
   * AccountListItemBindingImpl stores the value, marks it dirty and schedules a rebind. The views
   * change only when the pending bindings run, not during this call.
   */
  public abstract void setAccountInfo(@Nullable AccountInfo accountInfo);

  @Nullable
  public AccountInfo getAccountInfo() {
    return mAccountInfo;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<AccountListItemBinding>inflateInternal(inflater, R.layout.activity_login_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<AccountListItemBinding>inflateInternal(inflater, R.layout.activity_login_list_item, null, false, component);
  }

  public static AccountListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_list_item.
    return (AccountListItemBinding)bind(component, view, R.layout.activity_login_list_item);
  }
}
