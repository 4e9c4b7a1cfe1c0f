/*
 * Exposes the app bar, the included toolbar binding, a progress bar, a list and a TrendView from
 * the activity_trend_detail layout, along with the HealthStatisticsViewModel bound to them. The
 * constructor stores the views and links the toolbar binding. The static helpers inflate or bind
 * that layout, and the short overloads supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.health.HealthStatisticsViewModel;
import com.jalsanor.widget.trend.TrendView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class TrendDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TrendView trendView;

  /**
   * The constructor never assigns this field, so getViewModel can return null.
   */
  @Bindable
  protected HealthStatisticsViewModel mViewModel;

  protected TrendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeBaseToolbarBinding toolbarBinding,
      MaterialProgressBar progressBar, RecyclerView recyclerView, TrendView trendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarBinding = toolbarBinding;
    // Linking makes the toolbar binding send its rebind requests through this one.
    setContainedBinding(this.toolbarBinding);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.trendView = trendView;
  }

  public abstract void setViewModel(@Nullable HealthStatisticsViewModel viewModel);

  @Nullable
  public HealthStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when not null, supplies layout parameters even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, with no parent layout parameters.
    return ViewDataBinding.<TrendDetailBinding>inflateInternal(inflater, R.layout.activity_trend_detail, null, false, component);
  }

  public static TrendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_trend_detail, and the result is cast to
    // TrendDetailBinding.
    return (TrendDetailBinding)bind(component, view, R.layout.activity_trend_detail);
  }
}
