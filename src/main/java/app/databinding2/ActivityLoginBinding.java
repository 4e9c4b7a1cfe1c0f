/*
 * Defines the view references and the LoginViewModel slot for the activity_login screen: account
 * and password inputs with their clear and show-password icons, title and hint texts, dividers, a
 * Barrier and a ProgressButton. A concrete subclass supplies setViewModel, and getViewModel
 * returns whatever the protected viewModel field holds. Instances come from the static inflate and
 * bind methods, which all pass the layout id R.layout.activity_login to ViewDataBinding and cast
 * the returned binding to this type.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.login.signin.LoginViewModel;
import com.jalsanor.widget.AutoCompleteTextViewAllowEmpty;
import com.jalsanor.widget.ProgressButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextViewAllowEmpty accountInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView clearPasswordIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final ProgressButton loginButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns whatever was
   * last stored here.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Takes one already located view per field, in the order the fields are declared, and stores
   * each one unchanged; no view is looked up here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextViewAllowEmpty accountInput, ImageView clearIcon, View divider,
      TextView forgotPasswordText, Barrier barrier, TextView signInText, TextView titleText,
      ImageView logoIcon, EditText passwordInput, ImageView clearPasswordIcon, View bottomDivider,
      TextView registerText, ImageView showPasswordIcon, ProgressButton loginButton, TextView hintText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.clearIcon = clearIcon;
    this.divider = divider;
    this.forgotPasswordText = forgotPasswordText;
    this.barrier = barrier;
    this.signInText = signInText;
    this.titleText = titleText;
    this.logoIcon = logoIcon;
    this.passwordInput = passwordInput;
    this.clearPasswordIcon = clearPasswordIcon;
    this.bottomDivider = bottomDivider;
    this.registerText = registerText;
    this.showPasswordIcon = showPasswordIcon;
    this.loginButton = loginButton;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
  }

  /**
   * Left to the concrete binding; getViewModel reads the protected field, so an implementation
   * that does not assign it leaves getViewModel returning null or an older model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: resolves the default component and delegates to the
    // two-argument overload, which passes null as root and false as attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_login rather than inflating a new one;
    // the cast relies on the binding registered for that layout being a subclass of this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
