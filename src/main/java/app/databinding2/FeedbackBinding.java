/*
 * Gives final references to the feedback screen's views: the text input, contact field, commit
 * button, tips texts, divider and an included toolbar binding. It also offers static factories for
 * the activity_feedback layout. A subclass passes the mapped views in constructor order, and the
 * toolbar binding is registered as a child at that point, so its rebind requests go through this
 * binding. No bindable variables are declared.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jalsanor.widget.ProgressButton;

public abstract class FeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressButton commitButton;

  @NonNull
  public final AppCompatEditText contactEdit;

  @NonNull
  public final TextView contactTipsText;

  @NonNull
  public final View divider1;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final TextInputLayout feedbackInput;

  @NonNull
  public final TextView tipsText;

  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ProgressButton commitButton, AppCompatEditText contactEdit,
      TextView contactTipsText, View divider1, IncludeBaseToolbarBinding toolbarLayout,
      TextInputLayout feedbackInput, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.commitButton = commitButton;
    this.contactEdit = contactEdit;
    this.contactTipsText = contactTipsText;
    this.divider1 = divider1;
    this.toolbarLayout = toolbarLayout;
    // Done right after the field is set, since it passes this.toolbarLayout and would pass null
    // before the assignment.
    setContainedBinding(this.toolbarLayout);
    this.feedbackInput = feedbackInput;
    this.tipsText = tipsText;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the parent, when given, supplies layout parameters even
    // if attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * For a view already inflated from activity_feedback; the shared bind result is cast to this
   * type.
   */
  public static FeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
