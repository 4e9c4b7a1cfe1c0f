/*
 * Exposes the views of the activity_setup_record settings-style layout as final fields: an app
 * bar, a content area with a title, dividers, and five row containers. Two of the rows carry value
 * texts and three carry SwitchCompat toggles. A concrete subclass passes all of the views, plus
 * the included toolbar binding, to the protected constructor. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_setup_record, and use DataBindingUtil's default component when none is
 * supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySetupRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final ConstraintLayout rowLayout3;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final ConstraintLayout rowLayout4;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout rowLayout5;

  @NonNull
  public final SwitchCompat switch3;

  /**
   * Takes twenty views after the three base arguments. A subclass must pass them in exactly this
   * parameter order, because several share a type (ConstraintLayout, TextView, View, SwitchCompat)
   * and a swap would still compile.
   */
  protected ActivitySetupRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout contentLayout, TextView titleText, View divider1,
      View divider2, View divider3, View divider4, ConstraintLayout rowLayout1, TextView valueText1,
      ConstraintLayout rowLayout2, TextView valueText2, ConstraintLayout rowLayout3,
      SwitchCompat switch1, ConstraintLayout rowLayout4, SwitchCompat switch2,
      IncludeBaseToolbarBinding toolbarLayout, ConstraintLayout rowLayout5, SwitchCompat switch3) {
    // The base constructor runs first, with the binding component, root and local field count,
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.rowLayout1 = rowLayout1;
    this.valueText1 = valueText1;
    this.rowLayout2 = rowLayout2;
    this.valueText2 = valueText2;
    this.rowLayout3 = rowLayout3;
    this.switch1 = switch1;
    this.rowLayout4 = rowLayout4;
    this.switch2 = switch2;
    // Assigned before setContainedBinding below, because that call reads this field.
    this.toolbarLayout = toolbarLayout;
    // The included toolbarLayout is the only child binding here; the other views have no bindings of
    // their own.
    setContainedBinding(this.toolbarLayout);
    this.rowLayout5 = rowLayout5;
    this.switch3 = switch3;
  }

  @NonNull
  public static ActivitySetupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated without a parent
    // and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the root and attach flag reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_setup_record, and the result is cast to this abstract
    // type.
    return (ActivitySetupRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_record, root, attachToRoot, component);
  }

  public static ActivitySetupRecordBinding bind(@NonNull View view) {
    // Fills in the default component; the two-argument bind performs the layout match and the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false for attachToRoot, so the caller must add the returned root view
    // to a parent.
    return (ActivitySetupRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_record, null, false, component);
  }

  @Deprecated
  public static ActivitySetupRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetupRecordBinding)bind(component, view, R.layout.activity_setup_record);
  }
}
