/*
 * Gives typed access to the reset-password screen. It holds the account, verification-code and
 * new-password inputs, each with its label text, plus the send-code button, the commit
 * ProgressButton, six dividers, the app bar and an included toolbar binding. No data variables are
 * declared, so callers read the inputs and attach listeners through these fields. The static
 * inflate and bind overloads resolve to inflateInternal or the base bind with
 * activity_reset_password. DataBindingUtil's default component is supplied when none is given.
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

public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView accountMark;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressButton commitButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * A child binding for an included layout, not a view. ResetPasswordBindingImpl invalidates it,
   * checks it for pending work and executes it in step with this binding.
   */
  @NonNull
  public final IncludeBaseToolbarBinding baseToolbar;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final TextView newPasswordMark;

  @NonNull
  public final Button verifyCodeButton;

  @NonNull
  public final EditText verifyCodeEt;

  @NonNull
  public final TextView verifyCodeMark;

  /**
   * Example: ResetPasswordBindingImpl passes slot 5 as accountEt and slot 14 as newPasswordEt.
   * Both are EditTexts, so a reordered signature would compile yet bind the wrong input.
   */
  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEt, TextView accountMark, AppBarLayout appBar, ProgressButton commitButton,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      IncludeBaseToolbarBinding baseToolbar, EditText newPasswordEt, TextView newPasswordMark,
      Button verifyCodeButton, EditText verifyCodeEt, TextView verifyCodeMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEt = accountEt;
    this.accountMark = accountMark;
    this.appBar = appBar;
    this.commitButton = commitButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.baseToolbar = baseToolbar;
    // Registration forwards the toolbar's rebind requests to this binding, so the toolbar
    // refreshes in the same pass as the screen.
    setContainedBinding(this.baseToolbar);
    this.newPasswordEt = newPasswordEt;
    this.newPasswordMark = newPasswordMark;
    this.verifyCodeButton = verifyCodeButton;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeMark = verifyCodeMark;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the view is added to root. A non-null root always contributes
    // layout parameters.
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_reset_password.
    return (ResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
