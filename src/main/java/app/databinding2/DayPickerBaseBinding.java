/*
 * Declares the typed view fields for the dialog_eightlead_config layout and the static ways to
 * inflate or bind it. The inflate and bind overloads that take no component pass the default one
 * from DataBindingUtil to the overloads that take one. Those in turn hand off to ViewDataBinding
 * with the fixed layout id, which builds the concrete binding and fills the fields through the
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.ProgressButton;
import com.jalsanor.widget.TextViewBorder;

/**
 * Base binding inflated from R.layout.dialog_eightlead_config. It has an close, two
 * ConstraintLayouts, three TextViewBorders, a label, a hint text, two guidelines and a
 * ProgressButton. There is no include, so no contained binding is registered.
 */
public abstract class DayPickerBaseBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextViewBorder dayOne;

  @NonNull
  public final TextViewBorder dayTwo;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextViewBorder dayThree;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressButton start;

  /**
   * Stores each view handed in by the concrete binding; the parameter order differs from the field
   * order, so subclasses must match this signature exactly.
   */
  protected DayPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout panel, ConstraintLayout content,
      TextViewBorder dayOne, TextViewBorder dayTwo, TextView label,
      TextViewBorder dayThree, Guideline startGuideline, Guideline endGuideline,
      ProgressButton start, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.panel = panel;
    this.content = content;
    this.dayOne = dayOne;
    this.dayTwo = dayTwo;
    this.label = label;
    this.dayThree = dayThree;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.start = start;
    this.hintText = hintText;
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static DayPickerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayPickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root has no parent to resolve its layout params against, and
    // it is not attached anywhere.
    return ViewDataBinding.<DayPickerBaseBinding>inflateInternal(inflater, R.layout.dialog_eightlead_config, null, false, component);
  }

  /**
   * Use this overload when the caller has the parent that the root's layout params should be
   * measured against.
   */
  @NonNull
  public static DayPickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayPickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayPickerBaseBinding>inflateInternal(inflater, R.layout.dialog_eightlead_config, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static DayPickerBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayPickerBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is fine only for views of dialog_eightlead_config, the layout id passed here.
    return (DayPickerBaseBinding)ViewDataBinding.bind(component, view, R.layout.dialog_eightlead_config);
  }
}
