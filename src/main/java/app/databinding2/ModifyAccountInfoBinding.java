/*
 * Gives typed access to the views of the account-editing screen: name, phone, email and height
 * inputs, labels, an avatar, a save button, separators and an included toolbar. Instances come
 * from the inflate and bind overloads, which all resolve activity_modify_account_info through
 * ViewDataBinding and use the default component when the caller passes none. The screen's data
 * arrives through one bindable view model; its getter reads the protected field, and its abstract
 * setter is left to the concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.me.ModifyAccountInfoViewModel;
import com.jalsanor.widget.ProgressButton;

/**
 * 修改账号（个人信息）
 */
public abstract class ModifyAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * This field uses the custom ProgressButton type, not a plain Button, so callers reach that
   * widget's own methods through it.
   */
  @NonNull
  public final ProgressButton saveButton;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separator9;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ImageView avatar;

  /**
   * Protected so the subclass setter can assign it; getViewModel returns null until that setter
   * has run.
   */
  @Bindable
  protected ModifyAccountInfoViewModel viewModel;

  /**
   * Many parameters share a type (View, EditText, TextView, LinearLayout), so swapping two would
   * still compile but would put the wrong view in a field. The order must match what the subclass
   * passes.
   */
  protected ModifyAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, TextView titleView, TextView subtitleView,
      ProgressButton saveButton, View separator1, View separator2, View separator3,
      View separator4, View separator5, View separator6, View separator7, View separator8,
      View separator9, EditText emailInput, TextView phoneLabel, LinearLayout phoneLayout,
      EditText nameInput, IncludeBaseToolbarBinding toolbarLayout, EditText phoneInput,
      LinearLayout emailLayout, EditText heightInput, TextView addressLabel, ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.saveButton = saveButton;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.emailInput = emailInput;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.nameInput = nameInput;
    this.toolbarLayout = toolbarLayout;
    // Ties the included toolbar binding to this one; it must follow the assignment, because the
    // field is null before it.
    setContainedBinding(this.toolbarLayout);
    this.phoneInput = phoneInput;
    this.emailLayout = emailLayout;
    this.heightInput = heightInput;
    this.addressLabel = addressLabel;
    this.avatar = avatar;
  }

  @NonNull
  public static ModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyAccountInfoBinding>inflateInternal(inflater, R.layout.activity_modify_account_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root element's layout parameters are not applied until
    // the root is added to a group.
    return ViewDataBinding.<ModifyAccountInfoBinding>inflateInternal(inflater, R.layout.activity_modify_account_info, null, false, component);
  }

  public static ModifyAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view; the cast holds only when the view's root
    // came from activity_modify_account_info.
    return (ModifyAccountInfoBinding)bind(component, view, R.layout.activity_modify_account_info);
  }

  @Nullable
  public ModifyAccountInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract; the concrete binding supplies how the view model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable ModifyAccountInfoViewModel viewModel);
}
