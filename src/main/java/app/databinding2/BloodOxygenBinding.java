/*
 * Declares the view fields and the inflate and bind entry points for the activity_blood_oxygen
 * layout, and leaves handling of the bindable BloodOxygenViewModel to a subclass through the
 * abstract setViewModel. The constructor stores fifteen view and nested-binding references
 * supplied by that subclass. It also registers the two included bindings, toolbarLayout and
 * markBinding, as contained bindings. Every inflate overload ends in inflateInternal with the same
 * layout resource, and both bind overloads end in the library bind call, with the result cast to
 * BloodOxygenBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenDataView;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenPulseStrengthView;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenScaleView;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenViewModel;

public abstract class BloodOxygenBinding extends ViewDataBinding {

  @NonNull
  public final TextView perfusionText;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView collectTimePrefix;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BloodOxygenScaleView pulseRateScale;

  @NonNull
  public final BloodOxygenPulseStrengthView pulseStrengthView;

  @NonNull
  public final BloodOxygenScaleView bloodOxygenScale;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BloodOxygenDataView dataView;

  @NonNull
  public final FloatingActionButton finishButton;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final MarkBinding markBinding;

  /**
   * Read back through getViewModel; it stays null unless a subclass stores a model here.
   */
  @Bindable
  protected BloodOxygenViewModel viewModel;

  /**
   * The parameter order differs from the field order above; each argument is assigned to the field
   * with the same name.
   */
  protected BloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView countdownView, TextView collectTimePrefix, BloodOxygenDataView dataView,
      FloatingActionButton finishButton, IncludeBaseToolbarBinding toolbarLayout,
      MarkBinding markBinding, TextView perfusionText, TextView unitText, BloodOxygenScaleView pulseRateScale,
      BloodOxygenPulseStrengthView pulseStrengthView, TextView hintText,
      BloodOxygenScaleView bloodOxygenScale, ConstraintLayout rootLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.countdownView = countdownView;
    this.collectTimePrefix = collectTimePrefix;
    this.dataView = dataView;
    this.finishButton = finishButton;
    this.toolbarLayout = toolbarLayout;
    // Registering each included binding as contained links it to this binding as its parent.
    setContainedBinding(this.toolbarLayout);
    this.markBinding = markBinding;
    setContainedBinding(this.markBinding);
    this.perfusionText = perfusionText;
    this.unitText = unitText;
    this.pulseRateScale = pulseRateScale;
    this.pulseStrengthView = pulseStrengthView;
    this.hintText = hintText;
    this.bloodOxygenScale = bloodOxygenScale;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }

  @NonNull
  public static BloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BloodOxygenViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable BloodOxygenViewModel viewModel);

  @Deprecated
  @NonNull
  public static BloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the inflation of
    // activity_blood_oxygen.
    return ViewDataBinding.<BloodOxygenBinding>inflateInternal(inflater, R.layout.activity_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static BloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<BloodOxygenBinding>inflateInternal(inflater, R.layout.activity_blood_oxygen, null, false, component);
  }

  public static BloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_blood_oxygen and casts the result to this type.
    return (BloodOxygenBinding)bind(component, view, R.layout.activity_blood_oxygen);
  }
}
