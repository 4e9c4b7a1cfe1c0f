/*
 * Abstract binding for the payment password change screen. It exposes the app bar, an included
 * toolbar, two input fields, a verification code button, two labels, four dividers and a
 * ProgressButton for submitting. It declares no bindable variables, so it only gives typed access
 * to views. The inflate overloads route to ViewDataBinding.inflateInternal with
 * activity_modify_payment_password, and bind wraps an already inflated view of that layout.
 * ResetPasswordBinding2 extends it and supplies the view mapping.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.ProgressButton;

public abstract class ModifyPaymentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The included toolbar's own binding, registered as a child in the constructor.
   */
  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView newPasswordMark;

  @NonNull
  public final TextView tips;

  @NonNull
  public final Button getVerifyCodeButton;

  @NonNull
  public final EditText verifyCodeInput;

  protected ModifyPaymentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ProgressButton submitButton, View divider1, View divider2, View divider3,
      View divider4, IncludeBaseToolbarBinding toolbarLayout, EditText passwordInput, TextView newPasswordMark,
      TextView tips, Button getVerifyCodeButton, EditText verifyCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar binding as a child of this one, so the toolbar's rebind requests go
    // through this binding. It has to come after the field assignment.
    setContainedBinding(this.toolbarLayout);
    this.passwordInput = passwordInput;
    this.newPasswordMark = newPasswordMark;
    this.tips = tips;
    this.getVerifyCodeButton = getVerifyCodeButton;
    this.verifyCodeInput = verifyCodeInput;
  }

  @NonNull
  public static ModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overloads let a caller pass a
    // component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPaymentPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_payment_password, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, and the caller
    // has to attach the root view itself.
    return ViewDataBinding.<ModifyPaymentPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_payment_password, null, false, component);
  }

  public static ModifyPaymentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPaymentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModifyPaymentPasswordBinding)bind(component, view, R.layout.activity_modify_payment_password);
  }
}
