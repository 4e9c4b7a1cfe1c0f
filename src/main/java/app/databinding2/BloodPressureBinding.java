/*
 * Holds typed references to the views of the blood pressure screen layout and the view model bound
 * to it, plus static helpers that inflate or bind that layout. Every inflate and bind path ends in
 * a ViewDataBinding call keyed to R.layout.activity_blood_pressure. The overloads without a
 * component only add DataBindingUtil's default component before delegating. Subclasses implement
 * setViewModel, and getViewModel returns whatever mViewModel holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.bloodpressure.BloodPressureDegreeView;
import com.jalsanor.ui.check.bloodpressure.BloodPressureScaleView;
import com.jalsanor.ui.check.bloodpressure.BloodPressureViewModel;

public abstract class BloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final BloodPressureDegreeView degreeView;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView diaText;

  @NonNull
  public final TextView diastolicText;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hrText;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, and the
   * constructor links it to this binding.
   */
  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final BloodPressureScaleView scaleView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView systolicText;

  @Bindable
  protected BloodPressureViewModel mViewModel;

  protected BloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button retryButton, BloodPressureDegreeView degreeView, TextView sysText,
      TextView diaText, TextView diastolicText, TextView mapText, TextView hintText, TextView hrText,
      IncludeBaseToolbarBinding toolbarBinding, ConstraintLayout dataLayout,
      BloodPressureScaleView scaleView, TextView stateText, TextView valueText, TextView unitText,
      TextView systolicText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.retryButton = retryButton;
    this.degreeView = degreeView;
    this.sysText = sysText;
    this.diaText = diaText;
    this.diastolicText = diastolicText;
    this.mapText = mapText;
    this.hintText = hintText;
    this.hrText = hrText;
    this.toolbarBinding = toolbarBinding;
    // setContainedBinding makes this binding the parent of the toolbar binding, so rebind requests
    // from the toolbar are routed through this one.
    setContainedBinding(this.toolbarBinding);
    this.dataLayout = dataLayout;
    this.scaleView = scaleView;
    this.stateText = stateText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.systolicText = systolicText;
  }

  public abstract void setViewModel(@Nullable BloodPressureViewModel viewModel);

  @Nullable
  public BloodPressureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller picks the parent and whether to attach, and a non-null parent also supplies the
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BloodPressureBinding>inflateInternal(inflater, R.layout.activity_blood_pressure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its layout
    // parameters are not taken from any container, so the caller must add it to a view tree.
    return ViewDataBinding.<BloodPressureBinding>inflateInternal(inflater, R.layout.activity_blood_pressure, null, false, component);
  }

  public static BloodPressureBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_blood_pressure, and the cast assumes the lookup yields a
    // binding of this type.
    return (BloodPressureBinding)bind(component, view, R.layout.activity_blood_pressure);
  }
}
