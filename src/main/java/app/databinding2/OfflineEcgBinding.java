/*
 * Exposes the views of the activity_offline_ecg layout, which include a list, an empty-state text,
 * two progress bars and status and name texts, along with the OffLineEcgViewModel bound to them.
 * The included toolbar is stored as a binding and linked to this one in the constructor. The
 * static helpers inflate or bind that layout, and the short overloads supply DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.offline.OffLineEcgViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class OfflineEcgBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backText;

  /**
   * progressBar and loadingBar are separate widgets, and this class does not switch between them.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar loadingBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * This field is not assigned in the constructor, so getViewModel may return null.
   */
  @Bindable
  protected OffLineEcgViewModel mViewModel;

  protected OfflineEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView backText, MaterialProgressBar progressBar,
      MaterialProgressBar loadingBar, TextView statusText, IncludeBaseToolbarBinding toolbarBinding,
      TextView nameText, ConstraintLayout contentLayout, RecyclerView recyclerView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backText = backText;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.toolbarBinding = toolbarBinding;
    // setContainedBinding routes the toolbar binding's rebind requests through this binding.
    setContainedBinding(this.toolbarBinding);
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable OffLineEcgViewModel viewModel);

  @Nullable
  public OffLineEcgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null parent, the inflated root takes its layout parameters from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfflineEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineEcgBinding>inflateInternal(inflater, R.layout.activity_offline_ecg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfflineEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root that the caller must attach.
    return ViewDataBinding.<OfflineEcgBinding>inflateInternal(inflater, R.layout.activity_offline_ecg, null, false, component);
  }

  public static OfflineEcgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineEcgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_offline_ecg, and the result is cast to this
    // type.
    return (OfflineEcgBinding)bind(component, view, R.layout.activity_offline_ecg);
  }
}
