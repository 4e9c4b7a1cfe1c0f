/*
 * Exposes the views of the activity_remote_record_detail layout: an app bar, a button, three plain
 * views used as dividers, the included toolbar's binding, a FrameLayout and a MaterialProgressBar.
 * The constructor stores the views it is handed and links the toolbar binding to this one. The
 * static inflate and bind factories create instances against
 * R.layout.activity_remote_record_detail through ViewDataBinding. It declares no bindable
 * variables of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityRemoteRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View pdfDivider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialProgressBar progressBar;

  protected ActivityRemoteRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button backButton, View pdfDivider, View divider1,
      View divider2, IncludeBaseToolbarBinding toolbarBinding, FrameLayout contentFrame,
      MaterialProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.pdfDivider = pdfDivider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.toolbarBinding = toolbarBinding;
    // Links the toolbar binding as a child; it follows the field assignment because it registers
    // the object just stored in toolbarBinding.
    setContainedBinding(this.toolbarBinding);
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityRemoteRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root through; with attachToRoot true the layout is added to root, with
    // false root only supplies layout parameters, per LayoutInflater's contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityRemoteRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRemoteRecordDetailBinding)ViewDataBinding.<ActivityRemoteRecordDetailBinding>inflateInternal(inflater, R.layout.activity_remote_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityRemoteRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRemoteRecordDetailBinding)ViewDataBinding.<ActivityRemoteRecordDetailBinding>inflateInternal(inflater, R.layout.activity_remote_record_detail, null, false, component);
  }

  public static ActivityRemoteRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_remote_record_detail instead of inflating
    // again; the component argument may be null.
    return (ActivityRemoteRecordDetailBinding)bind(component, view, R.layout.activity_remote_record_detail);
  }
}
