/*
 * Holds typed references to the body fat screen's views and the view model it shows, and offers
 * static factories that inflate or bind the activity_body_fat_scale layout. A subclass passes the
 * views to the constructor in a fixed order, and the fields are final from then on. The included
 * toolbar binding is registered as a child here, so its rebind requests are routed through this
 * binding. getViewModel reads the view model, and storing it is left to the subclass's
 * setViewModel.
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
import com.jalsanor.ui.check.bodyfat.BodyFatDegreeView;
import com.jalsanor.ui.check.bodyfat.BodyFatViewModel;

public abstract class BodyFatScaleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bodyFatLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final BodyFatDegreeView degreeView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout resultLayout;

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

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout unitLayout;

  @NonNull
  public final IncludeBaseToolbarBinding includeToolbar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected BodyFatViewModel bodyFat;

  protected BodyFatScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, ConstraintLayout bodyFatLayout, Button saveButton,
      BodyFatDegreeView degreeView, TextView infoText, ConstraintLayout resultLayout, View divider1,
      View divider2, View divider3, View divider4, View divider5, View divider6, View divider7,
      TextView valueText, ConstraintLayout unitLayout, IncludeBaseToolbarBinding includeToolbar,
      TextView tipText, ConstraintLayout footerLayout) {
    // _localFieldCount is the number of observable fields the subclass tracks; this class only
    // passes it on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.bodyFatLayout = bodyFatLayout;
    this.saveButton = saveButton;
    this.degreeView = degreeView;
    this.infoText = infoText;
    this.resultLayout = resultLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.valueText = valueText;
    this.unitLayout = unitLayout;
    this.includeToolbar = includeToolbar;
    // Must come after the assignment above, because it passes the field value and would pass null
    // before it.
    setContainedBinding(this.includeToolbar);
    this.tipText = tipText;
    this.footerLayout = footerLayout;
  }

  /**
   * Left to the subclass; getViewModel returns whatever it stores in bodyFat.
   */
  public abstract void setViewModel(@Nullable BodyFatViewModel bodyFat);

  @Nullable
  public BodyFatViewModel getViewModel() {
    return bodyFat;
  }

  @NonNull
  public static BodyFatScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; when attachToParent is false, the parent still supplies
    // layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BodyFatScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_body_fat_scale and returns the binding for its root, typed
    // as this class.
    return ViewDataBinding.<BodyFatScaleBinding>inflateInternal(inflater, R.layout.activity_body_fat_scale, parent, attachToParent, component);
  }

  @NonNull
  public static BodyFatScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BodyFatScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BodyFatScaleBinding>inflateInternal(inflater, R.layout.activity_body_fat_scale, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_body_fat_scale instead of inflating a new one.
   */
  public static BodyFatScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BodyFatScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared lookup is keyed by the layout id, and its result is cast to this type.
    return (BodyFatScaleBinding)bind(component, view, R.layout.activity_body_fat_scale);
  }
}
