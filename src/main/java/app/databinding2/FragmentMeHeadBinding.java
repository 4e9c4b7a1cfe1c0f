/*
 * Abstract binding for the header row of a list: an avatar plus name, phone, level, address,
 * hospital and department texts inside a ConstraintLayout. Its one variable is a MediatorLiveData
 * of Account rather than a plain Account. Data binding only observes a LiveData variable once a
 * lifecycle owner is set on the binding. The static factories default the component and use the
 * header row layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;

public abstract class FragmentMeHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final TextView departmentText;

  /**
   * Stores the LiveData container itself, not an Account. It is null until setAccount is called.
   */
  @Bindable
  protected MediatorLiveData<Account> account;

  /**
   * Several parameters share the TextView type, so a subclass must pass views in exactly this
   * order. A swap would compile and show data in the wrong field.
   */
  protected FragmentMeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView phoneText, TextView levelText, ImageView avatar,
      ConstraintLayout headLayout, TextView addressText, TextView hospitalText,
      TextView departmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.levelText = levelText;
    this.avatar = avatar;
    this.headLayout = headLayout;
    this.addressText = addressText;
    this.hospitalText = hospitalText;
    this.departmentText = departmentText;
  }

  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is abstract, so the subclass decides how the container is observed. The annotation
   * allows null.
   */
  public abstract void setAccount(@Nullable MediatorLiveData<Account> account);

  @Nullable
  public MediatorLiveData<Account> getAccount() {
    return account;
  }

  @Deprecated
  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentMeHeadBinding>inflateInternal(inflater, R.layout.fragment_me_rv_item_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header root's layout params from the XML are not applied.
    return ViewDataBinding.<FragmentMeHeadBinding>inflateInternal(inflater, R.layout.fragment_me_rv_item_head, null, false, component);
  }

  public static FragmentMeHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the header row layout.
    return (FragmentMeHeadBinding)bind(component, view, R.layout.fragment_me_rv_item_head);
  }
}
