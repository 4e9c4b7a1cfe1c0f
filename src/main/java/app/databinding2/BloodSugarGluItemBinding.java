/*
 * Abstract binding for a one-text list item that displays a glucose value passed in as a string. A
 * subclass implements setGlucose, and getGlucose returns the stored value. The inflate and bind
 * overloads supply DataBindingUtil's default component when none is passed and use the glucose
 * item layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class BloodSugarGluItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView glucoseText;

  /**
   * Null until a value is set. This class applies no formatting, so the string arrives already
   * formatted.
   */
  @Bindable
  protected String glucose;

  protected BloodSugarGluItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView glucoseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glucoseText = glucoseText;
  }

  @NonNull
  public static BloodSugarGluItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows null, and the subclass decides how the value reaches glucoseText.
   */
  public abstract void setGlucose(@Nullable String glucose);

  @Nullable
  public String getGlucose() {
    return glucose;
  }

  @Deprecated
  @NonNull
  public static BloodSugarGluItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout params, which suits adapters
    // that add the row themselves.
    return ViewDataBinding.<BloodSugarGluItemBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_glu_item, root, attachToRoot, component);
  }

  @NonNull
  public static BloodSugarGluItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BloodSugarGluItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<BloodSugarGluItemBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_glu_item, null, false, component);
  }

  public static BloodSugarGluItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodSugarGluItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the glucose item layout.
    return (BloodSugarGluItemBinding)bind(component, view, R.layout.activity_blood_sugar_glu_item);
  }
}
