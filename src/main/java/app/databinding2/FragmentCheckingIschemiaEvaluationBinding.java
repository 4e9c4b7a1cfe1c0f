/*
 * Declares the fragment_checking_ischemia_evaluation binding, with a banner, a confirm button and
 * an included mark layout whose binding is kept as a child. It also holds a bindable int step.
 * Subclasses implement setStep and turn the step into the mark's text. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with this layout id, and use
 * DataBindingUtil's default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;

public abstract class FragmentCheckingIschemiaEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final Button confirm;

  @NonNull
  public final MarkBinding mark;

  /**
   * Written only by a subclass's setStep. The default is 0 until setStep is called.
   */
  @Bindable
  protected int mStep;

  protected FragmentCheckingIschemiaEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XBanner banner, Button confirm, MarkBinding mark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.confirm = confirm;
    this.mark = mark;
    // Makes this binding the container of the mark's binding. It comes after the assignment
    // because it reads this.mark.
    setContainedBinding(this.mark);
  }

  /**
   * An implementation is expected to store mStep and schedule a rebind.
   * CheckingIschemiaEvaluationBindingImpl also raises property change 34.
   */
  public abstract void setStep(int step);

  /**
   * Returns the last stored step without triggering any binding work.
   */
  public int getStep() {
    return mStep;
  }

  @NonNull
  public static FragmentCheckingIschemiaEvaluationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes the (inflater, component) path, so there is no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckingIschemiaEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component to the given root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckingIschemiaEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this abstract type depends on the layout id resolving to a subclass of this
    // type.
    return (FragmentCheckingIschemiaEvaluationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checking_ischemia_evaluation, root, attachToRoot, component);
  }

  public static FragmentCheckingIschemiaEvaluationBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckingIschemiaEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and false, so the caller must add the root view to a
    // parent.
    return (FragmentCheckingIschemiaEvaluationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checking_ischemia_evaluation, null, false, component);
  }

  @Deprecated
  public static FragmentCheckingIschemiaEvaluationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCheckingIschemiaEvaluationBinding)bind(component, view, R.layout.fragment_checking_ischemia_evaluation);
  }
}
