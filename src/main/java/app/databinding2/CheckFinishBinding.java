/*
 * Gives typed access to the check-finish screen layout. It holds final references to the app bar,
 * the input field, the submit ProgressButton, the result and success icons, the result text, five
 * dividers and the scroll and recycler views. It also holds one toolbar binding and three
 * MarkBinding blocks for included layouts. No data variables are declared, so callers work through
 * these fields directly. Every inflate and bind overload ends in inflateInternal or the base bind
 * with activity_check_finish. DataBindingUtil's default component is supplied when none is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.ProgressButton;

public abstract class CheckFinishBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final EditText inputEt;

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
  public final View divider5;

  @NonNull
  public final ImageView resultIcon;

  /**
   * This field and the three block fields below hold child bindings for included layouts, not
   * plain views. The constructor registers each one with setContainedBinding.
   */
  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final MarkBinding firstBlock;

  @NonNull
  public final MarkBinding secondBlock;

  @NonNull
  public final MarkBinding thirdBlock;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareIcon;

  /**
   * The parameter order must match the order in which the concrete subclass passes its mapped
   * views. Swapping two parameters of the same type, such as two ImageViews or two MarkBindings,
   * would still compile but would wire the wrong view.
   */
  protected CheckFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImage, ConstraintLayout contentLayout,
      ProgressButton submitButton, EditText inputEt, TextView titleText, View divider1,
      View divider2, View divider3, View divider4, View divider5, ImageView resultIcon,
      IncludeBaseToolbarBinding toolbarBinding, MarkBinding firstBlock, MarkBinding secondBlock,
      MarkBinding thirdBlock, TextView resultText, ImageView successIcon, NestedScrollView scrollView,
      RecyclerView recyclerView, ImageView shareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.inputEt = inputEt;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.resultIcon = resultIcon;
    this.toolbarBinding = toolbarBinding;
    // Registering an included binding makes this binding its container, so a rebind request from
    // the child is forwarded here instead of being scheduled on its own.
    setContainedBinding(this.toolbarBinding);
    this.firstBlock = firstBlock;
    // Each MarkBinding block needs its own registration. An unregistered block would schedule its
    // rebinds apart from this screen.
    setContainedBinding(this.firstBlock);
    this.secondBlock = secondBlock;
    setContainedBinding(this.secondBlock);
    this.thirdBlock = thirdBlock;
    setContainedBinding(this.thirdBlock);
    this.resultText = resultText;
    this.successIcon = successIcon;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.shareIcon = shareIcon;
  }

  @NonNull
  public static CheckFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument by forwarding the default component to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, a
    // non-null root only supplies layout parameters.
    return ViewDataBinding.<CheckFinishBinding>inflateInternal(inflater, R.layout.activity_check_finish, root, attachToRoot, component);
  }

  @NonNull
  public static CheckFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<CheckFinishBinding>inflateInternal(inflater, R.layout.activity_check_finish, null, false, component);
  }

  public static CheckFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing hierarchy that must have been inflated from activity_check_finish. The cast
    // relies on that.
    return (CheckFinishBinding)bind(component, view, R.layout.activity_check_finish);
  }
}
