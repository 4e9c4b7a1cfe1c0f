/*
 * Gives typed access to the views of the activity_consultation_record_detail layout: an app bar
 * with an included toolbar, a frame container, a progress bar and a prompt text. It declares no
 * bindable variable, so the binding only carries views and forwards work to the toolbar. Instances
 * come from the static inflate overloads or from bind on an existing view, and the overloads
 * without a component use the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ConsultationRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView promptText;

  protected ConsultationRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding toolbarBinding, FrameLayout container,
      MaterialProgressBar progressBar, TextView promptText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarBinding = toolbarBinding;
    // Links the included toolbar binding to this one, so the toolbar's rebind requests run through
    // this binding's pass.
    setContainedBinding(this.toolbarBinding);
    this.container = container;
    this.progressBar = progressBar;
    this.promptText = promptText;
  }

  @NonNull
  public static ConsultationRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsultationRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_consultation_record_detail; root is used for layout parameters, and the
    // view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ConsultationRecordDetailBinding>inflateInternal(inflater, R.layout.activity_consultation_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ConsultationRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsultationRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ConsultationRecordDetailBinding>inflateInternal(inflater, R.layout.activity_consultation_record_detail, null, false, component);
  }

  public static ConsultationRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultationRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_consultation_record_detail;
    // the cast relies on that layout id.
    return (ConsultationRecordDetailBinding)bind(component, view, R.layout.activity_consultation_record_detail);
  }
}
