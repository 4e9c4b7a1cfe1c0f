/*
 * Abstract binding for R.layout.activity_apply_consultation_dialog that holds final references to
 * the layout's close icon, divider, MyKeyboardView, code input and confirm text, and offers static
 * inflate and bind factories. A concrete subclass passes the views in through the protected
 * constructor. The factories pass the layout id to ViewDataBinding and return the binding it
 * creates, cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.MyKeyboardView;

public abstract class ApplyConsultationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final MyKeyboardView keyboard;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView confirmText;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding unchanged and sets how many observable fields the binding can track.
   */
  protected ApplyConsultationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, View divider, MyKeyboardView keyboard,
      EditText codeInput, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.keyboard = keyboard;
    this.codeInput = codeInput;
    this.confirmText = confirmText;
  }

  /**
   * Fills in the default binding component from DataBindingUtil, then inflates into root,
   * attaching the view only when attachToRoot is true.
   */
  @NonNull
  public static ApplyConsultationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyConsultationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplyConsultationDialogBinding>inflateInternal(inflater, R.layout.activity_apply_consultation_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ApplyConsultationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyConsultationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplyConsultationDialogBinding>inflateInternal(inflater, R.layout.activity_apply_consultation_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the view must be the root of this layout, because the
   * cast depends on it.
   */
  public static ApplyConsultationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyConsultationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ApplyConsultationDialogBinding)bind(component, view, R.layout.activity_apply_consultation_dialog);
  }
}
