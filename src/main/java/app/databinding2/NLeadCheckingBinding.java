/*
 * Exposes the views of the activity_checking_nlead layout, such as the ECG view, heart rate, value
 * and time texts and status icons, together with the CheckingViewModel bound to them. The included
 * toolbar is held as its own binding and linked to this one in the constructor. The static helpers
 * inflate or bind that layout, and the short overloads add DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.ing.CheckingViewModel;

public abstract class NLeadCheckingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ECGView ecgView;

  @NonNull
  public final TextView heartRateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final ImageView stopIcon;

  /**
   * This is the included toolbar's binding rather than a view, so its own bound values are driven
   * through that binding.
   */
  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  /**
   * A Guideline only positions other views in a ConstraintLayout, and it is kept here because it
   * has an id in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  /**
   * The constructor does not assign this field, so getViewModel can return null.
   */
  @Bindable
  protected CheckingViewModel mViewModel;

  protected NLeadCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backIcon, TextView titleText, ConstraintLayout contentLayout,
      ConstraintLayout infoLayout, ECGView ecgView, TextView heartRateText, ImageView statusIcon,
      ImageView leadIcon, ImageView stopIcon, IncludeBaseToolbarBinding toolbarBinding,
      Guideline guideline, TextView timeText, TextView valueText, TextView unitText) {
    // _localFieldCount sizes the base class's table of observable slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.ecgView = ecgView;
    this.heartRateText = heartRateText;
    this.statusIcon = statusIcon;
    this.leadIcon = leadIcon;
    this.stopIcon = stopIcon;
    this.toolbarBinding = toolbarBinding;
    // Linking the toolbar binding makes its rebind requests go through this binding.
    setContainedBinding(this.toolbarBinding);
    this.guideline = guideline;
    this.timeText = timeText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  public abstract void setViewModel(@Nullable CheckingViewModel viewModel);

  @Nullable
  public CheckingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NLeadCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout parameters for the root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NLeadCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NLeadCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NLeadCheckingBinding>inflateInternal(inflater, R.layout.activity_checking_nlead, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NLeadCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with no layout parameters from a parent.
    return ViewDataBinding.<NLeadCheckingBinding>inflateInternal(inflater, R.layout.activity_checking_nlead, null, false, component);
  }

  public static NLeadCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NLeadCheckingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_checking_nlead, and the cast assumes the lookup yields
    // this binding type.
    return (NLeadCheckingBinding)bind(component, view, R.layout.activity_checking_nlead);
  }
}
