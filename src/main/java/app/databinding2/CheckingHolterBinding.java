/*
 * Base binding for the activity_checking_holter layout. It holds typed references to its app bar,
 * ECG views, fab, progress bar, texts and included toolbar binding, together with the bindable
 * CheckingViewModel2 that drives them. The inflate and bind overloads create or wrap the view
 * tree. ActivityCheckingHolterBinding is the concrete binding shown for this layout: it implements
 * setViewModel and reads viewModel when it rebinds.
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

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.ui.check.ing.CheckingViewModel2;
import com.jalsanor.widget.ECGProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class CheckingHolterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ECGProgressView ecgProgress;

  @NonNull
  public final ECGView ecgView;

  @NonNull
  public final IncludeBaseToolbarBinding baseToolbar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * Read in ActivityCheckingHolterBinding.executeBindings; while it is null, each view gets 0,
   * false or null.
   */
  @Bindable
  protected CheckingViewModel2 viewModel;

  protected CheckingHolterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout constraintLayout, View divider,
      FloatingActionButton fab, ECGProgressView ecgProgress, ECGView ecgView,
      IncludeBaseToolbarBinding baseToolbar, MaterialProgressBar progressBar, TextView valueText,
      TextView statusText) {
    // The local field count sizes the base class's table of observed fields; the concrete binding
    // passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.fab = fab;
    this.ecgProgress = ecgProgress;
    this.ecgView = ecgView;
    this.baseToolbar = baseToolbar;
    // Registering the toolbar as contained makes it forward its rebind requests to this binding,
    // so both update in the same pass.
    setContainedBinding(this.baseToolbar);
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  /**
   * In ActivityCheckingHolterBinding, a new model marks bit 0x80, which refreshes every view on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable CheckingViewModel2 viewModel);

  @Nullable
  public CheckingViewModel2 getViewModel() {
    // Returns the model last set, or null before any has been set.
    return viewModel;
  }

  @NonNull
  public static CheckingHolterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckingHolterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CheckingHolterBinding>inflateInternal(inflater, R.layout.activity_checking_holter, root, attachToRoot, component);
  }

  @NonNull
  public static CheckingHolterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckingHolterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<CheckingHolterBinding>inflateInternal(inflater, R.layout.activity_checking_holter, null, false, component);
  }

  public static CheckingHolterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckingHolterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_checking_holter.
    return (CheckingHolterBinding)bind(component, view, R.layout.activity_checking_holter);
  }
}
