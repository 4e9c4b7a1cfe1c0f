/*
 * Abstract binding for the crash screen layout, with typed references to two buttons, an edit
 * field and an explanation text. Its static factories either inflate that layout or bind a view
 * that is already inflated. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload passes the crash layout id
 * to the library's inflateInternal or bind, and the library builds the concrete binding for that
 * id.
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

public abstract class ActivityCrashBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final Button restart;

  /**
   * The subclass pulls these four views out of its mapped view array. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, EditText editText, TextView explanation, Button restart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.editText = editText;
    this.explanation = explanation;
    this.restart = restart;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true, which suits callers that
    // add the view themselves.
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view comes back unattached, so the root's layout params from the XML
    // are not applied and the caller must attach it.
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
  }

  public static ActivityCrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the crash layout, because the base bind resolves
    // the binding by this layout id.
    return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
  }
}
